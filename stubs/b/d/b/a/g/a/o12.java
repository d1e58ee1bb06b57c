// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.o12): holds the ad listener for the loader builder.
package b.d.b.a.g.a;

public class o12 {
    public final b.d.b.a.a.b_2 a;

    public o12(b.d.b.a.a.b_2 a) {
        this.a = a;
    }
}
