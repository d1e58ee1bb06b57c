package app.recordings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.recordings.FileViewerAdapter.FileViewHolder;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final FileViewerAdapter adapter;
    public final FileViewHolder holder;

    public ShareClickListener(FileViewerAdapter adapter, FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // This file URI is replaced in both branches below, and each branch puts its own value
        // under EXTRA_STREAM.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.adapter.getRecording(this.holder.e()).url)));
        // From API 24, passing a file URI to another app throws. Here the data and the stream are a
        // FileProvider content URI instead, and the flag grants the receiver read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(FileProvider.a(this.adapter.context, "com.obrilia.titktokvideodownloader.fileProvider").a(new File(this.adapter.getRecording(this.holder.e()).url)), "video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareIntent.getData());
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.adapter.getRecording(this.holder.e()).url)));
        }
        try {
            // If no app can take the chooser or the start fails, the exception is printed and the
            // tap does nothing more.
            this.adapter.context.startActivity(Intent.createChooser(shareIntent, "Select"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
