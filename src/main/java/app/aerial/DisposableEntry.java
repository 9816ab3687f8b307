package app.aerial;

import repo.Disposable;

/** A registration that is let go by dispose(): the provider is unregistered from its registry. */
public interface DisposableEntry extends Disposable {
    default void dispose() {
        unregister();
    }
}
