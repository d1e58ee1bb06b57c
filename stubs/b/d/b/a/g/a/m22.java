// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.m22): j the shared instance, b_4 its loader factory.
package b.d.b.a.g.a;

public class m22 {
    public static final m22 j = new m22();
    public final a22 b_4 = new a22();
}
