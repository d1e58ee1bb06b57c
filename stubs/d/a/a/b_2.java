// Stand-in for the confetti particle system (d.a.a.b_2): keeps its settings and hands itself to its view
// when started; nothing is drawn.
package d.a.a;

import d.a.a.d.c_2;
import d.a.a.d.d_2;
import nl.dionsegijn.konfetti.KonfettiView;

public class b_2 {
    /** Where particles start: a..b across, c_4..d down. */
    public static class Location {
        public float a;
        public Float b;
        public float c_4;
        public Float d;
    }

    /** How a particle lives: a fades out, b_4 its time to live in ms. */
    public static class Life {
        public boolean a;
        public long b_4;
    }

    public final KonfettiView view;
    public final Location b = new Location();
    public final Life g = new Life();
    public int[] d_4;
    public double minDegrees;
    public double maxDegrees;
    public float minSpeed;
    public float maxSpeed;
    public c_2[] shapes;
    public d_2[] sizes;
    public int particlesPerSecond;
    public long emittingTime;

    public b_2(KonfettiView view) {
        this.view = view;
    }

    public b_2 a(double minDegrees, double maxDegrees) {
        this.minDegrees = minDegrees;
        this.maxDegrees = maxDegrees;
        return this;
    }

    public b_2 a(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    public b_2 a(c_2[] shapes) {
        this.shapes = shapes;
        return this;
    }

    public b_2 a(d_2 size) {
        this.sizes = new d_2[]{size};
        return this;
    }

    /** Starts the stream. */
    public void a(int particlesPerSecond, long emittingTime) {
        this.particlesPerSecond = particlesPerSecond;
        this.emittingTime = emittingTime;
        view.a(this);
    }
}
