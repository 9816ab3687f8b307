/*
 * Undoes one registration or resource when dispose is called, choosing the action by the kind code
 * given at construction. The target is cast to the type that kind expects, so a mismatched pair
 * fails with ClassCastException. The cases stop an observer, dismiss a popup and drop its
 * composition, clear a player slot or a receiver registration, release a media-session tracker,
 * clear a shared singleton, cancel back-callback handles, or mark a player tracker disposed.
 */
package app.aerial.data;

import app.aerial.ActionCallback;
import app.aerial.ReceiverRegistration;

import app.wallpaper.FrameHolder;
import app.wallpaper.SessionHolder;

import activity.CancelHandle;

import back.BackCallbackHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import platform.CompositionHandle;
import platform.HostView;

import app.wallpaper.PlayerHolder2;
import player.PlayerSlot;
import player.PlayerTracker;

import popup.DialogLayout;
import popup.PopupDialog;

public final class DisposeAction implements ActionCallback {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 5: {
                HostView hostView = (HostView) target;
                hostView.observer.stop();
                break;
            }
            case 3: {
                PopupDialog dialog = (PopupDialog) target;
                dialog.dismiss();
                DialogLayout layout = dialog.contentView;
                CompositionHandle composition = layout.composition;
                if (composition != null) {
                    composition.dispose();
                }
                // Nulling the field after disposal keeps a later dispose from reaching a
                // composition that is already disposed, and the layout is then asked to measure
                // again.
                layout.composition = null;
                layout.requestLayout();
                break;
            }
            case 6: {
                PlayerSlot playerSlot = (PlayerSlot) target;
                playerSlot.current = null;
                break;
            }
            case 7: {
                PlayerHolder2 holder = (PlayerHolder2) target;
                ReceiverRegistration registration = holder.registration;
                if (registration != null) {
                    registration.active = false;
                }
                holder.registration = null;
                break;
            }
            case 0: {
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) target;
                mediaSessionTracker.release();
                break;
            }
            case 1: {
                // The singleton is cleared only if it still points at this target, so disposing a
                // stale holder leaves a newer instance in place. Case 2 does the same for
                // FrameHolder.
                if (SessionHolder.instance == (SessionHolder) target) {
                    SessionHolder.instance = null;
                }
                break;
            }
            case 2: {
                if (FrameHolder.instance == (FrameHolder) target) {
                    FrameHolder.instance = null;
                }
                break;
            }
            case 4: {
                BackCallbackHolder callbackHolder = (BackCallbackHolder) target;
                for (CancelHandle handle : (CopyOnWriteArrayList<CancelHandle>) callbackHolder.handles) {
                    handle.cancel();
                }
                break;
            }
            // Any kind outside 0 to 7 lands here and expects a PlayerTracker.
            default: {
                PlayerTracker playerTracker = (PlayerTracker) target;
                playerTracker.disposed = true;
                break;
            }
        }
    }
}
