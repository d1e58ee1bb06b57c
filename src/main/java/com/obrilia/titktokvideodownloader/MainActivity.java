/*
 * Hosts the main tabbed screen: a ViewPager linked to a TabLayout, a banner ad, and an
 * interstitial shown when the options menu opens. On back press, if any network reports connected,
 * it shows a wait dialog, schedules an ElapsedTimerTask every second and loads a separate exit
 * interstitial. The ad listener and the timer task share progressDialog, timer, handler,
 * elapsedSeconds and interstitialShown. The listener's failure and a() callbacks fall back to the
 * exit dialog. Without a network the exit dialog appears at once, and confirming it opens the home
 * screen and finishes this activity.
 */
package com.obrilia.titktokvideodownloader;

import a.b.k.g;
import a.b.k.h;
import a.t.z;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;
import androidx.viewpager.widget.ViewPager;

import app.common.screens.ElapsedTimerTask;
import app.common.screens.permissions.PermissionCallback;
import app.common.screens.storage.DownloadIdGenerator;

import b.d.b.a.g.a.t42;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.Timer;

/**
 * Main activity
 */

public class MainActivity extends h {

    /**
     * These are static, so they are reachable without an activity reference; each onCreate
     * overwrites them with the new views.
     */
    public static ViewPager viewPager;
    public static TabLayout tabLayout;

    /**
     * onCreate fills this with the menu interstitial, but a connected back press replaces it with
     * the exit ad, so later menu opens use the exit ad.
     */
    public b.d.b.a.a.h interstitialAd;
    public ProgressDialog progressDialog;
    public Timer timer;
    /**
     * Set true by the exit listener's d() callback and false by its failure and a() callbacks.
     */
    public boolean interstitialShown;
    /**
     * Reset to 0 on each connected back press just before the timer is scheduled.
     */
    public int elapsedSeconds = 0;
    public Handler handler;
    public AdView adView;

    /**
     * Builds a Yes/No confirmation. Yes sends the user to the home screen and finishes this
     * activity, while No only cancels the dialog.
     */
    public final void showExitDialog() {
        g.a_2 builder = new g.a_2(this);
        final AlertController.b_2 p = builder.a_5;
        p.f = "Are you sure, want to exit?";
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {


            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(i);
                MainActivity.this.finish();
            }
        };
        p.i = "Yes";
        p.j = onClickListener;
        DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {


            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        p.k = "No";
        p.l = onClickListener2;
        builder.a();
        builder.b();
    }

    public void onBackPressed() {
        // The device counts as online if any entry from getAllNetworkInfo is CONNECTED. A missing
        // manager or a null array leaves this false, which leads straight to the exit dialog.
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        if (connected) {
            // Shows a non-cancelable wait dialog while the exit ad loads. The timer then fires
            // immediately and every 1000 ms after that.
            this.progressDialog = ProgressDialog.show(this, null, "please wait...", false, false);
            this.timer = new Timer();
            this.elapsedSeconds = 0;
            this.handler = new Handler();
            // ElapsedTimerTask receives this activity, whose public fields hold the dialog, timer,
            // handler and counter it works with.
            this.timer.schedule(new ElapsedTimerTask(this), 0, 1000);
            z.a(this, getString(R.string.AdmobAppID));
            this.interstitialAd = new b.d.b.a.a.h(this);
            this.interstitialAd.a(getString(R.string.AdmobInterstitial_ExitAdd));
            this.interstitialAd.a(new b.d.b.a.a.d_2.a_2().a());
            this.interstitialAd.a(new b.d.b.a.a.b_2() {


                public void c() {
                }

                public void d() {
                    // Records that the exit ad was shown.
                    interstitialShown = true;
                }

                // Without a timer the timeout has already shown the exit dialog. Else cancels the
                // wait dialog and stops the timer, then falls back to the exit dialog.
                public void a(int i) {
                    if (timer == null) {
                        return;
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    interstitialShown = false;
                    showExitDialog();
                }

                // Unlike the failure callback, this one leaves the timer and wait dialog untouched
                // before showing the exit dialog.
                public void a() {
                    interstitialShown = false;
                    showExitDialog();
                }

                public void e() {

                }
            });
            // Returning here leaves the exit dialog to the ad callbacks and the timer task instead
            // of showing it now.
            return;
        }
        showExitDialog();
    }


    @SuppressLint({"WrongViewCast"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new DownloadIdGenerator(this);
        t42.a().a(this, null, null);
        // Links the tabs to the pager so the tab labels follow the pager's pages.
        viewPager = findViewById(R.id.mainPager);
        tabLayout = findViewById(R.id.mainTabs);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        this.adView = findViewById(R.id.adView2);
        // This single request object is used for the banner and also kept by ReloadAdListener for
        // reloading the interstitial.
        final b.d.b.a.a.d_2 adRequest = new b.d.b.a.a.d_2.a_2().a();
        this.adView.a(adRequest);
        this.interstitialAd = new b.d.b.a.a.h(this);
        // The menu interstitial uses the interstitial_ads unit, which is separate from the exit
        // unit loaded in onBackPressed.
        this.interstitialAd.a(getResources().getString(R.string.interstitial_ads));
        this.interstitialAd.a(new b.d.b.a.a.d_2.a_2().a());
        this.interstitialAd.a(new ReloadAdListener(adRequest));
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    public boolean onMenuOpened(int featureId, Menu menu) {
        // The ad is shown only if it has already loaded; otherwise the menu simply opens and a
        // console line is printed.
        if (this.interstitialAd.a()) {
            this.interstitialAd.b();
        } else {
            System.out.println("The interstitial wasn't loaded yet.");
        }
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * All three callbacks are empty, so page changes trigger nothing beyond the pager's own
     * behaviour.
     */
    public class PageChangeListener implements ViewPager.j {
        public PageChangeListener() {
        }

        public void a(int arg0, float arg1, int arg2) {

        }


        public void a(int arg0) {

        }


        public void b(int arg0) {

        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded without checking the request code or grant results
        // here.
        PermissionCallback.onPermissionsResult();
    }

    /**
     * Keeps the original request so its a() callback can load the interstitial again with the same
     * request.
     */
    public class ReloadAdListener extends b.d.b.a.a.b_2 {
        public final b.d.b.a.a.d_2 adRequest;

        public ReloadAdListener(b.d.b.a.a.d_2 adRequest) {
            this.adRequest = adRequest;
        }


        public void a() {
            MainActivity.this.interstitialAd.a(this.adRequest);
        }
    }
}
