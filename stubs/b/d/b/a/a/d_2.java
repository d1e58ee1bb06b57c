// Stand-in for the mobile ads SDK's ad request (b.d.b.a.a.d_2) and its builder d_2.a_2 (a.d: test devices).
package b.d.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    public final Set<String> testDevices;

    d_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a_2 {
        public final Options a = new Options();

        public d_2 a() {
            return new d_2(a.d);
        }
    }

    public static class Options {
        public final Set<String> d = new HashSet<>();
    }
}
