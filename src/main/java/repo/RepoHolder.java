package repo;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaverScope;

import app.aerial.DisposableEntry;

/**
 * What a remembered, saved value keeps between compositions (ActionTask's last kind updates it):
 * the registry it is saved in and its key, the saver (kind), the value, the inputs it was
 * remembered with, and the registration of its provider.
 */
public final class RepoHolder implements SaverScope {
    public RepoKind kind;
    public Repo repo;
    public String key;
    public Object value;
    public Object[] inputs;
    public Disposable disposable;

    public RepoHolder(RepoKind kind, Repo repo, String key, Object value, Object[] inputs) {
        this.kind = kind;
        this.repo = repo;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    @Override
    public boolean canBeSaved(Object value) {
        Repo registry = this.repo;
        return registry == null || registry.canBeSaved(value);
    }

    /** Registers the value's provider under the key again, so the registry saves the current value. */
    public void refresh() {
        Repo registry = this.repo;
        if (registry != null) {
            SaveableStateRegistry.Entry entry = registry.registerProvider(this.key, () -> this.kind.save(this, this.value));
            this.disposable = (DisposableEntry) entry::unregister;
        }
    }
}
