package repo;

import androidx.compose.runtime.saveable.Saver;

/** How a remembered value is turned into its saved form (Compose's Saver). */
public interface RepoKind extends Saver<Object, Object> {
}
