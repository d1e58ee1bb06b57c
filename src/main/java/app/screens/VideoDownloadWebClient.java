package app.screens;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.recordings.DownloadTracker;

import com.obrilia.titktokvideodownloader.DashBoardActivity;

import java.io.File;

/**
 * Turns video resources requested by the dashboard's WebView into DownloadManager downloads.
 * onLoadResource records every URL in latestUrl. When a URL contains both checked substrings and
 * downloadAllowed is set, it builds a request that saves to a fixed folder on external storage,
 * named from videoCounter. The request is enqueued only if DownloadTracker.downloadingUrls does
 * not already hold that URL. The shared set is what suppresses repeat downloads, and the counter
 * advances only when a request is actually enqueued.
 */
public class VideoDownloadWebClient extends WebViewClient {

    public final DashBoardActivity activity;

    public VideoDownloadWebClient(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs an empty javascript: URL in the activity's WebView on each finished page, just as
        // onLoadResource does for each resource.
        activity.webView.loadUrl("javascript:");

        super.onPageFinished(view, url);

        Log.i("latesturlis1", url);

        Log.i("new url is", url);
    }

    // Watches loaded resources and downloads video files served from the TikTok CDN.
    @Override
    public void onLoadResource(WebView view, String url) {
        activity.webView.loadUrl("javascript:");

        Log.i("latesturlis", url);
        activity.latestUrl = url;
        // Both substrings must appear. A URL on the same host under a different path goes to the
        // else branch and is only logged.
        if (activity.latestUrl.contains(".tiktokcdn.com") && activity.latestUrl.contains("video/tos/useast2a/")) {
            Log.d("resourcelog1111", activity.latestUrl);
            if(activity.downloadAllowed) {
                String videoUrl = activity.latestUrl;
                String folderPath = Environment.getExternalStorageDirectory() + File.separator + "TikTok Video Downloader";
                // mkdirs returns false when the folder already exists. The result is ignored, and
                // the request is built either way.
                new File(folderPath).mkdirs();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
                // Read before enqueueing. For example, a count of 3 names the file Video-3.mp4 and
                // stores 4 only after enqueue, so a skipped duplicate keeps the number 3.
                int videoNumber = activity.videoCounter.getCount();
                request.allowScanningByMediaScanner();
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(new File(folderPath)),
                        "Video-" + videoNumber + ".mp4"));
                DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                // Matching is by the exact URL string, so the same video reached through a
                // differently parameterised URL counts as new.
                if (DownloadTracker.downloadingUrls.contains(videoUrl)) {
                    Toast.makeText(activity.getApplicationContext(), "The Video is Already Downloading", Toast.LENGTH_LONG).show();
                } else {
                    DownloadTracker.downloadingUrls.add(videoUrl);
                    downloadManager.enqueue(request);
                    Toast.makeText(activity.getApplicationContext(), "Downloading Video-" + videoNumber + ".mp4", Toast.LENGTH_LONG).show();
                    activity.videoCounter.setCount(videoNumber + 1);
                }
                // Runs after both the duplicate and the enqueue outcomes, emptying the input
                // either way.
                activity.urlInput.setText("");
            }
        } else {
            Log.d("resourcelog", activity.latestUrl);
        }
    }
}
