/*
 * Starts VideoPlayerActivity with a videofilename extra and an optional play extra, then works its
 * controller. Pause and the space key toggle playback and the pause icon, forward and rewind move
 * the position, the seek bar maps progress to time, and fullscreen toggles the window flag and its
 * icon. The download button shows only for a watched web video and enqueues it once. icon() reads
 * back the drawable's resource id, so each state is pinned exactly.
 */
package com.obrilia.titktokvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

/** Job 8: the video player and its controller. */
public class PlayerTest extends AppTest {
    static VideoPlayerActivity play(String url, String play) {
        return start(VideoPlayerActivity.class, new Intent(app(), VideoPlayerActivity.class)
                .putExtra("videofilename", url).putExtra("play", play));
    }

    static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String text(VideoPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    @Test
    public void controlsActOnTheVideo() {
        VideoPlayerActivity player = play("/sdcard/videos/Video-1.mp4", "play");
        assertEquals("/sdcard/videos/Video-1.mp4", shadowOf(player.videoView).getVideoPath());
        // 200 000 ms, which the time label shows as 03:20.
        shadowOf(player.videoView).setDuration(200_000);
        View pause = player.findViewById(R.id.pause);
        assertTrue(pause.isEnabled() && player.findViewById(R.id.ffwd).isEnabled() && player.findViewById(R.id.rew).isEnabled());
        assertTrue(player.isPlaying());
        pause.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(pause));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause_black_24dp, icon(pause));

        player.findViewById(R.id.ffwd).performClick();
        player.findViewById(R.id.ffwd).performClick();
        player.findViewById(R.id.rew).performClick();
        // From 0, two forwards and one rewind land at 25 000 ms. This pins 2 × forward − rewind =
        // 25 s.
        assertEquals(25_000, player.getCurrentPosition());
        assertEquals(Arrays.asList("00:25", "03:20"), Arrays.asList(text(player, R.id.time_current), text(player, R.id.time)));
        SeekBar seekBar = player.findViewById(R.id.mediacontroller_progress);
        // Progress runs from 0 to 1000 over the duration: 25 000 / 200 000 × 1000 = 125.
        assertEquals(125, seekBar.getProgress());
        // Calls the listener directly with fromUser true, as a drag would.
        player.controller.seekListener.onProgressChanged(seekBar, 600, true);
        // The reverse mapping: 600 / 1000 × 200 000 = 120 000 ms, shown as 02:00.
        assertEquals(120_000, player.getCurrentPosition());
        assertEquals("02:00", text(player, R.id.time_current));

        View fullscreen = player.findViewById(R.id.fullscreen);
        fullscreen.performClick();
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(R.drawable.ic_fullscreen_exit_black_24dp, icon(fullscreen));
        fullscreen.performClick();
        assertFalse(player.isFullScreen());
        assertEquals(R.drawable.ic_fullscreen_black_24dp, icon(fullscreen));
    }

    @Test
    public void downloadButtonEnqueuesAWatchedMp4Once() {
        // A local file played with play set to "play" hides the download button.
        assertEquals(View.GONE, play("/sdcard/videos/Video-1.mp4", "play").findViewById(R.id.download).getVisibility());
        VideoPlayerActivity player = play("https://v16m.muscdn.com/video/tos/useast2a/watched.mp4", null);
        View download = player.findViewById(R.id.download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertEquals("Downloading Video-1.mp4", toast());
        download.performClick();
        // The second click is refused, and downloads() lists one file.
        assertEquals("The Video is Already Downloading", toast());
        assertEquals(Arrays.asList("Video-1.mp4"), downloads());
    }
}
