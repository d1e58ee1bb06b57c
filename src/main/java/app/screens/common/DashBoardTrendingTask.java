/*
 * Inherits the tick loop and changes only where it leads: when the wait ends it calls
 * DashBoardAdListener's a(0), so the timeout and a missing ad share one path to the next screen.
 */
package app.screens.common;

import com.obrilia.titktokvideodownloader.DashBoardActivity;

import app.screens.DashBoardAdListener;
import app.screens.DashBoardSavedFilesTask;

/**
 * The tick loop of DashBoardSavedFilesTask for the browse card: when the wait is over it opens
 * MyActivity and finishes, as DashBoardAdListener does when no ad comes.
 */
public class DashBoardTrendingTask extends DashBoardSavedFilesTask {
    public DashBoardTrendingTask(DashBoardActivity activity) {
        super(activity);
    }

    @Override
    public void openNextScreen() {
        new DashBoardAdListener(activity).a(0);
    }
}
