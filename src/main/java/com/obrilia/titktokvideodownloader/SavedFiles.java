/*
 * Lists saved videos in a single tab holding a FileViewerFragment, under a "Saved Files" toolbar
 * and above a width-sized banner ad. A FileObserver on the download folder under external storage
 * starts in onCreate and stops in onDestroy, and it only logs deletions. Back on the first page,
 * or the toolbar home button, returns to the dashboard. Back on any other page moves the pager to
 * page 0.
 */
package com.obrilia.titktokvideodownloader;

import a.b.k.h;
import a.k.a.j;
import a.k.a.q;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.recordings.FileViewerAdapter;
import app.common.screens.recordings.FileViewerFragment;

import b.d.b.a.a.d_2;
import b.d.b.a.a.e;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This is displays list of saved files in app preferred directory
 */

public class SavedFiles extends h {

    /**
     * Watches the folder MyActivity downloads into. The event code is compared by equality, so
     * only an event equal to DELETE is logged.
     */
    public FileObserver fileObserver = new FileObserver(Environment.getExternalStorageDirectory().toString() + "/TikTok Video Downloader") {
        @Override
        public void onEvent(int i, String s) {
            if (i == FileObserver.DELETE) {
                Log.d("FileViewerFragment", "File deleted [" + Environment.getExternalStorageDirectory().toString() + "/TikTok Video Downloader" + s + "]");
            }
        }
    };
    public Toolbar toolbar;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FileViewerAdapter fileHelper;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        i().c(true);
        i().d(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        i().a("Saved Files");


        this.viewPager = findViewById(R.id.viewpager);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // This adapter is replaced a few lines below by the one that actually holds the fragment.
        this.viewPager.setAdapter(new FragmentTabsAdapter(f()));
        // Setting the ViewPager For the SlidingTabsLayout
        final FragmentTabsAdapter adapter = new FragmentTabsAdapter(f());
        final FileViewerFragment fragment = new FileViewerFragment();
        adapter.fragments.add(fragment);
        // Titles are matched to fragments by index, so every added fragment needs a title; the
        // single tab here gets an empty one.
        adapter.titles.add("");


        this.viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(this.viewPager);
        tabLayout.b(0);

        fileObserver.startWatching();

        adContainer = this.findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.AdmobBanner));
        adContainer.addView(adView);

        // our device ID is added here, so as to see test ads
        final d_2.a_2 adRequestBuilder = new d_2.a_2();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final d_2 adRequest = adRequestBuilder.a();

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Gives the width in density-independent units, e.g. 720 pixels at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get the adaptive ad size for that width.
        e adSize = e.a(this, adWidth);
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        adView.a(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Page 0 is the first page, so only there does back leave the screen; on other pages it
        // just moves the pager to page 0.
        if (viewPager.getCurrentItem() == 0) {
            startActivity(new Intent(SavedFiles.this, DashBoardActivity.class));
            overridePendingTransition(R.anim.start1, R.anim.end1);
            finish();

        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            startActivity(new Intent(SavedFiles.this, DashBoardActivity.class));
            overridePendingTransition(R.anim.start1, R.anim.end1);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Stops the observer started in onCreate, so it does not keep watching after the activity
        // is gone.
        fileObserver.stopWatching();
        super.onDestroy();
    }





    /**
     * Serves pages from two parallel lists that the caller fills. The count is fragments.size(),
     * and each position returns the fragment and title at that index, so the lists must stay the
     * same length.
     */
    public class FragmentTabsAdapter extends q {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentTabsAdapter(final j fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int a() {
            return fragments.size();
        }

        @Override
        public Fragment c(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence a(int position) {
            return titles.get(position);
        }

    }
}
