package app.focus

/**
 * The sections of the home settings screen, in the order PREVIOUS and NEXT step through them.
 */
enum class MirrorView {
    Wallpaper,
    Home,
    Screensaver,
    About;

    companion object {
        /** The sections in order; FocusMoveKeyHandler steps through this list. */
        @JvmField
        val items: enums.PackageRegistry<MirrorView> = enums.PackageRegistry(entries)
    }
}
