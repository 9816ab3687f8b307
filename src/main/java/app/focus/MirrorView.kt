package app.focus

/**
 * The sections of the home settings screen, in the order PREVIOUS and NEXT (Up and Down at a
 * section's edge) step through them.
 */
enum class MirrorView {
    Wallpaper,
    Home,
    Screensaver,
    // The weather, wallpaper motion and photo change groups side by side: each reports the Last
    // edge, the weather group the First too.
    Ambient,
    // The home layout group: clock size and side, the next row's peek, the home plate.
    Layout,
    // The profile chips and the restricted-profile card (the card reports the Last edge).
    Profile,
    // The version, update and what's-new rows (their card reports the First edge, the last row the Last).
    About;

    companion object {
        /** The sections in order; FocusMoveKeyHandler steps through this list. */
        @JvmField
        val items: enums.PackageRegistry<MirrorView> = enums.PackageRegistry(entries)
    }
}
