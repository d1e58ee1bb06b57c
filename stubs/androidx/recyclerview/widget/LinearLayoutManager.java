// Stand-in for AndroidX's LinearLayoutManager: RecyclerView here always lays its rows out in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    /**
     * Keeps nothing; AndroidX's LinearLayoutManager measures and positions the RecyclerView's
     * rows.
     */
    public LinearLayoutManager(Context context) {
    }
}
