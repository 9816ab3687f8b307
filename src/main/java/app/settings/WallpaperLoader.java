/*
 * Bundles three suspend jobs whose receiver type and use of the fetch flag depend on caseIndex. In
 * case 0 the receiver is an AppsViewModel, and a background job is started on its scope only when
 * fetch is true. In case 1 the receiver is a Context, and the job returns the screensaver video
 * list: the selected videos when fetch is set, otherwise all stored videos shuffled. In case 2 the
 * receiver is a Function1 that is called with fetch. invoke always runs a fresh copy made by
 * create.
 */
package app.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.aerial.AerialSuspendLambda;
import app.home.AppsViewModel;
import app.wallpaper2.ScreensaverVideoStore;
import app.wallpaper2.WallpaperController;

import kotlin.Unit;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import runtime.Helpers;

import java.util.Collections;
import java.util.List;

public final class WallpaperLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object receiver;
    public final boolean fetch;

    /**
     * This constructor builds case 2 only, with the callback as the receiver.
     */
    public WallpaperLoader(Function1 callback, boolean fetch, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 2;
        this.receiver = callback;
        this.fetch = fetch;
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        int index = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Only case 1 returns its body's result, the video list. The other cases return Unit.
        switch (index) {
            case 0: {
                WallpaperLoader wallpaperLoader = (WallpaperLoader) create(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                wallpaperLoader.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((WallpaperLoader) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default: {
                WallpaperLoader wallpaperLoader = (WallpaperLoader) create(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                wallpaperLoader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // lambda.SuspendLambda
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * The receiver is cast to its case's type here, so a receiver of the wrong type fails when the
     * copy is made, before any work runs.
     */
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.caseIndex) {
            case 0:
                return new WallpaperLoader(this.fetch, (AppsViewModel) this.receiver, continuation, 0);
            case 1:
                return new WallpaperLoader(this.fetch, (Context) this.receiver, continuation, 1);
            default:
                return new WallpaperLoader((Function1) this.receiver, this.fetch, continuation);
        }
    }

    @Override // lambda.SuspendLambda
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        boolean fetch = this.fetch;
        Object receiver = this.receiver;
        switch (index) {
            case 0:
                Helpers.throwOnFailure(result);
                if (fetch) {
                    AppsViewModel appsViewModel = (AppsViewModel) receiver;
                    appsViewModel.getClass();
                    // The job runs in the view model's scope, so it is not awaited here and is
                    // cancelled along with the view model.
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(appsViewModel), null, new AerialSuspendLambda(appsViewModel, 17), 3);
                }
                return unit;
            case 1: {
                Helpers.throwOnFailure(result);
                // When fetch is false the lookup is skipped and the list starts empty, which sends
                // it straight to the fallback.
                List items = fetch ? WallpaperController.videoItems(WallpaperController.getSelectedId()) : EmptyList.INSTANCE;
                Context context = (Context) receiver;
                // Without a selection fall back to all stored videos in random order.
                if (items.isEmpty()) {
                    // The fallback gets a mutable copy because Collections.shuffle needs a list it
                    // can change in place.
                    items = CollectionUtils.toMutableList(ScreensaverVideoStore.instance.listVideos(context));
                    // The order is randomised again on every run.
                    Collections.shuffle(items);
                }
                return items;
            }
            default:
                Helpers.throwOnFailure(result);
                ((Function1) receiver).invoke(fetch);
                return unit;
        }
    }

    /**
     * General constructor for cases 0 and 1, where the receiver is the view model or the context.
     */
    public WallpaperLoader(boolean fetch, Object receiver, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fetch = fetch;
        this.receiver = receiver;
    }
}
