// Stand-in for a shrunk library's set-up call (b.c.c.b_2.a()), made once by the dashboard; nothing to set up here.
package b.c.c;

public class b_2 {
    public static void a() {
    }
}
