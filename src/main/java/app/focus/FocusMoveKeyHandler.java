/*
 * Handles previous and next key presses so that focus can jump between neighbouring views in
 * MirrorView.items. Keys of any other kind return false. A press starts a move only when
 * navDirection gives 2 and neither pendingKey nor pendingEdge is set, and the current view reports
 * focus at the matching edge. A move records the key in pendingKey; when a neighbour exists, it
 * also sets pendingEdge, requests focus on that view's FocusRequester and updates selectedView. A
 * later event for the same key with navDirection 1 clears pendingKey.
 */
package app.focus;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import collections.CollectionUtils;
import collections.MapUtils;
import emoji.EmojiProcessor;
import enums.PackageRegistry;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import internal.Intrinsics;
import key.KeyKind;
import util.StdlibHelpers;

import java.util.Map;
import java.util.Set;

public final class FocusMoveKeyHandler implements Function2 {

    public final MutableState pendingKey;

    public final MutableState pendingEdge;

    public final MutableState selectedView;

    public final Map focusRequesters;

    public FocusMoveKeyHandler(MutableState pendingKey, MutableState pendingEdge, MutableState selectedView, Map focusRequesters) {
        this.pendingKey = pendingKey;
        this.pendingEdge = pendingEdge;
        this.selectedView = selectedView;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public final Object invoke(Object event, Object focusedEdges) {
        boolean z;
        KeyEvent nativeEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        Set set = (Set) focusedEdges;
        Intrinsics.checkNotNullParameter(nativeEvent, "event");
        Intrinsics.checkNotNullParameter(set, "focusedEdges");
        long keyId = EmojiProcessor.keyCodeId(nativeEvent.getKeyCode());
        long previousKey = KeyKind.PREVIOUS_KEY;
        // Only the PREVIOUS_KEY and NEXT_KEY kinds get past this test; every other key reaches the
        // final else and returns false.
        if (KeyKind.sameKey(keyId, previousKey) || KeyKind.sameKey(keyId, KeyKind.NEXT_KEY)) {
            int direction = StdlibHelpers.navDirection(nativeEvent);
            MirrorView mirrorView = null;
            MutableState pendingKey = this.pendingKey;
            // A direction-1 event that matches the pending key ends the press: pendingKey is
            // cleared and the event is reported handled. A direction-1 event for another key falls
            // through to the checks below.
            if (direction == 1) {
                KeyKind keyKind = (KeyKind) pendingKey.getValue();
                if (keyKind != null ? KeyKind.sameKey(keyKind.keyId, keyId) : false) {
                    pendingKey.setValue(null);
                    z = true;
                    return z;
                }
            }
            KeyKind keyKind2 = (KeyKind) pendingKey.getValue();
            // While the same key is still recorded in pendingKey, its further events return true
            // without moving again. No second jump can happen until pendingKey is cleared.
            if (keyKind2 != null ? !KeyKind.sameKey(keyKind2.keyId, keyId) : true) {
                MutableState mutableState = this.pendingEdge;
                // A non-null pendingEdge also makes events return true without any move.
                if (((FocusEdge) mutableState.getValue()) == null) {
                    if (StdlibHelpers.navDirection(nativeEvent) != 2) {
                        z = false;
                    } else {
                        MutableState selectedView = this.selectedView;
                        MirrorView current = (MirrorView) selectedView.getValue();
                        PackageRegistry items = MirrorView.items;
                        int indexOf = items.indexOf(current);
                        boolean isPrevious = KeyKind.sameKey(keyId, previousKey);
                        FocusEdge last = FocusEdge.Last;
                        FocusEdge first = FocusEdge.First;
                        // A neighbour is looked up only at the matching edge: previous needs First
                        // in focusedEdges, and next needs Last. For example, with the current view
                        // at index 2, previous with First looks up getOrNull(1, items), while next
                        // with Last advances indexOf to 3 and looks up getOrNull(3, items).
                        if (isPrevious && set.contains(first)) {
                            mirrorView = (MirrorView) CollectionUtils.getOrNull(indexOf - 1, items);
                        } else if (KeyKind.sameKey(keyId, KeyKind.NEXT_KEY) && set.contains(last)) {
                            indexOf++;
                            mirrorView = (MirrorView) CollectionUtils.getOrNull(indexOf, items);
                        }
                        boolean atEdge = KeyKind.sameKey(keyId, previousKey) && set.contains(first)
                                || KeyKind.sameKey(keyId, KeyKind.NEXT_KEY) && set.contains(last);
                        // When the lookup gives null but the view is at the matching edge, the key
                        // is still recorded and the event reported handled, yet nothing moves.
                        // Away from an edge the event returns false.
                        if (mirrorView == null && !atEdge) {
                            z = false;
                        } else {
                            pendingKey.setValue(new KeyKind(keyId));
                            if (mirrorView != null) {
                                // Entering the next view starts at its first edge, the previous one at its last
                                mutableState.setValue(!KeyKind.sameKey(keyId, previousKey) ? first : last);
                                Map map = this.focusRequesters;
                                // A throw from the focus request is caught and dropped, and
                                // selectedView is updated in either case.
                                try {
                                    R.t_2.b((FocusRequester) MapUtils.mapGet(mirrorView, map));
                                } catch (Throwable th) {
                                    StdlibHelpers.createFailure(th);
                                }
                                selectedView.setValue(mirrorView);
                            }
                            z = true;
                        }
                    }
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        } else {
            z = false;
        }
        return z;
    }
}
