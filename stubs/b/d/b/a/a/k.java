// Stand-in for the mobile ads SDK's video controller (b.d.b.a.a.k): a(k.a_2) sets its callbacks, a() says
// whether the ad has a video. No ad is ever served here, so nothing implements it.
package b.d.b.a.a;

public interface k {
    void a(a_2 callbacks);

    boolean a();

    abstract class a_2 {
        public void a() {
        }
    }
}
