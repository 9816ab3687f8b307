package repo;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/**
 * The registry a remembered value is saved in (ActionTask's last kind, the rememberSaveable holder
 * update): Compose's SaveableStateRegistry.
 */
public interface Repo extends SaveableStateRegistry {
}
