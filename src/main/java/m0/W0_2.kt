/*
 * Serves the global animator duration scale as one StateFlow per context, seeded by a read at
 * creation. While collected, each flow watches the setting's URI with a content observer and
 * rereads on every change signal, unregistering when collection stops.
 */
package m0

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** The system's animator duration scale as a flow, one per application context. */
object W0_2 {
    private val flows = HashMap<Context, StateFlow<Float>>()

    /**
     * Gives 1 when the setting is absent.
     */
    private fun read(context: Context): Float =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    /**
     * Settings.Global.ANIMATOR_DURATION_SCALE of [context], starting with its value now and
     * following its changes while someone collects it.
     */
    @JvmStatic
    fun a(context: Context): StateFlow<Float> = synchronized(flows) {
        // The lock makes lookup and insert one step, so concurrent first calls build one flow per
        // context.
        flows.getOrPut(context) {
            val resolver = context.contentResolver
            val uri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
            // Conflated: a burst of changes leaves one pending signal, so one reread.
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    changes.trySend(Unit)
                }
            }
            flow {
                // Registering before the first read means a change just after that read still
                // triggers a reread.
                resolver.registerContentObserver(uri, false, observer)
                emit(read(context))
                try {
                    for (change in changes) emit(read(context))
                } finally {
                    resolver.unregisterContentObserver(observer)
                }
            }.stateIn(MainScope(), SharingStarted.WhileSubscribed(), read(context))
        }
    }
}
