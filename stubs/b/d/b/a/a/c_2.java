// Stand-in for the mobile ads SDK's native ad loader (b.d.b.a.a.c_2). No ad is ever served: a load
// answers through the builder's listener, posted to the main thread after the call, that no ad came (code 3).
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.g.a.t22;

public class c_2 {
    private final t22 builder;

    public c_2(Context context, t22 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.listener != null) {
                builder.listener.a.a(h.ERROR_CODE_NO_FILL);
            }
        });
    }
}
