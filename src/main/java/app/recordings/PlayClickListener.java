/*
 * A tap stores pendingAction and the chosen recording's url on the adapter, then hands the adapter
 * to the static playVideoWithAd, so both values are set before that call runs.
 */
package app.recordings;

import android.view.View;

import app.recordings.FileViewerAdapter.FileViewHolder;

public class PlayClickListener implements View.OnClickListener {
    public final FileViewerAdapter adapter;
    public final FileViewHolder holder;

    public PlayClickListener(FileViewerAdapter adapter, FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.pendingAction = "3";
        this.adapter.videoFileName = this.adapter.getRecording(this.holder.e()).url;
        FileViewerAdapter.playVideoWithAd(this.adapter);
    }
}
