package daily

import android.content.Context
import java.time.LocalDate

/** The pick of the day, kept in the "aerial_set" preferences as a position and the day it was set. */
class DailyShuffle {
    /** Moves the pick on by [steps] and records today as the day of the pick. */
    fun advance(context: Context, steps: Int) {
        val prefs = context.applicationContext.getSharedPreferences("aerial_set", 0)
        prefs.edit()
            .putInt("index", prefs.getInt("index", 0) + steps)
            .putString("day", LocalDate.now().toString())
            .apply()
    }
}
