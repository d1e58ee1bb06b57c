/*
 * Shows a "How to use" screen with a toolbar and a banner ad sized to the screen width. It returns
 * to the dashboard from either the back button or the toolbar home button. onCreate builds the
 * banner in code, adds it to its container and then requests an ad. Both exit paths start
 * DashBoardActivity with the same transition animations and finish this screen.
 */
package com.obrilia.titktokvideodownloader;

import a.b.k.h;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.screens.AdManager;

import b.d.b.a.a.d_2;
import b.d.b.a.a.e;

import com.google.android.gms.ads.AdView;

public class Howtouse extends h {

    public Toolbar toolbar;
    public FrameLayout adContainer;
    public AdView adView;
    public AdManager helper;

    @Override
    public void onBackPressed() {
        f.a();
        // Back opens a new dashboard instance and finishes this screen rather than returning
        // through the back stack.
        startActivity(new Intent(this, DashBoardActivity.class));
        overridePendingTransition(R.anim.start1, R.anim.end1);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);

        toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        i().c(true);
        i().d(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        i().a("How to use");

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.AdmobBanner));
        adContainer.addView(adView);

        // test device id, so that test ads are shown on it
        final d_2.a_2 adRequestBuilder = new d_2.a_2();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final d_2 adRequest = adRequestBuilder.a();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the width to density-independent units. For example, 1080 pixels at density
        // 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (widthPixels / density);

        e adSize = e.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);
        // An AdManager is created and prepared at creation, separately from the banner request
        // made above.
        helper = new AdManager(this);
        helper.prepareAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            startActivity(new Intent(this, DashBoardActivity.class));
            overridePendingTransition(R.anim.start1, R.anim.end1);
            finish();
        }
        // The home case still falls through, so the superclass result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

}
