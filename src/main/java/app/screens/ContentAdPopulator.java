package app.screens;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obrilia.titktokvideodownloader.DashBoardActivity;
import com.obrilia.titktokvideodownloader.R;

/**
 * Inflates the content ad layout and fills it through DashBoardActivity.populateContentAdView. It
 * then replaces whatever the placeholder held.
 */
public class ContentAdPopulator implements b.d.b.a.a.n.g.a_2 {
    public final DashBoardActivity activity;

    public ContentAdPopulator(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.a.a.n.g contentAd) {
        // Assigned again on every ad, so the activity field always refers to the current
        // placeholder.
        activity.adPlaceholder = activity.findViewById(R.id.fl_adplaceholder);

        // inflate the layout into a view
        NativeContentAdView adView = (NativeContentAdView)
                activity.getLayoutInflater()
                        .inflate(R.layout.ad_content, null);

        // populate the view's fields with the ad's components.
        DashBoardActivity.populateContentAdView(activity, contentAd, adView);

        // clear the existing ads
        activity.adPlaceholder.removeAllViews();

        // add the new ad
        activity.adPlaceholder.addView(adView);
    }
}
