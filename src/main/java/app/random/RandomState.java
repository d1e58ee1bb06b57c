package app.random;

import c.g.b.e;

import java.util.Random;

public final class RandomState {
    public double scale;
    /**
     * Boxed, so this and gain start null, not zero.
     */
    public Double offset;
    public float weight;
    public Float gain;
    public final Random generator;

    public RandomState(Random random) {
        // Reports the null parameter by name; the helper throws before reaching "throw null"
        if (random == null) {
            e.a("random");
            throw null;
        }
        // Set once here and never null after construction.
        this.generator = random;
    }
}
