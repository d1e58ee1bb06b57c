// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.f1): a native ad image, b_4 its drawable.
package b.d.b.a.g.a;

import android.graphics.drawable.Drawable;

import b.d.b.a.a.n.b_2;

public class f1 implements b_2.a_2 {
    public Drawable b_4;
}
