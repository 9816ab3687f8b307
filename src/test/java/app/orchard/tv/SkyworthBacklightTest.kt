package app.orchard.tv

import aerial.mitv.TianciService
import android.os.Binder
import android.os.Parcel
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The backlight on a Skyworth TV, reached through the system's Tianci IPC service: the home reads
 * the manual backlight setting, and the settings' backlight row writes it back stepped and reads
 * what the TV took.
 */
@RunWith(RobolectricTestRunner::class)
class SkyworthBacklightTest : LauncherTestBase() {
    /** The TV's IPC connector: connections (1, 4, 5, 6) and commands (3) that get or set one config. */
    private val connector = object : Binder() {
        var config = "@str:type=SKY_CONFIG_RANGE;name=SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST;enable=true;min=0;max=100;current=40;"

        init { attachInterface(null, "com.skyworth.framework.skysdk.ipc.IIPCConnector") }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.skyworth.framework.skysdk.ipc.IIPCConnector")
            reply!!.writeNoException()
            when (code) {
                1 -> reply.writeInt(7)
                5 -> reply.writeInt(1)
                3 -> {
                    data.readInt()
                    val header = Parcel.obtain().apply { data.createByteArray()!!.let { unmarshall(it, 0, it.size) }; setDataPosition(0) }
                    val command = List(3) { header.readString() }.last()
                    val payload = String(data.createByteArray()!!)
                    val answer = if (command == "TC_SYSTEM_CMD_SET_CONFIG") {
                        config = payload
                        "@str:type=SKY_CONFIG_RET;name=SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST;success=true;"
                    } else config
                    // The reply: a header and the answer, each after its length.
                    val out = Parcel.obtain()
                    out.writeInt(9)
                    out.writeByteArray("tianci.ok".toByteArray())
                    out.writeInt(answer.length)
                    out.writeByteArray(answer.toByteArray())
                    reply.writeByteArray(out.marshall())
                }
            }
            return true
        }
    }

    override fun beforeStart() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.packageManager).addServiceIfNotPresent(TianciService.SERVICE_COMPONENT).exported = true
        shadowOf(application).setComponentNameAndServiceForBindService(TianciService.SERVICE_COMPONENT, connector)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev14"])
    fun `dev14 the backlight row steps the TV's manual backlight through its IPC service`() {
        // The start binds the connector (its first read may find it not yet connected); the
        // resume's refresh reads through it.
        controller.pause().resume()
        waitFor("the refresh read the TV's backlight") { activity.viewModel.zoom.value == 0.4f }
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_backlight), 10)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        waitFor("the TV took 45") { activity.viewModel.zoom.value == 0.45f }
        assertEquals(
            "only current changes",
            "@str:type=SKY_CONFIG_RANGE;name=SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST;enable=true;min=0;max=100;current=45;",
            connector.config
        )
    }
}
