// Stand-in for the mobile ads SDK's ad size (b.d.b.a.a.e): a(context, width) the adaptive banner size.
package b.d.b.a.a;

import android.content.Context;

public class e {
    public final int widthDp;

    e(int widthDp) {
        this.widthDp = widthDp;
    }

    /**
     * Keeps only the width; the SDK's adaptive size also works out a height for the device.
     */
    public static e a(Context context, int widthDp) {
        return new e(widthDp);
    }
}
