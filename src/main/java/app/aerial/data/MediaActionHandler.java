/*
 * Packs several small actions into one function object: the id picks the action, and the receiver
 * held by FunctionRef is cast to whatever that action needs. Ids 0 to 2 send previous, play/pause
 * and next to the current media controller. Ids 3 to 5 drive PIN and mute flows on an
 * AppsViewModel, and 6 dispatches pending focus changes. Ids 7 and 8 signal readiness, 9 builds a
 * content-capture wrapper for a view, and any other id loads extra info. Cases 9 and the default
 * return their own result, and the rest return Done.INSTANCE.
 */
package app.aerial.data;

import aerial.mitv.TvInputSources;
import aerial.mitv.VolumeStatus;

import app.wallpaper.PinMode;

import focus.FocusEvent;
import focus.FocusEventListener;
import focus.FocusTarget;
import focus.FocusTargetHolder;
import focus.FocusUpdate;

import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import activity.ActivityReadyWatcher;

import apicompat.ApiHelpers;

import base.Done;

import capture.ViewContentCapture;

import errors.Errors;

import logging.Failures;

import modifier.ModifierEntry;

import app.settings.NavigationAction;

import sets.NodeSet;

import node.LayoutNodeInfo;
import node.LayoutTreeNode;
import node.NodeUtils;

import loading.ExtraInfoLoader;

import app.home.AppsViewModel;
import app.home.Pin;

import app.restriction.AppSettings;

import support.FunctionRef;
import functions.Action;

import viewcompat.ViewSetup;

public final class MediaActionHandler extends FunctionRef implements Action {
    public final int id;

    /**
     * Binds the action to the owner's setUpKidsMode and fixes id 5, so invoke runs the PIN setup
     * branch for it.
     */
    public MediaActionHandler(AppsViewModel owner) {
        super(0, owner, AppsViewModel.class, "setUpKidsMode", "setUpKidsMode()V", 0, 0);
        this.id = 5;
    }

    /**
     * General form: the first seven arguments go straight to FunctionRef, and value becomes the id
     * that invoke switches on.
     */
    public MediaActionHandler(int arity1, Object owner, Class receiver, String flags, String name, int signature, int clazz, int value) {
        super(arity1, owner, receiver, flags, name, signature, clazz);
        id = value;
    }

    @Override
    public final Object invoke() {
        int i = id;
        Done unit = Done.INSTANCE;
        Object j = this.receiver;
        switch (i) {
            case 0: {
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) j;
                Track track = mediaSessionTracker.getNowPlaying();
                // Skip-to-previous runs only when all of these are present: a current track whose
                // actions share bit 16, a current controller, and non-null transport controls. If
                // any one is missing, nothing happens.
                if (track != null && track.supportsAction(16L)) {
                    MediaController d = mediaSessionTracker.currentController;
                    if (d != null) {
                        MediaController.TransportControls transportControls = d.getTransportControls();
                        if (transportControls != null) {
                            transportControls.skipToPrevious();
                        }
                    }
                }
                break;
            }
            case 1: {
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) j;
                Track nowPlaying = mediaSessionTracker.getNowPlaying();
                if (nowPlaying != null) {
                    boolean playing = nowPlaying.playing;
                    // The mask combines the pause or play bit with 0x200, and supportsAction
                    // passes when either bit is set. Example: a playing track gives 2 | 0x200 =
                    // 0x202, so a track advertising only 0x200 still gets pause().
                    long action = (playing ? 2L : 4L) | 0x200L;
                    // nowPlaying is read a second time here, so the support check uses this second
                    // read while playing came from the first.
                    Track track = mediaSessionTracker.getNowPlaying();
                    if (track != null && track.supportsAction(action)) {
                        MediaController d = mediaSessionTracker.currentController;
                        if (d != null) {
                            MediaController.TransportControls transportControls = d.getTransportControls();
                            if (transportControls != null) {
                                if (playing) {
                                    transportControls.pause();
                                } else {
                                    transportControls.play();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) j;
                Track track = mediaSessionTracker.getNowPlaying();
                // Same gating as case 0, using bit 32 for skip-to-next.
                if (track != null && track.supportsAction(32L)) {
                    MediaController d = mediaSessionTracker.currentController;
                    if (d != null) {
                        MediaController.TransportControls transportControls = d.getTransportControls();
                        if (transportControls != null) {
                            transportControls.skipToNext();
                        }
                    }
                }
                break;
            }
            case 3: {
                AppsViewModel appsViewModel = (AppsViewModel) j;
                {
                    appsViewModel.getClass();
                    // Posting a Pin in Unlock mode into sortOrder hands the flow to whatever
                    // observes it, and the NavigationAction with code 26 travels with it.
                    Pin pin = new Pin(PinMode.Unlock, new NavigationAction(appsViewModel, 26));
                    appsViewModel.sortOrder.setValue(pin);
                }
                break;
            }
            case 4: {
                AppsViewModel appsViewModel = (AppsViewModel) j;
                {
                    appsViewModel.getClass();
                    int marker = TvInputSources.marker;
                    AudioManager audioManager = (AudioManager) ApiHelpers.systemService(appsViewModel.appContext(), AudioManager.class);
                    if (audioManager != null) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // On API 23 and up the system toggles the mute. Any exception is
                            // turned into a failure value and dropped, so the volume refresh below
                            // still runs.
                            try {
                                // 101 = ADJUST_TOGGLE_MUTE on the music stream
                                audioManager.adjustStreamVolume(3, 101, 0);
                            } catch (Throwable serviceol) {
                                Failures.toFailure(serviceol);
                            }
                        } else {
                            // Older APIs have no toggle, so the mute state is kept in
                            // TvInputSources.muted and flipped by hand before it is applied.
                            boolean displayWidth = !TvInputSources.muted;
                            TvInputSources.muted = displayWidth;
                            audioManager.setStreamMute(3, displayWidth);
                        }
                    }
                    marker = TvInputSources.marker;
                    // The volume status is read again after the change, whether or not an
                    // AudioManager was found, and posted to displayOptions.
                    VolumeStatus status = TvInputSources.queryVolume(appsViewModel.appContext());
                    appsViewModel.displayOptions.setValue(status);
                }
                break;
            }
            case 5: {
                AppsViewModel appsViewModel = (AppsViewModel) j;
                {
                    appsViewModel.getClass();
                    AppSettings appSettings = AppSettings.instance;
                    // Without a PIN, a Create prompt is posted with code 27. With a PIN, the
                    // caller must unlock first, with code 28.
                    if (!AppSettings.getPinEnabled()) {
                        Pin pin = new Pin(PinMode.Create, new NavigationAction(appsViewModel, 27));
                        appsViewModel.sortOrder.setValue(pin);
                    } else {
                        appsViewModel.requireUnlock(new NavigationAction(appsViewModel, 28));
                    }
                }
                break;
            }
            case 6: {
                FocusUpdate focusUpdate = (FocusUpdate) j;
                NodeSet targets = focusUpdate.targets;
                NodeSet listeners = focusUpdate.listeners;
                FocusTargetHolder focusTarget$ui_release = focusUpdate.owner;
                // active is the focused target. Null means nothing holds focus, so every pending
                // listener is told Inactive.
                FocusTarget node = focusTarget$ui_release.active;
                FocusEvent inactive = FocusEvent.Inactive;
                if (node == null) {
                    // walk the occupied slots of the set's metadata bytes
                    Object[] elements = listeners.elements;
                    long[] metadata = listeners.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long slot = metadata[index];
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every word except the last, where index -
                                // lastIndex is 0 and the shift yields 1, giving 7. Example: three
                                // metadata words give lastIndex 1, so word 0 scans 8 bytes and
                                // word 1 scans 7.
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for (int k = 0; k < count; k++) {
                                    // Each byte of the word marks one slot. A value below 128
                                    // means the slot is occupied, and its element sits at index *
                                    // 8 + k.
                                    if ((slot & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(index << 3) + k]).onFocusEvent(inactive);
                                    }
                                    slot >>= 8;
                                }
                                // A short count means the last word has just been scanned, so the
                                // walk ends.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                } else if (node.attached) {
                    // Targets queued in this update are invalidated before their focus state is
                    // read.
                    if (targets.contains(node)) {
                        node.invalidateFocus();
                    }
                    FocusEvent state = node.focusState();
                    if (!node.self.attached) {
                        Errors.fail("visitAncestors called on an unattached node");
                    }
                    ModifierEntry modifier = node.self;
                    LayoutTreeNode coordinator = NodeUtils.requireLayoutNode(node);
                    // i2 counts the 0x400-kind modifiers met on the way up, starting with the
                    // target itself. Listeners reached while it is at most 1 receive the target's
                    // own state, and those reached later receive ActiveParent.
                    int i2 = 0;
                    while (coordinator != null) {
                        // A layout node's modifiers are walked only if its head reports a 0x1400
                        // kind among its children. Either way, the walk then moves on to the
                        // parent node's tail.
                        if ((coordinator.nodes.head.childKinds & 0x1400) != 0) {
                            for (; modifier != null; modifier = modifier.parent) {
                                int kinds = modifier.kinds;
                                if ((kinds & 0x1400) != 0) {
                                    if ((kinds & 0x400) != 0) {
                                        i2++;
                                    }
                                    if (modifier instanceof FocusEventListener && listeners.contains(modifier)) {
                                        if (i2 <= 1) {
                                            ((FocusEventListener) modifier).onFocusEvent(state);
                                        } else {
                                            ((FocusEventListener) modifier).onFocusEvent(FocusEvent.ActiveParent);
                                        }
                                        // Removing a notified listener keeps the sweep below from
                                        // also sending it Inactive.
                                        listeners.remove(modifier);
                                    }
                                }
                            }
                        }
                        coordinator = coordinator.parentNode();
                        if (coordinator != null) {
                            LayoutNodeInfo info = coordinator.nodes;
                            if (info != null) {
                                modifier = info.tail;
                                continue;
                            }
                        }
                        modifier = null;
                    }
                    // walk the occupied slots of the set's metadata bytes
                    Object[] elements = listeners.elements;
                    // Listeners still in the set were not reached by the ancestor walk, and they
                    // are told Inactive.
                    long[] metadata = listeners.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long slot = metadata[index];
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for (int k = 0; k < count; k++) {
                                    if ((slot & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(index << 3) + k]).onFocusEvent(inactive);
                                    }
                                    slot >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                // Focus is reset when nothing is active or when the root ends up Inactive.
                if (focusTarget$ui_release.active == null || focusTarget$ui_release.root.focusState() == inactive) {
                    focusTarget$ui_release.resetFocus();
                }
                // Both sets are emptied and pending is cleared, so the next update starts from
                // nothing, even when no events were sent.
                targets.clear();
                listeners.clear();
                focusUpdate.pending = false;
                break;
            }
            case 7: {
                ActivityReadyWatcher this$0 = (ActivityReadyWatcher) j;
                this$0.notifyReady();
                break;
            }
            case 8: {
                ActivityReadyWatcher this$02 = (ActivityReadyWatcher) j;
                this$02.notifyReady();
                break;
            }
            case 9: {
                View view = (View) j;
                // prepareView runs from API 30 on. A capture wrapper is built from API 29 on, only
                // when the view yields a session; otherwise null is returned.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewSetup.prepareView(view);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession contentCaptureSession = ApiHelpers.contentCaptureSession(view);
                    if (contentCaptureSession != null) {
                        return new ViewContentCapture(contentCaptureSession, view);
                    }
                }
                return null;
            }
            default: {
                ExtraInfoLoader extraInfoLoader = (ExtraInfoLoader) j;
                // Any id not listed above reads entry 7 from the loader's delegate and returns it.
                return extraInfoLoader.delegate.get(7);
            }
        }
        // The action cases fall through to here and return Done.INSTANCE.
        return unit;
    }
}
