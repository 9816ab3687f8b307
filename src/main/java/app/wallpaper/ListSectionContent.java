package app.wallpaper;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.film.BindingFunction;
import app.launcher.AppEntry;
import app.settings.StateUpdater;
import ui.TextStyles;

/**
 * Lays out a box, then a titled column, then one row block per element of rows, each holding one
 * Tile per AppEntry. Every row element must be a List of AppEntry, or the for-each cast fails.
 */
public final class ListSectionContent implements o3.f_2 {
    public final z3.A_2 shape;
    public final n.U_2 modifier;
    public final float spacing;
    public final A.l0_2 checkedState;
    public final o3.e_2 onClick;
    public final float radius;
    public final String selectedKey;
    public final A.l0_2 selectedState;
    public final o3.e_2 onLongClick;
    public final o3.a_2 visibleSupplier;
    public final float itemWidth;
    public final float itemHeight;
    public final String title;
    public final A.l0_2 modifierState;
    public final List items;
    public final boolean enabled;
    public final HashMap colorMap;
    public final HashMap map;
    public final int columns;

    public ListSectionContent(o3.a_2 visibleSupplier, n.U_2 mod, A.l0_2 modifierState, String title, List items,
            int columns, float spacing, HashMap map, float itemWidth, float itemHeight, boolean enabled,
            String selectedKey, A.l0_2 selectedState, float radius, z3.A_2 shape, o3.e_2 onClick,
            A.l0_2 checkedState, o3.e_2 onLongClick, HashMap colorMap) {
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
        k.w_2 scope = (k.w_2) scopeObj;
        A.v_2 composer = (A.v_2) composerObj;
        ((Number) changedObj).intValue();
        p3.j_2.e(scope, "$this$AnimatedVisibility");
        FillElement fill = androidx.compose.foundation.layout.a_2.c;
        M.m_2 background = androidx.compose.foundation.a_2.a(a.a_2.u(fill, this.visibleSupplier),
                T.u_2.b(0.45F, T.u_2.b), T.M_2.a);

        j0.B_2 boxPolicy = r.l_2.d(M.b_2.i);
        long boxKey = composer.T;
        // Folds the 64-bit key into an int, so 0x100000002 gives 3.
        int boxHash = (int) (boxKey ^ boxKey >>> 32);
        A.B0_2 boxLocals = composer.l();

        M.m_2 boxModifier = a.a_2.I(composer, background);
        l0.f_2.f.getClass();
        l0.w_2 factory = l0.e_2.b;
        composer.b0();
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.l0();
        }

        l0.d_2 setMp = l0.e_2.e;
        A.b_2.A(composer, boxPolicy, setMp);
        l0.d_2 setDens = l0.e_2.d;
        A.b_2.A(composer, boxLocals, setDens);
        l0.d_2 setHash = l0.e_2.f;
        if (composer.S || !p3.j_2.a(composer.N(), boxHash)) {
            A.k_2.H(boxHash, composer, boxHash, setHash);
        }

        l0.d_2 setCb = l0.e_2.c;
        A.b_2.A(composer, boxModifier, setCb);

        // The StateUpdater is built only when N() returns the A.o_2.a marker, and is then stored
        // with i0. Otherwise the value N() returned is reused, with no other key checked.
        Object remembered = composer.N();
        A.l0_2 modifierState = this.modifierState;
        A.h0_2 empty = A.o_2.a;
        if (remembered == empty) {
            remembered = new StateUpdater(modifierState, 3);
            composer.i0(remembered);
        }

        M.m_2 loc = androidx.compose.ui.layout.a_2.c(fill, (o3.c_2) remembered);

        n.U_2 node = this.modifier;
        M.m_2 scr = j1.g_2.Z(loc, node);

        float pad = 56;
        M.m_2 padAll = androidx.compose.foundation.layout.a_2.l(scr, pad, pad, pad, 48);

        // title container column
        r.s_2 columnPolicy = r.q_2.a(r.f_2.c, M.b_2.u, composer, 0);
        long columnKey = composer.T;
        int columnHash = (int) (columnKey ^ columnKey >>> 32);
        A.B0_2 columnLocals = composer.l();

        M.m_2 columnModifier = a.a_2.I(composer, padAll);
        composer.b0();

        if (composer.S) {
            composer.k(factory);
        } else {
            composer.l0();
        }

        A.b_2.A(composer, columnPolicy, setMp);
        A.b_2.A(composer, columnLocals, setDens);

        if (composer.S || !p3.j_2.a(composer.N(), columnHash)) {
            A.k_2.H(columnHash, composer, columnHash, setHash);
        }

        A.b_2.A(composer, columnModifier, setCb);

        // section title
        app.text.convert.K_2 titleStyle = TextStyles.sectionTitle;
        M.j_2 place = M.j_2.a;

        M.m_2 padH = androidx.compose.foundation.layout.a_2.m(place, 0.0f, 0.0f, 0.0f, 36, 7);
        j1.g_2.d(this.title, padH, titleStyle, null, 2, false, 1, 0, composer, 1597872, 936);
        // This Y pairs with the first p(false) after the row loop.
        composer.Y(554327071);
        ArrayList rows = a3.p_2.l0(this.items, this.columns);

        // If rows is empty the loop is skipped, and the title and the open Y group still close
        // normally.
        int size = rows.size();
        int next = 0;
        int rowIndex = 0;
        // one row per chunk of `columns` items
        while (next < size) {
            Object rowObj = rows.get(next);
            next++;
            int nextRowIndex = rowIndex + 1;
            // rowIndex starts at 0 and grows by one per row, so it turns negative only after
            // overflowing past Integer.MAX_VALUE rows.
            if (rowIndex < 0) {
                P.f_2.a0();
                throw null;
            }

            Iterable row = (List) rowObj;

            r.d_2 rowSpec = r.f_2.g(this.spacing);

            HashMap map = this.map;
            // Non-short-circuit | runs every composer check on each pass; || would skip the later
            // calls once one returned true.
            boolean rowChanged = composer.h(map) | composer.d(rowIndex);
            Object positionCallback = composer.N();
            // BindingFunction is rebuilt when any check returned true or N() returns the marker.
            if (rowChanged || positionCallback == empty) {
                positionCallback = new BindingFunction(map, rowIndex, 1);
                composer.i0(positionCallback);
            }

            Modifier_rowPad:
            {
            }
            M.m_2 rowPad = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.ui.layout.a_2.c(place, (o3.c_2) positionCallback), 0.0f, 0.0f, 0.0f, 50, 7);

            r.E_2 rowPolicy = r.D_2.a(rowSpec, M.b_2.r, composer, 0);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            A.B0_2 rowLocals = composer.l();
            M.m_2 rowModifier = a.a_2.I(composer, rowPad);
            l0.f_2.f.getClass();
            l0.w_2 rowFactory = l0.e_2.b;
            composer.b0();

            if (composer.S) {
                composer.k(rowFactory);
            } else {
                composer.l0();
            }

            A.b_2.A(composer, rowPolicy, l0.e_2.e);
            A.b_2.A(composer, rowLocals, l0.e_2.d);

            l0.d_2 rowSetHash = l0.e_2.f;
            if (composer.S || !p3.j_2.a(composer.N(), rowHash)) {
                A.k_2.H(rowHash, composer, rowHash, rowSetHash);
            }

            A.b_2.A(composer, rowModifier, l0.e_2.c);
            // Per row, Y opens a group closed by p(false), and then p(true) closes the row's b0
            // block.
            composer.Y(118113378);

            // process individual list items
            for (AppEntry entry : (Iterable<AppEntry>) row) {
                // Looked up by packageName in colorMap on every pass; it is not stored with i0.
                R.t_2 receiver = FilmSupport.getOrCreateEntry(this.colorMap, entry.packageName);

                String selectedKey = this.selectedKey;
                boolean isSelected = p3.j_2.a(entry.packageName, selectedKey);

                A.l0_2 selectedState = this.selectedState;
                // The focus handler checks selectedState, entry, map, node, radius, shape and
                // rowIndex. modifierState is captured but is not among the checks.
                boolean focusChanged = composer.f(selectedState) | composer.h(entry) | composer.h(map)
                        | composer.f(node);
                float radius = this.radius;
                focusChanged = focusChanged | composer.c(radius);
                z3.A_2 coroutineScope = this.shape;
                focusChanged = focusChanged | composer.h(coroutineScope) | composer.d(rowIndex);
                Object focusHandler = composer.N();
                if (focusChanged || focusHandler == empty) {
                    focusHandler = new FocusScrollEffect(entry, rowIndex, selectedState, map, node, radius,
                            coroutineScope, modifierState);
                    composer.i0(focusHandler);
                }
                o3.a_2 focusAction = (o3.a_2) focusHandler;

                // handle item clicks and state updates
                boolean clickChanged = composer.f(selectedKey);
                o3.e_2 onClick = this.onClick;
                clickChanged = clickChanged | composer.f(onClick) | composer.h(entry);
                Object clickHandler = composer.N();
                if (clickChanged || clickHandler == empty) {
                    clickHandler = new TvViewFactoryLambda(selectedKey, onClick, entry, 1);
                    composer.i0(clickHandler);
                }
                o3.c_2 clickCallback = (o3.c_2) clickHandler;

                // The long-click handler additionally checks checkedState and onLongClick.
                boolean longClickChanged = composer.f(selectedKey);
                A.l0_2 checkedState = this.checkedState;
                longClickChanged = longClickChanged | composer.f(checkedState) | composer.h(entry);
                o3.e_2 onLongClick = this.onLongClick;
                longClickChanged = longClickChanged | composer.f(onLongClick);
                Object longClickHandler = composer.N();
                if (longClickChanged || longClickHandler == empty) {
                    longClickHandler = new StateEffectLambda(selectedKey, entry, onLongClick, checkedState);
                    composer.i0(longClickHandler);
                }
                o3.c_2 longClickCallback = (o3.c_2) longClickHandler;

                // item tile with focus and styled content
                TileComponents.Tile(entry, this.itemWidth, this.itemHeight, receiver, this.enabled, isSelected, null,
                        focusAction, clickCallback, longClickCallback, null, false, false, false, composer, 0, 15424);
            }

            composer.p(false);
            composer.p(true);
            rowIndex = nextRowIndex;
        }

        // Closes, in order, the Y group opened before the loop, then the column, then the box.
        composer.p(false);
        composer.p(true);
        composer.p(true);
        return Z2.o_2.a;
    }
}
