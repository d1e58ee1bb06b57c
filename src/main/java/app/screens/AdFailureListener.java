/*
 * Keeps a reference to the dashboard activity and overrides a(int) with an empty body, so every
 * error code passed in is dropped.
 */
package app.screens;

import com.obrilia.titktokvideodownloader.DashBoardActivity;

public class AdFailureListener extends b.d.b.a.a.b_2 {
    public final DashBoardActivity activity;

    public AdFailureListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        // load failures are ignored
    }
}
