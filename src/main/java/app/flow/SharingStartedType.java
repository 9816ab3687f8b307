/*
 * Start mode identified only by kind; toString names kind 0 Eagerly and every other kind Lazily.
 */
package app.flow;

public final class SharingStartedType {

    public final int kind;

    public SharingStartedType(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
