// Stand-in for a confetti size (d.a.a.d.d_2): its size in dp and its mass.
package d.a.a.d;

public class d_2 {
    public final int sizeDp;
    public final float mass;

    public d_2(int sizeDp, float mass) {
        this.sizeDp = sizeDp;
        this.mass = mass;
    }
}
