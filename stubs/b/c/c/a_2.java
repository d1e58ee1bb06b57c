// Stand-in for a shrunk library registry (b.c.c.a_2): c the instance, a and b the parts the dashboard sets.
package b.c.c;

public class a_2 {
    public static final a_2 c = new a_2();
    public b.c.a.b_2 a;
    public b.c.b.a_2 b;
}
