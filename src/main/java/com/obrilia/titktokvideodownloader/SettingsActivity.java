package com.obrilia.titktokvideodownloader;

import android.app.Activity;

/**
 * The settings screen. The app names no setting, so it holds none.
 */
public class SettingsActivity extends Activity {
}
