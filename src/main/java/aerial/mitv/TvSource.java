/*
 * Describes one TV input source: its ids, labels, kind, connected flag and the Intent that selects
 * it. It has value equality over its nine constructor fields. port and device mirror label and
 * deviceName. getInputExtra reads an input number back out of com.xiaomi.mitv.tvplayer intents,
 * and withLabel makes a relabelled copy.
 */
package aerial.mitv;

import android.content.ComponentName;
import android.content.Intent;

public final class TvSource {
    public final String deviceName;
    public final Integer hardware;
    public final boolean hidden;
    public final Intent intent;
    public final String id;
    public final String firmwareLabel;
    public final String label;
    public final InputSource kind;
    public final boolean connected;

    /**
     * id and label are null-checked here. intent must also be non-null, because getInputExtra and
     * hashCode dereference it.
     */
    public TvSource(String id, String label, InputSource kind, boolean connected, String deviceName, Intent intent, Integer hardware, String firmwareLabel, boolean hidden) {
        p3.j_2.e(id, "id");
        p3.j_2.e(label, "label");
        this.id = id;
        this.label = label;
        this.kind = kind;
        this.connected = connected;
        this.deviceName = deviceName;
        this.intent = intent;
        this.hardware = hardware;
        this.firmwareLabel = firmwareLabel;
        this.hidden = hidden;
        // port and device are copied from label and deviceName when the object is built. equals,
        // hashCode and toString leave them out, which matches because they never differ from those
        // fields.
        this.port = label;
        this.device = deviceName;
    }

    /**
     * Short form that EffectScope.createSiloSource calls: it has no device name, hardware or
     * firmware label, and hidden is false.
     */
    public TvSource(String id, String label, InputSource kind, boolean connected, Intent intent) {
        this(id, label, kind, connected, (String) null, intent, (Integer) null, (String) null, false);
    }

    /**
     * Returns the int "input" extra only when the intent's component belongs to
     * com.xiaomi.mitv.tvplayer and the intent carries that extra; an intent without a component
     * gives null. The default 0 is never returned, since hasExtra was checked first.
     */
    public final Integer getInputExtra() {
        TvSource tvSource;
        ComponentName component = this.intent.getComponent();
        if (!p3.j_2.a(component != null ? component.getPackageName() : null, "com.xiaomi.mitv.tvplayer") || !this.intent.hasExtra("input")) {
            tvSource = null;
        } else {
            tvSource = this;
        }
        if (tvSource != null) {
            return Integer.valueOf(tvSource.intent.getIntExtra("input", 0));
        }
        return null;
    }

    /**
     * Copies every field except label. Because the constructor derives port from label, the copy's
     * port becomes the new label too.
     */
    public static TvSource withLabel(TvSource source, String label) {
        String id = source.id;
        InputSource kind = source.kind;
        boolean connected = source.connected;
        String deviceName = source.deviceName;
        Intent intent = source.intent;
        Integer hardware = source.hardware;
        String firmwareLabel = source.firmwareLabel;
        boolean hidden = source.hidden;
        p3.j_2.e(id, "id");
        p3.j_2.e(kind, "kind");
        p3.j_2.e(intent, "intent");
        return new TvSource(id, label, kind, connected, deviceName, intent, hardware, firmwareLabel, hidden);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvSource)) {
            return false;
        }
        TvSource tvSource = (TvSource) obj;
        if (!p3.j_2.a(this.id, tvSource.id) || !p3.j_2.a(this.label, tvSource.label) || this.kind != tvSource.kind || this.connected != tvSource.connected || !p3.j_2.a(this.deviceName, tvSource.deviceName) || !p3.j_2.a(this.intent, tvSource.intent) || !p3.j_2.a(this.hardware, tvSource.hardware) || !p3.j_2.a(this.firmwareLabel, tvSource.firmwareLabel) || this.hidden != tvSource.hidden) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with a multiplier of 31; null optional fields add
        // 0. 1231 and 1237 are what Boolean.hashCode gives for true and false.
        int mixed = k1.e_2.f(this.id.hashCode() * 31, 31, this.label);
        int hashCode = ((this.kind.hashCode() + mixed) * 31 + (this.connected ? 1231 : 1237)) * 31;
        String deviceName = this.deviceName;
        int hashCode1 = (hashCode + (deviceName == null ? 0 : deviceName.hashCode())) * 31;
        int hashCode2 = (this.intent.hashCode() + hashCode1) * 31;
        Integer hardware = this.hardware;
        int hashCode3 = (hashCode2 + (hardware == null ? 0 : hardware.hashCode())) * 31;
        String firmwareLabel = this.firmwareLabel;
        return (hashCode3 + (firmwareLabel != null ? firmwareLabel.hashCode() : 0)) * 31 + (this.hidden ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        String id = this.id;
        String label = this.label;
        InputSource kind = this.kind;
        boolean connected = this.connected;
        return "TvSource(id=" + id + ", label=" + label + ", kind=" + kind + ", connected=" + connected + ", deviceName=" + this.deviceName + ", intent=" + this.intent + ", hardware=" + this.hardware + ", firmwareLabel=" + this.firmwareLabel + ", hidden=" + this.hidden + ")";
    }

    /*
     * The phone page's names (PhoneWebHandler): the input's own name, which the page shows as its
     * port ("HDMI 2"), and the name of the device found on it (null when none).
     */
    public final String port;
    public final String device;
}
