package platform

import android.content.Context
import android.content.Intent
import j1.getDreamFailCount
import j1.hasVendorPackage

/** MainActivity's names for the platform checks of j1.ComposeHelpersKt. */
object Platform {
    /** The intent that reopens Home (this app as the default Home, else its activity). */
    fun homeIntent(context: Context): Intent = j1.homeIntent(context)

    /** Explicit launches in a new task work, except on the vendor firmware homeIntent treats apart. */
    fun canLaunch(context: Context): Boolean = !context.hasVendorPackage

    /** How often the system dream failed on this firmware (2 or more: not tried again). */
    fun activeCount(context: Context): Int = getDreamFailCount(context)
}
