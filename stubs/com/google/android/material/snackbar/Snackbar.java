// Stand-in for Material's Snackbar: a dark bar holding its text in a TextView with id snackbar_text,
// shown over the screen's content by b.d.b.b.g0.o.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.R;

public class Snackbar extends BaseTransientBottomBar {
    private Snackbar(FrameLayout parent, FrameLayout view, int duration) {
        super(parent, view, duration);
    }

    public static Snackbar a(View view, CharSequence text, int duration) {
        // With no frame found, the parent is null and showing fails later; Material's make throws
        // instead.
        FrameLayout parent = contentOf(view);
        FrameLayout bar = new FrameLayout(view.getContext());
        bar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        TextView textView = new TextView(view.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(32, 28, 32, 28);
        bar.addView(textView);
        return new Snackbar(parent, bar, duration);
    }

    /** The screen's content frame above the view, or the outermost frame that holds it. */
    private static FrameLayout contentOf(View view) {
        FrameLayout found = null;
        // Unlike Material, a CoordinatorLayout on the way does not end the search.
        for (ViewParent p = view instanceof ViewParent ? (ViewParent) view : view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof FrameLayout) {
                found = (FrameLayout) p;
                if (found.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        return found;
    }
}
