/*
 * The table holds 1 at ordinal 3 and 0, the int array default, at every other ordinal.
 */
package app.wallpaper2;

// switch table over AerialEnvironment ordinals
public abstract class QualityMapping {
    public static final int[] $SwitchMap$app$wallpaper2$AerialEnvironment;

    static {
        final int[] ordinals = new int[AerialEnvironment.values().length];
        try {
            ordinals[3] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$wallpaper2$AerialEnvironment = ordinals;
    }
}
