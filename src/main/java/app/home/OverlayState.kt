package app.home

/**
 * What the home screen shows over the shelf: nothing (Idle), the wallpaper with a focus area,
 * the PIN entry, a settings route, the kids app chooser (SortScreen) or the unhide-apps sheet
 * (ManageScreen). AppsViewModel keeps the current one in a single state.
 */
interface OverlayState

/** Nothing is shown over the home screen. */
object Idle : OverlayState {
    override fun toString() = "Idle"
}

/** The kids app chooser (HomeScreenKt tests it as apps.WidgetsFocus). */
object SortScreen : apps.WidgetsFocus {
    override fun toString() = "SortScreen"
}

/** The unhide-apps sheet (HomeScreenKt tests it as apps.HiddenApps). */
object ManageScreen : apps.HiddenApps {
    override fun toString() = "ManageScreen"
}

/**
 * The settings overlay open on [screen], with [category] to focus when it opens.
 */
data class Route(
    val screen: AppScreen = AppScreen.Main,
    val category: SettingsCategory = SettingsCategory.Default,
) : OverlayState {
    /**
     * Java callers pass the default-argument mask as the third argument; an argument the mask
     * marks as defaulted is passed as null and takes its default here.
     */
    constructor(screen: AppScreen?, category: SettingsCategory?, defaults: Int) :
        this(screen ?: AppScreen.Main, category ?: SettingsCategory.Default)

    /**
     * Whether the panel stays pinned open (HomeScreenKt hands it to settingsSection as endFlag).
     * The Java masks show a third constructor value at bit 1; the calls with mask 4 that give it
     * (NavigationAction 5, AerialTransmitter 2) lost it in decompiling, so it is the default, false.
     */
    val isPinned: Boolean
        get() = false
}
