/*
 * A single Function2 class serving several composable bodies: each constructor stores its
 * arguments in the shared slots first to fifth and callback and sets variant, and invoke, given a
 * Composer and an Integer, switches on variant and reads the slots back with the matching casts.
 * Variant 0 draws HomeScreen, 1 draws SettingsContent, 2 builds a focus card inline with its own
 * layout node and remembered handlers, 3 (the default branch) calls j1.g_2.b, and 4 and 5 draw
 * nothing. A slot's meaning depends on variant, so a constructor's assignments and its case must
 * change together.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import app.focus.FocusEdgeKeyHandler;
import app.focus.FocusSelectLambda;
import app.focus.HomeSettingsComposablesKt;
import app.focus.SettingsViewModel;
import app.home.AppsViewModel;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.ColorValues;
import ui.TextStyles;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ContentLambda implements Function2 {
    /**
     * Selects the invoke branch; fixed by the constructor used: 0 to 3, or 4 plus the singleton
     * argument.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed through by variants 0 to 3; null for the singleton variants.
     */
    public final Function1 callback;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant 1 stores function12 in fourth and the modifier in fifth.
     */
    public ContentLambda(SettingsViewModel viewModel, Map map, Map map2, Function1 function1, Function1 function12, Modifier modifier, int changed) {
        this.variant = 1;
        this.first = viewModel;
        this.second = map;
        this.third = map2;
        callback = function1;
        this.fourth = function12;
        fifth = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    AppsViewModel viewModel = (AppsViewModel) this.first;
                    Function2 content = (Function2) this.second;
                    // fourth then third are passed, which restores the constructor's function12,
                    // function13 order.
                    Function1 function1 = (Function1) this.fourth;
                    Function1 function12 = (Function1) this.third;
                    Function0 action = (Function0) fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The changed flags passed on come from A.b_2.D with a fixed constant.
                    int intFlags = A.b_2.D(1);
                    HomeScreenKt.HomeScreen(viewModel, content, callback, function1, function12, action, composer, intFlags);
                    break;
                }
            case 1:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) this.first;
                    Map map = (Map) this.second;
                    Map map2 = (Map) this.third;
                    Function1 function1 = (Function1) this.fourth;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int intFlags2 = A.b_2.D(224257);
                    HomeSettingsComposablesKt.SettingsContent(viewModel, map, map2, callback, function1, modifier, composer2, intFlags2);
                    break;
                }
            case 2:
                {
                    String text = (String) this.first;
                    Function0 onClick = (Function0) fifth;
                    FocusRequester focusTarget = (FocusRequester) this.fourth;
                    FocusRequester focusTarget2 = (FocusRequester) this.third;
                    Function2 keyContent = (Function2) this.second;
                    Composer composer3 = (Composer) obj;
                    int intFlags3 = (Integer) obj2;
                    // Runs the body unless the low two flag bits are exactly 2 and the composer
                    // allows skipping; otherwise skipToGroupEnd keeps the earlier output.
                    if (composer3.shouldExecute((intFlags3 & 3) != 2, intFlags3 & 1)) {
                        Alignment.Vertical centerHorizontally = M.b_2.s;
                        MeasurePolicy measurePolicy = r.D_2.a(r.f_2.g(10), centerHorizontally, composer3, 54);
                        long keyHash = composer3.getCompositeKeyHashCode();
                        // Folds the 64-bit key hash into an int by XORing its high and low halves,
                        // e.g. 0x0000000100000002 becomes 3.
                        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                        CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                        Modifier modifier = a.a_2.I(composer3, M.j_2.a);
                        l0.f_2.f.getClass();
                        l0.w_2 constructor = l0.e_2.b;
                        // Opens the layout node: a new one is created while inserting, otherwise
                        // the existing one is reused, and endNode at the end of this branch must
                        // close it.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(constructor);
                        } else {
                            composer3.useNode();
                        }
                        A.b_2.A(composer3, measurePolicy, l0.e_2.e);
                        A.b_2.A(composer3, localMap, l0.e_2.d);
                        l0.d_2 setCompositeKeyHash = l0.e_2.f;
                        // The key hash is written on first insertion or when the remembered value
                        // differs, so an unchanged hash triggers no update.
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash)) {
                            A.k_2.H(compositeKeyHash, composer3, compositeKeyHash, setCompositeKeyHash);
                        }
                        A.b_2.A(composer3, modifier, l0.e_2.c);
                        // Distinct group keys for null and non-null text keep the two shapes apart
                        // in the slot table, so toggling text replaces the group instead of
                        // reusing its slots.
                        if (text == null) {
                            composer3.startReplaceGroup(718311532);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(718311533);
                            j1.g_2.d(text, null, app.text.convert.K_2.a(TextStyles.bodySmall, ColorValues.textColor, 0L, null, 0L, null, 0, 16777214), null, 0,
                                    false, 1, 0, composer3, 1572864, 954);
                            composer3.endReplaceGroup();
                        }
                        int groupKey;
                        int labelRes;
                        // The label comes from A.k_2.y with a resource id and group key chosen by
                        // whether text is present, not from text itself.
                        if (text != null) {
                            groupKey = 1408650822;
                            labelRes = 2131492957;
                        } else {
                            groupKey = 1408652233;
                            labelRes = 2131492906;
                        }
                        String label = A.k_2.y(composer3, groupKey, labelRes, composer3, false);
                        boolean changed = composer3.changed(text) | composer3.changed(onClick);
                        Object nextSlot2 = composer3.rememberedValue();
                        Object empty = A.o_2.a;
                        // Rebuilt when text or onClick changes, or when the slot still holds the
                        // value compared as empty.
                        if (changed || nextSlot2 == empty) {
                            nextSlot2 = new A.L0_2(text, 14, onClick);
                            composer3.updateRememberedValue(nextSlot2);
                        }
                        Function0 action = (Function0) nextSlot2;
                        Object nextSlot3 = composer3.rememberedValue();
                        // Created only when the slot is empty and keyed on nothing, so it keeps
                        // the callback from the first composition.
                        if (nextSlot3 == empty) {
                            nextSlot3 = new FocusSelectLambda(callback, 1);
                            composer3.updateRememberedValue(nextSlot3);
                        }
                        Function0 action2 = (Function0) nextSlot3;
                        boolean changedRef = composer3.changed(keyContent);
                        Object nextSlot4 = composer3.rememberedValue();
                        // Rebuilt whenever keyContent changes.
                        if (changedRef || nextSlot4 == empty) {
                            nextSlot4 = new FocusEdgeKeyHandler(2, keyContent);
                            composer3.updateRememberedValue(nextSlot4);
                        }
                        // Default mask 64 (the seventh argument's default) as the other cards: 128 is FocusCard's onKey, which dropped the key handler.
                        HomeSettingsComposablesKt.FocusCard(label, action, focusTarget, focusTarget2, action2, true, false, (Function1) nextSlot4, composer3, 1769520, 64);
                        composer3.endNode();
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
            case 5:
                // FilmSupport's static bodies ContentLambda(0) and (1): nothing reads those lambdas
                // and their content is named nowhere, so they draw nothing.
                return Unit.INSTANCE;
            default:
                {
                    // Variant 3 reads first, fourth and third as the three focus requesters,
                    // restoring the constructor's order.
                    FocusRequester focusTarget = (FocusRequester) this.first;
                    FocusRequester focusTarget2 = (FocusRequester) this.fourth;
                    FocusRequester focusTarget3 = (FocusRequester) this.third;
                    Function2 content = (Function2) this.second;
                    Modifier modifier = (Modifier) fifth;
                    Composer composer5 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int intFlags5 = A.b_2.D(3073);
                    j1.g_2.b(focusTarget, focusTarget2, focusTarget3, callback, content, modifier, composer5, intFlags5);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The second and third requesters go to fourth and third, matching the default branch's reads.
     */
    public ContentLambda(FocusRequester focusTarget, FocusRequester focusTarget2, FocusRequester focusTarget3, Function1 function1, Function2 content, Modifier modifier, int changed) {
        this.variant = 3;
        this.first = focusTarget;
        this.fourth = focusTarget2;
        this.third = focusTarget3;
        callback = function1;
        this.second = content;
        fifth = modifier;
    }

    /**
     * Variant 2 keeps text in first and onClick in fifth; a null text draws no text line.
     */
    public ContentLambda(String text, Function0 onClick, FocusRequester focusTarget, FocusRequester focusTarget2, Function2 keyContent, Function1 function1) {
        variant = 2;
        this.first = text;
        fifth = onClick;
        this.fourth = focusTarget;
        this.third = focusTarget2;
        this.second = keyContent;
        callback = function1;
    }

    public ContentLambda(AppsViewModel viewModel, Function2 content, Function1 function1, Function1 function12, Function1 function13, Function0 action, int changed) {
        this.variant = 0;
        this.first = viewModel;
        this.second = content;
        callback = function1;
        this.fourth = function12;
        this.third = function13;
        fifth = action;
    }

    /** FilmSupport's static singleton bodies (contentLambda = 0, contentLambdaVariant = 1): variants 4 and 5. */
    public ContentLambda(int singleton) {
        // 0 gives variant 4 and 1 gives variant 5; every slot stays null since those branches read
        // none.
        this.variant = 4 + singleton;
        this.first = null;
        this.second = null;
        this.third = null;
        this.callback = null;
        this.fourth = null;
        this.fifth = null;
    }
}
