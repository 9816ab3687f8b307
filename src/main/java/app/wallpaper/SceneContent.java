/*
 * Places a clock over a scene. g takes the SceneState for the current scene and emits a full-size
 * outer node. Inside it goes a column offset by a position computed from width, height and the
 * state's x and y, where ClockKt.Clock is drawn for the stored dateTime. The outer node is opened
 * first and the inner second, and the two endNode calls close them in reverse.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import java.time.LocalDateTime;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

public final class SceneContent implements o3.f_2 {

    public final float width;
    public final float height;

    public final LocalDateTime dateTime;

    public SceneContent(float width, float height, LocalDateTime localDateTime) {
        this.width = width;
        this.height = height;
        this.dateTime = localDateTime;
    }

    @Override
    public final Object g(Object sk, Object comp, Object var) {
        SceneState s = (SceneState) sk;

        Composer composer = (Composer) comp;
        ((Number) var).intValue();

        p3.j_2.e(s, "s");

        MeasurePolicy col = r.l_2.d(M.b_2.i);

        long key = composer.getCompositeKeyHashCode();
        // Folds the 64-bit composite key into an int by XOR of its two halves; the inner node
        // repeats this.
        int hash = (int) (key ^ key >>> 32);

        CompositionLocalMap current = composer.getCurrentCompositionLocalMap();

        Modifier fillPadded = a.a_2.I(composer, androidx.compose.foundation.layout.a_2.c);

        l0.f_2.f.getClass();
        l0.w_2 fact = l0.e_2.b;
        // Creates a node only while inserting and otherwise reuses the existing one, then sets the
        // policy, locals, hash and modifier in that order.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(fact);
        } else {
            composer.useNode();
        }

        l0.d_2 setPolicy = l0.e_2.e;
        A.b_2.A(composer, col, setPolicy);
        l0.d_2 setLocals = l0.e_2.d;
        A.b_2.A(composer, current, setLocals);

        l0.d_2 apply = l0.e_2.f;
        // The hash is written on first insertion or when the remembered value differs.
        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), hash)) {
            A.k_2.H(hash, composer, hash, apply);
        }
        l0.d_2 setModifier = l0.e_2.c;
        A.b_2.A(composer, fillPadded, setModifier);

        // place the content inside the margins; s.x and s.y pick the position in the space left over
        float marginX = 64;
        float sides = 2;
        // With width 1920 and s.x 0.5, x is (1920 - 128 - 420) * 0.5 + 64 = 750. An s.x of 0 gives
        // 64 and an s.x of 1 gives 1436, which leaves 64 after a 420-wide span. Widths below 548
        // make the factor negative, so a larger s.x moves the content left.
        float x = (this.width - marginX * sides - 420) * s.x + marginX;
        float marginY = 56;
        // With height 1080 and s.y 0.5, y is (1080 - 112 - 170) * 0.5 + 56 = 455. An s.y of 1
        // gives 854, which leaves 56 below a 170-high span.
        float y = (this.height - sides * marginY - 170) * s.y + marginY;
        Modifier padded = androidx.compose.foundation.layout.a_2.h(M.j_2.a, x, y);

        MeasurePolicy mp_ = r.q_2.a(r.f_2.c, M.b_2.u, composer, 0);
        long key_ = composer.getCompositeKeyHashCode();
        int hash_ = (int) (key_ ^ key_ >>> 32);

        CompositionLocalMap current_ = composer.getCurrentCompositionLocalMap();

        Modifier fillPadded_ = a.a_2.I(composer, padded);

        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(fact);
        } else {
            composer.useNode();
        }

        A.b_2.A(composer, mp_, setPolicy);
        A.b_2.A(composer, current_, setLocals);

        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), hash_)) {
            A.k_2.H(hash_, composer, hash_, apply);
        }

        A.b_2.A(composer, fillPadded_, setModifier);

        ClockKt.Clock(dateTime, null, false, null, false, false, composer, 0, 62);
        // Closes the inner column first and then the outer node, mirroring the two
        // startReusableNode calls.
        composer.endNode();

        composer.endNode();

        return Z2.o_2.a;
    }
}
