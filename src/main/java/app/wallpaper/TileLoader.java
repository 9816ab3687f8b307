/*
 * Coroutine body that produces a scaled bitmap for one tile. invoke makes a fresh copy through
 * create with the scope kept in label, then runs invokeSuspend on it. invokeSuspend asks
 * ScaledBitmapCache for the tile's image at the two stored ints and two stored floats. Any
 * Throwable from the cache is turned into a failure value instead of being thrown, and the result
 * goes through Z2.k_2.box before it is returned.
 */
package app.wallpaper;

import java.util.WeakHashMap;

import app.base.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.launcher.AerialTile;
import app.results.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class TileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AerialTile image;
    /**
     * Not final, because create sets it after construction to the scope object; invokeSuspend
     * casts it back to CoroutineScope.
     */
    public Object label;
    public final float monthPickerState;
    public final int onClick;
    public final int height;
    public final float value;

    public TileLoader(AerialTile aerialTile, int i, int i2, float f, float f2, Continuation continuation) {
        super(2, continuation);
        this.image = aerialTile;
        this.onClick = i;
        this.height = i2;
        this.monthPickerState = f;
        this.value = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        TileLoader tileLoader = (TileLoader) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        return tileLoader.invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /** The copy create(Object, Continuation) hands on to, with the scope as obj. */
    public final Continuation create(Continuation continuation, Object obj) {
        TileLoader tileLoader = new TileLoader(this.image, this.onClick, this.height, this.monthPickerState, this.value, continuation);
        tileLoader.label = obj;
        return tileLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineScope coroutineScope = (CoroutineScope) this.label;
        // A failed resume result is rethrown before any bitmap work starts.
        ResultKt.throwOnFailure(obj);
        AerialTile aerialTile = this.image;
        int i = this.onClick;
        int i2 = this.height;
        float f = this.monthPickerState;
        float f2 = this.value;
        try {
            WeakHashMap cache = ScaledBitmapCache.cache;
            // Arguments are the tile's image, then onClick, height, monthPickerState and value, in
            // the order the constructor received them.
            obj2 = ScaledBitmapCache.getOrCreateScaledBitmap(aerialTile.image, i, i2, f, f2);
        } catch (Throwable th) {
            // Every Throwable is caught, so errors come back as a failure value in the returned
            // result rather than propagating to the caller.
            obj2 = ResultKt.createFailure(th);
        }
        return Z2.k_2.box(obj2);
    }
}
