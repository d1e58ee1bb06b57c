/*
 * onCreate asks for native ads for two slots and wires up the start button. start then opens a
 * progress dialog that cannot be cancelled, runs SplashTimeoutTask every second and requests
 * interstitialAd. Either the interstitial's listener or the timer task ends the wait through
 * openDashboard, which cancels the timer and the dialog and starts DashBoardActivity. The timer
 * field doubles as the flag that a wait is still on. The static bind methods let the ad listeners
 * fill the slots.
 */
package com.obrilia.titktokvideodownloader;

import a.t.z;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import app.screens.AppInstallAdPopulator;
import app.screens.SplashAdClosedListener;
import app.screens.SplashAdErrorListener;
import app.screens.SplashAltAdErrorListener;
import app.screens.SplashAltInstallAdListener;
import app.screens.SplashContentAdListener;
import app.screens.SplashInstallAdListener;
import app.screens.SplashNoOpAdListener;
import app.screens.SplashTimeoutTask;

import b.d.b.a.a.b_2;
import b.d.b.a.a.c_2;
import b.d.b.a.a.d_2;
import b.d.b.a.a.h;
import b.d.b.a.a.n.f;
import b.d.b.a.a.n.g;
import b.d.b.a.g.a.h22;
import b.d.b.a.g.a.h3;
import b.d.b.a.g.a.i9;
import b.d.b.a.g.a.k3;
import b.d.b.a.g.a.m22;
import b.d.b.a.g.a.o12;
import b.d.b.a.g.a.t22;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.Timer;

/**
 * The first screen: two native ad slots and the start control, which waits for the interstitial
 * or eight ticks of SplashTimeoutTask before it opens the dashboard.
 */
public class FirstscreenActivity extends Activity {
    public Handler handler;
    public int elapsedSeconds = 0;
    public h interstitialAd;
    /**
     * Non-null only while a wait is on; openDashboard sets it back to null.
     */
    public Timer timer;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstscreen);
        loadNativeAd(new SplashInstallAdListener(this), new SplashContentAdListener(this), new SplashAdErrorListener(this));
        // The second slot passes no content listener, so it asks only for app-install ads.
        loadNativeAd(new SplashAltInstallAdListener(this), null, new SplashAltAdErrorListener(this));
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                start();
            }
        });
    }

    public final void start() {
        // Cancelable is false, so back cannot close the dialog while the wait runs.
        this.progressDialog = ProgressDialog.show(this, null, "please wait...", false, false);
        this.timer = new Timer();
        // Reset here so that each wait counts its ticks from zero.
        this.elapsedSeconds = 0;
        this.handler = new Handler();
        // The handler and the counter are ready before scheduling with no delay, because the first
        // tick can run at once; after that, ticks follow every 1000 ms on the Timer's thread.
        this.timer.schedule(new SplashTimeoutTask(this), 0, 1000);
        z.a(this, getString(R.string.AdmobAppID));
        this.interstitialAd = new h(this);
        this.interstitialAd.a(getString(R.string.AdmobInterstitial_Mainacitivyt));
        this.interstitialAd.a(new d_2.a_2().a());
        this.interstitialAd.a(new b_2() {
            public void a() {
                openDashboard();
            }

            public void a(int errorCode) {
                // Without a timer the timeout has already opened the dashboard.
                if (timer != null) {
                    openDashboard();
                }
            }
        });
    }

    /**
     * The wait is over, by the interstitial's listener or SplashTimeoutTask: stops the ticks and
     * the dialog and opens the dashboard.
     */
    public final void openDashboard() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        // Cancelling and nulling the timer both stops the ticks and tells the errorCode callback
        // in start that the wait is over.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        Intent intent = new Intent(this, DashBoardActivity.class);
        // The value is the string "1", not an int, so the receiver must read it as a
        // String extra.
        intent.putExtra("intentval", "1");
        startActivity(intent);
        // Must come directly after startActivity for these enter and exit animations to apply.
        overridePendingTransition(R.anim.start, R.anim.end);
    }

    /**
     * Asks for native ads for one slot, as the dashboard does; the listeners fill the slot.
     */
    public final void loadNativeAd(f.a_2 appInstallListener, g.a_2 contentListener, b_2 errorListener) {
        z.a((Object) this, (Object) "context cannot be null");
        t22 builder = new h22(m22.j.b_4, this, getString(R.string.AdmobNative), new i9()).a(this, false);
        // If building the loader throws RemoteException, the slot simply gets no ad; the exception
        // goes to z.c and onCreate goes on.
        try {
            builder.a(new h3(appInstallListener));
            if (contentListener != null) {
                builder.a(new k3(contentListener));
            }
            builder.a(new o12(errorListener));
            // Each call builds its own loader and request, so the two slots load independently of
            // each other.
            new c_2(this, builder.t0()).a(new d_2.a_2().a());
        } catch (RemoteException ex) {
            z.c("Failed to build AdLoader.", ex);
        }
    }

    public static void bindContentAd(FirstscreenActivity activity, g nativeAd, NativeContentAdView adView) {
        // The FirstscreenActivity argument is not passed on; the dashboard's populator does the
        // work with null in its place.
        DashBoardActivity.populateContentAdView(null, nativeAd, adView);
    }

    public static void bindAppInstallAd(FirstscreenActivity activity, f nativeAd, NativeAppInstallAdView adView) {
        AppInstallAdPopulator.populate(nativeAd, adView, new SplashNoOpAdListener(activity));
    }

    /**
     * Differs from bindAppInstallAd only in its listener: SplashAdClosedListener instead of
     * SplashNoOpAdListener.
     */
    public static void bindAppInstallAdWithListener(FirstscreenActivity activity, f nativeAd, NativeAppInstallAdView adView) {
        AppInstallAdPopulator.populate(nativeAd, adView, new SplashAdClosedListener(activity));
    }
}
