package app.home

/** The PIN has been entered: hidden tiles are listed (AppsViewModel.updateLists). */
object PinUnlocked : OverlayState {
    override fun toString() = "PinUnlocked"
}
