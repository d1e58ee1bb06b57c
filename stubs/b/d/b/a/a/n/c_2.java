// Stand-in for the mobile ads SDK's native ad options (b.d.b.a.a.n.c_2) and builder c_2.a_2 (e: video options).
package b.d.b.a.a.n;

import b.d.b.a.a.l;

public class c_2 {
    public final l videoOptions;

    c_2(l videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a_2 {
        public l e;

        public c_2 a() {
            return new c_2(e);
        }
    }
}
