// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.i9): the mediation adapter creator.
package b.d.b.a.g.a;

public class i9 {
}
