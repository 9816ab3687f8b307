package app.orchard.tv

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The inputs chosen before the start (pinned_sources and hidden_sources in "settings"): on a Konka
 * TV the start puts the pinned HDMI 1 on the home and leaves out HDMI 2, pinned too but hidden.
 */
@RunWith(RobolectricTestRunner::class)
class InputChoicesStartTest : LauncherTestBase() {
    override fun beforeStart() {
        installKonkaSettings()
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
            .putStringSet("pinned_sources", setOf("konka:HDMI1", "konka:HDMI2"))
            .putStringSet("hidden_sources", setOf("konka:HDMI2")).commit()
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd29"])
    fun `rd29 the start shows the inputs pinned before it and leaves out the hidden one`() {
        waitFor("HDMI 1 is on the home") { tile("HDMI 1") != null }
        assertNull(tile("HDMI 2"))
    }
}
