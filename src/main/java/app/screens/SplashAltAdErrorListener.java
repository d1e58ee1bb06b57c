/*
 * A second b_2 subclass tied to FirstscreenActivity. Its a(int) override is empty, so the value
 * passed in is discarded.
 */
package app.screens;

import b.d.b.a.a.b_2;

import com.obrilia.titktokvideodownloader.FirstscreenActivity;

public class SplashAltAdErrorListener extends b_2 {
    public final FirstscreenActivity activity;

    public SplashAltAdErrorListener(FirstscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
    }
}
