/*
 * Keeps DownloadTimerTask's ticks, flag checks and stopWaiting unchanged; only the timeout outcome
 * becomes StreamRunnable.watch, the same call that StreamRunnable makes.
 */
package app.common.screens;

import com.obrilia.titktokvideodownloader.MyActivity;

/**
 * DownloadTimerTask for Watch: after more than seven ticks it plays the captured video.
 */
public class StreamTimerTask extends DownloadTimerTask {
    public StreamTimerTask(MyActivity activity) {
        super(activity);
    }

    @Override
    public void proceed() {
        StreamRunnable.watch(activity);
    }
}
