/*
 * Before it builds the list, it brings the saved_recordings table up to date with the folder, so
 * files added since the last view get rows.
 */
package app.common.screens.recordings;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recordings.FileViewerAdapter;
import app.screens.DatabaseHelper;

import java.io.File;

/**
 * The list of the videos in the app's folder.
 */
public class FileViewerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // This is the same folder that AppTest.folder() names; if the folder is missing,
        // addMissingRecordings returns without any change.
        new DatabaseHelper(context).addMissingRecordings(new File(Environment.getExternalStorageDirectory(), "TikTok Video Downloader"));
        // The view is built in code rather than inflated, and container is not used.
        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setAdapter(new FileViewerAdapter(context, new LinearLayoutManager(context), 0));
        return recyclerView;
    }
}
