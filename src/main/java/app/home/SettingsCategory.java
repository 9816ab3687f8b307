/*
 * Lists five settings categories; the enum carries no data or behaviour.
 */
package app.home;

public enum SettingsCategory {
    Default,
    Personalize,
    Network,
    Bluetooth,
    Settings;

    SettingsCategory() {
    }
}
