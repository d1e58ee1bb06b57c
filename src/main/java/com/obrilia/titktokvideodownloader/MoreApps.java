/*
 * Loads a store developer page in a WebView and finishes the activity 100 ms later, so the screen
 * is visible only briefly.
 */
package com.obrilia.titktokvideodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

public class MoreApps extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewmore);

        WebView wv = this.findViewById(R.id.webview1);

        wv.loadUrl("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en");

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                MoreApps.this.finish();
            }
        }, 100);


    }


}
