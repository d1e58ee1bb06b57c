/*
 * Browses a video site in a WebView and inspects every resource URL it loads. When a URL contains
 * two fixed substrings and readyForCapture is set, it opens a save dialog for that URL. Download
 * and Watch set downloadType and videoUrl, then either wait behind a dialog with a one-second
 * timer task or act at once when AdManager.prepareAd returns false. Downloads go through the
 * system DownloadManager into a fixed folder on external storage. Files are numbered by
 * DownloadIdGenerator, and the static downloadQueue refuses any URL already queued.
 */
package com.obrilia.titktokvideodownloader;

import a.b.k.g;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.screens.AdManager;
import app.common.screens.DownloadRunnable;
import app.common.screens.DownloadTimerTask;
import app.common.screens.StreamRunnable;
import app.common.screens.StreamTimerTask;
import app.common.screens.storage.DownloadIdGenerator;

import b.d.b.a.a.h;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

/**
 * This is Webview screen
 */
public class MyActivity extends Activity {

    /**
     * This class only ever adds to the list, so downloadVideo refuses any URL it has already
     * queued during the process.
     */
    public static ArrayList<String> downloadQueue = new ArrayList<>();

    /**
     * Gate for the save dialog. It is cleared once a matching resource opens the dialog and set
     * again by Download, Watch, Copy Url or cancel.
     */
    public boolean readyForCapture = true;
    /**
     * latestUrl holds the last resource URL seen, downloadType is "6" for Download and "5" for
     * Watch, and videoUrl is the URL picked in the dialog.
     */
    public String latestUrl, downloadType, videoUrl;
    public AdManager adManager;
    public ProgressDialog progressDialog;
    /**
     * This counter, the timer and the handler are reset before each timed wait and are shared with
     * the timer tasks and runnables, which receive this activity.
     */
    public int elapsedSeconds = 0;
    public Timer timer;
    public Handler handler;
    public DownloadIdGenerator downloadIdGenerator;
    public WebView webView;
    public ProgressBar progressBar;
    public CoordinatorLayout coordinatorLayout;

    public h interstitialAd;
    public boolean adPending;

    @JavascriptInterface
    public void getData(final String url) {
        Log.d("scroled", "jo");
        Log.d("new u is ", url);

        final g.a_2 alertDialogbuilder = new g.a_2(this);
        final AlertController.b_2 p = alertDialogbuilder.a_5;
        p.f = "Save Video?";
        p.h = "Do you want to Save Video ?";
        DialogInterface.OnClickListener downloadListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyActivity.this.downloadType = "6";
                MyActivity.this.videoUrl = url;
                // The gate reopens first, so the next matching resource can open the dialog again.
                MyActivity.this.readyForCapture = true;
                // If prepareAd returns true, the download waits behind a non-cancelable dialog
                // with a DownloadTimerTask every second and DownloadRunnable posted to the UI
                // thread. Otherwise the file is queued immediately.
                if (MyActivity.this.adManager.prepareAd()) {
                    MyActivity.this.progressDialog = ProgressDialog.show(MyActivity.this, null, "please wait...", false, false);
                    MyActivity.this.timer = new Timer();
                    MyActivity.this.elapsedSeconds = 0;
                    MyActivity.this.handler = new Handler();
                    MyActivity.this.timer.schedule(new DownloadTimerTask(MyActivity.this), 0, 1000);
                    MyActivity.this.runOnUiThread(new DownloadRunnable(MyActivity.this));
                } else {
                    String path = MyActivity.this.videoUrl;
                    Log.d("nagpath download ", path);
                    MyActivity.this.downloadVideo(path);
                }
            }
        };
        p.i = "Download";
        p.j = downloadListener;
        DialogInterface.OnClickListener watchListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyActivity.this.readyForCapture = true;
                // Watch checks the network first. When offline it only shows a toast and leaves
                // downloadType and videoUrl unchanged.
                if (MyActivity.isConnected(MyActivity.this)) {
                    MyActivity.this.downloadType = "5";
                    MyActivity.this.videoUrl = url;
                    Log.d("nagpath ", MyActivity.this.videoUrl);
                    if (MyActivity.this.adManager.prepareAd()) {
                        MyActivity.this.progressDialog = ProgressDialog.show(MyActivity.this, null, "please wait...", false, false);
                        MyActivity.this.timer = new Timer();
                        MyActivity.this.elapsedSeconds = 0;
                        MyActivity.this.handler = new Handler();
                        MyActivity.this.timer.schedule(new StreamTimerTask(MyActivity.this), 0, 1000);
                        MyActivity.this.runOnUiThread(new StreamRunnable(MyActivity.this));
                        return;
                    }
                    // With no ad to wait for, the URL is handed to StreamRunnable.watch straight
                    // away.
                    StreamRunnable.watch(MyActivity.this);
                    return;
                }
                Toast.makeText(MyActivity.this, "Please Connect to Internet", Toast.LENGTH_LONG).show();
            }
        };
        p.k = "Watch";
        p.l = watchListener;
        DialogInterface.OnClickListener copyListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only these five escapes are turned back into characters, so a%2Fb%3Fc%3Dd
                // becomes a/b?c=d while any other escape stays as written.
                String decodedUrl = url.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                ((ClipboardManager) MyActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("mainurlcopy", decodedUrl));
                Toast.makeText(MyActivity.this, "Url Copied", Toast.LENGTH_SHORT).show();
                MyActivity.this.readyForCapture = true;
            }
        };
        p.m = "Copy Url";
        p.n = copyListener;
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing the dialog without pressing a button also reopens the gate.
                MyActivity.this.readyForCapture = true;

            }
        };
        p.p = cancelListener;
        alertDialogbuilder.b();
    }

    public static boolean isConnected(MyActivity myActivity) {
        // A static wrapper over the active-network check.
        return myActivity.isNetworkAvailable();
    }

    /**
     * Creates the folder and builds a request that may use Wi-Fi or mobile data and notifies on
     * completion. The file is named Video-<id>.mp4 and is queued only if the URL is not already in
     * downloadQueue. For example, with stored id 7 the file is Video-7.mp4 and the stored id
     * becomes 8.
     */
    public void downloadVideo(String videoUrl) {
        String completePath = Environment.getExternalStorageDirectory() + File.separator + "TikTok Video Downloader";
        File directory = new File(completePath);
        directory.mkdirs();

        Uri u = Uri.parse(videoUrl);
        final DownloadManager.Request request = new DownloadManager.Request(u);
        // The id is read before the duplicate check, but only a queued download advances it, so a
        // refused URL does not use up a number.
        int id = downloadIdGenerator.getDownloadId();
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


        Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "TikTok Video Downloader"));
        outputUri = Uri.withAppendedPath(outputUri, "Video-" + id + ".mp4");

        request.setDestinationUri(outputUri);

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (MyActivity.downloadQueue.contains(videoUrl)) {
            Toast.makeText(getApplicationContext(), "The Video is Already Downloading", Toast.LENGTH_LONG).show();
            return;
        }
        MyActivity.downloadQueue.add(videoUrl);
        downloadManager.enqueue(request);
        Toast.makeText(getApplicationContext(), "Downloading Video-" + id + ".mp4", Toast.LENGTH_LONG).show();
        this.downloadIdGenerator.setDownloadId(id + 1);
    }

    /**
     * Only the active network counts here, whereas MainActivity.onBackPressed scans all networks.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // The WebView is stopped and destroyed before leaving. The null check and reset keep a
        // second back press from touching a destroyed view.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Back always opens a new dashboard and finishes, without going back through the WebView's
        // history.
        Intent intent = new Intent(MyActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);

        adManager = new AdManager(this);
        this.downloadIdGenerator = new DownloadIdGenerator(this);

        coordinatorLayout = findViewById(R.id.coordinator);
        coordinatorLayout.setBackgroundColor(Color.parseColor("#ECEFF5"));

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        progressBar.setMax(100);

        webView = findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl("javascript:");
                super.onPageFinished(view, url);
                Log.i("latesturlis1", url);

                Log.i("new url is", url);
            }


            @Override
            public void onLoadResource(WebView view, String url) {
                webView.loadUrl("javascript:");
                Log.i("latesturlis", url);
                latestUrl = url;
                if (latestUrl.contains("muscdn.com") && latestUrl.contains("video/tos/useast2a/")) {
                    if (readyForCapture) {
                        getData(latestUrl);
                        readyForCapture = false;
                    }
                }
            }
        });

        // The third-party cookie setting exists from Lollipop; older releases only turn on cookies
        // in general.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        settings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // The start page is loaded here unconditionally and loaded again below when a network is
        // available.
        webView.loadUrl("https://www.tiktok.com/en/trending");
        Log.i("latesturlis2", "url");

        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        if (isNetworkAvailable()) {
            webView.loadUrl("https://www.tiktok.com/en/trending");
            Log.i("latesturlis3", "url");

        } else {
            // When offline, only a toast is added; the earlier load call has already been made.
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }

    }

}
