package app.aerial;

import androidx.compose.runtime.RememberObserver;

/**
 * Compose's RememberObserver under the names LifecycleHolder (Compose's DisposableEffect holder,
 * merged library code) gives its three calls: attach when remembered, detach when forgotten,
 * start when abandoned.
 */
public interface LifecycleAware extends RememberObserver {
    void start();

    void attach();

    void detach();

    @Override
    default void onRemembered() {
        attach();
    }

    @Override
    default void onForgotten() {
        detach();
    }

    @Override
    default void onAbandoned() {
        start();
    }
}
