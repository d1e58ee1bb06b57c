/*
 * Every method comes down to one live check of the active network; prepareAd and shouldShowAd add
 * nothing to isOnline.
 */
package app.screens;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, which is when an interstitial is worth waiting for.
 */
public class AdManager {
    public final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        // getActiveNetworkInfo is null when there is no default network, which counts as offline,
        // as does a network that is present but not connected.
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public boolean prepareAd() {
        return isOnline();
    }

    public boolean shouldShowAd() {
        return isOnline();
    }
}
