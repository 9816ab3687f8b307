/*
 * Two ordered ends, First and Last, as plain constants.
 */
package apple.remote;

public enum Edge {
    First,
    Last
}
