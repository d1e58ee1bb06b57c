/*
 * An a_2 subclass holding a FirstscreenActivity. Its a() override has an empty body.
 */
package app.screens;

import b.d.b.a.a.k.a_2;

import com.obrilia.titktokvideodownloader.FirstscreenActivity;

public class SplashNoOpAdListener extends a_2 {
    public final FirstscreenActivity activity;

    public SplashNoOpAdListener(FirstscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
