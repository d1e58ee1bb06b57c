// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.h3): holds the app-install ad listener for the loader builder.
package b.d.b.a.g.a;

public class h3 {
    public final b.d.b.a.a.n.f.a_2 a;

    public h3(b.d.b.a.a.n.f.a_2 a) {
        this.a = a;
    }
}
