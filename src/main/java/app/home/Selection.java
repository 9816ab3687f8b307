package app.home;

/**
 * The selection DispatchTask 6 hands to HomeScreenKt.updateSelection. No caller builds kind 6 and
 * no file says what a selection holds, so it carries nothing.
 */
public final class Selection {
}
