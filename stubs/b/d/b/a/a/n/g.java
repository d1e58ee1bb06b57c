// Stand-in for the mobile ads SDK's content ad (b.d.b.a.a.n.g) and its loaded listener g.a_2. No ad is ever
// served here, so nothing implements it.
package b.d.b.a.a.n;

public interface g {
    interface a_2 {
        void a(g ad);
    }

    CharSequence b();

    CharSequence c();

    CharSequence d();

    CharSequence e();
}
