/*
 * The two origins an app can have; OriginMap gives each a switch case number.
 */
package app.launcher;

public enum AppOrigin {
    Library,
    Own
}
