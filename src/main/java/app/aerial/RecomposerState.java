/*
 * Declares seven ordered states, with Invalid first and Applied last.
 */
package app.aerial;

public enum RecomposerState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

    private RecomposerState() {
    }
}
