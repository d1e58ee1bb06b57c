// Stand-in for the mobile ads SDK's app-install ad (b.d.b.a.a.n.f) and its loaded listener f.a_2. No ad is
// ever served here, so nothing implements it.
package b.d.b.a.a.n;

import b.d.b.a.a.k;

public interface f {
    interface a_2 {
        void a(f ad);
    }

    CharSequence b();

    CharSequence c();

    CharSequence d();

    CharSequence e();

    Double f();

    CharSequence g();

    k h();
}
