/*
 * Given a g in a(), it inflates ad_content as a NativeContentAdView and lets
 * FirstscreenActivity.bindContentAd populate it from that g. It then replaces whatever the
 * fl_adplaceholder frame held with the new view.
 */
package app.screens;

import android.widget.FrameLayout;

import b.d.b.a.a.n.g;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obrilia.titktokvideodownloader.FirstscreenActivity;
import com.obrilia.titktokvideodownloader.R;

public class SplashContentAdListener implements g.a_2 {
    public final FirstscreenActivity activity;

    public SplashContentAdListener(FirstscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g ad) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_content, null);
        FirstscreenActivity.bindContentAd(activity, ad, adView);
        // The same frame is used by SplashInstallAdListener, so whichever callback runs last wins.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
