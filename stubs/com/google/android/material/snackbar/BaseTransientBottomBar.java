// Stand-in for Material's BaseTransientBottomBar: c is the bar's view, a() its duration, n what the
// manager b.d.b.b.g0.o calls to show it at the bottom of its parent and to hide it.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.d.b.b.g0.o;

public class BaseTransientBottomBar {
    public final ViewGroup c;
    public final o.a_2 n;
    private final int duration;

    protected BaseTransientBottomBar(final FrameLayout parent, ViewGroup view, int duration) {
        this.c = view;
        this.duration = duration;
        this.n = new o.a_2() {
            @Override
            public void a() {
                // Adds the bar with no slide-in animation, unlike Material, which animates it in
                // and out.
                parent.addView(c, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void b() {
                parent.removeView(c);
            }
        };
    }

    public int a() {
        return duration;
    }
}
