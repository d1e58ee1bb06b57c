/*
 * Extends b_2 for FirstscreenActivity. Its only override, a(int), ignores the integer and has an
 * empty body.
 */
package app.screens;

import b.d.b.a.a.b_2;

import com.obrilia.titktokvideodownloader.FirstscreenActivity;

public class SplashAdErrorListener extends b_2 {
    public final FirstscreenActivity activity;

    public SplashAdErrorListener(FirstscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
    }
}
