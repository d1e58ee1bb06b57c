// Stand-in for the mobile ads SDK's banner view: a plain view that keeps its unit id and size; a(request)
// loads nothing, since no ad is ever served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.d.b.a.a.d_2;
import b.d.b.a.a.e;

public class AdView extends FrameLayout {
    public String adUnitId;
    public e adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A second call overwrites the unit id, as setAdSize does with the size; the SDK's AdView
     * throws once either is already set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void a(d_2 request) {
    }
}
