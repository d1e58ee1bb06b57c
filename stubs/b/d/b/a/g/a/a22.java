// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.a22): the factory that native ad loaders are built from.
package b.d.b.a.g.a;

public class a22 {
}
