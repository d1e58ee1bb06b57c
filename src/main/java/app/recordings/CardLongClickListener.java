/*
 * Handles a long press on a recording card with the same four-entry options dialog as a plain tap:
 * play, share, rename and delete. Unlike the tap path, play first sets videoFileName on the
 * adapter and then goes through FileViewerAdapter.playVideoWithAd, which may load an interstitial
 * first. Share, rename and delete call the same adapter methods with the index from holder.e().
 */
package app.recordings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.recordings.FileViewerAdapter.FileViewHolder;

import com.obrilia.titktokvideodownloader.R;

import java.util.ArrayList;

public class CardLongClickListener implements View.OnLongClickListener {
    public final FileViewerAdapter adapter;
    public final FileViewHolder holder;

    class LongClickOptionsListener implements DialogInterface.OnClickListener {

        LongClickOptionsListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int item) {
            if (item == 0) {

                CardLongClickListener.this.adapter.pendingAction = "3";
                // videoFileName must be set before playVideoWithAd runs, because the direct start,
                // the timer timeout and the ad listener all read it from the adapter.
                CardLongClickListener.this.adapter.videoFileName = CardLongClickListener.this.adapter.getRecording(CardLongClickListener.this.holder.e()).url;
                FileViewerAdapter.playVideoWithAd(CardLongClickListener.this.adapter);

            } else if(item == 1) {

                CardLongClickListener.this.adapter.shareRecording(CardLongClickListener.this.holder.e());

            }
            if (item == 2) {
                CardLongClickListener.this.adapter.showRenameDialog(CardLongClickListener.this.holder.e());
            }else if (item == 3) {
                CardLongClickListener.this.adapter.pendingAction = "4";
                CardLongClickListener.this.adapter.confirmDelete(CardLongClickListener.this.holder.e());
            }
        }
    }

    class LongClickCancelListener implements DialogInterface.OnClickListener {
        LongClickCancelListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    public CardLongClickListener(FileViewerAdapter adapter, FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        ArrayList<String> items = new ArrayList();
        items.add(this.adapter.context.getString(R.string.play));
        items.add(this.adapter.context.getString(R.string.dialog_file_share));
        items.add(this.adapter.context.getString(R.string.dialog_file_rename));
        items.add(this.adapter.context.getString(R.string.dialog_file_delete));
        // Entry order defines the indices 0 to 3 that LongClickOptionsListener tests.
        CharSequence[] items_arr = items.toArray(new CharSequence[items.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setTitle(this.adapter.context.getString(R.string.dialog_title_options));
        builder.setItems(items_arr, new LongClickOptionsListener());
        builder.setCancelable(true).setNegativeButton(this.adapter.context.getString(R.string.dialog_action_cancel), new LongClickCancelListener());
        builder.create().show();
        // Returning true consumes the long press, so the card's plain click listener does not also
        // fire.
        return true;
    }
}
