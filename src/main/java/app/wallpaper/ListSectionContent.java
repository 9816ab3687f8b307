/*
 * Draws the body of an AnimatedVisibility block. It emits an outer node, then a padded scrolling
 * column holding the title, then one row node for each group that a3.p_2.l0 returns for items and
 * columns. Each row holds one TileComponents.Tile per AppEntry. Each item's focus, click and
 * long-click callbacks are kept in the composer's remembered slots and rebuilt only when one of
 * their keys changes. The MutableState fields, map, colorMap, the ScrollState and the
 * CoroutineScope are handed to those callbacks, which share them. Each startReusableNode is closed
 * by an endNode in reverse order.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.film.BindingFunction;
import app.launcher.AppEntry;
import app.settings.StateUpdater;
import ui.TextStyles;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ListSectionContent implements o3.f_2 {
    public final CoroutineScope shape;
    public final androidx.compose.foundation.ScrollState modifier;
    public final float spacing;
    public final MutableState checkedState;
    public final Function2 onClick;
    public final float radius;
    public final String selectedKey;
    public final MutableState selectedState;
    public final Function2 onLongClick;
    public final Function0 visibleSupplier;
    public final float itemWidth;
    public final float itemHeight;
    public final String title;
    public final MutableState modifierState;
    public final List items;
    public final boolean enabled;
    /**
     * Read by FilmSupport.getOrCreateEntry with each entry's packageName to get that tile's
     * FocusRequester.
     */
    public final HashMap colorMap;
    /**
     * Passed to each row's BindingFunction and to each item's FocusScrollEffect; its instance is a
     * remember key for both.
     */
    public final HashMap map;
    /**
     * Group size handed to a3.p_2.l0 together with items; each group that comes back becomes one
     * row.
     */
    public final int columns;

    public ListSectionContent(Function0 visibleSupplier, androidx.compose.foundation.ScrollState mod, MutableState modifierState, String title, List items,
            int columns, float spacing, HashMap map, float itemWidth, float itemHeight, boolean enabled,
            String selectedKey, MutableState selectedState, float radius, CoroutineScope shape, Function2 onClick,
            MutableState checkedState, Function2 onLongClick, HashMap colorMap) {
        this.visibleSupplier = visibleSupplier;
        this.modifier = mod;
        this.modifierState = modifierState;
        this.title = title;
        this.items = items;
        this.columns = columns;
        this.spacing = spacing;
        this.map = map;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.enabled = enabled;
        this.selectedKey = selectedKey;
        this.selectedState = selectedState;
        this.radius = radius;
        this.shape = shape;
        this.onClick = onClick;
        this.checkedState = checkedState;
        this.onLongClick = onLongClick;
        this.colorMap = colorMap;
    }

    @Override
    public final Object g(Object scopeObj, Object composerObj, Object changedObj) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        p3.j_2.e(scope, "$this$AnimatedVisibility");
        // Base modifier for both the outer node and the layout callback chain below.
        Modifier fill = androidx.compose.foundation.layout.a_2.c;
        Modifier background = androidx.compose.foundation.a_2.a(a.a_2.u(fill, this.visibleSupplier),
                T.u_2.b(0.45F, T.u_2.b), T.M_2.a);

        MeasurePolicy boxPolicy = r.l_2.d(M.b_2.i);
        long boxKey = composer.getCompositeKeyHashCode();
        // Folds the 64-bit composite key into an int by XOR of its high and low halves; for
        // example, key 0x0000000100000002 gives 1 ^ 2 = 3. The column and each row repeat this
        // folding.
        int boxHash = (int) (boxKey ^ boxKey >>> 32);
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();

        Modifier boxModifier = a.a_2.I(composer, background);
        l0.f_2.f.getClass();
        l0.w_2 factory = l0.e_2.b;
        // Emission order for every node here: start the node, create it only while inserting and
        // otherwise reuse the existing one, then set the measure policy, the locals, the key hash
        // and the modifier. The matching endNode closes it later.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        l0.d_2 setMp = l0.e_2.e;
        A.b_2.A(composer, boxPolicy, setMp);
        l0.d_2 setDens = l0.e_2.d;
        A.b_2.A(composer, boxLocals, setDens);
        l0.d_2 setHash = l0.e_2.f;
        // The hash is written only on first insertion or when the remembered value differs, so an
        // unchanged key causes no update.
        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), boxHash)) {
            A.k_2.H(boxHash, composer, boxHash, setHash);
        }

        l0.d_2 setCb = l0.e_2.c;
        A.b_2.A(composer, boxModifier, setCb);

        Object remembered = composer.rememberedValue();
        MutableState modifierState = this.modifierState;
        Object empty = A.o_2.a;
        // The StateUpdater is created once, while the slot still holds the empty marker, and is
        // reused after that; it has no keys, so it is never rebuilt while this slot lives.
        if (remembered == empty) {
            remembered = new StateUpdater(modifierState, 3);
            composer.updateRememberedValue(remembered);
        }

        Modifier loc = androidx.compose.ui.layout.a_2.c(fill, (Function1) remembered);

        androidx.compose.foundation.ScrollState node = this.modifier;
        // The same ScrollState is also passed to every FocusScrollEffect, so the column and the
        // tile callbacks share one scroll state.
        Modifier scr = j1.g_2.Z(loc, node);

        float pad = 56;
        Modifier padAll = androidx.compose.foundation.layout.a_2.l(scr, pad, pad, pad, 48);

        // title container column
        MeasurePolicy columnPolicy = r.q_2.a(r.f_2.c, M.b_2.u, composer, 0);
        long columnKey = composer.getCompositeKeyHashCode();
        int columnHash = (int) (columnKey ^ columnKey >>> 32);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();

        Modifier columnModifier = a.a_2.I(composer, padAll);
        composer.startReusableNode();

        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        A.b_2.A(composer, columnPolicy, setMp);
        A.b_2.A(composer, columnLocals, setDens);

        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), columnHash)) {
            A.k_2.H(columnHash, composer, columnHash, setHash);
        }

        A.b_2.A(composer, columnModifier, setCb);

        // section title
        TextStyle titleStyle = TextStyles.sectionTitle;
        Modifier place = M.j_2.a;

        Modifier padH = androidx.compose.foundation.layout.a_2.m(place, 0.0f, 0.0f, 0.0f, 36, 7);
        j1.g_2.d(this.title, padH, titleStyle, null, 2, false, 1, 0, composer, 1597872, 936);
        // A replace group wraps the row loop because the number of rows, and so of emitted nodes,
        // can vary between compositions; the endReplaceGroup after the loop closes it.
        composer.startReplaceGroup(554327071);
        // Each element of rows is cast to a List and iterated as AppEntry below, so a3.p_2.l0 has
        // to return lists of entries.
        List rows = a3.p_2.l0(this.items, this.columns);

        int size = rows.size();
        int next = 0;
        int rowIndex = 0;
        // one row per chunk of `columns` items
        while (next < size) {
            Object rowObj = rows.get(next);
            next++;
            // rowIndex counts rows from 0 and is a remember key for the row's BindingFunction and
            // for each item's FocusScrollEffect.
            int nextRowIndex = rowIndex + 1;
            if (rowIndex < 0) {
                P.f_2.a0();
                throw null;
            }

            Iterable row = (List) rowObj;

            Arrangement.HorizontalOrVertical rowSpec = r.f_2.g(this.spacing);

            HashMap map = this.map;
            // Bitwise | rather than || makes every changed call run; each one checks and records
            // its own slot, and skipping one would shift the slots read after it.
            boolean rowChanged = composer.changedInstance(map) | composer.changed(rowIndex);
            Object positionCallback = composer.rememberedValue();
            if (rowChanged || positionCallback == empty) {
                // Rebuilt when map is a different instance or the row index differs from the last
                // composition.
                positionCallback = new BindingFunction(map, rowIndex, 1);
                composer.updateRememberedValue(positionCallback);
            }

            Modifier_rowPad:
            {
            }
            Modifier rowPad = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.ui.layout.a_2.c(place, (Function1) positionCallback), 0.0f, 0.0f, 0.0f, 50, 7);

            // Every row is built from the same spacing arrangement, so all rows have equal gaps.
            MeasurePolicy rowPolicy = r.D_2.a(rowSpec, M.b_2.r, composer, 0);
            long rowKey = composer.getCompositeKeyHashCode();
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = a.a_2.I(composer, rowPad);
            l0.f_2.f.getClass();
            l0.w_2 rowFactory = l0.e_2.b;
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }

            A.b_2.A(composer, rowPolicy, l0.e_2.e);
            A.b_2.A(composer, rowLocals, l0.e_2.d);

            l0.d_2 rowSetHash = l0.e_2.f;
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), rowHash)) {
                A.k_2.H(rowHash, composer, rowHash, rowSetHash);
            }

            A.b_2.A(composer, rowModifier, l0.e_2.c);
            // Inner replace group for the item loop, since rows can hold different numbers of
            // entries; it is closed before the row's endNode.
            composer.startReplaceGroup(118113378);

            // process individual list items
            for (AppEntry entry : (Iterable<AppEntry>) row) {
                // Looks up or creates the entry's FocusRequester in colorMap under its
                // packageName.
                FocusRequester receiver = FilmSupport.getOrCreateEntry(this.colorMap, entry.packageName);

                String selectedKey = this.selectedKey;
                boolean isSelected = p3.j_2.a(entry.packageName, selectedKey);

                MutableState selectedState = this.selectedState;
                // Keys for the focus callback; when any of them differs from the last composition,
                // a new FocusScrollEffect replaces the remembered one.
                boolean focusChanged = composer.changed(selectedState) | composer.changedInstance(entry) | composer.changedInstance(map)
                        | composer.changed(node);
                float radius = this.radius;
                focusChanged = focusChanged | composer.changed(radius);
                CoroutineScope coroutineScope = this.shape;
                focusChanged = focusChanged | composer.changedInstance(coroutineScope) | composer.changed(rowIndex);
                // Each item reads three remembered slots in a fixed order: focus, then click, then
                // long click. Reordering them would hand each callback another callback's stored
                // value on the next composition.
                Object focusHandler = composer.rememberedValue();
                if (focusChanged || focusHandler == empty) {
                    focusHandler = new FocusScrollEffect(entry, rowIndex, selectedState, map, node, radius,
                            coroutineScope, modifierState);
                    composer.updateRememberedValue(focusHandler);
                }
                o3.a_2 focusAction = (o3.a_2) focusHandler;

                // handle item clicks and state updates
                boolean clickChanged = composer.changed(selectedKey);
                Function2 onClick = this.onClick;
                clickChanged = clickChanged | composer.changed(onClick) | composer.changedInstance(entry);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == empty) {
                    // Rebuilt when selectedKey, onClick or the entry instance changes.
                    clickHandler = new TvViewFactoryLambda(selectedKey, onClick, entry, 1);
                    composer.updateRememberedValue(clickHandler);
                }
                Function1 clickCallback = (Function1) clickHandler;

                boolean longClickChanged = composer.changed(selectedKey);
                MutableState checkedState = this.checkedState;
                longClickChanged = longClickChanged | composer.changed(checkedState) | composer.changedInstance(entry);
                Function2 onLongClick = this.onLongClick;
                longClickChanged = longClickChanged | composer.changed(onLongClick);
                Object longClickHandler = composer.rememberedValue();
                if (longClickChanged || longClickHandler == empty) {
                    // Rebuilt when selectedKey, checkedState, the entry instance or onLongClick
                    // changes.
                    longClickHandler = new StateEffectLambda(selectedKey, entry, onLongClick, checkedState);
                    composer.updateRememberedValue(longClickHandler);
                }
                o3.c_2 longClickCallback = (o3.c_2) longClickHandler;

                // item tile with focus and styled content
                TileComponents.Tile(entry, this.itemWidth, this.itemHeight, receiver, this.enabled, isSelected, null,
                        focusAction, clickCallback, longClickCallback, null, false, false, false, composer, 0, 15424);
            }

            // Closes the per-row item group and then the row node, the reverse of the order they
            // were opened.
            composer.endReplaceGroup();
            composer.endNode();
            // Advanced only after the row body, so the whole row uses the same index.
            rowIndex = nextRowIndex;
        }

        // After the loop this closes the row group, then the column node, then the outer node.
        // Removing or reordering these calls breaks the pairing with the starts above.
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
        return Z2.o_2.a;
    }
}
