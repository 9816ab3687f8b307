/*
 * Provides content lambdas for AnimatedVisibility blocks, with the variant selecting how the
 * captured function is used. Variant 0 treats it as the click handler of a rectangle tinted black
 * at 0.28 alpha. Any other variant treats it as composable content and invokes it directly.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.functions.Function2;
import app.core.AppHelper;
import app.graphics.ArtVersion;
import app.graphics.Shapes;
import app.layout.LocalContentColors;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityContent implements Function3 {
    public final int variant;
    /**
     * A Function0 click handler for variant 0 and a Function2 composable block otherwise; the cast
     * in invoke throws if the type does not match the variant.
     */
    public final Function content;

    public VisibilityContent(Function content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                Function0 onClick = (Function0) this.content;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                LocalContentColors.render(androidx.compose.foundation.a_2.a(AppHelper.clickable(androidx.compose.foundation.layout.a_2.c, onClick),
                        ArtVersion.withAlpha(0.28F, ArtVersion.black), Shapes.rectangle), composer, 0);
                break;
            }
            default: {
                Function2 block = (Function2) this.content;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // Calls the block with the composer and a fixed changed value of 6 rather than the
                // incoming flags.
                block.invoke(composer, 6);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
