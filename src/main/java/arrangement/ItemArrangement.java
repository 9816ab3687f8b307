package arrangement;

/**
 * The merged branch ParamsInvoker 1's the item arrangement, under the name that branch casts to.
 * ParamsInvoker 1 (the restart of a lazy list: modifier, scroll state, padding, fling, enabled, arrangement, alignment, style, content) is the library's own code merged into that class; the app never builds that branch, and nothing in the app makes or implements this type.
 */
public final class ItemArrangement {
    private ItemArrangement() {
    }
}
