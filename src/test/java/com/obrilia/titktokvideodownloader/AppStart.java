/*
 * Runs the real start-up under Robolectric. Each screen is built with setup and rendered by show.
 * nextScreen finds the next screen by letting the screens' timers run in real time while it idles
 * the main looper, so the work they post gets run. open turns the intent a screen sent into that
 * screen. The path ends at the screen that the start tap leads to.
 */
package com.obrilia.titktokvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start, as the README tells (mvn -q test -Pstart): the host's part only. It launches
 * SplashActivity as the launcher would, lets the splash take its course, taps the first screen's
 * start control, and for each screen reached prints its name and texts and writes its picture to
 * target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume and makes it visible, as a
        // real launch does.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(splash);
        Activity first = open(nextScreen(splash));
        // The click runs FirstscreenActivity.start, whose wait then opens the next screen.
        first.findViewById(R.id.btn_start).performClick();
        open(nextScreen(first));
    }

    /** Waits, as the user would, until the screen starts the next one: its timers tick in real time. */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // At most 300 rounds of 100 ms, about 30 seconds, before the test fails.
        for (int i = 0; i < 300; i++) {
            // Runs whatever the Timer threads have posted to the main looper since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is returned only once, so it is consumed here.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
    }

    private static Activity open(Intent intent) throws IOException, ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        show(activity);
        return activity;
    }

    private static void show(Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        // The measure and layout are a fixed, exact 1080 by 1920, since no real window sizes the
        // views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + name + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/start the first
        // time it is used.
        File picture = new File("target/start/" + name + ".png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + picture.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A GONE or INVISIBLE view hides its whole subtree, so none of the texts under it are
        // listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  text: ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
