// Stand-in for the mobile ads SDK's video options (b.d.b.a.a.l) and builder l.a_2 (a: start muted).
package b.d.b.a.a;

public class l {
    public final boolean startMuted;

    l(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a_2 {
        public boolean a;

        public l a() {
            return new l(a);
        }
    }
}
