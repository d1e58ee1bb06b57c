// Stand-in for AndroidX's fragment pager adapter (a.k.a.q): a() the page count, c(int) a page's fragment,
// a(int) its title.
package a.k.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class q {
    public final j fragmentManager;

    public q(j fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int a();

    public abstract Fragment c(int position);

    public CharSequence a(int position) {
        return null;
    }

    /** Puts the page's fragment view into the pager. */
    public View b(ViewGroup pager, int position) {
        // Makes a fresh fragment on every call, unlike AndroidX, which reuses an existing page
        // fragment.
        return fragmentManager.a(pager, c(position));
    }
}
