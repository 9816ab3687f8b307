/*
 * Lists four input actions: Move, Select, Back and Limit.
 */
package aerial.mitv;

public enum InputAction {
    Move,
    Select,
    Back,
    Limit;
}
