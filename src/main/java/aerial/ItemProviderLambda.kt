package aerial

/**
 * Per-index lambdas of a lazy list built from [items]; [kind] picks the body. Kind 1 is the item
 * key: [callback] applied to the index and the item at that index.
 */
class ItemProviderLambda(private val callback: (Int, Any?) -> Any, private val kind: Int, private val items: List<*>) : (Int) -> Any {

    override fun invoke(index: Int): Any = when (kind) {
        1 -> callback(index, items[index])
        else -> throw IllegalStateException("ItemProviderLambda kind $kind")
    }
}
