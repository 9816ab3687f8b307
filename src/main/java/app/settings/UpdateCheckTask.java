/*
 * Packs ten small background jobs into one suspend lambda, chosen by caseIndex. None of them
 * captures data; each works on static singletons. Case 0 refreshes release notes when they are
 * empty, 1 hands out the next counter value, 2 lists videos for the selected id, 3 fetches and
 * checks the update version, and 4 fetches the notes JSON. Case 5 invalidates the icon caches, 6
 * deletes stale cache files, 7 keeps the boot backdrop, 8 returns the Choreographer and 9 does
 * nothing. invoke always runs a fresh copy made by create.
 */
package app.settings;

import android.content.Context;
import android.util.Log;
import android.view.Choreographer;

import androidx.compose.runtime.MutableIntState;

import app.launcher.IconCache;
import app.launcher.IconCache2;

import updates.AerialUpdater;

import app.wallpaper.ScaledBitmapCache;

import app.wallpaper2.StaleFileFilter;
import app.wallpaper2.WallpaperController;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.ScrollScope;

import internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import runtime.Helpers;

import app.text.StringUtils;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public final class UpdateCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;

    /**
     * Builds a case-5 template with no completion. Running it through invoke makes a copy bound to
     * the caller's continuation.
     */
    public UpdateCheckTask() {
        super(2, null);
        this.caseIndex = 5;
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        // Cases 1 to 4 and 8 return the value their body computes. Cases 0, 5, 6, 7 and the
        // default return Unit no matter what the body returns.
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                UpdateCheckTask task = (UpdateCheckTask) create((Continuation) completion, coroutineScope);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                return ((UpdateCheckTask) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                return ((UpdateCheckTask) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                return ((UpdateCheckTask) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                return ((UpdateCheckTask) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                UpdateCheckTask task = (UpdateCheckTask) create((Continuation) completion, coroutineScope);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                UpdateCheckTask task = (UpdateCheckTask) create((Continuation) completion, coroutineScope);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                UpdateCheckTask task = (UpdateCheckTask) create((Continuation) completion, coroutineScope);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                return ((UpdateCheckTask) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // The default case takes a ScrollScope rather than a CoroutineScope as its
                // receiver; any other type throws ClassCastException.
                ScrollScope pressScope = (ScrollScope) scope;
                UpdateCheckTask task = (UpdateCheckTask) create((Continuation) completion, pressScope);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // lambda.SuspendLambda
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * The value argument is ignored and the arity is always 2. Any index above 8 is stored as 9 in
     * the copy.
     */
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.caseIndex) {
            case 0:
                return new UpdateCheckTask(2, continuation, 0);
            case 1:
                return new UpdateCheckTask(2, continuation, 1);
            case 2:
                return new UpdateCheckTask(2, continuation, 2);
            case 3:
                return new UpdateCheckTask(2, continuation, 3);
            case 4:
                return new UpdateCheckTask(2, continuation, 4);
            case 5:
                return new UpdateCheckTask(2, continuation, 5);
            case 6:
                return new UpdateCheckTask(2, continuation, 6);
            case 7:
                return new UpdateCheckTask(2, continuation, 7);
            case 8:
                return new UpdateCheckTask(2, continuation, 8);
            default:
                return new UpdateCheckTask(2, continuation, 9);
        }
    }

    @Override // lambda.SuspendLambda
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                Helpers.throwOnFailure(result);
                AerialUpdater aerialUpdater = AerialUpdater.INSTANCE;
                // Notes are only refreshed when none are loaded yet, so repeated runs do not
                // refetch after the first success.
                if (((List) AerialUpdater.INSTANCE.getReleaseNotes().getValue()).isEmpty()) {
                    AerialUpdater.INSTANCE.refreshNotes();
                }
                return unit;
            }
            case 1: {
                Helpers.throwOnFailure(result);
                // Returns the current value and advances the counter.
                MutableIntState counter = ScaledBitmapCache.cacheLock;
                int current = counter.getIntValue();
                counter.setIntValue(current + 1);
                // Example: with the counter at 3 this returns 3 and leaves the counter at 4.
                return new Integer(current);
            }
            case 2:
                Helpers.throwOnFailure(result);
                return WallpaperController.videoItems(WallpaperController.getSelectedId());
            case 3: {
                Helpers.throwOnFailure(result);
                AerialUpdater aerialUpdater = AerialUpdater.INSTANCE;
                // The reply is trimmed and then loses a leading "v", so a body of " v1.2.3 "
                // becomes "1.2.3".
                String version = StringUtils.removePrefix("v", StringUtils.trim(AerialUpdater.INSTANCE.fetchFromSites("/download/version.txt")).toString());
                Pattern pattern = Pattern.compile("\\d+(?:\\.\\d+)*");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                // Only dot-separated digit groups pass: "1.2.3" and "2" are accepted, while "1.2."
                // or "1.2-beta" throw. The exception reaches whoever awaits this job.
                if (!pattern.matcher(version).matches()) {
                    throw new IllegalArgumentException("Invalid update version");
                }
                return version;
            }
            case 4: {
                Helpers.throwOnFailure(result);
                AerialUpdater aerialUpdater = AerialUpdater.INSTANCE;
                // The raw response text is returned without being parsed here.
                return AerialUpdater.INSTANCE.fetchFromSites("/download/notes.json");
            }
            case 5: {
                Helpers.throwOnFailure(result);
                IconCache.invalidate();
                // The counter is bumped after invalidation, so readers of the version see the
                // change only once the cache is cleared.
                IconCache2.version.setIntValue(IconCache2.version.getIntValue() + 1);
                return unit;
            }
            case 6: {
                Helpers.throwOnFailure(result);
                WallpaperController wallpaperController = WallpaperController.instance;
                // Files older than one hour are considered stale.
                long cutoff = System.currentTimeMillis() - 3600000L;
                Context context = WallpaperController.app;
                // The app context has to be set before this job runs; otherwise an
                // uninitialized-property exception is thrown.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // listFiles returns null when the cache directory cannot be listed, and in that
                // case nothing is deleted.
                File[] files = context.getCacheDir().listFiles(new StaleFileFilter(cutoff));
                if (files != null) {
                    for (File file : files) {
                        // The size is read before deleting, because a deleted file reports length
                        // 0. Integer division rounds down, so files under 1 KB are logged as 0 KB.
                        long length = file.length() / 1024;
                        // Only successful deletes are logged; a file that cannot be removed is
                        // skipped without notice.
                        if (file.delete()) {
                            Log.i("AerialWallpaper", "removed a stale upload, " + length + " KB");
                        }
                    }
                }
                return unit;
            }
            case 7:
                Helpers.throwOnFailure(result);
                WallpaperController.keepBackdropForBoot();
                return unit;
            case 8:
                Helpers.throwOnFailure(result);
                // Choreographer.getInstance returns the instance for the calling thread and throws
                // when that thread has no Looper, so this job has to run on a looper thread.
                return Choreographer.getInstance();
            default:
                Helpers.throwOnFailure(result);
                return unit;
        }
    }

    public UpdateCheckTask(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }
}
