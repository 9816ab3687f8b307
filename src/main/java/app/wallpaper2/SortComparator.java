/*
 * Comparator whose behaviour is picked by variant and parameterised by captured: network order
 * with the captured network first, semantics-node order from a captured comparator with two
 * different tie-breaks, or activity order by where each package name sits in a captured list. Each
 * case casts both arguments and captured to the types it needs. The single-argument constructor
 * always builds variant 1.
 */
package app.wallpaper2;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import android.content.pm.ActivityInfo;
import android.net.Network;

import java.util.ArrayList;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    // Selects which comparison this instance performs on the captured value
    public final int variant;
    public final Object captured;

    public SortComparator(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final int compare(Object left, Object right) {
        int variant = this.variant;
        Object captured = this.captured;
        switch (variant) {
            case 0:
                // The captured network sorts first
                Network network = (Network) right;
                Network network2 = (Network) captured;
                // Right's match is passed before left's, the reverse of the other cases.
                return P2.c_2.i(Boolean.valueOf(p3.j_2.a(network, network2)), Boolean.valueOf(p3.j_2.a((Network) left, network2)));
            case 1:
                Comparator comparator = (Comparator) captured;
                int compare = comparator.compare(left, right);
                // Ties from the captured comparator fall back to the layout nodes' z comparator.
                if (compare == 0) {
                    LayoutNode node = ((SemanticsNode) left).getLayoutNode$ui_release();
                    LayoutNode node2 = ((SemanticsNode) right).getLayoutNode$ui_release();
                    compare = LayoutNode.Companion.getZComparator$ui_release().compare(node, node2);
                }
                return compare;
            case 2:
                SortComparator comparator2 = (SortComparator) captured;
                int compare2 = comparator2.compare(left, right);
                // Ties from the captured SortComparator fall back to semantics node ids.
                return compare2 != 0 ? compare2 : P2.c_2.i(Integer.valueOf(((SemanticsNode) left).getId()), Integer.valueOf(((SemanticsNode) right).getId()));
            default:
                ArrayList arrayList = (ArrayList) captured;
                int indexOf = arrayList.indexOf(((ActivityInfo) left).packageName);
                // Packages missing from the list get Integer.MAX_VALUE, so with ["a", "b"] package
                // b ranks 1 and any unlisted package comes after both; two unlisted packages tie.
                if (indexOf == -1) {
                    indexOf = Integer.MAX_VALUE;
                }
                Integer valueOf = Integer.valueOf(indexOf);
                int indexOf2 = arrayList.indexOf(((ActivityInfo) right).packageName);
                return P2.c_2.i(valueOf, Integer.valueOf(indexOf2 != -1 ? indexOf2 : Integer.MAX_VALUE));
        }
    }

    public SortComparator(Comparator comparator) {
        this.variant = 1;
        this.captured = comparator;
    }
}
