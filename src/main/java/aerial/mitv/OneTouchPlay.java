/*
 * Handles the one-touch-play input change broadcast: logs its extras, picks a known TV input from
 * the ids they carry and starts that input's launch intent. Handling runs on the worker thread
 * that ActionReceiver kind 0 starts. Candidate ids come from the standard INPUT_ID extra first,
 * then from every string extra, and each is matched against the listed inputs directly or through
 * its TvInputManager parent id. The CEC switch setting gates everything after the log line, and
 * kids restrictions can block the launch.
 */
package aerial.mitv;

import A.I0_2;

import app.restriction.AppSettings;
import app.restriction.KidsRestrictions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.collections.builders.ListBuilder;

/**
 * One-touch play from a CEC switch: handles droidlogic.tv.action.OTP_INPUT_SOURCE_CHANGED and
 * opens the TV input that the broadcast names.
 */
public final class OneTouchPlay {
    /**
     * Set before registration is tried and cleared if it fails, so later register calls skip after
     * a success and retry after a failure.
     */
    public static volatile boolean registered;

    public static final ActionReceiver receiver =
            new ActionReceiver(0);

    /** Called by the receiver on a background thread. */
    public static void onOneTouchPlay(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Object extrasText;
        try {
            if (extras != null) {
                Set<String> keys = extras.keySet();
                if (keys != null) {
                    extrasText = a3.p_2.v0((Iterable) keys, " ", null, null, new I0_2(extras), 30);
                    if (extrasText == null) {
                        extrasText = "(no extras)";
                    }
                } else {
                    extrasText = "(no extras)";
                }
            } else {
                extrasText = "(no extras)";
            }
        } catch (Throwable e) {
            extrasText = P.f_2.t(e);
        }
        // Any throwable while reading or joining the extras logs "(unreadable extras)" in place of
        // their text.
        AerialLog.log("cec: one touch play ".concat(
                (String) (extrasText instanceof Failure ? "(unreadable extras)" : extrasText)));
        // Nothing past the log line happens unless the CEC switch setting is on.
        if (AppSettings.getCecSwitch()) {
            ArrayList<TvSource> inputs = TvInputSources.listAllInputs(context);
            Object idsResult;
            try {
                idsResult = inputIdsFromExtras(extras);
            } catch (Throwable e) {
                idsResult = P.f_2.t(e);
            }
            // A throw while collecting ids falls back to a3.w_2.i.
            List<String> ids = (List<String>) (idsResult instanceof Failure ? a3.w_2.i : idsResult);
            // known holds the inputs' ids in list order and serves both the direct and the parent
            // matches.
            ArrayList<String> known = new ArrayList<>(a3.q_2.h0(inputs, 10));
            int inputCount = inputs.size();
            for (int index = 0; index < inputCount; ++index) {
                TvSource source = inputs.get(index);
                known.add(source.id);
            }

            // An id matches directly, or through the parent of the TV input it names.
            String target = null;
            // The first candidate that matches wins, and each candidate's own id is tried before
            // its parent; with ids [a, b] where only a's parent is known, that parent is chosen
            // and b is never looked at.
            Iterator<String> idIterator = ids.iterator();
            while (idIterator.hasNext()) {
                String candidate = idIterator.next();
                if (known.contains(candidate)) {
                    target = candidate;
                    break;
                }

                Object parentId;
                try {
                    // A missing TvInputManager, an unknown id or a throw all leave the parent
                    // null, so the loop moves on to the next candidate.
                    Object systemService = context.getSystemService("tv_input");
                    TvInputManager manager;
                    if (systemService instanceof TvInputManager) {
                        manager = (TvInputManager) systemService;
                    } else {
                        manager = null;
                    }
                    if (manager != null) {
                        TvInputInfo info = manager.getTvInputInfo(candidate);
                        if (info != null) {
                            parentId = info.getParentId();
                        } else {
                            parentId = null;
                        }
                    } else {
                        parentId = null;
                    }
                } catch (Throwable e) {
                    parentId = P.f_2.t(e);
                }
                if (parentId instanceof Failure) {
                    parentId = null;
                }
                String parent = (String) parentId;
                if (parent != null && known.contains(parent)) {
                    target = parent;
                    break;
                }
            }

            // Looks the target up again by id; with duplicate ids the first source in list order
            // is used.
            TvSource resolved = null;
            if (target != null) {
                for (int index = 0; index < inputCount; ++index) {
                    TvSource source = inputs.get(index);
                    if (p3.j_2.a(source.id, target)) {
                        resolved = source;
                        break;
                    }
                }
            }
            if (resolved == null) {
                AerialLog.log("cec: no input matches");
                return;
            }

            // launch
            Intent launch = resolved.intent;
            String name = resolved.label;
            // While restricted, an input is opened only if "input:" plus its id is in the allowed
            // set; otherwise nothing is started.
            if (KidsRestrictions.isRestricted() && !KidsRestrictions.getAllowed().contains("input:" + resolved.id)) {
                k1.e_2.o("cec: ", name, " not opened (kids)");
            } else {
                AerialLog.log("cec: opening " + name);

                Object opened;
                try {
                    // startActivity is skipped when redirectSiloSwitch returns true.
                    if (!SiloSwitchRedirector.redirectSiloSwitch(context, launch)) {
                        context.startActivity(launch);
                    }
                    opened = Z2.o_2.a;
                } catch (Throwable e) {
                    opened = P.f_2.t(e);
                }

                // Only the exception's class name is logged; the failure is not rethrown.
                Throwable failure = Z2.k_2.a(opened);
                if (failure != null) {
                    AerialLog.log("cec: open failed ".concat(failure.getClass().getSimpleName()));
                }
            }
        }
    }

    /**
     * Registers on the application context, so the registration does not depend on the caller's
     * lifetime; an error from I0.a_2.w resets the flag.
     */
    public static void register(ContextWrapper context) {
        if (!registered) {
            registered = true;

            Object result;
            try {
                result = I0.a_2.w(context.getApplicationContext(), receiver,
                        new IntentFilter("droidlogic.tv.action.OTP_INPUT_SOURCE_CHANGED"), 2);
            } catch (Throwable e) {
                result = P.f_2.t(e);
            }

            if (Z2.k_2.a(result) != null) {
                registered = false;
            }
        }
    }

    /**
     * Returns INPUT_ID's value first when present, then every String value in keySet order, so
     * INPUT_ID appears twice, which is harmless because the first match wins; null extras give
     * a3.w_2.i, and values whose read throws are skipped.
     */
    public static List inputIdsFromExtras(Bundle extras) {
        if (extras == null) {
            return a3.w_2.i;
        } else {
            ListBuilder processedIds = new ListBuilder(10);
            String inputId = extras.getString("android.media.tv.extra.INPUT_ID");
            if (inputId != null) {
                processedIds.add(inputId);
            }

            for (String key : extras.keySet()) {
                Object v;
                try {
                    v = extras.get(key);
                } catch (Throwable e) {
                    v = P.f_2.t(e);
                }

                if (v instanceof Failure) {
                    v = null;
                }

                String str = v instanceof String ? (String) v : null;
                if (str != null) {
                    processedIds.add(str);
                }
            }

            return P.f_2.h(processedIds);
        }
    }
}
