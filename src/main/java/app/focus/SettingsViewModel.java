package app.focus;

/**
 * The view model of the settings page as app.wallpaper.ContentLambda's variant 1 types it (the
 * restart of the 8-argument HomeSettingsComposablesKt.SettingsContent). Nothing in the code makes
 * one, reads a member of it or builds that variant, so no member is known.
 */
public final class SettingsViewModel {
    private SettingsViewModel() {
    }
}
