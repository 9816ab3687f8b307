package aerial.mitv;

/**
 * Kind of a TV input source.
 */
public enum InputKind {
    /**
     * Ordinals follow declaration order: BuiltIn 0, ThisTv 1, None 2.
     */
    BuiltIn,
    ThisTv,
    None
}
