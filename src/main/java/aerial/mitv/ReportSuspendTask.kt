package aerial.mitv

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * The diagnostic upload TvBackgroundJob (variant 2) runs on the IO dispatcher (kind 0); its
 * answer is the text shown for the upload. Where the report would go is nowhere in the app, so
 * the upload cannot be made: it fails with an IOException, which the caller reports as a failed
 * upload.
 */
@Suppress("UNUSED_PARAMETER")
fun ReportSuspendTask(context: Context, completion: Any?, kind: Int): suspend CoroutineScope.() -> String = {
    when (kind) {
        0 -> throw IOException("diagnostic upload: no upload address")
        else -> throw IllegalStateException("ReportSuspendTask kind $kind")
    }
}
