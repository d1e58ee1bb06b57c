/*
 * Adds nothing to AdManager; every method, isOnline included, behaves exactly as the parent's
 * does.
 */
package app.screens.common.web;

import android.content.Context;

import app.screens.AdManager;

/**
 * The dashboard's helper: AdManager's connectivity check under the name the dashboard gives it.
 */
public class WebViewHelper extends AdManager {
    public WebViewHelper(Context context) {
        super(context);
    }
}
