package app.telemetry;

/** Why a telemetry report is sent: the first run, a new version, or the day's report. */
public enum SendReason {
    FIRST_RUN("first_run"),
    VERSION_CHANGE("version_change"),
    DAILY("daily");

    /** Sent as "reason" in the report. */
    public final String key;

    SendReason(String key) {
        this.key = key;
    }
}
