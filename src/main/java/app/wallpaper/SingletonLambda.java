package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable body R8 kept as a static singleton (FilmSupport.singletonLambda is SingletonLambda(0)).
 * Nothing in the code reads that lambda and its content is named nowhere, so it draws nothing.
 */
public final class SingletonLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public SingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
