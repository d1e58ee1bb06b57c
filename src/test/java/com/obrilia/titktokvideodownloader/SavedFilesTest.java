/*
 * Seeds a videos folder with two mp4 files of fixed sizes and one text file, then opens SavedFiles
 * from the dashboard card. It checks the list rows and each row action: play, share, rename and
 * delete, where the last two also change the file on disk. rows() reads the list from the first
 * page of the ViewPager. A card_view click opens an item dialog in which index 1 shares and index
 * 2 renames. The last tests check that back and up return to the dashboard, for SavedFiles and for
 * Howtouse.
 */
package com.obrilia.titktokvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 5 and 6: the saved files list and its rows, and how to use. */
public class SavedFilesTest extends AppTest {
    @Before
    public void twoVideosAndANote() throws Exception {
        // mkdirs() must run first, since sized() creates its files inside folder().
        folder().mkdirs();
        sized("Video-1.mp4", 2_345_678);
        sized("Video-2.mp4", 1000);
        sized("notes.txt", 10);
    }

    private static void sized(String name, long length) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(folder(), name), "rw")) {
            // setLength gives the exact byte count without writing any data; only the size matters
            // for the rows.
            file.setLength(length);
        }
    }

    private static SavedFiles openFromDashboard() throws Exception {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.savedFilesLayout.performClick();
        grant(dashboard);
        return start(next(dashboard));
    }

    private static List<View> rows(SavedFiles saved) {
        // Tied to the layout: the first child of the pager's first child is the list, and its
        // children are the rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) saved.viewPager).getChildAt(0)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachVideoOfTheFolderOnce() throws Exception {
        SavedFiles saved = openFromDashboard();
        List<View> rows = rows(saved);
        // notes.txt is left out: only the two .mp4 files get rows, in the order Video-1, Video-2.
        assertEquals(2, rows.size());
        // Sizes are shown in units of 1 000 000 bytes: 2 345 678 bytes shows as 2.35 MB, and 1000
        // bytes as 0.0 MB.
        assertEquals(Arrays.asList("Video-1.mp4", "2.35 MB", "Video-2.mp4", "0.0 MB"), Arrays.asList(
                text(rows.get(0), R.id.file_name_text), text(rows.get(0), R.id.file_length_text),
                text(rows.get(1), R.id.file_name_text), text(rows.get(1), R.id.file_length_text)));
        assertFalse(text(rows.get(0), R.id.file_date_added_text).isEmpty());
        // Started directly, without the dashboard, the activity shows the same two rows.
        assertEquals(2, rows(start(SavedFiles.class)).size());
    }

    @Test
    public void playOpensThePlayerWithTheFile() throws Exception {
        SavedFiles saved = openFromDashboard();
        rows(saved).get(1).findViewById(R.id.playvideo).performClick();
        Intent player = next(saved);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(new File(folder(), "Video-2.mp4").getPath(), player.getStringExtra("videofilename"));
        // Saved files play with play set to "play", which PlayerTest shows hides the download
        // button.
        assertEquals("play", player.getStringExtra("play"));
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        SavedFiles saved = openFromDashboard();
        rows(saved).get(1).findViewById(R.id.sharevideo).performClick();
        // The row's share button is tried first, then the same share through item 1 of the row's
        // card menu.
        assertSendsVideo2(saved);
        rows(saved).get(1).findViewById(R.id.card_view).performClick();
        shadowOf(dialog()).clickOnItem(1);
        assertSendsVideo2(saved);
    }

    private static void assertSendsVideo2(SavedFiles saved) throws Exception {
        Intent chooser = next(saved);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri under the app's file provider authority, not a file path.
        assertEquals("content://com.obrilia.titktokvideodownloader.fileProvider", uri.getScheme() + "://" + uri.getAuthority());
        try (InputStream in = saved.getContentResolver().openInputStream(uri)) {
            // Reading it back through the resolver yields all 1000 bytes of Video-2.mp4.
            assertEquals(1000, in.readAllBytes().length);
        }
    }

    @Test
    public void renameChangesFileAndRowButNotOntoAnExistingNameOrForAGoneFile() throws Exception {
        SavedFiles saved = openFromDashboard();
        rename(rows(saved).get(0), "Holiday");
        assertTrue(new File(folder(), "Holiday.mp4").exists());
        assertFalse(new File(folder(), "Video-1.mp4").exists());
        // Renaming adds the .mp4 extension: Holiday becomes Holiday.mp4, both on disk and in the
        // row.
        assertEquals("Holiday.mp4", text(rows(saved).get(0), R.id.file_name_text));
        rename(rows(saved).get(1), "Holiday");
        // A name that is already taken is refused with a toast, and the file keeps its name.
        assertEquals(saved.getString(R.string.toast_file_exists, "Holiday.mp4"), toast());
        assertTrue(new File(folder(), "Video-2.mp4").exists());
        new File(folder(), "Video-2.mp4").delete();
        rename(rows(saved).get(1), "Gone");
        // With the file deleted behind the list, the rename does not apply and the row keeps its
        // old name.
        assertEquals("Video-2.mp4", text(rows(saved).get(1), R.id.file_name_text));
    }

    private static void rename(View row, String name) {
        row.findViewById(R.id.card_view).performClick();
        // Item 2 of the card's menu opens the rename dialog with its new_name field.
        shadowOf(dialog()).clickOnItem(2);
        AlertDialog rename = dialog();
        ((EditText) rename.findViewById(R.id.new_name)).setText(name);
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void deleteRemovesFileAndRowAfterConfirming() throws Exception {
        SavedFiles saved = openFromDashboard();
        rows(saved).get(0).findViewById(R.id.deletevideo).performClick();
        // Delete asks first; only the positive button removes the file.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(saved.getString(R.string.toast_file_delete, "Video-1.mp4"), toast());
        assertFalse(new File(folder(), "Video-1.mp4").exists());
        List<View> rows = rows(saved);
        assertEquals(1, rows.size());
        // The one remaining row is Video-2.
        assertEquals("Video-2.mp4", text(rows.get(0), R.id.file_name_text));
    }

    @Test
    public void backAndHomeReturnToTheDashboard() throws Exception {
        SavedFiles saved = openFromDashboard();
        saved.onBackPressed();
        assertEquals(DashBoardActivity.class.getName(), next(saved).getComponent().getClassName());
        saved = start(SavedFiles.class);
        // Up, like back, starts the dashboard and also finishes the screen.
        navigateUp(saved);
        assertEquals(DashBoardActivity.class.getName(), next(saved).getComponent().getClassName());
        assertTrue(saved.isFinishing());
    }

    @Test
    public void howToOpensFromTheDashboardAndReturns() throws Exception {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.howToLayout.performClick();
        grant(dashboard);
        Howtouse howto = start(next(dashboard));
        // The action bar title is set to How to use.
        assertEquals("How to use", howto.getActionBar().getTitle());
        howto.onBackPressed();
        assertEquals(DashBoardActivity.class.getName(), next(howto).getComponent().getClassName());
        assertTrue(howto.isFinishing());
        howto = start(Howtouse.class);
        navigateUp(howto);
        assertEquals(DashBoardActivity.class.getName(), next(howto).getComponent().getClassName());
    }
}
