/*
 * Keeps the URL field's action button and border in step with whether the field holds any text. On
 * every change it checks the new length. Non-empty text gives the button the label Clear with a
 * red button style and a red border on the layout. Empty text restores the label Paste with the
 * default button style and border. The before and after hooks are empty, so all work happens in
 * onTextChanged.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obrilia.titktokvideodownloader.DashBoardActivity;
import com.obrilia.titktokvideodownloader.R;

public class UrlInputWatcher implements TextWatcher {
    public final DashBoardActivity activity;
    public final Button button;
    public final LinearLayout layout;

    public UrlInputWatcher(DashBoardActivity activity, Button button,
                           LinearLayout layout) {
        this.activity = activity;
        this.button = button;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // Switches the button between "Clear" and "Paste" depending on whether the input has text.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, not just the edit. Any change that leaves it empty,
        // including setText(""), restores the Paste style.
        if (s.length() > 0) {
            button.setText("Clear");
            button.setBackgroundResource(R.drawable.red_default_button_style);
            layout.setBackgroundResource(R.drawable.red_edit_text_border);
        } else {
            button.setText("Paste");
            button.setBackgroundResource(R.drawable.default_button_style);
            layout.setBackgroundResource(R.drawable.edit_text_border);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
