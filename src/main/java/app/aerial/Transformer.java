/*
 * Single-method interface that maps a CompositionLocalMap to an arbitrary result object.
 */
package app.aerial;
import androidx.compose.runtime.CompositionLocalMap;

public interface Transformer {
    Object transform(CompositionLocalMap callback);
}
