package app.aerial;

/**
 * Single-method interface that maps a ComposeCallback to a result object.
 */
public interface Transformer {
    Object transform(ComposeCallback callback);
}
