/*
 * Builds an update page address from the running version and, when one exists, a TV identifier,
 * then renders it into a UrlCode off the main thread and stores it in urlState. Case 0 adds a
 * setup marker, and every other caseIndex leaves it out.
 */
package app.settings

import updates.AerialUpdater
import app.device.TvInfo
import app.ui.UrlCode
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUrlLoader(
    private val context: Context,
    private val urlState: MutableState<UrlCode?>,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val upstream = TvInfo.identifier(context)
        val v = AerialUpdater.currentVersion
        // With no identifier the suffix is empty, so the address ends at the format parameter.
        val suffix = if (upstream != null) "&tv=" + upstream else ""
        urlState.value = if (caseIndex == 0) {
            val url = "https://updates.example/update/#setup=1&v=" + v + "&f=standard" + suffix
            withContext(Dispatchers.Default, UrlCodeRenderer(url, 0))
        } else {
            val url = "https://updates.example/update/#v=" + v + "&f=standard" + suffix
            withContext(Dispatchers.Default, UrlCodeRenderer(url, 1))
        }
    }
}
