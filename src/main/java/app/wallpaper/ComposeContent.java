/*
 * Two four-argument composable bodies, chosen by the id given at construction. Id 0 is
 * AnimatedContent's content: it shows the incoming string as one text styled from titleSmall, with
 * a colour from Color.b(0.92f, Color.c). Any other id is a Pressable's row content. It emits a
 * layout node by hand and places a left chevron and the common_back label inside. Both use
 * highlight when the glass state is active and foreground when it is not.
 */
package app.wallpaper;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import T.Color;
import kotlin.Unit;
import app.film.GlassState;
import app.orchard.tv.R;
import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.functions.Function4;
import p3.Intrinsics;
import ui.ColorValues;
import ui.IconKind;
import ui.SymbolIcons;
import ui.TextStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ComposeContent implements Function4 {
    public final int $r8$classId;

    public ComposeContent(int $r8$classId) {
        this.$r8$classId = $r8$classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0:
                AnimatedContentScope animatedContent = (AnimatedContentScope) obj;
                String str = (String) obj2;
                Composer composer = (Composer) obj3;
                // The text argument's 3-bit change slot starts at bit 4; changed >> 3 & 14 moves
                // it down to the first slot of the text call's flags. For example, changed 0x20
                // gives 4.
                int changed = (Integer) obj4;
                Intrinsics.e(animatedContent, "$this$AnimatedContent");
                Intrinsics.e(str, "text");
                TextStyle textStyle = app.text.convert.K_2.a(TextStyles.titleSmall, Color.b(0.92f, Color.c), 0L, null, 0L, null, 0, 16777214);
                j1.g_2.d(str, androidx.compose.foundation.layout.a_2.r(0.0f, 620, 1), textStyle, null, 2, false, 2, 0, composer, changed >> 3 & 14 | 0x186030, 936);
                return Unit.INSTANCE;
            default:
                RowScope pressable = (RowScope) obj;
                GlassState glassState = (GlassState) obj2;
                Composer composer2 = (Composer) obj3;
                Integer changed2 = (Integer) obj4;
                Intrinsics.e(pressable, "$this$Pressable");
                Intrinsics.e(glassState, "state");
                Modifier modifier = androidx.compose.foundation.layout.a_2.d(M.j_2.a, 44);
                Alignment.Vertical verticalAlignment = M.b_2.s;
                MeasurePolicy measurePolicy = r.D_2.a(r.f_2.g(8), verticalAlignment, composer2, 54);
                // The 64-bit key hash is folded into an int by XOR-ing its two halves, as
                // Long.hashCode does; for example, 0x0000000100000002 gives 3.
                long keyHash = composer2.getCompositeKeyHashCode();
                int compoundKeyHash = (int) (keyHash ^ (keyHash >>> 32));
                CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                Modifier materializedModifier = a.a_2.I(composer2, modifier);
                l0.f_2.f.getClass();
                l0.w_2 nodeFactory = l0.e_2.b;
                // startReusableNode must pair with the endNode below; the node is created on first
                // insertion and reused otherwise, and every setter between them fills it.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                A.b_2.A(composer2, measurePolicy, l0.e_2.e);
                A.b_2.A(composer2, localMap, l0.e_2.d);
                l0.d_2 keyHashSetter = l0.e_2.f;
                // The key hash is written only on insertion or when the remembered value differs
                // from the new hash, so recompositions that keep the same hash skip the write.
                if (composer2.getInserting() || !Intrinsics.a(composer2.rememberedValue(), compoundKeyHash)) {
                    A.k_2.H(compoundKeyHash, composer2, compoundKeyHash, keyHashSetter);
                }
                A.b_2.A(composer2, materializedModifier, l0.e_2.c);
                // getActive() is read separately for the icon and for the label, and the same
                // choice is made both times, so the two switch colour together.
                long iconColor = glassState.getActive() ? ColorValues.highlight : ColorValues.foreground;
                SymbolIcons.Icon(IconKind.ChevronLeft, iconColor, 18, null, 0.0f, composer2, 390, 24);
                j1.g_2.d(k.z_2.E(R.string.common_back, composer2), null, app.text.convert.K_2.a(TextStyles.labelMedium, glassState.getActive() ? ColorValues.highlight : ColorValues.foreground, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer2, 0, 1018);
                composer2.endNode();
                return Unit.INSTANCE;
        }
    }
}
