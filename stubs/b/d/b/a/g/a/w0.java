// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.w0): holds the native ad options for the loader builder.
package b.d.b.a.g.a;

public class w0 {
    public final b.d.b.a.a.n.c_2 a;

    public w0(b.d.b.a.a.n.c_2 a) {
        this.a = a;
    }
}
