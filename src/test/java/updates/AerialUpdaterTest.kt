package updates

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.web.UpdateServer

/** The update check, as Home's resume starts it: the version the update site offers is fetched and kept; the release notes it keeps. */
@RunWith(RobolectricTestRunner::class)
class AerialUpdaterTest {
    @Test
    fun theCheckFetchesTheOfferedVersionAndStoresIt() {
        UpdateServer.start("9.9.9", ByteArray(0)).use {
            AerialUpdater.initialize(RuntimeEnvironment.getApplication())
            AerialUpdater.channel!!.active = true
            AerialUpdater.check()
            val until = System.currentTimeMillis() + 10_000L
            while (!AerialUpdater.prefs.contains("latest") && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // version.txt says "v9.9.9"; the check keeps it without the "v", with the time it ran.
            assertEquals("9.9.9", AerialUpdater.prefs.getString("latest", null))
            assertTrue(AerialUpdater.prefs.getLong("checked_at", 0L) > 0L)
        }
    }

    /** What's new keeps the notes of the versions after this one up to the offered one, newest first, each part compared as a number. */
    @Test
    fun theNotesOfTheVersionsAfterThisOneUpToTheOfferedOneAreKeptNewestFirst() {
        val text = """[{"version":"1.0.4","notes":["older"]},{"version":"1.0.10","notes":["b"]},{"version":"1.0.9","notes":["a"]},""" +
            """{"version":"1.1","notes":["c"]},{"version":"1.0.5","notes":["this one"]},{"version":"2.0","notes":["not offered yet"]}]"""
        assertEquals(listOf("1.1", "1.0.10", "1.0.9"), ReleaseNotesLoader.parseNotes(text, "1.0.5", "1.1", false).map { it.version })
    }
}
