package motion

/** The animation-spec holder under the name ComposeLambda imports. */
typealias AnimationSpecs = animation.AnimationSpecs
