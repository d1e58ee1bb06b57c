// Stand-in for AndroidX's ViewPager: shows the adapter's current page and keeps the current item.
package androidx.viewpager.widget;

import a.k.a.q;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    /** Page change listener: a(int, float, int) scrolled, a(int) scroll state, b(int) selected. */
    public interface j {
        void a(int position, float offset, int offsetPixels);

        void a(int state);

        void b(int position);
    }

    private q adapter;
    private int currentItem;
    private j pageChangeListener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(q adapter) {
        this.adapter = adapter;
        currentItem = 0;
        showCurrentItem();
    }

    public q getAdapter() {
        return adapter;
    }

    /** Only the current page is kept, so the limit changes nothing. */
    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Keeps the item without clamping it to the pages, unlike AndroidX, which clamps it; an item
     * past the end shows no page.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        showCurrentItem();
        if (pageChangeListener != null) {
            pageChangeListener.b(item);
        }
    }

    public void setOnPageChangeListener(j listener) {
        pageChangeListener = listener;
    }

    private void showCurrentItem() {
        removeAllViews();
        if (adapter != null && currentItem < adapter.a()) {
            adapter.b(this, currentItem);
        }
    }
}
