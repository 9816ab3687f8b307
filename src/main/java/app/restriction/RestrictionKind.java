package app.restriction;

/**
 * Which restricted profile is in force. The key is what the "restricted" preferences keep under
 * kind.
 */
public enum RestrictionKind {
    Kids("kids"),
    Elders("elders");

    public final String key;

    RestrictionKind(String key) {
        this.key = key;
    }
}
