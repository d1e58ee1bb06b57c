// Stand-in for AndroidX's fragment manager (a.k.a.j): puts a fragment's view into its container.
package a.k.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class j {
    public View a(ViewGroup container, Fragment fragment) {
        // Runs only onCreateView, synchronously; no other lifecycle callbacks.
        View view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
        container.addView(view);
        return view;
    }
}
