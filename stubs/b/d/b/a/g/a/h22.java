// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.h22): makes the native ad loader builder for an ad unit.
package b.d.b.a.g.a;

import android.content.Context;

public class h22 {
    private final String adUnitId;

    public h22(a22 factory, Context context, String adUnitId, i9 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public t22 a(Context context, boolean unused) {
        return new t22(adUnitId);
    }
}
