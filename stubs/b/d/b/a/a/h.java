// Stand-in for the mobile ads SDK's interstitial (b.d.b.a.a.h). No ad is ever served: a load answers
// through the listener, posted to the main thread after the call, that no ad came (code 3); a() "is
// loaded" is false; b() show does nothing.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    public static final int ERROR_CODE_NO_FILL = 3;
    public String adUnitId;
    private b_2 listener;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
