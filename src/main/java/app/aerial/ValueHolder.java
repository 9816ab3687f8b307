/*
 * A Compose State of Object that redeclares getValue as returning a plain Object.
 */
package app.aerial;

public interface ValueHolder extends androidx.compose.runtime.State<Object> {
    Object getValue();
}
