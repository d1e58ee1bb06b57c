/*
 * Handles a tap on a recording card by showing an options dialog whose four entries are play,
 * share, rename and delete, in that order. The inner OptionsClickListener maps the tapped index
 * back to those actions on the shared FileViewerAdapter, reading the row from the index given by
 * holder.e(). The cancel button only dismisses the dialog. Play here starts VideoPlayerActivity
 * straight away, while the long-press listener goes through the adapter's ad path.
 */
package app.recordings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.recordings.FileViewerAdapter.FileViewHolder;

import com.obrilia.titktokvideodownloader.R;
import com.obrilia.titktokvideodownloader.VideoPlayerActivity;

import java.util.ArrayList;

public class CardClickListener implements View.OnClickListener {
    public final FileViewerAdapter adapter;
    public final FileViewHolder holder;

    /**
     * Indices 0 and 1 are tested in one if chain and indices 2 and 3 in a second one; since the
     * index is a single value, at most one branch runs per tap.
     */
    class OptionsClickListener implements DialogInterface.OnClickListener {

        OptionsClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int item) {
            if (item == 0){
                CardClickListener.this.adapter.pendingAction = "3";
                // The path is stored on the adapter as well as passed in the intent, so code that
                // later reads selectedFilePath or videoFileName sees this recording.
                CardClickListener.this.adapter.selectedFilePath = CardClickListener.this.adapter.getRecording(CardClickListener.this.holder.e()).url;
                CardClickListener.this.adapter.videoFileName = CardClickListener.this.adapter.selectedFilePath;
                Intent intent = new Intent(CardClickListener.this.adapter.context, VideoPlayerActivity.class);
                intent.putExtra("videofilename", CardClickListener.this.adapter.getRecording(CardClickListener.this.holder.e()).url);
                intent.putExtra("play", "play");
                CardClickListener.this.adapter.context.startActivity(intent);

            } else if (item == 1){

                CardClickListener.this.adapter.shareRecording(CardClickListener.this.holder.e());

            }

            if (item == 2){
                CardClickListener.this.adapter.showRenameDialog(CardClickListener.this.holder.e());
            }else if (item == 3){
                CardClickListener.this.adapter.pendingAction = "4";
                CardClickListener.this.adapter.confirmDelete(CardClickListener.this.holder.e());
            }
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    public CardClickListener(FileViewerAdapter adapter, FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> items = new ArrayList();
        items.add(this.adapter.context.getString(R.string.play));
        items.add(this.adapter.context.getString(R.string.dialog_file_share));
        items.add(this.adapter.context.getString(R.string.dialog_file_rename));
        items.add(this.adapter.context.getString(R.string.dialog_file_delete));
        // The list order fixes the indices that OptionsClickListener tests, so adding or
        // reordering entries means changing those numbers too.
        CharSequence[] items_arr = items.toArray(new CharSequence[items.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setTitle(this.adapter.context.getString(R.string.dialog_title_options));
        builder.setItems(items_arr, new OptionsClickListener());
        builder.setCancelable(true).setNegativeButton(this.adapter.context.getString(R.string.dialog_action_cancel), new CancelClickListener());
        builder.create().show();
    }
}
