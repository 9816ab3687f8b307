/*
 * Shared instances of the two start modes, kinds 0 and 1.
 */
package app.flow;

public final class SharingStartedDefaults {

    public static final SharingStartedType eagerly = new SharingStartedType(0);
    public static final SharingStartedType lazily = new SharingStartedType(1);
}
