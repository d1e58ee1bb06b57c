// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.k3): holds the content ad listener for the loader builder.
package b.d.b.a.g.a;

public class k3 {
    public final b.d.b.a.a.n.g.a_2 a;

    public k3(b.d.b.a.a.n.g.a_2 a) {
        this.a = a;
    }
}
