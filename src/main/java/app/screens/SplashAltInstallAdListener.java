/*
 * When a() receives an f, it inflates ad_app_install as a NativeAppInstallAdView and fills it
 * through FirstscreenActivity.bindAppInstallAd. It then swaps the view into the fl_adplaceholder1
 * frame. It differs from SplashInstallAdListener only in the target frame and the bind helper.
 */
package app.screens;

import android.widget.FrameLayout;

import b.d.b.a.a.n.f;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.obrilia.titktokvideodownloader.FirstscreenActivity;
import com.obrilia.titktokvideodownloader.R;

public class SplashAltInstallAdListener implements f.a_2 {
    public final FirstscreenActivity activity;

    public SplashAltInstallAdListener(FirstscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f ad) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder1);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);
        FirstscreenActivity.bindAppInstallAd(activity, ad, adView);
        // Clearing first keeps exactly one ad view in the frame if a() runs again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
