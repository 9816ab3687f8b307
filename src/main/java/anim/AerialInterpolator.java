package anim;

/**
 * A parameter type of FocusLambda's variant 1 (the restart of an animation composable that R8
 * merged into that class). No code in the app builds that variant, so what stands behind this
 * name is not known; it stays an empty type.
 */
public interface AerialInterpolator {
}
