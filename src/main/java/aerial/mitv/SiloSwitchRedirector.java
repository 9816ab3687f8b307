package aerial.mitv;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Re-sends SILO_SWITCH_EVENT broadcasts that either carry no target and name a known source
 * (or 257), or target the tile-transition package with a positive source id.
 */
public final class SiloSwitchRedirector {

    public static final SiloSwitchRedirector instance = new SiloSwitchRedirector();

    /** Matches "HDMI" followed by a port number, ignoring case. */
        public static final Regex hdmiPattern = new Regex("HDMI\\s*(\\d+)", RegexOption.IGNORE_CASE);

        public static ServiceConnector service;

    /**
         * Returns true when the intent was re-broadcast.
         */
        public static boolean redirectSiloSwitch(Context context, Intent intent) {
            if (!p3.j_2.a(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT") || intent.getPackage() != null || intent.getComponent() != null) {
                if (!p3.j_2.a(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT") || !p3.j_2.a(intent.getPackage(), "com.hisense.tv.tiletransition") || intent.getIntExtra("silo_input_src_id", 0) <= 0) {
                    return false;
                }
                // The copy keeps action, extras and package; the original intent is left
                // unchanged.
                context.sendBroadcast(new Intent(intent));
                return true;
            }
            if (a3.p_2.C0(((Map) EffectScope.HDMI_PORT_MAP).values(), 257).contains(intent.getIntExtra("silo_input_src_id", 0))) {
                context.sendBroadcast(new Intent(intent));
                return true;
            }
            if (p3.j_2.a(intent.getAction(), "com.jamdeo.tv.policy.SILO_SWITCH_EVENT") && p3.j_2.a(intent.getPackage(), "com.hisense.tv.tiletransition") && intent.getIntExtra("silo_input_src_id", 0) > 0) {
                context.sendBroadcast(new Intent(intent));
                return true;
            }
            return false;
        }

    /** MainActivity's name for redirectSiloSwitch. */
    public static boolean redirect(Context context, Intent intent) {
        return redirectSiloSwitch(context, intent);
    }
}
