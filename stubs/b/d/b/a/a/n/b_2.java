// Stand-in for the mobile ads SDK's native ad (b.d.b.a.a.n.b_2) and its image type b_2.a_2.
package b.d.b.a.a.n;

public class b_2 {
    public interface a_2 {
    }
}
