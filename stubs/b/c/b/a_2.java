// Stand-in for a shrunk library class (b.c.b.a_2) that the dashboard hands to b.c.c.a_2 once; nothing reads it.
package b.c.b;

public class a_2 {
}
