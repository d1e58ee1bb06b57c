/*
 * Makes one button act as clear-or-paste for the dashboard's URL field. A non-empty field is
 * cleared. An empty field is filled from the first item of the primary clipboard clip, but only
 * when that text mentions tiktok or musical.ly in any letter case.
 */
package app.screens;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.obrilia.titktokvideodownloader.DashBoardActivity;

public class PasteClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public PasteClickListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click on a non-empty field only clears it, and the paste happens on a later click.
        if (activity.urlInput.getText().toString().length() != 0) {
            activity.urlInput.getText().clear();
        } else {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                // Only the first clip item is considered, even when the clip holds several.
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence clipText = item.getText();
                // A clip item that carries no text, such as a URI or intent, yields null and is
                // skipped without changing the field.
                if (clipText != null) {
                    String text = clipText.toString();
                    // only paste TikTok / musical.ly links
                    if (text.toLowerCase().contains("tiktok") || text.toLowerCase().contains("musical.ly"))
                        activity.urlInput.setText(text);
                }
            }
        }
    }
}
