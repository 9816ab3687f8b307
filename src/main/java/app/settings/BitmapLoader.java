/*
 * Runs one of five file-based jobs as a Kotlin suspend lambda, with caseIndex choosing the job and
 * fileName giving its key. Cases 0, 1 and 3 load a bitmap through BitmapCache.load and wrap it as
 * a Compose ImageBitmap. Case 2 asks WallpaperController for a poster sized to the stored screen
 * width and height. Any other index deletes the icon file for the name through IconCache. A call
 * to invoke first makes a fresh copy through create and then runs that copy's invokeSuspend with
 * Unit, so no run ever works on the template instance.
 */
package app.settings;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableIntState;

import app.launcher.IconCache;

import app.wallpaper2.BitmapCache;
import app.wallpaper2.PhoneWebHandler;
import app.wallpaper2.WallpaperController;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import runtime.Helpers;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body in invoke, create and invokeSuspend. Values 0 to 3 each have their own case,
     * and any other value takes the delete branch; the copy made by create stores that case as 4.
     */
    public final int caseIndex;
    /**
     * Used as the bitmap or poster key in cases 0 to 3, and as the package name checked with the
     * label "pkg" in the delete case.
     */
    public final String fileName;

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        int index = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Cases 0 to 3 hand back whatever invokeSuspend returns, which is an ImageBitmap or the
        // poster. The default branch throws that result away and returns Unit, and its body
        // returns Unit anyway.
        switch (index) {
            case 0:
                return ((BitmapLoader) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BitmapLoader) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BitmapLoader) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BitmapLoader) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default: {
                BitmapLoader bitmapLoader = (BitmapLoader) create(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                bitmapLoader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * The value argument, the coroutine scope, is ignored. Only fileName and the normalised case
     * index go into the new instance, which is bound to the given continuation.
     */
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.caseIndex) {
            case 0:
                return new BitmapLoader(this.fileName, continuation, 0);
            case 1:
                return new BitmapLoader(this.fileName, continuation, 1);
            case 2:
                return new BitmapLoader(this.fileName, continuation, 2);
            case 3:
                return new BitmapLoader(this.fileName, continuation, 3);
            default:
                return new BitmapLoader(this.fileName, continuation, 4);
        }
    }

    @Override // lambda.SuspendLambda
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        String name = this.fileName;
        switch (index) {
            case 0: {
                // Every branch checks the resume value before any work. These bodies never
                // suspend, so the value is the Unit passed in by invoke.
                Helpers.throwOnFailure(result);
                BitmapCache bitmapCache = PhoneWebHandler.registry;
                // load is called statically with the name. Its result goes straight to
                // asImageBitmap, so whatever load returns for an unknown name reaches that call
                // unchanged.
                Bitmap bitmap = BitmapCache.load(name);
                return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            }
            case 1: {
                Helpers.throwOnFailure(result);
                BitmapCache bitmapCache = PhoneWebHandler.registry;
                Bitmap bitmap = BitmapCache.load(name);
                return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            }
            case 2: {
                Helpers.throwOnFailure(result);
                WallpaperController wallpaperController = WallpaperController.instance;
                // The poster is sized from the static screenWidth and screenHeight fields, so they
                // need to be set before this case runs.
                return WallpaperController.loadMinePoster(WallpaperController.screenWidth, WallpaperController.screenHeight, name);
            }
            case 3: {
                Helpers.throwOnFailure(result);
                BitmapCache bitmapCache = PhoneWebHandler.registry;
                Bitmap bitmap = BitmapCache.load(name);
                return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
            }
            default: {
                Helpers.throwOnFailure(result);
                MutableIntState version = IconCache.version;
                // A null name throws here, before any file is touched.
                Intrinsics.checkNotNullParameter(name, "pkg");
                // The return value of delete is not checked, so a missing file or a failed delete
                // still ends in Unit.
                IconCache.iconFile(name).delete();
                return Unit.INSTANCE;
            }
        }
    }

    public BitmapLoader(String fileName, Continuation continuation, int caseIndex) {
        // The arity of 2 matches the scope and completion arguments of invoke.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fileName = fileName;
    }

    /** The form kotlin's coroutine machinery calls (value first); the same copy as create above. */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
