package C2

import android.content.Context
import kotlin.coroutines.Continuation
import updates.AerialUpdater

/**
 * The updater's background blocks, [kind] picks the body. Kind 3 (run on IO when the updater
 * starts): a kept update apk that is not newer than the running version is removed.
 */
class BackgroundTask(
    @JvmField val context: Context,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            3 -> {
                val file = AerialUpdater.updateFile(context)
                if (file.isFile) {
                    val version = AerialUpdater.archiveInfo(context, file)?.versionName
                    if (version == null || !AerialUpdater.isNewer(version, AerialUpdater.currentVersion)) {
                        if (file.delete()) AerialLog.d("update: removed the kept update file")
                    }
                }
            }
            else -> throw IllegalStateException("C2.BackgroundTask kind $kind")
        }
        return Unit
    }
}
