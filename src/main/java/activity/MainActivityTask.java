/*
 * Bundles many activity actions as one Runnable picked by kind: a guarded back press, screensaver
 * fallbacks and starts, window settings, refresh, clearing the home-bounce flag and the
 * keep-screen-on flag, network status refreshes with reloads, and a wake while resumed. Each run
 * reads the activity's view model, window or lifecycle at call time, so the result depends on
 * state when the task runs, not when it was built.
 */
package activity;

import androidx.media3.exoplayer.ExoPlayer;
import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import app.orchard.tv.MainActivity;

import aerial.mitv.AerialLog;
import aerial.mitv.NetworkStatus;
import aerial.mitv.DreamLauncher;
import core.ModeSettings;

import coroutines.CoroutineUtils;

import display.WindowSettings;

import java.util.Objects;

import media.MediaLibrary;


import state.ContentStore;

import ui.ActivityHelper;

import updates.AerialUpdater;

import app.home.StartupTask;
import app.home.AppsViewModel;

import app.wallpaper.PlayerHolder;
import aerial.mitv.TvInputSources;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                try {
                    // Two back-press failures are swallowed by exact message match: one after
                    // state was saved, one when the fragment host is gone; any other exception, or
                    // these types with other messages, is rethrown.
                    BaseActivity.performBack(mainActivity);
                } catch (IllegalStateException e) {
                    if (!Objects.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!Objects.equals(e.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                // Runs only while a dream is still pending and the window has focus, the case the
                // log line treats as the system's dream not showing.
                if (mainActivity.getViewModel().isDreamPending() && mainActivity.hasWindowFocus()) {
                    DreamLauncher.lastStartMs = -1L;
                    ActivityHelper.prepare(mainActivity);
                    AerialLog.log("the system's dream did not show; Aerial's own screensaver instead");
                    PlayerHolder current = PlayerHolder.instance;
                    if (current != null) {
                        ExoPlayer player = current.player;
                        if (player != null) {
                            // State 1 is the player's idle state, which needs prepare before
                            // playback; setPlayWhenReady then starts or resumes it.
                            if (player.getPlaybackState() == 1) {
                                player.prepare();
                            }
                            player.setPlayWhenReady(true);
                        }
                    }
                    mainActivity.showScreensaver(false);
                }
                return;
            }
            case 2:
                WindowSettings.INSTANCE.apply(this.activity);
                return;
            case 3:
                MainActivity.refresh(this.activity);
                return;
            case 4:
                this.activity.showScreensaver(true);
                return;
            // Kinds 4 and 5 do the same thing.
            case 5:
                this.activity.showScreensaver(true);
                return;
            case 6: {
                MainActivity mainActivity = this.activity;
                if (mainActivity.getViewModel().isDreamPending()) {
                    mainActivity.showScreensaver(false);
                }
                return;
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                // The startup task is launched in the activity's lifecycle scope, and only while a
                // dream is pending and no film is showing.
                if (mainActivity.getViewModel().isDreamPending() && !mainActivity.getViewModel().isFilmShowing()) {
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, new StartupTask(mainActivity, null, 1), 3);
                }
                return;
            }
            case 8: {
                MainActivity mainActivity = this.activity;
                // The flag is cleared either way; the log line is written only when it was set.
                if (mainActivity.getViewModel().homeBounce.getValue()) {
                    AerialLog.log("not back from Home's bounce; the film lets go");
                }
                mainActivity.getViewModel().homeBounce.setValue(Boolean.FALSE);
                return;
            }
            case 9: {
                Activity mainActivity = this.activity;
                // 128 is FLAG_KEEP_SCREEN_ON
                mainActivity.getWindow().clearFlags(128);
                return;
            }
            case 10: {
                AppsViewModel viewModel = this.activity.getViewModel();
                // Reads the network status again, then reloads content and media and runs an update check.
                NetworkStatus mode = TvInputSources.getNetworkStatus(viewModel.getAppContext());
                viewModel.mode.setValue(mode);
                ContentStore.reload(true);
                MediaLibrary.reload(true);
                AerialUpdater.check(3);
                return;
            }
            case 11: {
                AppsViewModel viewModel = this.activity.getViewModel();
                NetworkStatus mode = TvInputSources.getNetworkStatus(viewModel.getAppContext());
                viewModel.mode.setValue(mode);
                return;
            }
            case 12: {
                AppsViewModel viewModel = this.activity.getViewModel();
                NetworkStatus mode = TvInputSources.getNetworkStatus(viewModel.getAppContext());
                viewModel.mode.setValue(mode);
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                // RESUMED is the highest lifecycle state, so this passes only while the activity
                // is resumed.
                if (mainActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    mainActivity.wake("screen on", false);
                }
                return;
            }
        }
    }
}
