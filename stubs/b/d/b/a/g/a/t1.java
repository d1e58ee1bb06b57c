// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.t1): the app-install ad's images b and icon or logo c. No ad
// is ever served here, so none is made.
package b.d.b.a.g.a;

import java.util.List;

import b.d.b.a.a.n.b_2;

public class t1 {
    public List<b_2.a_2> b;
    public f1 c;
}
