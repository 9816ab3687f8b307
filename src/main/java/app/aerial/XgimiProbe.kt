/*
 * Probes a vendor system service to decide whether brightness boost is supported, and writes the
 * answer to the shared initialized flag. invokeProbe binds to the service, and the private
 * ServiceConnection hands the binder back through a CompletableDeferred. The probe waits at most
 * two seconds, then reads the feature list through reflection. Unbinding happens in a finally
 * block, so it also runs after a timeout or a failure once the bind has succeeded.
 */
package app.aerial

import aerial.mitv.TvInputSources
import app.tv.settings.initialized
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class XgimiProbe(
    private val application: Application
) {
    // Detection strategy (Service-based):
    // 1) If already detected or the Lens instance is missing (getLensInstance == null) => skip
    // 2) Try AIDL: IXgimiService.Stub + getGimiConfig().getAllFeatureSupport()
    //    - Decide supported by presence of "support_brightness_boost" value "2" if found.

    // Hands the bound service's binder over to the waiting probe
    private class ServiceBinder2(private val listener: CompletableDeferred<IBinder?>) : ServiceConnection {
        /**
         * CompletableDeferred accepts only the first value, so any later reconnect callback has no
         * effect on a probe that has already resumed.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            listener.complete(service)
        }

        /**
         * Disconnects never complete the deferred, so a probe still waiting ends only through the
         * timeout.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    suspend fun invokeProbe(scope: CoroutineScope) {
        // Early bail-out: if previously initialized or Lens missing, do nothing
        if (initialized) return
        val lens = TvInputSources.getLensInstance()
        if (lens == null) return
        // If class missing at runtime, bail out quietly
        val stubClass = try {
            // Looking the stub up by name keeps the vendor classes optional; if the class is
            // missing, the probe returns and leaves the flag untouched.
            Class.forName("com.xgimi.aidl.IXgimiService\$Stub")
        } catch (_: Throwable) {
            return
        }
        val app = application.applicationContext
        val completable = CompletableDeferred<IBinder?>()
        val connection = ServiceBinder2(completable)
        val intent = Intent("com.xgimi.xgimiservice.services.XgimiServices").setPackage("com.xgimi.xgimiservice")
        val bound = try {
            app.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (_: Throwable) { false }
        if (!bound) return
        try {
            // A timeout and a null binder both give null here, and either way the flag is left
            // unchanged.
            val binder = withTimeoutOrNull(2000L) { completable.await() }
            if (binder != null) {
                var supported = false
                try {
                    val asInterface = stubClass.getMethod("asInterface", IBinder::class.java)
                    // asInterface is static, hence the null receiver.
                    val svc = asInterface.invoke(null, binder)
                    val getConfig = Class.forName("com.xgimi.aidl.IXgimiService").getMethod("getGimiConfig")
                    val cfg = getConfig.invoke(svc)

                    // Fast positive lookup in features list
                    val getAll = Class.forName("com.xgimi.aidl.IGimiConfig").getMethod("getAllFeatureSupport")
                    val list = getAll.invoke(cfg)
                    if (list is Iterable<*>) {
                        val it = list.filterNotNull()
                        if (it.isNotEmpty()) {
                            for (item in it) {
                                val getKey = item.javaClass.getMethod("getKey")
                                val key = getKey.invoke(item)
                                // equals against String literals means a key or value of any other
                                // type never matches.
                                if (key == "support_brightness_boost") {
                                    val getValue = item.javaClass.getMethod("getValue")
                                    val value = getValue.invoke(item)
                                    if (value == "2") { supported = true; break }
                                }
                            }
                        }
                    }
                } catch (_: Throwable) {
                    // Ignore service-based detection errors
                    supported = false
                }
                // Any reflection error leaves supported false, so a reachable service without the
                // feature writes false here.
                initialized = supported
            }
        } finally {
            // Errors from unbinding are swallowed so the finally block cannot throw in place of
            // the probe's own outcome.
            try { app.unbindService(connection) } catch (_: Throwable) {}
        }
    }
}
