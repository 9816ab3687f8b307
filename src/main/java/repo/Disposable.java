package repo;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** The registration of a value provider in a [Repo] (Compose's SaveableStateRegistry.Entry). */
public interface Disposable extends SaveableStateRegistry.Entry {
}
