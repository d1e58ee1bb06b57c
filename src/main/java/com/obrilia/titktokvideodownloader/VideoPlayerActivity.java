/*
 * onCreate builds a VideoMediaController for the path and the optional play extra, anchors it,
 * hands over this activity as the player and starts the VideoView. Every MediaPlayerControl method
 * below forwards to videoView, except the fullscreen pair, which track the window flag in the
 * fullScreen field.
 */
package com.obrilia.titktokvideodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.screens.VideoMediaController;

/**
 * Plays the "videofilename" extra, a file or a URL, under a VideoMediaController. The "play"
 * extra, sent when a saved file is played, hides the controller's download button.
 */
public class VideoPlayerActivity extends Activity implements VideoMediaController.MediaPlayerControl {
    public VideoView videoView;
    public VideoMediaController controller;
    /**
     * Starts false; only toggleFullScreen changes it.
     */
    public boolean fullScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String videofilename = getIntent().getStringExtra("videofilename");
        videoView = findViewById(R.id.video_view);
        // getStringExtra gives null when play is absent, as it is for a URL sent by
        // StreamRunnable.watch.
        controller = new VideoMediaController(this, videofilename, getIntent().getStringExtra("play"));
        // anchored before the player is set, so that the controller does not take the seek and
        // pause buttons for unsupported while the video is still being prepared
        controller.setAnchorView(findViewById(R.id.video_container));
        controller.setMediaPlayer(this);
        videoView.setVideoPath(videofilename);
        // Calling start before preparation is allowed; VideoView begins playing once the source is
        // prepared.
        videoView.start();
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void toggleFullScreen() {
        fullScreen = !fullScreen;
        // The second argument is the mask, so only FLAG_FULLSCREEN is set or cleared and all other
        // window flags stay as they are.
        getWindow().setFlags(fullScreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean canSeekBackward() {
        return videoView.canSeekBackward();
    }

    public boolean canSeekForward() {
        return videoView.canSeekForward();
    }

    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    public void seekTo(int pos) {
        videoView.seekTo(pos);
    }

    public boolean canPause() {
        return videoView.canPause();
    }

    public void stop() {
        // Unlike pause, stopPlayback releases the player, so a later start needs the path to be
        // set again.
        videoView.stopPlayback();
    }
}
