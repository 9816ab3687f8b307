/*
 * Names three standby policy choices; no behaviour is attached to them here.
 */
package aerial.mitv;

public enum StandbyPolicy {
    Default,
    Guarded,
    NotDefault
}
