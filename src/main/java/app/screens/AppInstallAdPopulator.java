/*
 * Receives a loaded app-install native ad, inflates the app-install layout, fills it and swaps it
 * into the dashboard's ad placeholder frame. The static populate method does the binding. It first
 * attaches the given video callbacks to the ad's controller. It then registers each layout child
 * under its ad role and writes the ad's text, icon, video or image, price, store and rating into
 * those views. It hands the ad to the view last. The a() entry point wraps populate with an
 * ActivityBoundCallback and the placeholder swap, so that old ads are removed before the new view
 * is added.
 */
package app.screens;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import b.d.b.a.g.a.f1;
import b.d.b.a.g.a.t1;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.obrilia.titktokvideodownloader.DashBoardActivity;
import com.obrilia.titktokvideodownloader.R;

import java.util.List;

public class AppInstallAdPopulator implements b.d.b.a.a.n.f.a_2 {
    public final DashBoardActivity activity;

    public AppInstallAdPopulator(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.a.a.n.f nativeAd) {
        // The frame is looked up again for every ad and stored in the activity's field, so that
        // field always refers to the frame that receives this ad.
        activity.adPlaceholder = activity.findViewById(R.id.fl_adplaceholder);

        // inflate the layout into a view
        NativeAppInstallAdView adView = (NativeAppInstallAdView)
                activity.getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);

        // populate the view's fields with the ad's components and control the video
        populate(nativeAd, adView, new ActivityBoundCallback(activity));

        // clear the existing ads
        activity.adPlaceholder.removeAllViews();

        // add the new ad
        activity.adPlaceholder.addView(adView);
    }

    /**
     * Fills the app-install ad view from the ad and registers the video callbacks.
     */
    public static void populate(b.d.b.a.a.n.f nativeAd, NativeAppInstallAdView adView, b.d.b.a.a.k.a_2 videoCallbacks) {
        // The same controller is queried below to choose between video and still image.
        b.d.b.a.a.k videoController = nativeAd.h();
        videoController.a(videoCallbacks);
        // Registering each child under its role is what makes the getHeadlineView-style getters
        // below return these views. The casts that follow rely on the widget types declared in the
        // app-install layout.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        ImageView iconView = (ImageView) adView.getIconView();
        // The icon and image list are read from the concrete t1 type, so an ad of any other class
        // fails here with a ClassCastException.
        t1 installAd = (t1) nativeAd;
        iconView.setImageDrawable(installAd.c.b_4);
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView imageView = adView.findViewById(R.id.appinstall_image);
        // show the video if there is one, otherwise the first image
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // With an empty image list, the image view stays registered but shows no picture.
            List<b.d.b.a.a.n.b_2.a_2> images = installAd.b;
            if (images.size() > 0) {
                imageView.setImageDrawable(((f1) images.get(0)).b_4);
            }
        }
        // A missing price is hidden with INVISIBLE rather than GONE, so it keeps its space in the
        // layout. The store and star views below follow the same rule.
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called after every child view is registered and filled, so the ad view is bound to a
        // fully populated layout.
        adView.setNativeAd(nativeAd);
    }
}
