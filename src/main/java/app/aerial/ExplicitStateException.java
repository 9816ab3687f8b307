/*
 * IllegalStateException whose message lives in its own field; getMessage returns that field, not
 * the superclass message.
 */
package app.aerial;

public final class ExplicitStateException extends IllegalStateException {
    public final String message;

    public ExplicitStateException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
