package app.aerial;

import app.functions.Function1;

/**
 * Creates its callback on attach and disposes it on detach. start does nothing.
 */
public final class LifecycleHolder implements LifecycleAware {
    public final Function1 provider;
    public ActionCallback holder = null;

    public LifecycleHolder(Function1 provider) {
        this.provider = provider;
    }

    @Override
    public void start() {
    }

    @Override
    public void attach() {
        this.holder = (ActionCallback) this.provider.accept(ComposeHelpers.SCOPE);
    }

    @Override
    public void detach() {
        ActionCallback current = this.holder;
        if (current != null) {
            current.dispose();
        }
        // Cleared after dispose, so a second detach does nothing.
        this.holder = null;
    }
}
