// Stand-in for AppCompat's alert dialog (a.b.k.g) and its builder g.a_2: hands on to android.app.AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g {
    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog from the title, message, three buttons and cancel listener set in a_5. */
        public AlertDialog a() {
            AlertController.b_2 p = a_5;
            // Builds a framework AlertDialog, not AppCompat's own class, and carries over only
            // these fields.
            return new AlertDialog.Builder(context)
                    .setTitle(p.f)
                    .setMessage(p.h)
                    .setPositiveButton(p.i, p.j)
                    .setNegativeButton(p.k, p.l)
                    .setNeutralButton(p.m, p.n)
                    .setOnCancelListener(p.p)
                    .create();
        }

        public AlertDialog b() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
