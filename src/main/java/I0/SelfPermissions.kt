package I0

import android.content.Context
import androidx.core.content.ContextCompat

/** The updater's name for ContextCompat.checkSelfPermission (0 = granted). */
object SelfPermissions {
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
