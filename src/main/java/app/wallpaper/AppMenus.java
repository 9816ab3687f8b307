/*
 * Builds the launcher's app action menu, the hidden-apps sheet, an icon-and-text button, an art
 * tile and an animated title, each as a Compose function that takes a Composer and a $changed
 * bitmask. Each function opens a restart group and folds per-parameter change checks into $dirty
 * words. It then either runs its body or skips to the group end. On the way out it registers an
 * invoker object that holds every argument, so the runtime can call it again. Remembered values
 * are created when the slot still holds SharedHolder.instance and are rebuilt when their listed
 * inputs change. AppActionMenu and TitleLabel use rememberValue so they can keep drawing the last
 * non-null input after it turns null.
 */
package app.wallpaper;

import androidx.compose.ui.Modifier;

import aerial.mitv.TransformMapper;
import app.aerial.CaptureLambda;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.aerial.DispatchTask;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.aerial.SharedHolder;
import androidx.compose.runtime.State;
import app.anim.AnimationSpecs;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.geometry.Rect;
import app.back.ResultKt;
import app.box.LocalContentColors;
import app.checks.Intrinsics;
import app.compose.support.ComposeHelpersKt;
import app.core.AppHelper;
import app.film.SmoothCornersKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import app.graphics.ArtVersion;
import androidx.compose.ui.graphics.ImageBitmap;
import app.graphics.Origin;
import androidx.compose.runtime.internal.ComposableLambda;
import app.lambdas.ComposableLambdas;
import app.launcher.AppEntry;
import app.launcher.Folder;
import app.launcher.IconCache;
import app.locals.CompositionLocals;
import androidx.compose.ui.layout.MeasurePolicy;
import app.modifier.Alignment;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;
import androidx.compose.foundation.ScrollState;
import app.settings.DelegatingContent;
import app.settings.FocusEffect;
import app.settings.StateUpdater;
import app.shapes.Shapes;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.transition.Transitions;
import app.ui.render.ComposeLambda;
import app.uinode.ComposeNodeConstants;
import app.uinode.KeyHashSetter;
import app.uinode.NodeConstructor;
import androidx.compose.ui.unit.Density;
import app.units.PackedSize;
import ui.ColorValues;
import ui.IconKind;
import ui.Palette;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.functions.SuspendFunction2;

public abstract class AppMenus {
    public static final float MenuWidth;
    /**
     * Used by AppItem as the rounded-shape corner size and as the border argument, and together
     * with the current Density to derive surfaceRadiusPx.
     */
    public static final float MenuPadding;

    static {
        MenuWidth = 250;
        MenuPadding = 10;
    }

    /**
     * Shows the menu for app, placed using art; a null app hides it. All callbacks except
     * onDismiss go straight into MenuContentLambda. onDismiss drives the back handler and outside
     * clicks instead.
     */
    public static final void AppActionMenu(final AppEntry app, final Rect art, final boolean z, final ArrayList folders, final Function1 onMove, final Function1 onHide, final Function1 onInfo, final Function1 onUninstall, final Function1 onUnpin, final Function1 onResetIcon, final Function1 onBootTarget, final Function2 onSourceDevice, final Function2 onToFolder, final Function1 onOutOfFolder, final Function2 onRenameFolder, final Function1 onUngroup, final Function0 onDismiss, Composer $composer, final int $changed) {
        Intrinsics.checkParameter(onMove, "onMove");
        Intrinsics.checkParameter(onHide, "onHide");
        Intrinsics.checkParameter(onInfo, "onInfo");
        Intrinsics.checkParameter(onUninstall, "onUninstall");
        Intrinsics.checkParameter(onUnpin, "onUnpin");
        Intrinsics.checkParameter(onResetIcon, "onResetIcon");
        Intrinsics.checkParameter(onBootTarget, "onBootTarget");
        Intrinsics.checkParameter(onSourceDevice, "onSourceDevice");
        Intrinsics.checkParameter(onToFolder, "onToFolder");
        Intrinsics.checkParameter(onOutOfFolder, "onOutOfFolder");
        Intrinsics.checkParameter(onRenameFolder, "onRenameFolder");
        Intrinsics.checkParameter(onUngroup, "onUngroup");
        Intrinsics.checkParameter(onDismiss, "onDismiss");
        $composer.startRestartGroup(481085506);
        // Each of the first ten parameters gets a three-bit slot starting at bit 1, holding 4
        // (shifted) when changed and 2 when not. The seven remaining callbacks go into $dirty1,
        // because seventeen slots do not fit in one int.
        int $dirty = $changed | ($composer.changedInstance(app) ? 4 : 2) | ($composer.changed(art) ? 32 : 16) | ($composer.changed(z) ? 256 : 128) | ($composer.changedInstance(folders) ? 2048 : 1024) | ($composer.changedInstance(onMove) ? 16384 : 8192) | ($composer.changedInstance(onHide) ? 131072 : 65536) | ($composer.changedInstance(onInfo) ? 1048576 : 524288) | ($composer.changedInstance(onUninstall) ? 8388608 : 4194304) | ($composer.changedInstance(onUnpin) ? 67108864 : 33554432) | ($composer.changedInstance(onResetIcon) ? 536870912 : 268435456);
        int $dirty1 = ($composer.changedInstance(onBootTarget) ? 4 : 2) | ($composer.changedInstance(onSourceDevice) ? 32 : 16) | ($composer.changedInstance(onToFolder) ? 256 : 128) | ($composer.changedInstance(onOutOfFolder) ? 2048 : 1024) | ($composer.changedInstance(onRenameFolder) ? 16384 : 8192) | ($composer.changedInstance(onUngroup) ? 131072 : 65536) | ($composer.changedInstance(onDismiss) ? 1048576 : 524288);
        // The body is skipped only when every slot in both words reads unchanged and bit 0 of
        // $dirty is clear.
        if ($composer.shouldExecute((306783378 != ($dirty & 306783379)) | (599186 != ($dirty1 & 599187)), $dirty & 1)) {
            // visible follows the live argument, while localApp below can be a stale remembered
            // entry that keeps the content filled during the exit animation.
            boolean visible = app != null;
            final AppEntry localApp = (AppEntry) rememberValue(app, $composer);
            // localApp is null only if no app has ever been passed. The group then closes early
            // with a ContentInvoker whose last argument is 0, so a later recomposition can still
            // run this function.
            if (localApp == null) {
                ScopeUpdateScope s = $composer.endRestartGroup();
                if (s != null) {
                    s.updateScope(new ContentInvoker(app, art, z, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 0));
                    return;
                }
                return;
            }
            // The package name is the key for the folder search, the icon-cache lookup and the
            // screen reset.
            final String pinnedApp = localApp.packageName;
            Rect localArt = (Rect) rememberValue(art, $composer);
            if (localArt == null) {
                // Without any remembered rect, the menu is placed from Rect zero.
                localArt = Rect.Companion.getZero();
            }
            Object icon$iv2 = $composer.rememberedValue();
            Object this_$iv$iv = SharedHolder.instance;
            if (icon$iv2 == this_$iv$iv) {
                icon$iv2 = ComposeRuntime.createAndRemember($composer);
            }
            final FocusRequester aerialReceiver = (FocusRequester) icon$iv2;
            Object pop$iv = $composer.rememberedValue();
            if (pop$iv == this_$iv$iv) {
                long center = Origin.CENTER;
                pop$iv = ComposeHelpers.stateOf(Origin.box(center));
                $composer.updateRememberedValue(pop$iv);
            }
            // The state starts at Origin.box(CENTER). It is read by both scale transitions and
            // handed to the layout lambda built from localArt.
            final State menuScale = (MutableState) pop$iv;
            final ScrollState followingApps = ComposeHelpersKt.rememberNode($composer);
            // The screen goes back to Screen.Main whenever the package or visibility changes, so
            // reopening the menu, or opening it for another app, starts on the main screen.
            boolean invalid$iv = $composer.changed(pinnedApp) | $composer.changed(visible);
            Object value$iv = $composer.rememberedValue();
            if (invalid$iv || value$iv == this_$iv$iv) {
                value$iv = ComposeHelpers.stateOf(Screen.Main);
                $composer.updateRememberedValue(value$iv);
            }
            final MutableState screen = (MutableState) value$iv;
            final Folder currentFolder = localApp.folder;
            Object obj = null;
            // The loop keeps the first folder whose apps list contains the package name. With an
            // empty list or no match, pinnedApp2 stays null. This search is separate from
            // localApp.folder, and both values reach the content.
            Iterator it2 = folders.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object element = it2.next();
                Folder folder = (Folder) element;
                if (folder.apps.contains(pinnedApp)) {
                    obj = element;
                    break;
                }
            }
            final Folder pinnedApp2 = (Folder) obj;
            int it3 = IconCache.version.getIntValue();
            boolean invalid$iv2 = $composer.changed(pinnedApp);
            // Keying on IconCache.version makes hasIcon be fetched again whenever the cache
            // version moves, not only when the package changes.
            boolean invalid$iv3 = $composer.changed(it3) | invalid$iv2;
            Object value$iv2 = $composer.rememberedValue();
            if (invalid$iv3 || value$iv2 == this_$iv$iv) {
                value$iv2 = IconCache.hasIcon(pinnedApp);
                $composer.updateRememberedValue(value$iv2);
            }
            boolean hasIcon = (Boolean) value$iv2;
            // ($dirty1 & 3670016) == 1048576 tests the onDismiss slot (bits 19 to 21) for a
            // changed instance. The dismiss task is therefore rebuilt for a new callback or a new
            // screen state.
            boolean value$iv3 = $composer.changed(screen) | (($dirty1 & 3670016) == 1048576);
            Object value$iv4 = $composer.rememberedValue();
            if (value$iv3 || value$iv4 == this_$iv$iv) {
                value$iv4 = new DispatchTask(onDismiss, 11, screen);
                $composer.updateRememberedValue(value$iv4);
            }
            // The back handler is active only while visible is true.
            ResultKt.backHandler(visible, (Function0) value$iv4, $composer, 0);
            Boolean bool = visible;
            Screen screen2 = (Screen) screen.getValue();
            boolean invalid$iv4 = $composer.changed(visible) | $composer.changed(followingApps);
            Object value$iv5 = $composer.rememberedValue();
            if (invalid$iv4 || value$iv5 == this_$iv$iv) {
                value$iv5 = new MenuFocusEffect(visible, followingApps, aerialReceiver, null);
                $composer.updateRememberedValue(value$iv5);
            }
            // The effect restarts whenever visibility or the current screen changes. Its instance
            // is rebuilt when visible or the scroll state changes.
            ComposeHelpers.launchedEffect(bool, screen2, (SuspendFunction2) value$iv5, $composer);
            Modifier ambientModifier = ModifierCompanion.INSTANCE;
            // Outside-click dismissal is attached only while visible; during the exit animation
            // the plain companion modifier is used.
            Modifier buildModifier = visible ? AppHelper.dismissOnOutsideClick(ambientModifier, onDismiss) : ambientModifier;
            Modifier dismissModifier = androidx.compose.foundation.layout.a_2.c;
            Modifier dismissModifier2 = ComposeRuntime.combine(dismissModifier, buildModifier);
            boolean radius$iv = $composer.changed(localArt);
            Object value$iv6 = $composer.rememberedValue();
            if (radius$iv || value$iv6 == this_$iv$iv) {
                value$iv6 = new ComposeLambda(localArt, 3, menuScale);
                $composer.updateRememberedValue(value$iv6);
            }
            Modifier layoutModifier = androidx.compose.ui.layout.a_2.a(dismissModifier2, (Function3) value$iv6);
            MeasurePolicy function3 = LocalContentColors.measurePolicyFor(Alignment.TOP_START);
            long pop$iv2 = $composer.getCompositeKeyHashCode();
            // The 64-bit composite key hash is folded to an int by xoring its high and low halves.
            int $changed$iv$iv$iv$iv$iv$iv = (int) (pop$iv2 ^ (pop$iv2 >>> 32));
            CompositionLocalMap currentCompositeKeyHash = $composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierGroup = AppHelper.rememberModifierGroup($composer, layoutModifier);
            NodeConstructor constructor$iv$iv$iv$iv$iv$iv = ComposeNodeConstants.constructor;
            // The node is created on first composition and reused afterwards. Its measure policy,
            // locals, key hash and modifier are set before the content runs, and endNode below
            // closes it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor$iv$iv$iv$iv$iv$iv);
            } else {
                $composer.useNode();
            }
            ComposeHelpers.set($composer, function3, ComposeNodeConstants.setMeasurePolicy);
            ComposeHelpers.set($composer, currentCompositeKeyHash, ComposeNodeConstants.setLocals);
            KeyHashSetter d_2Var = ComposeNodeConstants.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf($changed$iv$iv$iv$iv$iv$iv))) {
                ComposeRuntime.applyKeyHash($changed$iv$iv$iv$iv$iv$iv, $composer, $changed$iv$iv$iv$iv$iv$iv, d_2Var);
            }
            ComposeHelpers.set($composer, rememberModifierGroup, ComposeNodeConstants.setModifier);
            // Enter combines a fade with a scale from 0.92 (tweens of 160 and 220). Exit combines
            // a fade with a scale to 0.96 (both 120). Both scale around the origin held in
            // menuScale when this composition runs.
            EnterTransition it4 = Transitions.fadeIn(AnimationSpecs.tween(160, 2, Palette.accent), 2).plus(Transitions.scaleIn(0.92F, Origin.packed(menuScale.getValue()), AnimationSpecs.tween(220, 2, Palette.accent)));
            ExitTransition exitTransition = Transitions.fadeOut(AnimationSpecs.tween(120, 2, Palette.accent), 2).plus(Transitions.scaleOut(0.96F, Origin.packed(menuScale.getValue()), AnimationSpecs.tween(120, 2, Palette.accent)));
            ComposableLambda it6 = ComposableLambdas.invokeComposable(-1560049632, new MenuContentLambda(followingApps, localApp, currentFolder, onMove, aerialReceiver, screen, onUngroup, z, onOutOfFolder, hasIcon, onResetIcon, onUnpin, onHide, onInfo, onBootTarget, onUninstall, onToFolder, folders, pinnedApp2, onSourceDevice, onRenameFolder), $composer);
            // The live visible flag drives the animation, while the content reads the remembered
            // localApp.
            androidx.compose.animation.b_2.c(visible, null, it4, exitTransition, null, it6, $composer, 196608, 18);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope s2 = $composer.endRestartGroup();
        if (s2 != null) {
            // This is the normal exit path: the ContentInvoker carries 1 here, where the early
            // return carries 0.
            s2.updateScope(new ContentInvoker(app, art, z, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, $changed, 1));
        }
    }

    /**
     * Shows the hidden-apps sheet while z is true. The content receives onDismiss, apps, onUnhide
     * and the remembered focus requester.
     */
    public static final void UnhideAppsSheet(final boolean z, final List apps, final Function1 onUnhide, final Function0 onDismiss, Composer $composer, final int $changed) {
        Intrinsics.checkParameter(apps, "apps");
        Intrinsics.checkParameter(onUnhide, "onUnhide");
        Intrinsics.checkParameter(onDismiss, "onDismiss");
        $composer.startRestartGroup(1348198404);
        int $dirty = $changed | ($composer.changed(z) ? 4 : 2) | ($composer.changedInstance(apps) ? 32 : 16) | ($composer.changedInstance(onUnhide) ? 256 : 128) | ($composer.changedInstance(onDismiss) ? 2048 : 1024);
        // 1170 puts the unchanged value 2 in each of the four slots. 1171 adds bit 0, so the body
        // runs on any change or when forced.
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            Object icon$iv2 = $composer.rememberedValue();
            Object this_$iv$iv = SharedHolder.instance;
            if (icon$iv2 == this_$iv$iv) {
                icon$iv2 = ComposeRuntime.createAndRemember($composer);
            }
            final FocusRequester aerialReceiver = (FocusRequester) icon$iv2;
            // z's slot stays at bits 1 to 3, and onDismiss's slot moves from bits 10 to 12 down to
            // bits 4 to 6, matching backHandler's parameter order.
            ResultKt.backHandler(z, onDismiss, $composer, (($dirty >> 6) & 112) | ($dirty & 14));
            Boolean bool = z;
            Integer valueOf = apps.size();
            // The FocusEffect instance is rebuilt only when z's slot reports a change.
            boolean invalid$iv2 = ($dirty & 14) == 4;
            Object pop$iv3 = $composer.rememberedValue();
            if (invalid$iv2 || pop$iv3 == this_$iv$iv) {
                pop$iv3 = new FocusEffect(z, aerialReceiver, null, 5);
                $composer.updateRememberedValue(pop$iv3);
            }
            // Keying on z and apps.size() restarts the effect when the sheet opens or closes, or
            // when the number of hidden apps changes.
            ComposeHelpers.launchedEffect(bool, valueOf, (Function2) pop$iv3, $composer);
            // Enter is a fade (200) plus a scale from 0.94 around the centre (300). Exit is a fade
            // plus a shrink, both 150.
            EnterTransition it = Transitions.fadeIn(AnimationSpecs.tween(200, 2, Palette.accent), 2).plus(Transitions.scaleIn(0.94F, Origin.CENTER, AnimationSpecs.tween(300, 2, Palette.success)));
            ExitTransition exitTransition = Transitions.fadeOut(AnimationSpecs.tween(150, 2, Palette.accent), 2).plus(Transitions.shrinkOut(AnimationSpecs.tween(150, 2, Palette.accent)));
            ComposableLambda content = ComposableLambdas.invokeComposable(1726232796, new AnimatedChoiceContent(onDismiss, apps, onUnhide, aerialReceiver), $composer);
            androidx.compose.animation.b_2.c(z, androidx.compose.foundation.layout.a_2.c, it, exitTransition, null, content, $composer, ($dirty & 14) | 200112, 16);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope s = $composer.endRestartGroup();
        if (s != null) {
            s.updateScope(new ActionDispatcher(z, apps, onUnhide, onDismiss, $changed));
        }
    }

    /**
     * Bits 16, 32, 64, 128 and 256 of $default mark visibilityCheck, z, str, artVersion and num as
     * omitted. The body then substitutes null or false for each of them.
     */
    public static final void IconTextButton(final IconKind glyph, final String text, final Function0 onClick, Modifier modifier, FocusRequester visibilityCheck, boolean z, String str, androidx.compose.ui.graphics.Color artVersion, Integer num, Composer $composer, final int $changed, final int $default) {
        Intrinsics.checkParameter(glyph, "glyph");
        Intrinsics.checkParameter(text, "text");
        Intrinsics.checkParameter(onClick, "onClick");
        $composer.startRestartGroup(-1209895236);
        // glyph is compared by ordinal, so only a different enum constant counts as a change.
        int $dirty = (($changed & 6) == 0 ? ($composer.changed(glyph.ordinal()) ? 4 : 2) | $changed : $changed) | ($composer.changed(text) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        int $dirty2 = $dirty | 3072;
        // An omitted visibilityCheck gets a fixed slot value. Otherwise it is compared only if
        // $changed does not already describe it.
        if (($default & 16) != 0) {
            $dirty2 = $dirty | 27648;
        } else if (($changed & 24576) == 0) {
            $dirty2 |= $composer.changed(visibilityCheck) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty2 |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty2 |= $composer.changed(z) ? 131072 : 65536;
        }
        String contentDescription;
        if (($default & 64) != 0) {
            $dirty2 |= 1572864;
            contentDescription = str;
        } else if (($changed & 1572864) == 0) {
            contentDescription = str;
            $dirty2 |= $composer.changed(str) ? 1048576 : 524288;
        } else {
            contentDescription = str;
        }
        androidx.compose.ui.graphics.Color highlighted;
        if (($default & 128) != 0) {
            $dirty2 |= 12582912;
            highlighted = artVersion;
        } else if (($changed & 12582912) == 0) {
            highlighted = artVersion;
            $dirty2 |= $composer.changed(artVersion) ? 8388608 : 4194304;
        } else {
            highlighted = artVersion;
        }
        int $dirty3;
        if (($default & 256) != 0) {
            $dirty3 = $dirty2 | 100663296;
        } else {
            $dirty3 = $dirty2 | ($composer.changed(num) ? 67108864 : 33554432);
        }
        FocusRequester visibilityCheck3;
        Modifier modifier2;
        Integer badge;
        // The substitutions below run only when the body executes. A skipped call reuses the
        // arguments as they came in.
        if ($composer.shouldExecute(($dirty3 & 38347923) != 38347922, $dirty3 & 1)) {
            visibilityCheck3 = ($default & 16) != 0 ? null : visibilityCheck;
            if (($default & 32) != 0) {
                z = false;
            }
            if (($default & 64) != 0) {
                contentDescription = null;
            }
            if (($default & 128) != 0) {
                highlighted = null;
            }
            if (($default & 256) != 0) {
                badge = null;
            } else {
                badge = num;
            }
            Modifier.Companion ambientModifier = ModifierCompanion.INSTANCE;
            // The flags move onClick's slot (bits 7 to 9) down to bits 1 to 3, and
            // visibilityCheck's slot (bits 13 to 15) down to bits 10 to 12, matching
            // PressableSurface's parameter positions.
            AppHelper.PressableSurface(onClick, androidx.compose.foundation.layout.a_2.c(ambientModifier, 1.0F), false, visibilityCheck3, 1.03F, null, null, ComposableLambdas.invokeComposable(-1462136454, new IconTextContent(z, badge, glyph, text, highlighted, contentDescription), $composer), $composer, (($dirty3 >> 6) & 14) | 12607488 | (($dirty3 >> 3) & 7168), 100);
            modifier2 = ambientModifier;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            visibilityCheck3 = visibilityCheck;
            badge = num;
        }
        ScopeUpdateScope s = $composer.endRestartGroup();
        if (s != null) {
            // The ParamsInvoker gets the resolved values plus the original $changed and $default,
            // so a restart repeats the same default handling.
            s.updateScope(new ParamsInvoker(glyph, text, onClick, modifier2, visibilityCheck3, z, contentDescription, highlighted, badge, $changed, $default));
        }
    }

    /**
     * Draws the app's art on a canvas inside a rounded, smooth-cornered border. The border is 2
     * wide in the selected colour when z is true, and 1 in the plain border colour otherwise.
     */
    public static final void AppItem(final AppEntry app, final boolean z, Modifier modifier, Composer $composer, final int $changed) {
        Intrinsics.checkParameter(app, "app");
        $composer.startRestartGroup(-1836695823);
        int $dirty = $changed | ($composer.changedInstance(app) ? 4 : 2) | ($composer.changed(z) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            Object icon$iv2 = $composer.rememberedValue();
            Object this_$iv$iv = SharedHolder.instance;
            if (icon$iv2 == this_$iv$iv) {
                // Despite its name, this state holds a PackedSize starting at 0, not a Density. It
                // is updated through the StateUpdater attached below.
                icon$iv2 = ComposeHelpers.stateOf(PackedSize.of(0L));
                $composer.updateRememberedValue(icon$iv2);
            }
            final MutableState density = (MutableState) icon$iv2;
            // surfaceRadiusPx depends on the current Density and MenuPadding. A density change
            // yields a new value, which also rebuilds the FloatAnimator.
            float surfaceRadiusPx = G0.c_2.m((Density) $composer.consume(CompositionLocals.density), AppMenus.MenuPadding);
            ImageBitmap destinationBitmap = app.art.image;
            Object currentSize = density.getValue();
            boolean invalid$iv0 = $composer.changedInstance(app) | $composer.changed(surfaceRadiusPx);
            Object animator = $composer.rememberedValue();
            if (invalid$iv0 || animator == this_$iv$iv) {
                animator = new FloatAnimator(surfaceRadiusPx, density, null, app);
                $composer.updateRememberedValue(animator);
            }
            // The produced state starts as null. Its producer restarts whenever the art bitmap or
            // the size held in density changes, and the result feeds the draw lambda.
            MutableState surfaceRadiusPx2 = ComposeHelpers.produceState(null, destinationBitmap, currentSize, (SuspendFunction2) animator, $composer, 6);
            Object icon$iv3 = $composer.rememberedValue();
            if (icon$iv3 == this_$iv$iv) {
                icon$iv3 = new StateUpdater(density, 14);
                $composer.updateRememberedValue(icon$iv3);
            }
            Modifier smoothBorder = SmoothCornersKt.smoothBorder(androidx.compose.ui.graphics.a_2.b(androidx.compose.ui.layout.a_2.d(modifier, (Function1) icon$iv3), Shapes.rounded(AppMenus.MenuPadding), 518143), z ? 2 : 1, z ? ColorValues.selectedBorder : ColorValues.border, AppMenus.MenuPadding);
            // The draw lambda is rebuilt when the produced state object or the app changes.
            boolean invalid$iv = $composer.changed(surfaceRadiusPx2) | $composer.changedInstance(app);
            Object value$iv = $composer.rememberedValue();
            if (invalid$iv || value$iv == this_$iv$iv) {
                value$iv = new CaptureLambda(app, 8, surfaceRadiusPx2);
                $composer.updateRememberedValue(value$iv);
            }
            ComposeHelpersKt.canvas(smoothBorder, (Function1) value$iv, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope s = $composer.endRestartGroup();
        if (s != null) {
            s.updateScope(new DelegatingContent(app, z, modifier, $changed, 3));
        }
    }

    /**
     * A null iconKind is tracked as ordinal -1, so a switch between null and a constant still
     * registers as a change.
     */
    public static final void TitleLabel(final String text, final Modifier modifier, final IconKind iconKind, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1431949078);
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16) | ($composer.changed(iconKind == null ? -1 : iconKind.ordinal()) ? 256 : 128);
        boolean z = true;
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            // Keeps the last non-null text, so the label stays readable while it animates out
            // after text becomes null.
            final String label = (String) rememberValue(text, $composer);
            // If text has never been non-null there is nothing to draw. The group then closes
            // early with a ViewActionFunction whose last argument is 0.
            if (label == null) {
                ScopeUpdateScope s = $composer.endRestartGroup();
                if (s != null) {
                    s.updateScope(new ViewActionFunction(text, modifier, iconKind, $changed, 0));
                    return;
                }
                return;
            }
            // z controls visibility: a null text hides the label, but the remembered label is
            // still passed to the content.
            if (text == null) {
                z = false;
            }
            EnterTransition fade = Transitions.fadeIn(AnimationSpecs.tween(200, 2, Palette.accent), 2);
            TweenSpec it2 = AnimationSpecs.tween(320, 2, Palette.accent);
            Object enter = $composer.rememberedValue();
            Object this_$iv$iv = SharedHolder.instance;
            // Both TransformMapper instances are created once and reused for the slide
            // transitions.
            if (enter == this_$iv$iv) {
                enter = new TransformMapper(23);
                $composer.updateRememberedValue(enter);
            }
            EnterTransition it = fade.plus(Transitions.slideInVertically(it2, (Function1) enter));
            ExitTransition fadeOut = Transitions.fadeOut(AnimationSpecs.tween(200, 2, Palette.accent), 2);
            TweenSpec it3 = AnimationSpecs.tween(240, 2, Palette.accent);
            Object exit = $composer.rememberedValue();
            if (exit == this_$iv$iv) {
                exit = new TransformMapper(24);
                $composer.updateRememberedValue(exit);
            }
            // The modifier's slot passes through at bits 4 to 6. Enter is a fade (200) plus a
            // vertical slide (320); exit is a fade (200) plus a vertical slide (240).
            androidx.compose.animation.b_2.c(z, modifier, it, fadeOut.plus(Transitions.slideOutVertically(it3, (Function1) exit)), null, ComposableLambdas.invokeComposable(-1166016018, new ComposeLambda(iconKind, 2, label), $composer), $composer, ($dirty & 112) | 200064, 16);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope s2 = $composer.endRestartGroup();
        if (s2 == null) {
            return;
        }
        s2.updateScope(new ViewActionFunction(text, modifier, iconKind, $changed, 1));
    }

    /** Remembers the last non-null value passed in, so content can stay visible while it animates out. */
    public static final Object rememberValue(Object obj, Composer $composer) {
        Object remembered = $composer.rememberedValue();
        if (remembered == SharedHolder.instance) {
            // A one-element array is stored once, so the slot always holds the same object while
            // its contents change.
            remembered = new Object[1];
            $composer.updateRememberedValue(remembered);
        }
        Object[] holder = (Object[]) remembered;
        // A null argument leaves the stored value alone. For example, "A" returns "A", and a later
        // null still returns "A"; null before anything else returns null.
        if (obj != null) {
            holder[0] = obj;
        }
        return holder[0];
    }
}
