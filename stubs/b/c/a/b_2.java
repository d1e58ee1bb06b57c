// Stand-in for a shrunk library class (b.c.a.b_2) that the dashboard hands to b.c.c.a_2 once; nothing reads it.
package b.c.a;

public class b_2 {
}
