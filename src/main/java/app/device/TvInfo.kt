package app.device

import android.content.Context

/** What the update page is told about this TV. */
object TvInfo {
    /**
     * The identifier UpdateUrlLoader appends to the update-page address as "&tv=". Nothing in
     * this code says where the identifier comes from, so none is known: null, and the address
     * goes without the tv parameter (the case UpdateUrlLoader already handles).
     */
    @Suppress("UNUSED_PARAMETER")
    fun identifier(context: Context): String? = null
}
