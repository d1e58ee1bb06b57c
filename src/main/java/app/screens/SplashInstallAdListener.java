/*
 * Given an f in a(), it inflates ad_app_install as a NativeAppInstallAdView and fills it through
 * FirstscreenActivity.bindAppInstallAdWithListener instead of bindAppInstallAd. It then places the
 * view in fl_adplaceholder, the frame SplashContentAdListener also writes to.
 */
package app.screens;

import android.widget.FrameLayout;

import b.d.b.a.a.n.f;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.obrilia.titktokvideodownloader.FirstscreenActivity;
import com.obrilia.titktokvideodownloader.R;

public class SplashInstallAdListener implements f.a_2 {
    public final FirstscreenActivity activity;

    public SplashInstallAdListener(FirstscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f ad) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);
        FirstscreenActivity.bindAppInstallAdWithListener(activity, ad, adView);
        // removeAllViews drops any content ad already shown there, so only this view remains.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
