/*
 * onCreate requests interstitialAd, whose d() callback only sets adLoaded, and starts
 * SplashTimerTask every 1000 ms with no delay. That task, which posts through handler, is what
 * reads adLoaded and moves on, so the listener never navigates by itself.
 */
package com.obrilia.titktokvideodownloader;

import a.t.z;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.screens.SplashTimerTask;

import b.d.b.a.a.b_2;
import b.d.b.a.a.d_2;
import b.d.b.a.a.h;

import java.util.Timer;

/**
 * The launcher: waits for its interstitial, or eight ticks of SplashTimerTask, then opens the
 * first screen.
 */
public class SplashActivity extends Activity {
    public Handler handler;
    public int elapsedSeconds = 0;
    public boolean adLoaded;
    public Timer timer;
    public h interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        z.a(this, getString(R.string.AdmobAppID));
        this.interstitialAd = new h(this);
        this.interstitialAd.a(getString(R.string.interstitial_ads));
        this.interstitialAd.a(new d_2.a_2().a());
        this.interstitialAd.a(new b_2() {
            @Override
            public void d() {
                SplashActivity.this.adLoaded = true;
            }
        });
        // Created in onCreate, so the handler posts to the main looper, where the activity's
        // fields and views can be used.
        this.handler = new Handler();
        this.timer = new Timer();
        this.timer.schedule(new SplashTimerTask(this), 0, 1000);
    }
}
