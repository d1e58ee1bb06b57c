// Stand-in for the confetti shapes (d.a.a.d.c_2).
package d.a.a.d;

public enum c_2 {
    RECT, CIRCLE
}
