/*
 * Backs a RecyclerView list of saved recordings from the saved_recordings table through
 * DatabaseHelper, re-querying the table for each count and each row instead of keeping a cursor.
 * Each bound card gets tap, long-press, play, share and delete listeners that call back into this
 * adapter to share, rename, delete or play. Playback may go through playVideoWithAd, which keeps
 * mutable state on the adapter (timer, tickCount, handler, progressDialog, adPending,
 * interstitialAd, videoFileName). ProgressTimerTask and InterstitialAdListener read and clear that
 * state to decide when to show the ad or start VideoPlayerActivity.
 */
package app.recordings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.AdManager;
import app.screens.DatabaseChangeListener;
import app.screens.DatabaseHelper;
import app.screens.VideoItem;

import com.obrilia.titktokvideodownloader.R;
import com.obrilia.titktokvideodownloader.VideoPlayerActivity;

import java.io.File;
import java.util.Timer;

public class FileViewerAdapter extends RecyclerView.Adapter implements DatabaseChangeListener {
    /**
     * Set by InterstitialAdListener.d() and checked by ProgressTimerTask on each tick; when it is
     * true, the next tick ends the wait and calls interstitialAd.b().
     */
    public boolean adPending;
    public AdManager adManager;
    /**
     * One-second ticks since the current wait began; reset in playVideoWithAd and incremented by
     * ProgressTimerTask through the handler.
     */
    public int tickCount = 0;
    public Context context;
    public DatabaseHelper databaseHelper;
    public b.d.b.a.a.h interstitialAd;
    public Handler handler;
    public ProgressDialog progressDialog;
    public Timer timer;
    /**
     * Path of the recording to play; the player intent on every playback route reads it from here,
     * so callers set it before starting playback.
     */
    public String videoFileName;
    public String pendingAction;
    public String selectedFilePath;
    public LinearLayoutManager layoutManager;
    /**
     * Overwritten on every bind, so it holds the row bound last; listeners look their row up again
     * by index instead of using this field.
     */
    public VideoItem currentRecording;

    /**
     * Caches the card's child views once per inflated card, so onBindViewHolder can fill them
     * without further lookups.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView dateAddedText;
        public TextView fileLengthText;
        public TextView fileNameText;
        public ImageView thumbnailView;
        public ImageView deleteButton;
        public View cardView;
        public ImageView playButton;
        public ImageView shareButton;

        public FileViewHolder(View view) {
            super(view);
            this.fileNameText = view.findViewById(R.id.file_name_text);
            this.thumbnailView = view.findViewById(R.id.imageView);
            this.fileLengthText = view.findViewById(R.id.file_length_text);
            this.dateAddedText = view.findViewById(R.id.file_date_added_text);
            this.thumbnailView = view.findViewById(R.id.imageView);
            this.cardView = view.findViewById(R.id.card_view);
            this.playButton = view.findViewById(R.id.playvideo);
            this.shareButton = view.findViewById(R.id.sharevideo);
            this.deleteButton = view.findViewById(R.id.deletevideo);
        }
    }


    // Loads an interstitial behind a progress dialog when ads are due; otherwise plays the video at once.
    public static void playVideoWithAd(FileViewerAdapter adapter) {
        // shouldShowAd picks between the ad path and the direct start; adManager is only created
        // in onBindViewHolder, so at least one bind must happen before this is called.
        if (adapter.adManager.shouldShowAd()) {
            adapter.progressDialog = ProgressDialog.show(adapter.context, null, "please wait...", false, false);
            adapter.timer = new Timer();
            // tickCount is reset here because ProgressTimerTask plays the video once the count
            // exceeds 7; a count left over from an earlier wait would end this one on its first
            // tick.
            adapter.tickCount = 0;
            // The handler binds to the calling thread's looper, and ProgressTimerTask posts its
            // work to it, so the dialog and activity calls do not run on the timer thread.
            adapter.handler = new Handler();
            // The first tick runs at once, then one every 1000 ms, until the ad is ready or the
            // count passes 7.
            adapter.timer.schedule(new ProgressTimerTask(adapter), 0, 1000);
            adapter.interstitialAd = new b.d.b.a.a.h(adapter.context);
            adapter.interstitialAd.a(adapter.context.getResources().getString(R.string.AdmobInterstitial_SavedFiles));
            adapter.interstitialAd.a(new b.d.b.a.a.d_2.a_2().a());

            // The listener's callbacks either set adPending or start the player, working on the
            // same adapter fields as the timer task.
            adapter.interstitialAd.a(new InterstitialAdListener(adapter));
            return;
        }

        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        intent.putExtra("videofilename", adapter.videoFileName);
        intent.putExtra("play", "play");
        adapter.context.startActivity(intent);
    }

    /**
     * Registers this adapter as the static DatabaseHelper.listener, so the adapter created most
     * recently is the one held there.
     */
    public FileViewerAdapter(Context context, LinearLayoutManager layoutManager, int type) {
        super();
        this.context = context;
        this.databaseHelper = new DatabaseHelper(this.context);
        DatabaseHelper.listener = this;
        this.layoutManager = layoutManager;
    }

    /**
     * Runs a fresh query over all rows on each call and moves the cursor to position, so positions
     * follow the query's row order, which no ORDER BY fixes. Returns null when position is
     * negative or past the last row, and closes the cursor before returning.
     */
    public VideoItem getRecording(int position) {
        VideoItem file = null;
        Cursor cursor = this.databaseHelper.getReadableDatabase().query("saved_recordings", new String[]{"_id", "recording_name", "file_path", "length", "time_added", "image_thumb"}, null, null, null, null, null);
        if (cursor.moveToPosition(position)) {
            file = new VideoItem();
            file.id = cursor.getInt(cursor.getColumnIndex("_id"));
            file.title = cursor.getString(cursor.getColumnIndex("recording_name"));
            file.url = cursor.getString(cursor.getColumnIndex("file_path"));
            file.length = cursor.getInt(cursor.getColumnIndex("length"));
            file.timeAdded = cursor.getLong(cursor.getColumnIndex("time_added"));
            byte[] image = cursor.getBlob(cursor.getColumnIndex("image_thumb"));
            // The thumbnail is stored as encoded image bytes in image_thumb and is decoded into a
            // new Bitmap on every lookup.
            file.thumbnail = BitmapFactory.decodeByteArray(image, 0, image.length);
        }
        cursor.close();
        return file;
    }

    /**
     * Deletes the file, shows a toast, then deletes the row matched by its _id and tells the list
     * that the one item at position is gone.
     */
    public void deleteRecording(int position) {
        new File(getRecording(position).url).delete();
        // The toast and the id lookup come before db.delete because getRecording re-queries by
        // position; once the row is gone, that position would name a different recording.
        Toast.makeText(this.context, String.format(this.context.getString(R.string.toast_file_delete), getRecording(position).title), Toast.LENGTH_SHORT).show();
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        String[] valArgs = new String[]{String.valueOf(getRecording(position).id)};
        db.delete("saved_recordings", "_ID=?", valArgs);
        notifyItemRangeRemoved(position, 1);
    }

    /**
     * Shares the recording at position through a chooser, like ShareClickListener, but sets the
     * type to video/mp4 on API 24 and above; if the chooser cannot start, the exception is printed
     * and ignored.
     */
    public void shareRecording(int position) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getRecording(position).url)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.setDataAndType(FileProvider.a(this.context, "com.obrilia.titktokvideodownloader.fileProvider").a(new File(getRecording(position).url)), "video/mp4");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, sharingIntent.getData());
        } else {
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getRecording(position).url)));
        }
        try {
            this.context.startActivity(Intent.createChooser(sharingIntent, "Select"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the rows with a new query on each call; since nothing is cached, any change to the
     * table shows up at the next call.
     */
    @Override
    public int getItemCount() {
        Cursor cursor = this.databaseHelper.getReadableDatabase().query("saved_recordings", new String[]{"_id"}, null, null, null, null, null);
        int c = cursor.getCount();
        cursor.close();
        return c;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder fileViewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) fileViewHolder;
        // Each bind looks the row up again, re-running the full query and decoding the thumbnail.
        this.currentRecording = getRecording(position);
        // Worked example: length 2,345,678 gives 2.345678, then round(234.5678) = 235, shown as
        // "2.35 MB".
        double bytes = this.currentRecording.length / 1000000.0f;
        double time = Math.round(bytes * 100.0d);
        double length = time / 100.0d;
        String str = length < 0.0d ? String.valueOf(length) + " KB" : String.valueOf(length) + " MB";
        this.adManager = new AdManager(this.context);
        holder.fileNameText.setText(this.currentRecording.title);
        holder.thumbnailView.setImageBitmap(this.currentRecording.thumbnail);
        holder.thumbnailView.setAdjustViewBounds(true);
        holder.fileLengthText.setText(str);
        holder.dateAddedText.setText(DateUtils.formatDateTime(this.context, this.currentRecording.timeAdded,
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE));
        // Listeners are rebuilt on each bind so that they hold this holder; they read the row
        // index when clicked, not at bind time.
        holder.cardView.setOnClickListener(new CardClickListener(this, holder));
        holder.playButton.setOnClickListener(new PlayClickListener(this, holder));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, holder));
        holder.cardView.setOnLongClickListener(new CardLongClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view, parent, false);
        // The adapter's context is replaced with the parent's, and the dialogs and intents built
        // later use that context.
        this.context = parent.getContext();
        return new FileViewHolder(view);
    }

    /**
     * newName already carries its extension, and the new path is the fixed folder under external
     * storage plus that name; for example, "clip.mp4" gives that folder's path followed by
     * "/clip.mp4".
     */
    public void renameRecording(int position, String newName) {
        String newPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TikTok Video Downloader/" + newName;
        File file = new File(newPath);
        // Proceeds only when nothing exists at the target or the target is a directory. An
        // existing file leads to the toast below; a failed rename leaves the row as it was.
        if (!file.exists() || file.isDirectory()) {
            if (!new File(getRecording(position).url).renameTo(file)) {
                return;
            }
            // The database is updated only after the rename on disk has succeeded, so the row and
            // the file keep the same name.
            SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("recording_name", newName);
            values.put("file_path", newPath);
            // The row is matched by its id, because the name and path columns are the ones being
            // changed.
            database.update("saved_recordings", values, "_id=" + getRecording(position).id, null);
            DatabaseChangeListener changeListener = DatabaseHelper.listener;
            if (changeListener != null) {
                FileViewerAdapter changedAdapter = (FileViewerAdapter) changeListener;
            }
            // Rebinding this position makes the card re-read the new name and path from the table.
            notifyItemRangeChanged(position, 1);
            return;
        }
        Toast.makeText(this.context, String.format(this.context.getString(R.string.toast_file_exists), newName), Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks before deleting. On yes, deleteRecording runs and any exception it throws is logged,
     * and the dialog is cancelled whether or not the delete worked.
     */
    public void confirmDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(this.context.getString(R.string.dialog_title_delete));
        builder.setMessage(this.context.getString(R.string.dialog_text_delete));
        builder.setCancelable(true);
        builder.setPositiveButton(this.context.getString(R.string.dialog_action_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    FileViewerAdapter.this.deleteRecording(position);
                } catch (Exception e) {
                    Log.e("FileViewerAdapter", "exception", e);
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton(this.context.getString(R.string.dialog_action_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Inflates dialog_rename_file and, on OK, trims the entered text and appends ".mp4" before
     * calling renameRecording, so an empty entry becomes the name ".mp4".
     */
    public void showRenameDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_rename_file, null);
        final EditText input = view.findViewById(R.id.new_name);
        builder.setTitle(this.context.getString(R.string.dialog_title_rename));
        builder.setCancelable(true);
        builder.setPositiveButton(this.context.getString(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    FileViewerAdapter.this.renameRecording(position, input.getText().toString().trim() + ".mp4");
                } catch (Exception e) {
                    Log.e("FileViewerAdapter", "exception", e);
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton(this.context.getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setView(view);
        builder.create().show();
    }
}
