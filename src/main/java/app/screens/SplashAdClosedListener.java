/*
 * Subclasses a_2 for FirstscreenActivity. Its a() override has an empty body, so that call does
 * nothing here.
 */
package app.screens;

import b.d.b.a.a.k.a_2;

import com.obrilia.titktokvideodownloader.FirstscreenActivity;

public class SplashAdClosedListener extends a_2 {
    public final FirstscreenActivity activity;

    public SplashAdClosedListener(FirstscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
