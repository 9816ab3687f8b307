/*
 * Runs the app-rename task (AerialTask kind 7) twice for one package and checks both the in-memory
 * name map and the JSON object saved under "app_names" in the "settings" preferences.
 */
package app.aerial.data

import app.launcher.AppNames
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App rename (AerialTask kind 7): trimmed, at most 24 characters, saved; blank removes. */
@RunWith(RobolectricTestRunner::class)
class AppRenameTest {
    @Test
    fun renameIsTrimmedCutAndSavedAndABlankNameRemovesIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // AppNames gets the application before any task runs, since the saved copy is read back
        // from that application's preferences below.
        AppNames.app = context
        // Trimmed, the name is 33 characters long, "A very long name for the mail app", and
        // cutting it to 24 leaves "A very long name for the".
        AerialTask(linkedMapOf("name" to "  A very long name for the mail app  "), "com.example.mail", 7).invoke(this)
        assertEquals("A very long name for the", AppNames.names.value["com.example.mail"])
        val saved = JSONObject(context.getSharedPreferences("settings", 0).getString("app_names", null)!!)
        assertEquals("A very long name for the", saved.getString("com.example.mail"))

        // A name of only spaces trims to nothing, so the package's entry is removed rather than
        // saved as blank.
        AerialTask(linkedMapOf("name" to "   "), "com.example.mail", 7).invoke(this)
        assertFalse(AppNames.names.value.containsKey("com.example.mail"))
    }
}
