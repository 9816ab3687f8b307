/*
 * Composes one picker's row of option buttons, with variant choosing the picker: 0 for bedtime, 1
 * for snooze, 2 for the daily limit and any other value for the session limit, each read from the
 * shared RestrictedRules. Every branch runs the same steps: skip if the Composer allows it,
 * otherwise walk the list that SchedulePanels.appendUnique builds from the current value and the
 * option list. For each entry it labels the minute count and marks the entry equal to the current
 * value as selected. It also attaches a remembered ScreenOffsetAction carrying the rules, the
 * minutes and a per-picker tag.
 */
package app.wallpaper;

import java.util.Arrays;
import app.aerial.ComposeRuntime;

import app.aerial.SharedHolder;
import androidx.compose.runtime.Composer;
import app.restriction.RestrictedRules;
import kotlin.Unit;
import functions.Action;
import kotlin.jvm.functions.Function2;

public final class PickerItems implements Function2 {
    public final int variant;
    public final RestrictedRules $context;

    public PickerItems(RestrictedRules $context, int variant) {
        this.variant = variant;
        this.$context = $context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // SharedHolder.empty is the marker compared against rememberedValue to tell an unfilled
        // slot from a stored action.
        Object empty = SharedHolder.empty;
        RestrictedRules restrictedRules = this.$context;
        switch (this.variant) {
            case 0: {
                // Bedtime is read once before the loop, so every button in this pass compares
                // against the same value.
                int bedtime = restrictedRules.bedtime;
                Composer composer = (Composer) obj;
                int it = ((Number) obj2).intValue();
                // The low two bits of the incoming int, and its lowest bit, decide through
                // shouldExecute whether the buttons are composed or the whole group is skipped
                // with skipToGroupEnd.
                if (composer.shouldExecute((it & 3) != 2, it & 1)) {
                    for (Object item : SchedulePanels.appendUnique(bedtime, SchedulePanels.bedtimeOptions)) {
                        int minutes = ((Number) item).intValue();
                        String text;
                        // Zero is labelled through ComposeRuntime.groupedString instead of being
                        // formatted as a number.
                        if (minutes == 0) {
                            text = ComposeRuntime.groupedString(composer, -2080852366, 2131493039, composer, false);
                        } else {
                            // The empty replace group with its own key gives the formatted branch
                            // a group of its own, so the two label branches stay distinct in the
                            // composition.
                            composer.startReplaceGroup(-2080850700);
                            composer.endReplaceGroup();
                            // Minutes become hours and two-digit minutes: 90 gives 1:30 and 5
                            // gives 0:05.
                            text = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes / 60), Integer.valueOf(minutes % 60)}, 2));
                        }
                        boolean selected = bedtime == minutes;
                        // The non-short-circuit | runs both change checks on every pass, so each
                        // one records its value even when the other already reports a change.
                        boolean changed = composer.changedInstance(restrictedRules) | composer.changed(minutes);
                        Object value = composer.rememberedValue();
                        // A new action is built only when the rules instance or the minute value
                        // changed, or when nothing was stored yet; otherwise the remembered action
                        // is reused.
                        if (changed || value == empty) {
                            // The third argument is 2 here; the other pickers pass 0, 3 and 1, and
                            // that tag is the only difference between their actions.
                            value = new ScreenOffsetAction(restrictedRules, minutes, 2);
                            composer.updateRememberedValue(value);
                        }
                        SchedulePanels.ActionButton(text, selected, null, (Action) value, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Snooze, like bedtime, is read once before the loop; snooze labels are plain
                // minute counts with no hour formatting.
                int snooze = restrictedRules.snooze;
                Composer composer = (Composer) obj;
                int it = ((Number) obj2).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) {
                    for (Object item : SchedulePanels.appendUnique(snooze, SchedulePanels.snoozeOptions)) {
                        int minutes = ((Number) item).intValue();
                        String text;
                        if (minutes == 0) {
                            text = ComposeRuntime.groupedString(composer, -917271188, 2131493188, composer, false);
                        } else {
                            composer.startReplaceGroup(-917269961);
                            composer.endReplaceGroup();
                            text = String.valueOf(minutes);
                        }
                        boolean selected = snooze == minutes;
                        boolean changed = composer.changedInstance(restrictedRules) | composer.changed(minutes);
                        Object value = composer.rememberedValue();
                        if (changed || value == empty) {
                            value = new ScreenOffsetAction(restrictedRules, minutes, 0);
                            composer.updateRememberedValue(value);
                        }
                        SchedulePanels.ActionButton(text, selected, null, (Action) value, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int it = ((Number) obj2).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) {
                    // The daily and session pickers share SchedulePanels.timerOptions and reread
                    // the rules field for each comparison instead of caching it.
                    for (Object item : SchedulePanels.appendUnique(restrictedRules.dailyLimit, SchedulePanels.timerOptions)) {
                        int minutes = ((Number) item).intValue();
                        String text;
                        if (minutes == 0) {
                            text = ComposeRuntime.groupedString(composer, -113047440, 2131493039, composer, false);
                        } else {
                            composer.startReplaceGroup(-113045996);
                            composer.endReplaceGroup();
                            text = String.valueOf(minutes);
                        }
                        boolean selected = restrictedRules.dailyLimit == minutes;
                        boolean changed = composer.changedInstance(restrictedRules) | composer.changed(minutes);
                        Object value = composer.rememberedValue();
                        if (changed || value == empty) {
                            value = new ScreenOffsetAction(restrictedRules, minutes, 3);
                            composer.updateRememberedValue(value);
                        }
                        SchedulePanels.ActionButton(text, selected, null, (Action) value, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int it = ((Number) obj2).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) {
                    // Same as the daily limit but for sessionLimit, with tag 1 on its actions.
                    for (Object item : SchedulePanels.appendUnique(restrictedRules.sessionLimit, SchedulePanels.timerOptions)) {
                        int minutes = ((Number) item).intValue();
                        String text;
                        if (minutes == 0) {
                            text = ComposeRuntime.groupedString(composer, 1050533745, 2131493039, composer, false);
                        } else {
                            composer.startReplaceGroup(1050535189);
                            composer.endReplaceGroup();
                            text = String.valueOf(minutes);
                        }
                        boolean selected = restrictedRules.sessionLimit == minutes;
                        boolean changed = composer.changedInstance(restrictedRules) | composer.changed(minutes);
                        Object value = composer.rememberedValue();
                        if (changed || value == empty) {
                            value = new ScreenOffsetAction(restrictedRules, minutes, 1);
                            composer.updateRememberedValue(value);
                        }
                        SchedulePanels.ActionButton(text, selected, null, (Action) value, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
