/*
 * Supplies the body of an AnimatedVisibility block for a settings category page. It emits one
 * column layout node whose modifier carries a glass effect, and inside it an animated-content
 * switch keyed on the current screen. The constructor captures everything the inner page needs.
 * invoke passes those values unchanged into an AnimatedContentContent lambda. The composer calls
 * follow the node protocol in a fixed order: start the node, create or reuse it, apply its
 * setters, emit the children, then end the node.
 */
package app.settings;

import androidx.compose.runtime.CompositionLocalMap;
import aerial.mitv.TransformMapper;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import app.aerial.Composers;
import app.aerial.CompositionLocals;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.AnimatedVisibilityScope;

import app.core.AppHelper;
import app.film.LiquidGlass;
import app.home.AppScreen;
import app.home.AppsViewModel;
import app.home.SettingsCategory;
import app.layout.Arrangements;
import app.layout.ColumnSpec;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodeConstants;
import app.node.ComposeNodeFactory;
import app.node.ComposeNodeFactory2;
import app.node.NodeSetter;
import app.ui.Alignments;
import androidx.compose.ui.Modifier;
import app.ui.ModifierCompanion;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryPageContent implements Function3 {
    /**
     * Passed to LiquidGlass.liquidGlass to switch the glass styling of the column modifier; it is
     * the only captured field not forwarded to the inner page.
     */
    public final boolean glassEnabled;
    public final AppScreen screen;
    public final AppsViewModel viewModel;
    public final LocalDateTime now;
    /**
     * Not read in this class; forwarded untouched to AnimatedContentContent together with endFlag.
     */
    public final boolean pageFlag;
    public final SettingsCategory category;
    public final Function1 callback;
    public final boolean endFlag;

    public CategoryPageContent(boolean glassEnabled, AppScreen appScreen, AppsViewModel appsViewModel, LocalDateTime localDateTime, boolean pageFlag, SettingsCategory settingsCategory, Function1 callback, boolean endFlag) {
        this.glassEnabled = glassEnabled;
        this.screen = appScreen;
        this.viewModel = appsViewModel;
        this.now = localDateTime;
        this.pageFlag = pageFlag;
        this.category = settingsCategory;
        this.callback = callback;
        this.endFlag = endFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is the AnimatedVisibility receiver scope. The third, the
        // changed-flags integer, is only unboxed, which throws if it is null.
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).getClass();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Modifier modifier = LiquidGlass.liquidGlass(AppHelper.styled(androidx.compose.foundation.layout.a_2.q(ModifierCompanion.INSTANCE, 300)), 24, this.glassEnabled, 2);
        MeasurePolicy measurePolicy = ColumnSpec.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
        // Folds the 64-bit composite key hash into an int by XORing its high and low halves. For
        // example, 0x0000000100000002 gives 2 ^ 1 = 3.
        long keyHash = composer.getCompositeKeyHashCode();
        int hash = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = AppHelper.materialize(composer, modifier);
        ComposeNodeFactory.instance.getClass();
        ComposeNodeFactory2 factory = ComposeNodeConstants.constructor;
        // A new node is created only while the composer is inserting; otherwise the node already
        // at this slot is reused. The setters below therefore run in both cases.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeHelpers.set(composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy);
        ComposeHelpers.set(composer, locals, ComposeNodeConstants.setLocals);
        NodeSetter setter = ComposeNodeConstants.setCompositeKeyHash;
        // The key hash is pushed to the node only when inserting or when the remembered value
        // differs from the new hash, so an unchanged hash is not written again on recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            ComposeRuntime.updateKeyHash(hash, composer, hash, setter);
        }
        ComposeHelpers.set(composer, materialized, ComposeNodeConstants.setModifier);
        Object remembered = composer.rememberedValue();
        // The transition spec is built once and cached in the slot table. Later recompositions
        // find it there and pass the same Function1 instance again instead of allocating a new
        // one.
        if (remembered == Composers.EMPTY) {
            remembered = new TransformMapper(14);
            composer.updateRememberedValue(remembered);
        }
        Function1 transitionSpec = (Function1) remembered;
        AppsViewModel appsViewModel = this.viewModel;
        LocalDateTime localDateTime = this.now;
        boolean pageFlag = this.pageFlag;
        SettingsCategory settingsCategory = this.category;
        Function1 callback = this.callback;
        AppScreen appScreen = this.screen;
        boolean endFlag = this.endFlag;
        // The page body is an AnimatedContentContent holding every captured field except
        // glassEnabled, and the switch is labelled "cc-page".
        androidx.compose.animation.a_2.a(appScreen, null, transitionSpec, null, "cc-page", null,
                I.k_2.e(1253699852, new AnimatedContentContent(appsViewModel, localDateTime, pageFlag, settingsCategory, callback, appScreen, endFlag), composer),
                composer, 1597824, 42);
        // Closes the node opened by startReusableNode. Reaching this call is what keeps the
        // composer's node stack balanced.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
