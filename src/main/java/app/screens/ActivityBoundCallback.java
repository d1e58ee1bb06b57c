/*
 * Keeps a reference to the dashboard activity and overrides a() with an empty body, so the
 * callback does nothing.
 */
package app.screens;

import com.obrilia.titktokvideodownloader.DashBoardActivity;

public class ActivityBoundCallback extends b.d.b.a.a.k.a_2 {
  public final DashBoardActivity activity;

  public ActivityBoundCallback(DashBoardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    // no action needed
  }
}
