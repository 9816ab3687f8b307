/*
 * Composes a ProgressLabel for Next when kind is 0 and for Previous for any other kind, inside a
 * group the composer may skip. NEXT and PREVIOUS are the two shared instances.
 */
package app.aerial.data;

import androidx.compose.runtime.Composer;
import app.core.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import graphics.ArtVersion;

public final class SkipAction implements Function3 {
    public final int kind;
    public static final SkipAction PREVIOUS = new SkipAction(1);
    public static final SkipAction NEXT = new SkipAction(0);

    public SkipAction(int kind) {
        this.kind = kind;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The long from T.u_2.value(obj) serves as the color, and the third argument carries the
        // incoming flags.
        Composer composer = (Composer) obj2;
        switch (this.kind) {
            case 0:
                long color = T.u_2.value(obj);
                int changed = ((Number) obj3).intValue();
                // When both bits of 6 are clear, the composer is asked whether the color changed,
                // and the flags gain 4 if it did or 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(color) ? 4 : 2;
                }
                // Example: with incoming flags 0 and a changed color, the flags become 4; 4 & 19
                // is 4, not 18, so the first argument is true, and the label gets ((4 << 3) & 112)
                // | 6, which is 38.
                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    AppHelper.ProgressLabel(PlaybackAction.Next, color, composer, ((changed << 3) & 112) | 6);
                    break;
                }
            default:
                long color2 = T.u_2.value(obj);
                int changed2 = ((Number) obj3).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer.changed(color2) ? 4 : 2;
                }
                if (!composer.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    AppHelper.ProgressLabel(PlaybackAction.Previous, color2, composer, ((changed2 << 3) & 112) | 6);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
