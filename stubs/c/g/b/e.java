// Stand-in for the Kotlin runtime's null checks (c.g.b.e): a(name) throws for a parameter given as null.
package c.g.b;

public final class e {
    public static void a(String parameterName) {
        throw new NullPointerException("parameter " + parameterName + " must not be null");
    }
}
