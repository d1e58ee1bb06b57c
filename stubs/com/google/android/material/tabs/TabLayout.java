// Stand-in for Material's TabLayout: one tab per page of the pager, a tap selects its page.
package com.google.android.material.tabs;

import a.k.a.q;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the tabs once and follows neither adapter changes nor page swipes, unlike Material,
     * which keeps both in step.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        q adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.a();
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.a(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> b(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Selects the tab at position, and so its page. */
    public void b(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
