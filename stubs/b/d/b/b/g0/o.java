// Stand-in for Material's snackbar manager (b.d.b.b.g0.o): shows a bar and hides it when its time is up.
package b.d.b.b.g0;

import android.os.Handler;
import android.os.Looper;

public class o {
    /** What the manager drives: a() shows the bar, b() hides it. */
    public interface a_2 {
        void a();

        void b();
    }

    private static final o INSTANCE = new o();

    public static o b() {
        return INSTANCE;
    }

    /** Shows the bar now; -1 keeps it 1.5 s, 0 keeps it 2.75 s, -2 keeps it until it is hidden, more is milliseconds. */
    public void a(int duration, a_2 bar) {
        // Shows the bar at once without queueing, unlike Material, which shows one bar at a time.
        bar.a();
        if (duration != -2) {
            long millis = duration == -1 ? 1500 : duration == 0 ? 2750 : duration;
            new Handler(Looper.getMainLooper()).postDelayed(bar::b, millis);
        }
    }
}
