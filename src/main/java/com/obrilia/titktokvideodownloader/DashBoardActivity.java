/*
 * Runs the main dashboard screen. onCreate wires the layouts, an adaptive banner, a native ad
 * request, a konfetti animation, a WebView with JavaScript enabled and the URL field. Each tile or
 * button first stores a pendingAction code, then asks for storage permission, and
 * onRequestPermissionsResult switches on that code to pick the screen or action. The paths that
 * open a screen share timer, handler, progressDialog, elapsedSeconds and interstitialAd: a task
 * that runs every second and the interstitial's listener both lead to the same target, and the
 * listener treats a null timer as the wait being over already. The download path ends in
 * loadUrlFromInput, which loads the typed link into the WebView with a VideoDownloadWebClient
 * attached.
 */
package com.obrilia.titktokvideodownloader;

import a.t.z;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.d.b.a.a.c_2;
import b.d.b.a.a.d_2;
import b.d.b.a.a.e;
import b.d.b.a.a.h;
import b.d.b.a.a.l;
import b.d.b.a.a.n.g;
import b.d.b.a.g.a.a22;
import b.d.b.a.g.a.f1;
import b.d.b.a.g.a.h22;
import b.d.b.a.g.a.h3;
import b.d.b.a.g.a.i9;
import b.d.b.a.g.a.k3;
import b.d.b.a.g.a.m22;
import b.d.b.a.g.a.o12;
import b.d.b.a.g.a.t22;
import b.d.b.a.g.a.w0;
import b.d.b.a.g.a.x1;
import b.d.b.b.g0.o;
import app.screens.AdManager;
import app.screens.AppPrefs;
import app.screens.AppInstallAdPopulator;
import app.screens.ContentAdPopulator;
import app.screens.AdFailureListener;
import app.screens.PasteClickListener;
import app.screens.UrlInputWatcher;
import app.screens.DashBoardTimeoutTask;
import app.screens.VideoDownloadWebClient;
import app.screens.DashBoardSavedFilesTask;
import app.screens.DashBoardHowToTask;
import app.screens.DashBoardAdListener;
import app.screens.common.DashBoardTrendingTask;
import app.screens.common.web.WebViewHelper;
import app.screens.common.network.NetworkUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.io.PrintStream;
import java.util.List;
import java.util.Timer;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Registers itself as the click handler for search_image and open_tiktok, and is exposed to page
 * scripts as TitTokDownlaoder. Its state is public, and helper classes such as PasteClickListener,
 * AdFailureListener and the timer tasks are built with this instance.
 */
public class DashBoardActivity extends Activity implements View.OnClickListener {

    public LinearLayout layoutOne, layoutTwo, savedFilesLayout, howToLayout, browseTikLayout;
    public FrameLayout adContainer, adViewContainer, funnyAdLayout;
    public AdView adView;

    public boolean adDismissed;
    public FrameLayout adPlaceholder;
    public boolean downloadAllowed = true;
    /**
     * Built during field initialisation, before onCreate has run, with this activity as its
     * argument.
     */
    public AppPrefs.DownloadCounter videoCounter = new AppPrefs.DownloadCounter(this);
    public String latestUrl;

    public h interstitialAd;
    /**
     * Reset to 0 each time a wait starts, so the task that runs every second counts from the start
     * of that wait only.
     */
    public int elapsedSeconds = 0;
    public RelativeLayout adLayout;
    public TextView policyView;
    public ImageView closeButton;
    public CheckBox termsCheckBox;

    public KonfettiView konfettiView;
    public ImageView adAnimationView;

    public Activity hostActivity;
    public WebView webView;
    public WebViewHelper helper;

    public EditText urlInput;

    /**
     * Records which action waits on the permission result: "1" saved files, "2" how-to, "3"
     * trending, "4" launch the app named by str_tiktok_package_name, "5" download. It defaults to
     * "1".
     */
    public String pendingAction = "1";
    public String savedUrl;
    public String initialUrl = null;
    public boolean showBanner = true;

    /**
     * handler, progressDialog and timer are rebuilt by every wait (saved files, how-to, trending,
     * download), so a new wait overwrites the references held by the previous one.
     */
    public Handler handler;
    public ProgressDialog progressDialog;
    public Timer timer;
    /**
     * Created once in onCreate and reused by openSavedFiles, openHowTo and the trending case, all
     * of which call isOnline on it, so none of them may run before onCreate.
     */
    public AdManager networkChecker;
    /**
     * Unlike networkChecker, openDownloader builds a fresh one on every call.
     */
    public AdManager connectionChecker;
    /**
     * Static, so it is shared by every instance. onCreate overwrites it from preferences each time
     * the screen is created.
     */
    public static boolean isPremiumMember = false;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_main);
        this.layoutOne = findViewById(R.id.one1);
        this.layoutTwo = findViewById(R.id.two2);
        this.adViewContainer = findViewById(R.id.ad_view_container);
        this.savedFilesLayout = findViewById(R.id.savedfiles);
        this.howToLayout = findViewById(R.id.howto);
        this.browseTikLayout = findViewById(R.id.browsetik);

        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.AdmobBanner));
        this.adViewContainer.addView(this.adView);
        d_2.a_2 requestBuilder = new d_2.a_2();
        requestBuilder.a.d.add("YOUR_TEST_DEVICE_ID");
        d_2 adRequest = requestBuilder.a();
        // The banner width passed to e.a is the screen width in dp: widthPixels / density, cast
        // down to an int. For example, 1080 px at density 3.0 gives 360, and 1080 at 2.625 gives
        // 411.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        this.adView.setAdSize(e.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        this.adView.a(adRequest);
        this.networkChecker = new AdManager(this);
        // The native ad is requested only when online. This repeats the builder steps of
        // loadNativeAds with only the AppInstallAdPopulator attached.
        if (this.networkChecker.isOnline()) {
            String adUnitId = getResources().getString(R.string.AdmobNative);
            z.a((Object) this, (Object) "context cannot be null");
            a22 loaderFactory = m22.j.b_4;
            i9 adapterCreator = new i9();
            // throw null raises a NullPointerException, which ends onCreate if the factory is
            // missing.
            if (loaderFactory == null) {
                throw null;
            }
            t22 builder = new h22(loaderFactory, this, adUnitId, adapterCreator).a(this, false);
            AppInstallAdPopulator appInstallAdHandler = new AppInstallAdPopulator(this);
            // A failure to register a handler is only logged, so the remaining builder steps still
            // run.
            try {
                builder.a(new h3(appInstallAdHandler));
            } catch (RemoteException ex) {
                z.d("Failed to add app install ad listener", ex);
            }
            l.a_2 videoOptionsBuilder = new l.a_2();
            videoOptionsBuilder.a = true;
            l videoOptions = videoOptionsBuilder.a();
            b.d.b.a.a.n.c_2.a_2 optionsBuilder = new b.d.b.a.a.n.c_2.a_2();
            optionsBuilder.e = videoOptions;
            b.d.b.a.a.n.c_2 nativeAdOptions = optionsBuilder.a();
            try {
                builder.a(new w0(nativeAdOptions));
            } catch (RemoteException ex) {
                z.d("Failed to specify native ad options", ex);
            }
            AdFailureListener adLoadListener = new AdFailureListener(this);
            try {
                builder.a(new o12(adLoadListener));
            } catch (RemoteException ex) {
                z.d("Failed to set AdListener.", ex);
            }
            c_2 adLoader;
            try {
                adLoader = new c_2(this, builder.t0());
            } catch (RemoteException ex) {
                z.c("Failed to build AdLoader.", ex);
                adLoader = null;
            }
            adLoader.a(new d_2.a_2().a());
        }
        this.policyView = findViewById(R.id.policy);
        this.termsCheckBox = findViewById(R.id.checkBox);
        this.adAnimationView = findViewById(R.id.adanimation);
        this.closeButton = findViewById(R.id.close_button);
        this.funnyAdLayout = findViewById(R.id.ly_funny_ad);
        this.adLayout = findViewById(R.id.adiddd);
        // The drawable of adanimation must be an AnimationDrawable, or this cast throws
        // ClassCastException. Setting the view as the drawable's callback lets each frame
        // invalidate the view so the animation redraws.
        AnimationDrawable animationDrawable = (AnimationDrawable) this.adAnimationView.getDrawable();
        animationDrawable.setCallback(this.adAnimationView);
        animationDrawable.start();
        this.konfettiView = findViewById(R.id.viewKonfetti);
        // A tap requests an app-install native ad, swaps the two main layouts for adLayout and
        // starts a konfetti burst. closeButton reverses exactly these four visibility changes.
        this.adAnimationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loadNativeAds(DashBoardActivity.this, true, false);
                DashBoardActivity.this.adLayout.setVisibility(View.VISIBLE);
                DashBoardActivity.this.adAnimationView.setVisibility(View.GONE);
                DashBoardActivity.this.layoutOne.setVisibility(View.GONE);
                DashBoardActivity.this.layoutTwo.setVisibility(View.GONE);
                DashBoardActivity.this.konfettiView.performClick();
                DashBoardActivity.this.konfettiView.setPressed(true);
                d.a.a.b_2 particleSystem = new d.a.a.b_2(DashBoardActivity.this.konfettiView);
                particleSystem.d_4 = new int[]{Color.parseColor("#ffe602"), Color.parseColor("#ff5f02"), Color.parseColor("#30f8ff"), Color.parseColor("#ff0000"), Color.parseColor("#fb02ff"), Color.parseColor("#11ff00")};
                particleSystem.a(0.0d, 359.0d);
                particleSystem.a(1.0f, 5.0f);
                particleSystem.g.a = true;
                particleSystem.g.b_4 = 50000L;
                particleSystem.a(new d.a.a.d.c_2[]{d.a.a.d.c_2.RECT, d.a.a.d.c_2.CIRCLE});
                particleSystem.a(new d.a.a.d.d_2(9, 5.0f));
                // maxX reaches 50 px past the view's right edge. For a view 1080 px wide it is
                // 1130.
                Float maxX = Float.valueOf(DashBoardActivity.this.konfettiView.getWidth() + 50.0f);
                Float maxY = Float.valueOf(-50.0f);
                particleSystem.b.a = -50.0f;
                particleSystem.b.b = maxX;
                particleSystem.b.c_4 = -50.0f;
                particleSystem.b.d = maxY;
                particleSystem.a(40, 50000L);
            }
        });
        // Sets the starting state: the ad panel is hidden while the animation and both layouts are
        // shown, which is the same state closeButton restores.
        this.adLayout.setVisibility(View.GONE);
        this.adAnimationView.setVisibility(View.VISIBLE);
        this.layoutOne.setVisibility(View.VISIBLE);
        this.layoutTwo.setVisibility(View.VISIBLE);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashBoardActivity.this.adLayout.setVisibility(View.GONE);
                DashBoardActivity.this.adAnimationView.setVisibility(View.VISIBLE);
                DashBoardActivity.this.layoutOne.setVisibility(View.VISIBLE);
                DashBoardActivity.this.layoutTwo.setVisibility(View.VISIBLE);
            }
        });
        // Only API 23 and later need a runtime request, and older versions open directly. The
        // answer comes back to onRequestPermissionsResult under request code 1, which reads
        // pendingAction, so the code must be stored before the request.
        this.savedFilesLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashBoardActivity.this.pendingAction = "1";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DashBoardActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    DashBoardActivity.this.openSavedFiles();
                }
            }
        });
        this.howToLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashBoardActivity.this.pendingAction = "2";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DashBoardActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    DashBoardActivity.this.openHowTo();
                }
            }
        });
        // Unlike the other tiles, this one always requests the permission with no version check,
        // so action "3" runs only through onRequestPermissionsResult.
        this.browseTikLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DashBoardActivity.this.pendingAction = "3";
                DashBoardActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        this.helper = new WebViewHelper(this);
        this.webView = findViewById(R.id.mweb);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        // Both checks test the same level. Below API 17 the page scripts never get the
        // TitTokDownlaoder interface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Registers this activity with page scripts under the name TitTokDownlaoder, alongside
            // the JavaScript and DOM storage enabled above.
            this.webView.addJavascriptInterface(this, "TitTokDownlaoder");
        }
        this.hostActivity = this;
        b.c.b.a_2 component = new b.c.b.a_2();
        b.c.c.a_2 registry = b.c.c.a_2.c;
        registry.b = component;
        registry.a = new b.c.a.b_2();
        b.c.c.b_2.a();
        this.urlInput = findViewById(R.id.post_url);
        LinearLayout urlLayout = findViewById(R.id.llurl);
        Button pasteButton = findViewById(R.id.btnPaste);
        findViewById(R.id.search_image).setOnClickListener(this);
        findViewById(R.id.open_tiktok).setOnClickListener(this);
        // The paste button and the text watcher both receive this activity, and the watcher also
        // gets the button and the llurl layout to work on.
        pasteButton.setOnClickListener(new PasteClickListener(this));
        this.urlInput.setMaxWidth(this.urlInput.getWidth());
        this.urlInput.addTextChangedListener(new UrlInputWatcher(this, pasteButton, urlLayout));
        // Reads the premium flag from the "musically" preferences file in private mode (0). It is
        // false when the key is absent.
        SharedPreferences sharedPreferences = this.hostActivity.getSharedPreferences("musically", 0);
        isPremiumMember = sharedPreferences.getBoolean("isapremiummember", false);
        PrintStream printStream = System.out;
        StringBuilder message = new StringBuilder("isAPrimeMember ");
        message.append(isPremiumMember);
        if (this.initialUrl != null) {
            this.urlInput.setText(this.initialUrl);
        }
    }



    /**
     * Builds and starts a native ad request for the requested formats: AppInstallAdPopulator when
     * appInstallAds is true, ContentAdPopulator when contentAds is true, and both when both are
     * true. With both false, no request is made and a toast is shown instead. The only caller in
     * this class passes (true, false).
     */
    public static void loadNativeAds(DashBoardActivity activity, boolean appInstallAds, boolean contentAds) {
        if (appInstallAds || contentAds) {
            c_2 adLoader = null;
            String adUnitId = activity.getResources().getString(R.string.AdmobNative);
            z.a((Object) activity, (Object) "context cannot be null");
            a22 loaderFactory = m22.j.b_4;
            i9 adapterCreator = new i9();
            if (loaderFactory == null) {
                throw null;
            }
            // The builder is created fresh on each call, so repeated taps send separate requests.
            t22 builder = new h22(loaderFactory, activity, adUnitId, adapterCreator).a(activity, false);
            if (appInstallAds) {
                AppInstallAdPopulator appInstallAdPopulator = new AppInstallAdPopulator(activity);
                try {
                    builder.a(new h3(appInstallAdPopulator));
                } catch (RemoteException ex) {
                    z.d("Failed to add app install ad listener", ex);
                }
            }
            if (contentAds) {
                ContentAdPopulator contentAdPopulator = new ContentAdPopulator(activity);
                try {
                    builder.a(new k3(contentAdPopulator));
                } catch (RemoteException ex) {
                    z.d("Failed to add content ad listener", ex);
                }
            }
            // Every request gets the same video and native options, whichever formats were chosen.
            l.a_2 videoOptionsBuilder = new l.a_2();
            videoOptionsBuilder.a = true;
            l videoOptions = videoOptionsBuilder.a();
            b.d.b.a.a.n.c_2.a_2 optionsBuilder = new b.d.b.a.a.n.c_2.a_2();
            optionsBuilder.e = videoOptions;
            b.d.b.a.a.n.c_2 nativeAdOptions = optionsBuilder.a();
            try {
                builder.a(new w0(nativeAdOptions));
            } catch (RemoteException ex) {
                z.d("Failed to specify native ad options", ex);
            }
            AdFailureListener adFailureListener = new AdFailureListener(activity);
            try {
                builder.a(new o12(adFailureListener));
            } catch (RemoteException ex) {
                z.d("Failed to set AdListener.", ex);
            }
            try {
                adLoader = new c_2(activity, builder.t0());
            } catch (RemoteException ex) {
                z.c("Failed to build AdLoader.", ex);
            }
            adLoader.a(new d_2.a_2().a());
            return;
        }
        Toast.makeText(activity, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
    }

    /**
     * When online, shows a progress dialog, starts DashBoardSavedFilesTask every second and
     * requests the saved-files interstitial, whose listener opens SavedFiles. When offline,
     * SavedFiles opens at once with the same transition.
     */
    public final void openSavedFiles() {
        if (this.networkChecker.isOnline()) {
            // The last argument is false, so the dialog cannot be cancelled by the user and stays
            // up until code cancels it.
            this.progressDialog = ProgressDialog.show(this, null, "please wait...", false, false);
            this.timer = new Timer();
            this.elapsedSeconds = 0;
            this.handler = new Handler();
            // A delay of 0 and a period of 1000 ms make the task run at once and then every
            // second. Timer runs it on its own background thread, not on the UI thread.
            this.timer.schedule(new DashBoardSavedFilesTask(this), 0, 1000);
            z.a(this, getString(R.string.AdmobAppID));
            this.interstitialAd = new h(this);
            this.interstitialAd.a(getString(R.string.AdmobInterstitial_SavedFiles));
            this.interstitialAd.a(new d_2.a_2().a());
            this.interstitialAd.a(new b.d.b.a.a.b_2() {
                public void c() {
                }

                public void e() {
                }

                // Opens SavedFiles without touching the dialog or the timer, unlike a(int) below.
                public void a() {
                    DashBoardActivity.this.adDismissed = false;
                    DashBoardActivity.this.startActivity(new Intent(DashBoardActivity.this, SavedFiles.class));
                    DashBoardActivity.this.overridePendingTransition(R.anim.start, R.anim.end);
                }

                // This is the only place that sets adDismissed to true. Both opening paths set it
                // back to false.
                public void d() {
                    DashBoardActivity.this.adDismissed = true;
                }

                public void a(int errorCode) {
                    // Without a timer the timeout has already opened the screen.
                    if (DashBoardActivity.this.timer == null) {
                        return;
                    }
                    // The dialog and the timer are stopped before the screen opens, so the
                    // periodic task cannot open SavedFiles a second time.
                    if (DashBoardActivity.this.progressDialog != null && DashBoardActivity.this.progressDialog.isShowing()) {
                        DashBoardActivity.this.progressDialog.cancel();
                    }
                    if (DashBoardActivity.this.timer != null) {
                        DashBoardActivity.this.timer.cancel();
                        DashBoardActivity.this.timer = null;
                    }
                    DashBoardActivity.this.adDismissed = false;
                    DashBoardActivity.this.startActivity(new Intent(DashBoardActivity.this, SavedFiles.class));
                    DashBoardActivity.this.overridePendingTransition(R.anim.start, R.anim.end);
                }
            });
            return;
        }
        startActivity(new Intent(this, SavedFiles.class));
        overridePendingTransition(R.anim.start, R.anim.end);
    }

    /**
     * Follows the same flow as openSavedFiles, but with DashBoardHowToTask, the
     * AdmobInterstitial_Mainacitivyt unit and Howtouse as the target.
     */
    public final void openHowTo() {
        if (this.networkChecker.isOnline()) {
            this.progressDialog = ProgressDialog.show(this, null, "please wait...", false, false);
            this.timer = new Timer();
            this.elapsedSeconds = 0;
            this.handler = new Handler();
            this.timer.schedule(new DashBoardHowToTask(this), 0, 1000);
            z.a(this, getString(R.string.AdmobAppID));
            this.interstitialAd = new h(this);
            this.interstitialAd.a(getString(R.string.AdmobInterstitial_Mainacitivyt));
            this.interstitialAd.a(new d_2.a_2().a());
            this.interstitialAd.a(new b.d.b.a.a.b_2() {
                public void c() {
                }

                public void e() {
                }

                public void a() {
                    DashBoardActivity.this.adDismissed = false;
                    DashBoardActivity.this.startActivity(new Intent(DashBoardActivity.this, Howtouse.class));
                    DashBoardActivity.this.overridePendingTransition(R.anim.start, R.anim.end);
                }

                public void d() {
                    DashBoardActivity.this.adDismissed = true;
                }

                public void a(int errorCode) {
                    // Without a timer the timeout has already opened the screen.
                    if (DashBoardActivity.this.timer == null) {
                        return;
                    }
                    if (DashBoardActivity.this.progressDialog != null && DashBoardActivity.this.progressDialog.isShowing()) {
                        DashBoardActivity.this.progressDialog.cancel();
                    }
                    if (DashBoardActivity.this.timer != null) {
                        DashBoardActivity.this.timer.cancel();
                        DashBoardActivity.this.timer = null;
                    }
                    DashBoardActivity.this.adDismissed = false;
                    DashBoardActivity.this.startActivity(new Intent(DashBoardActivity.this, Howtouse.class));
                    DashBoardActivity.this.overridePendingTransition(R.anim.start, R.anim.end);
                }
            });
            return;
        }
        startActivity(new Intent(this, Howtouse.class));
        overridePendingTransition(R.anim.start, R.anim.end);
    }

    /**
     * Hides the keyboard and plays the imageclick animation on every tap. It acts only when
     * NetworkUtils reports a connection; otherwise it shows a snackbar on the tapped view with
     * yellow text.
     */
    public void onClick(View view) {
        Activity activity = this.hostActivity;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // getCurrentFocus returns null when nothing has focus. A new, unattached View then
        // supplies a null window token rather than causing a NullPointerException.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.imageclick));
        if (NetworkUtils.isConnected(this.hostActivity)) {
            int id = view.getId();
            if (id == R.id.open_tiktok) {
                this.pendingAction = "4";
                // On API 23 and later, the permission result decides what runs, and pendingAction
                // "4" routes it to openTikTok.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return;
                }
                openTikTok();
            } else if (id == R.id.search_image) {
                this.pendingAction = "5";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    openDownloader();
                }
                // Shown on both branches, whether the permission was just requested or the
                // download has started.
                Toast.makeText(this.hostActivity, "Please wait...", Toast.LENGTH_SHORT).show();
            }
        } else {
            BaseTransientBottomBar snackbar = Snackbar.a(view.findViewById(view.getId()), "No internet connection !!", -1);
            ((TextView) snackbar.c.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
            o.b().a(snackbar.a(), snackbar.n);
        }
    }

    /**
     * Starts the wait (dialog plus DashBoardTimeoutTask every second) before checking
     * connectivity. When online, it requests the downloading interstitial, whose listener ends in
     * loadUrlFromInput. When offline, it shows a toast.
     */
    public final void openDownloader() {
        this.progressDialog = ProgressDialog.show(this, null, "please wait...", false, false);
        this.timer = new Timer();
        this.elapsedSeconds = 0;
        this.handler = new Handler();
        // The timeout task and the listener below both lead to loadUrlFromInput, and the timer
        // field decides which of them does it.
        this.timer.schedule(new DashBoardTimeoutTask(this), 0, 1000);
        this.connectionChecker = new AdManager(this);
        if (this.connectionChecker.isOnline()) {
            z.a(this, getResources().getString(R.string.AdmobAppID));
            this.interstitialAd = new h(this);
            this.interstitialAd.a(getResources().getString(R.string.AdmobInterstitial_Downloading));
            this.interstitialAd.a(new d_2.a_2().a());
            this.interstitialAd.a(new b.d.b.a.a.b_2() {
                public void c() {
                }

                public void d() {
                }

                public void e() {
                }

                // Loads the typed link without cancelling the dialog or the timer.
                public void a() {
                    DashBoardActivity.loadUrlFromInput(DashBoardActivity.this);
                }

                public void a(int errorCode) {
                    // Without a timer the timeout has already loaded the link; else the wait stops
                    // here, so the timeout does not load it again.
                    if (DashBoardActivity.this.timer == null) {
                        return;
                    }
                    DashBoardActivity.this.timer.cancel();
                    DashBoardActivity.this.timer = null;
                    if (DashBoardActivity.this.progressDialog != null && DashBoardActivity.this.progressDialog.isShowing()) {
                        DashBoardActivity.this.progressDialog.cancel();
                    }
                    DashBoardActivity.loadUrlFromInput(DashBoardActivity.this);
                }
            });
            return;
        }
        Toast.makeText(this.hostActivity, "Please connect to Internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles request code 1 only. When granted, it runs the action stored in pendingAction. When
     * denied, or when the result array is empty because the request was interrupted, it finishes
     * the activity.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String str = this.pendingAction;
                // A string switch written as hash checks: a one-character string's hashCode equals
                // its char code, so "1" hashes to 49 and "5" to 53. The equals check filters out
                // any other string with the same hash.
                switch (str.hashCode()) {
                    case 49:
                        if (str.equals("1")) {
                            openSavedFiles();
                            return;
                        }
                        return;
                    case 50:
                        if (str.equals("2")) {
                            openHowTo();
                            return;
                        }
                        return;
                    case 51:
                        if (str.equals("3")) {
                            // Trending path. When online, it runs the same wait pattern with
                            // DashBoardTrendingTask and a DashBoardAdListener. When offline, it
                            // opens MyActivity with the extra "heelloo" and finishes this screen.
                            if (this.networkChecker.isOnline()) {
                                this.progressDialog = ProgressDialog.show(this, null, "please wait...", false, false);
                                this.timer = new Timer();
                                this.elapsedSeconds = 0;
                                this.handler = new Handler();
                                this.timer.schedule(new DashBoardTrendingTask(this), 0, 1000);
                                z.a(this, getString(R.string.AdmobAppID));
                                this.interstitialAd = new h(this);
                                this.interstitialAd.a(getString(R.string.AdmobInterstitial_Trending));
                                this.interstitialAd.a(new d_2.a_2().a());
                                this.interstitialAd.a(new DashBoardAdListener(this));
                                return;
                            }
                            // This is the only branch that finishes the dashboard after a granted
                            // permission.
                            Intent intent = new Intent(this, MyActivity.class);
                            intent.putExtra("heelloo", "heelloo");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.start, R.anim.end);
                            return;
                        }
                        return;
                    case 52:
                        if (str.equals("4")) {
                            openTikTok();
                            return;
                        }
                        return;
                    case 53:
                        if (str.equals("5")) {
                            openDownloader();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Registers the six asset views by id, then fills the headline, body, call to action and
     * advertiser text from nativeAd, plus the first image and the logo. Each id must resolve to a
     * TextView or an ImageView of the matching kind, and nativeAd must be an x1, or a cast fails.
     */
    public static void populateContentAdView(DashBoardActivity activity, g nativeAd, NativeContentAdView view) {
        view.setHeadlineView(view.findViewById(R.id.contentad_headline));
        view.setImageView(view.findViewById(R.id.contentad_image));
        view.setBodyView(view.findViewById(R.id.contentad_body));
        view.setCallToActionView(view.findViewById(R.id.contentad_call_to_action));
        view.setLogoView(view.findViewById(R.id.contentad_logo));
        view.setAdvertiserView(view.findViewById(R.id.contentad_advertiser));
        ((TextView) view.getHeadlineView()).setText(nativeAd.e());
        ((TextView) view.getBodyView()).setText(nativeAd.c());
        ((TextView) view.getCallToActionView()).setText(nativeAd.d());
        ((TextView) view.getAdvertiserView()).setText(nativeAd.b());
        x1 contentAd = (x1) nativeAd;
        List<b.d.b.a.a.n.b_2.a_2> images = contentAd.b;
        // Only the first image is used. An empty list leaves the image view as it was.
        if (images.size() > 0) {
            ((ImageView) view.getImageView()).setImageDrawable(((f1) images.get(0)).b_4);
        }
        f1 logo = contentAd.c;
        // A missing logo uses INVISIBLE, not GONE, so the layout keeps its space.
        if (logo == null) {
            view.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) view.getLogoView()).setImageDrawable(logo.b_4);
            view.getLogoView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        view.setNativeAd(nativeAd);
    }

    /**
     * Loads whatever text is in the field, with no check that it is a link. Empty input only shows
     * a toast, so the WebView is left unchanged.
     */
    public static void loadUrlFromInput(DashBoardActivity activity) {
        if (activity.urlInput.getText().toString().isEmpty()) {
            Toast.makeText(activity.hostActivity, "Please enter a URL to download...", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = activity.urlInput.getText().toString();
        activity.webView.loadUrl(url);
        // The client is set after loadUrl on every call, and each call replaces the client set by
        // the previous one.
        activity.webView.setWebViewClient(new VideoDownloadWebClient(activity));
    }

    /**
     * The interstitial wait is over: does what openDownloader's ad listener does.
     */
    public static void onTimeout(DashBoardActivity activity) {
        // Goes through the same empty-input check, so a timeout with an empty field only shows the
        // toast.
        loadUrlFromInput(activity);
    }

    public final void openTikTok() {
        // The package name comes from str_tiktok_package_name. A null launch intent means that
        // package is not installed or has no launcher activity.
        Intent launchIntentForPackage = this.hostActivity.getPackageManager().getLaunchIntentForPackage(getString(R.string.str_tiktok_package_name));
        if (launchIntentForPackage != null) {
            startActivity(launchIntentForPackage);
        } else {
            Toast.makeText(this, getString(R.string.str_tiktok_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * super.onBackPressed already finishes this activity. It then opens FirstscreenActivity with
     * the start1/end1 transition, so Back leads to that screen rather than to whatever was below.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, FirstscreenActivity.class));
        overridePendingTransition(R.anim.start1, R.anim.end1);
        finish();
    }
}
