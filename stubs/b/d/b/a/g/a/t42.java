// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.t42): a() the SDK, a(context, ...) its start-up, which has
// nothing to start since no ad is ever served here.
package b.d.b.a.g.a;

import android.content.Context;

public class t42 {
    private static final t42 INSTANCE = new t42();

    public static t42 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object listener) {
    }
}
