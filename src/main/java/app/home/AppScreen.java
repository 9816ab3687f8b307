/*
 * Lists five screens; the enum carries no data or behaviour.
 */
package app.home;

public enum AppScreen {
    Main,
    Inputs,
    InputSettings,
    Update,
    Setup;

    AppScreen() {
    }
}
