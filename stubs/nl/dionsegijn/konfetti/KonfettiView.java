// Stand-in for the confetti view (plain, not a renderer): keeps the particle systems it is given, draws nothing.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import d.a.a.b_2;

public class KonfettiView extends View {
    public final List<b_2> systems = new ArrayList<>();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(b_2 system) {
        systems.add(system);
    }
}
