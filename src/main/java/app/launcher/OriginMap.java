/*
 * A lookup from AppOrigin ordinal to a switch case number: Library maps to 1 and Own to 2, and any
 * other slot stays 0.
 */
package app.launcher;

// Case table for switches over AppOrigin.
public abstract class OriginMap {
    public static final int[] $SwitchMap$app$launcher$AppOrigin;

    static {
        int[] table = new int[AppOrigin.values().length];
        try {
            // NoSuchFieldError is caught so that a constant missing at run time leaves its slot at
            // 0 instead of failing class setup.
            table[AppOrigin.Library.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[AppOrigin.Own.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$launcher$AppOrigin = table;
    }
}
