// Stand-in for AppCompat's activity base (a.b.k.h): its bar is the framework's, set from a Toolbar.
package a.b.k;

import a.k.a.j;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class h extends Activity {
    /** The back dispatcher: a() ends in Activity's own back. */
    public final BackDispatcher f = new BackDispatcher();
    private j fragmentManager;

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a i() {
        // This returns a new wrapper on every call and never null; AppCompat returns its single
        // bar, or null.
        return new a(getActionBar());
    }

    public j f() {
        if (fragmentManager == null) {
            fragmentManager = new j();
        }
        return fragmentManager;
    }

    public class BackDispatcher {
        public void a() {
            h.super.onBackPressed();
        }
    }
}
