/*
 * Provides an on-screen playback control bar that drives any MediaPlayerControl implementation and
 * can also queue the shown video for download. setAnchorView inflates the control layout and
 * initControls wires the buttons, ending with show, which attaches this view at the bottom of the
 * anchor and starts the progress loop. ProgressHandler's message 2 drives that loop: each tick
 * refreshes the seek bar and time labels and reschedules itself while playing, showing and not
 * dragging. The seek bar uses a fixed 0 to 1000 scale that is mapped to the player's duration.
 * Most methods return early until setMediaPlayer supplies a player, so the player should be set
 * before playback controls are expected to work.
 */
package app.screens;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.screens.AppPrefs.DownloadCounter;

import com.obrilia.titktokvideodownloader.R;
import com.obrilia.titktokvideodownloader.VideoPlayerActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class VideoMediaController extends FrameLayout
{
    /**
     * Stays null until setMediaPlayer is called, and every listener, key path and update method
     * checks it before use.
     */
    public MediaPlayerControl  mediaPlayer;
    public ViewGroup anchorView;
    public View controllerView;
    public Context context;
    public ProgressBar progressBar;
    public TextView timeLabel;
    public TextView currentTimeLabel;
    /**
     * Set once show adds this view to the anchor. Nothing here clears it, so later show calls skip
     * the attach step.
     */
    public boolean showing;
    /**
     * While true, updateProgress returns early and the progress loop stops rescheduling, so the
     * thumb the user is moving is not overwritten.
     */
    public boolean dragging;
    public boolean showSeek;
    /**
     * formatter writes into this builder, and formatTime clears it before each use so that results
     * do not accumulate.
     */
    public StringBuilder formatBuilder;
    public Formatter formatter;
    public ImageView pauseButton;
    public ImageView fullscreenButton;
    public ImageView ffwdButton;
    public ImageView rewButton;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView downloadButton;
    /**
     * play is set only by the VideoPlayerActivity constructor and controls whether the download
     * button appears.
     */
    public String url, play;
    public DownloadManager.Request downloadRequest;
    public int downloadId;
    /**
     * Field initializers run after super(context), so getContext() is already valid here.
     */
    public DownloadCounter downloadCounter = new DownloadCounter(getContext());
    /**
     * Static, so the list is shared by every controller in the process. Entries are never removed
     * here, which means a given URL is enqueued at most once per process.
     */
    public static ArrayList<String> downloadedUrls= new ArrayList<>();


    /**
     * Message 2 refreshes progress and reschedules itself. Message 1 is queued by show, but the
     * handler has no case for it.
     */
    public Handler handler = new ProgressHandler(this);


    /**
     * Static and holding only a weak reference, so pending delayed messages do not keep the
     * controller alive. Each message re-checks that the controller still exists.
     */
    public static class ProgressHandler extends Handler {

        public final WeakReference<VideoMediaController> videoMediaController;

        public ProgressHandler(VideoMediaController videoMediaController) {
            this.videoMediaController = new WeakReference<>(videoMediaController);
        }

        @Override
        public void handleMessage(Message msg) {
            int pos;
            VideoMediaController controller = videoMediaController.get();
            if (controller == null || controller.mediaPlayer == null) {
                return;
            }
            switch (msg.what) {
                case 2:
                    pos = controller.updateProgress();
                    if (!controller.dragging && controller.showing && controller.mediaPlayer.isPlaying()) {
                        msg = obtainMessage(2);
                        // Waits until the next whole second of playback. For example, at position
                        // 2300 ms the delay is 1000 - 300 = 700 ms, so the time label changes
                        // close to the second boundary.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }

    /**
     * This constructor leaves play null, so the download button is shown and wired.
     */
    public VideoMediaController(Context context, String url)
    {
        super(context);
        this.context = context;
        showSeek = true;
        this.url=url;
    }

    /**
     * A non-null play hides the download button in initControls.
     */
    public VideoMediaController(VideoPlayerActivity videoPlayerActivity, String url, String play)
    {
        super(videoPlayerActivity);
        this.context = videoPlayerActivity;
        showSeek = true;
        this.url=url;
        this.play=play;
    }

    /**
     * Discards any earlier controller layout and inflates a fresh one, to fill the controller.
     */
    public void setAnchorView(ViewGroup viewGroup) {
        this.anchorView = viewGroup;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without this, repeated anchor calls would stack several control layouts inside this
        // frame.
        removeAllViews();
        // Inflated with no parent, so the MATCH_PARENT params passed to addView below decide its
        // size.
        this.controllerView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.media_controller, null);
        initControls(this.controllerView);
        addView(this.controllerView, layoutParams);
    }

    /**
     * Each lookup is null-checked, so the layout may leave out any control. The final show(3000)
     * attaches the bar immediately, because setAnchorView assigns anchorView before calling here.
     */
    public final void initControls(View view) {
        this.pauseButton = view.findViewById(R.id.pause);
        if (this.pauseButton != null) {
            this.pauseButton.requestFocus();
            // Starts on the pause icon. updatePlayPauseIcon corrects it once a player is known.
            pauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
            this.pauseButton.setOnClickListener(this.playPauseListener);
        }
        fullscreenButton = view.findViewById(R.id.fullscreen);
        if (fullscreenButton != null)
        {
            fullscreenButton.requestFocus();
            fullscreenButton.setOnClickListener(fullscreenListener);
        }
        downloadButton = view.findViewById(R.id.download);
        if (downloadButton != null)
        {
            // The download button is offered only when play is null.
            if (play!=null) {
                downloadButton.setVisibility(View.GONE);
            }
            else
            {
                downloadButton.requestFocus();
                downloadButton.setOnClickListener(downloadListener);
            }


        }

       ffwdButton = view.findViewById(R.id.ffwd);
        if (ffwdButton != null) {
            ffwdButton.setOnClickListener(forwardListener);
            // Both constructors set showSeek true, so these buttons are visible unless the field
            // is changed elsewhere.
            ffwdButton.setVisibility(this.showSeek ? View.VISIBLE : View.GONE);
        }
        rewButton = view.findViewById(R.id.rew);
        if (rewButton != null) {
            rewButton.setOnClickListener(rewindListener);
            rewButton.setVisibility(this.showSeek ? View.VISIBLE : View.GONE);
        }
        nextButton = view.findViewById(R.id.next);
        if (nextButton != null) {
            nextButton.setVisibility(View.GONE);
        }
        prevButton = view.findViewById(R.id.prev);
        if (prevButton != null) {
            prevButton.setVisibility(View.GONE);
        }
        progressBar = view.findViewById(R.id.mediacontroller_progress);
        if (progressBar!=null)
        {
            // The casts assume the progress view in the layout is a SeekBar. The track and thumb
            // get the same tint.
            progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#FF2745"), PorterDuff.Mode.SRC_IN);
            ((SeekBar) progressBar).getThumb().setColorFilter(Color.parseColor("#FF2745"), PorterDuff.Mode.SRC_IN);
            ((SeekBar) this.progressBar).setOnSeekBarChangeListener(this.seekListener);
            // Progress is kept in thousandths of the duration, and updateProgress and the seek
            // listener use the same scale.
            this.progressBar.setMax(1000);
        }
        this.timeLabel = view.findViewById(R.id.time);
        currentTimeLabel = view.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Next and previous are hidden above and are also left with no listener and disabled.
        if (nextButton != null)
        {
            nextButton.setOnClickListener(null);
            nextButton.setEnabled(false);
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(null);
            prevButton.setEnabled(false);
        }
        show(3000);
    }


    /**
     * Attaches the controls to the anchor view if needed and refreshes progress and icons.
     */
    public void show(int duration) {
        // The bar attaches only once and only after an anchor exists. Calls before setAnchorView
        // just refresh the icons and the loop.
        if (!showing && anchorView != null) {
            updateProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            updateButtons();

            // Spans the anchor's width and sits at its bottom edge, with its height taken from the
            // inflated layout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            anchorView.addView(this, layoutParams);
            showing = true;
        }
        updatePlayPauseIcon();
        updateFullscreenIcon();

        // start the periodic progress updates
        handler.sendEmptyMessage(2);

        // A non-zero duration replaces any pending message 1 with one due after that delay. A
        // duration of 0 leaves an earlier pending message 1 untouched.
        Message msg = handler.obtainMessage(1);
        if (duration != 0) {
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, duration);
        }
    }

    /**
     * Converts milliseconds to text. For example, 3725000 gives 1 hour, 2 minutes and 5 seconds,
     * which is "1:02:05", while 65000 gives "01:05" because hours appear only when non-zero.
     */
    public final String formatTime(int ms) {
        int seconds = (ms / 1000) % 60;
        int minutes = (ms / 60000) % 60;
        int hours = ms / 3600000;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Returns the current position in milliseconds, or 0 when there is no player or the user is
     * dragging. The handler uses the result to align its next tick.
     */
    public final int updateProgress() {
        if (mediaPlayer == null || dragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (progressBar != null) {
            // A duration of 0 or less leaves the primary progress as it was, which also avoids
            // dividing by zero.
            if (duration > 0) {
                // The long multiply prevents int overflow. For example, position 90000 of duration
                // 180000 gives 500, while 1000 * position as an int would overflow past about
                // 2147483 ms.
                progressBar.setProgress((int) (1000L * position / duration));
            }
            // The buffer percentage is 0 to 100, and multiplying by 10 puts it on the bar's 0 to
            // 1000 scale.
            progressBar.setSecondaryProgress(mediaPlayer.getBufferPercentage() * 10);
        }
        if (timeLabel != null) {
            timeLabel.setText(formatTime(duration));
        }
        if (currentTimeLabel != null) {
            currentTimeLabel.setText(formatTime(position));
        }
        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch re-shows the bar for three seconds and is consumed here.
        show(3000);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Re-shows the bar but returns false, so the trackball event is still offered to other
        // handlers.
        show(3000);
        return false;
    }

    public View.OnClickListener forwardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaPlayer == null) {
                return;
            }
            int pos = mediaPlayer.getCurrentPosition();
            // Skips 15 seconds ahead with no clamping here. Whether a position past the end is
            // accepted depends on the player's seekTo.
            pos += 15000;
            mediaPlayer.seekTo(pos);
            updateProgress();
            show(3000);
        }
    };

    public View.OnClickListener rewindListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaPlayer == null) {
                return;
            }
            int pos = mediaPlayer.getCurrentPosition();
            // Steps back 5 seconds with no clamping here. At 3000 ms this passes -2000 to seekTo.
            pos -= 5000;
            mediaPlayer.seekTo(pos);
            updateProgress();
            show(3000);
        }
    };


    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour delay replaces the three-second message 1 for as long as the drag lasts.
            // The pending tick is removed so no refresh arrives mid-drag.
            show(3600000);
            dragging = true;
            handler.removeMessages(2);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (mediaPlayer == null) return;

            // Only user drags seek the player. Progress set by updateProgress must not trigger a
            // seek back into the player.
            if (!fromUser) return;

            // Maps the 0 to 1000 bar value onto the duration. For example, progress 250 of a
            // 200000 ms video gives 50000 ms. The long math avoids overflow on long videos.
            long newposition = ((long) mediaPlayer.getDuration() * progress) / 1000L;
            mediaPlayer.seekTo( (int) newposition);
            if (currentTimeLabel != null) currentTimeLabel.setText(formatTime((int) newposition));
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // dragging must be cleared first, because updateProgress returns early while it is
            // true. The tick sent afterwards restarts the progress loop.
            dragging = false;
            updateProgress();
            updatePlayPauseIcon();
            show(3000);
            handler.sendEmptyMessage(2);


        }
    };

    public View.OnClickListener playPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayPause();
            show(3000);
        }
    };

    public OnClickListener fullscreenListener = new OnClickListener() {
        public void onClick(View v) {
            if (mediaPlayer != null) {
                mediaPlayer.toggleFullScreen();
            }
            show(3000);
        }
    };


    public OnClickListener downloadListener = new OnClickListener()
    {
        public void onClick(View v)
        {
            downloadTheFile();
            show(3000);
        }
    };

    private void downloadTheFile()
    {
        // Only URLs containing ".mp4" are downloaded, and any other URL is ignored without a
        // message.
        if(url.contains(".mp4"))
        {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "TikTok Video Downloader");
            // Creates the target folder on external storage if it is missing. The result of mkdirs
            // is not checked.
            dir.mkdirs();
            downloadRequest = new DownloadManager.Request(Uri.parse(url));
            // The file name comes from the persisted counter. For example, a stored count of 7
            // saves to Video-7.mp4 and stores 8 afterwards.
            downloadId=downloadCounter.getCount();
            downloadRequest.allowScanningByMediaScanner();
            downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            Uri uri = Uri.withAppendedPath(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "TikTok Video Downloader")), "Video-" + downloadId + ".mp4");
            downloadRequest.setDestinationUri(uri);
            DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);

            // The request is built before this check, but a URL already in the shared list only
            // shows a toast. The counter advances only when a request is actually enqueued.
            if (downloadedUrls.contains(url))
            {
                Toast.makeText(getContext().getApplicationContext(), "The Video is Already Downloading", Toast.LENGTH_LONG).show();
            }
            else
            {
                downloadedUrls.add(url);
                manager.enqueue(downloadRequest);
                Toast.makeText(getContext().getApplicationContext(), "Downloading Video" + "-" + downloadId + ".mp4", Toast.LENGTH_LONG).show();
               downloadId++;
               downloadCounter.setCount(downloadId);
            }
        }
    }


    /**
     * Flips the state based on what the player reports at the time of the call, then syncs the
     * icon.
     */
    public final void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        updatePlayPauseIcon();
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise. It does nothing until both
     * the layout and a player exist.
     */
    public void updatePlayPauseIcon() {
        if (controllerView == null || pauseButton == null || mediaPlayer == null)
        {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
        } else {
            pauseButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
    }

    public void updateFullscreenIcon()
    {
        if (controllerView == null || fullscreenButton == null || mediaPlayer == null)
        {
            return;
        }
        if (mediaPlayer.isFullScreen()) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_black_24dp);
        }
    }

    /**
     * Only disables controls the player reports it cannot support and never re-enables them. An
     * IncompatibleClassChangeError from these calls is swallowed, leaving the buttons unchanged.
     */
    public final void updateButtons() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (pauseButton != null && !mediaPlayer.canPause()) {
                pauseButton.setEnabled(false);
            }
            if (rewButton != null && !mediaPlayer.canSeekBackward()) {
                rewButton.setEnabled(false);
            }
            if (ffwdButton != null && !mediaPlayer.canSeekForward()) {
                ffwdButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError iCCE) { }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (ffwdButton != null) {
            ffwdButton.setEnabled(enabled);
        }
        if (rewButton != null) {
            rewButton.setEnabled(enabled);
        }
        // Next and previous stay disabled whatever value is passed.
        if (nextButton != null) {
            nextButton.setEnabled(false);
        }
        if (prevButton != null) {
            prevButton.setEnabled(false);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        // Runs after enabling, so controls the player cannot support are switched off again.
        updateButtons();
        super.setEnabled(enabled);
    }


    @Override
    public void onFinishInflate() {
        // Re-runs the control setup only when a layout has already been inflated through
        // setAnchorView.
        if (controllerView != null) {
            initControls(controllerView);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no player, every key is consumed and none reaches other handlers.
        if (mediaPlayer == null)
        {
            return true;
        }
        int keyCode = event.getKeyCode();
        // Acts only on the first down event, so auto-repeats and key-up events do not toggle the
        // state twice.
        boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                togglePlayPause();
                show(3000);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                updatePlayPauseIcon();
                show(3000);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayPauseIcon();
                show(3000);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys pass through without re-showing the bar.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and Menu stop playback if it is running and are consumed, so they do not
            // continue past this view's dispatch.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            return true;
        } else {
            show(3000);
        }
        return super.dispatchKeyEvent(event);
    }


    public void setMediaPlayer(MediaPlayerControl player) {
        mediaPlayer = player;
        // The play/pause icon is refreshed one second later on the calling thread's looper, so it
        // reflects the player's state after that delay. The fullscreen icon updates immediately.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                updatePlayPauseIcon();
            }
        }, 1000);

        updateFullscreenIcon();
    }

    /**
     * An interface to control the media player
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        /**
         * Callers here treat the duration and position as milliseconds, as formatTime and the seek
         * math assume.
         */
        int getDuration();

        int getCurrentPosition();

        void toggleFullScreen();

        boolean isPlaying();

        boolean isFullScreen();

        boolean canSeekBackward();

        boolean canSeekForward();

        /**
         * Expected as 0 to 100, since updateProgress multiplies it by 10 to fit the 0 to 1000 bar.
         */
        int getBufferPercentage();

        void seekTo(int pos);

        boolean canPause();

        void stop();
    }


}
