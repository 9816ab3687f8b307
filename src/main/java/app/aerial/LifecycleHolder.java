/*
 * Holds the disposable result of a provider. attach invokes the provider with ComposeHelpers.SCOPE
 * and keeps the result, detach disposes that result and clears it, and start does nothing. A
 * detach with nothing held only clears the field.
 */
package app.aerial;
import androidx.compose.runtime.DisposableEffectResult;

import app.functions.Function1;

public final class LifecycleHolder implements LifecycleAware {
    public final Function1 provider;
    public DisposableEffectResult holder = null;

    public LifecycleHolder(Function1 provider) {
        this.provider = provider;
    }

    @Override
    public void start() {
    }

    @Override
    public void attach() {
        this.holder = (DisposableEffectResult) this.provider.invoke(ComposeHelpers.SCOPE);
    }

    @Override
    public void detach() {
        DisposableEffectResult current = this.holder;
        if (current != null) {
            current.dispose();
        }
        this.holder = null;
    }
}
