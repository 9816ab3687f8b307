package C2

/** The updater's name for the app log (aerial.mitv.AerialLog); d logs one line. */
object AerialLog {
    fun d(message: String) = aerial.mitv.AerialLog.log(message)
}
