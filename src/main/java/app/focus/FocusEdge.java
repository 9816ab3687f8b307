/*
 * The two ends, First and Last, that edge sets in this package hold.
 */
package app.focus;

public enum FocusEdge {
    First,
    Last
}
