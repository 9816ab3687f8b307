/*
 * Serves two unrelated lambdas over one list, selected by which constructor built the instance.
 * The one-argument constructor builds a matcher for delimited-range splitting. Given a char
 * sequence and a start index, it finds the earliest position where any listed string begins and
 * returns (index, match length), or null when none occurs. The two-argument constructor builds a
 * composable that renders the list through SettingsComposables.itemList. In the matcher, the first
 * listed string matching at a position wins, so list order settles ties between delimiters sharing
 * a prefix.
 */
package app.settings;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.ranges.IntProgression;
import app.text.StringRegionSearch;
import app.text.StringUtils;
import app.tv.settings.SettingsComposables;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAnyOf implements Function2 {
    public final int variant;
    /**
     * Items to render in the composable branch; delimiter strings in the matcher branch, where
     * each element is cast to String.
     */
    public final List values;

    public SearchAnyOf(List values) {
        this.variant = 1;
        this.values = values;
    }

    public SearchAnyOf(int variant, List values) {
        // Always yields variant 0, the composable branch.
        this.variant = 0;
        this.values = values;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = ComposeHelpers.updateChangedFlags(1);
                SettingsComposables.itemList(this.values, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                CharSequence charSequence = (CharSequence) p1;
                int intValue = (Integer) p2;
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                List list = this.values;
                int size = list.size();
                Pair result = null;
                Pair match;
                // Finds the first listed string occurring at or after the start index
                search:
                {
                    // A single delimiter uses a direct indexOf from the start index. The empty and
                    // multiple-element checks repeat size() and throw only if the list changed
                    // size after it was measured.
                    if (size == 1) {
                        int count = list.size();
                        if (count == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (count != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String str = (String) list.get(0);
                        // Case-sensitive search; a negative index means the delimiter is absent,
                        // and the result is null.
                        int index = StringUtils.indexOf(charSequence, str, intValue, false, 4);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), str);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0, and positions run up to and including
                        // charSequence.length() with step 1. For example, start -3 on "a,b" scans
                        // positions 0 to 3, and "," matches at 1.
                        IntProgression range = new IntProgression(intValue = intValue < 0 ? 0 : intValue, charSequence.length(), 1);
                        // Strings use a String-specific region check and other sequences use
                        // regionMatchesImpl; both branches perform the same scan.
                        boolean isString = charSequence instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        if (isString) {
                            // The range is empty only when the start exceeds the length. For
                            // example, start 5 on "a,b" skips the loop and yields null.
                            if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                                while (true) {
                                    Iterator it = list.iterator();
                                    Object candidate;
                                    String str2;
                                    String str3;
                                    // Tries each delimiter in list order at the current position.
                                    // The do-while stops at the first region match, or leaves
                                    // candidate null when all fail.
                                    do {
                                        if (!it.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it.next();
                                        str2 = (String) candidate;
                                        str3 = (String) charSequence;
                                    } while (!StringRegionSearch.regionMatches(0, intValue, str2.length(), str2, str3, false));
                                    String str4 = (String) candidate;
                                    if (str4 != null) {
                                        match = new Pair(Integer.valueOf(intValue), str4);
                                        break search;
                                    }
                                    // Stops after checking the last position; otherwise it
                                    // advances by the step.
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                Iterator it2 = list.iterator();
                                Object candidate;
                                String str5;
                                do {
                                    if (!it2.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = it2.next();
                                    str5 = (String) candidate;
                                } while (!StringUtils.regionMatchesImpl(str5, 0, charSequence, intValue, str5.length(), false));
                                String str6 = (String) candidate;
                                if (str6 != null) {
                                    match = new Pair(Integer.valueOf(intValue), str6);
                                    break search;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Turns (index, matched string) into (index, string length). For example, (1, ",")
                // becomes (1, 1), giving where the delimiter starts and how many characters it
                // spans.
                if (match != null) {
                    Object first = match.getFirst();
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(first, length);
                }
                return result;
            }
        }
    }
}
