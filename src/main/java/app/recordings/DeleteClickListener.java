/*
 * Sets pendingAction before it calls confirmDelete with holder.e(), so the adapter already holds
 * the new value while that call runs.
 */
package app.recordings;

import android.view.View;

import app.recordings.FileViewerAdapter.FileViewHolder;

public class DeleteClickListener implements View.OnClickListener {
    public final FileViewerAdapter adapter;
    public final FileViewHolder holder;

    public DeleteClickListener(FileViewerAdapter adapter, FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.pendingAction = "4";
        this.adapter.confirmDelete(this.holder.e());
    }
}
