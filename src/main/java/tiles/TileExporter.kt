package tiles

import android.content.Context
import java.io.File

/** The tile export AerialSuspendLambda's last kind runs (its failure is logged, its file dropped). */
object TileExporter {
    /** Nothing here says what is exported or where, so the export is not known: it fails, and is logged. */
    @Suppress("UNUSED_PARAMETER")
    fun export(context: Context, name: String): File =
        throw UnsupportedOperationException("TileExporter.export is not known")
}
