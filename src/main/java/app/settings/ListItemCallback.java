/*
 * Packs many unrelated two-argument functions into one class and picks the behaviour by the index
 * fixed at construction, switching on it in invoke. The cases cover composable row content, a key
 * selector for wallpaper pairs, a release-notes comparator, the update-check result handler, two
 * coroutine-context folding helpers, and a run of save functions. Those save functions take a
 * J.a_2 first and turn the second argument into lists, arrays or single values. Arguments are cast
 * per case, so a caller must pass the types its index expects or a ClassCastException follows; any
 * index above 28 reaches the default case.
 */
package app.settings;

import G0.LayoutDirection;
import Z2.Pair;
import Z2.Unit;
import app.focus.HomeSettingsComposablesKt;
import app.restriction.KidsRestrictions;
import updates.AerialUpdater;
import updates.ReleaseNotes;
import app.wallpaper.SchedulePanels;
import app.wallpaper2.Wallpaper;
import e3.CoroutineContext;
import e3.EmptyCoroutineContext;
import o3.Function0;
import kotlin.jvm.functions.Function2;
import p3.Intrinsics;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ListItemCallback implements Function2 {
    public final int index;

    public ListItemCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        // Used only by case 7, as the result meaning the first notes are newer.
        int cmp = -1;
        switch (i) {
            case 0: {
                G0.k_2 b = (G0.k_2) p0;
                G0.k_2 a = (G0.k_2) p1;
                return l.d_2.l(0, 6, null);
            }
            case 1: {
                A.v_2 composer = (A.v_2) p0;
                int changed = (Integer) p1;
                // When Q returns false the rows are not emitted and T is called instead.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    String blockTitle = k.z_2.E(2131493013, composer);
                    boolean blockOthers = KidsRestrictions.getBlockOthers();
                    // Each click handler is built once: the value from N is compared with the
                    // A.o_2.a marker, and only on a match is a new A.J_2 created and stored with
                    // i0, so later recompositions reuse the stored one.
                    Object blockClick = composer.N();
                    A.h0_2 empty = A.o_2.a;
                    if (blockClick == empty) {
                        blockClick = new A.J_2(14);
                        composer.i0(blockClick);
                    }
                    SchedulePanels.OptionRow(blockTitle, blockOthers, null, (Function0) blockClick, composer, 3072, 4);
                    String allowTitle = k.z_2.E(2131493012, composer);
                    // The two rows are mutually exclusive: the block row is marked when
                    // getBlockOthers is true and the allow row when it is false.
                    boolean allowOthers = !KidsRestrictions.getBlockOthers();
                    Object allowClick = composer.N();
                    if (allowClick == empty) {
                        allowClick = new A.J_2(15);
                        composer.i0(allowClick);
                    }
                    SchedulePanels.OptionRow(allowTitle, allowOthers, null, (Function0) allowClick, composer, 3072, 4);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                A.v_2 composer2 = (A.v_2) p0;
                int changed2 = (Integer) p1;
                if (composer2.Q(changed2 & 1, (changed2 & 3) != 2)) {
                    HomeSettingsComposablesKt.SettingsContent(0, composer2);
                } else {
                    composer2.T();
                }
                return unit;
            }
            case 3: {
                ((Integer) p0).intValue();
                Pair pair = (Pair) p1;
                Intrinsics.e(pair, "column");
                // Returns the id of the Wallpaper in the pair's first slot; the int argument is
                // only unboxed, so a null there throws.
                return ((Wallpaper) pair.getFirst()).id;
            }
            case 4: {
                A.v_2 composer4 = (A.v_2) p0;
                ((Integer) p1).getClass();
                HomeSettingsComposablesKt.SettingsContent(A.b_2.D(1), composer4);
                return unit;
            }
            case 5: {
                J.a_2 saver = (J.a_2) p0;
                J.c_2 restorationConfig = (J.c_2) p1;
                // Results are written into the map held by the restoration config, and that same
                // map is what this case returns.
                Map map = restorationConfig.i_3;
                i.E_2 entries = restorationConfig.j;
                Object[] keys = entries.b;
                Object[] values = entries.c;
                long[] metadata = entries.a;
                // end is the index of the last group scanned; with a metadata array of length 1,
                // end is -1 and the walk is skipped, leaving the map untouched.
                int end = metadata.length - 2;
                // Walks the occupied slots of the scatter map, eight control bytes per group.
                if (end >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // The masked comparison decides whether this group is examined at all;
                        // groups that fail it are skipped whole.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Ordinary groups scan 8 slots, but the group at end scans 7, because
                            // ~(group - end) >>> 31 is 1 there; the slotCount check below then
                            // ends the walk after it.
                            int slotCount = 8 - (~(group - end) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 128 marks an occupied slot, and its index is
                                // group * 8 + slot; group 2, slot 3 gives 19.
                                if ((0xffL & slots) < 128L) {
                                    int itemIndex = (group << 3) + slot;
                                    Object key = keys[itemIndex];
                                    Map restoreState = ((J.f_2) values[itemIndex]).d();
                                    // An empty saved state removes the key, so entries with
                                    // nothing to restore do not stay behind from an earlier save.
                                    if (restoreState.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, restoreState);
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == end) {
                            break;
                        }
                        group++;
                    }
                }
                // An empty result is reported as null rather than as an empty map.
                return !map.isEmpty() ? map : null;
            }
            case 6: {
                J.a_2 saver2 = (J.a_2) p0;
                // Identity save: the value is returned as is.
                return p1;
            }
            case 7: {
                ReleaseNotes newNotes = (ReleaseNotes) p0;
                ReleaseNotes oldNotes = (ReleaseNotes) p1;
                // Orders newer versions first: -1 when the first notes are newer, 1 when the
                // second are newer, and 0 when neither is newer than the other.
                if (AerialUpdater.isNewerVersion(newNotes.version, oldNotes.version)) {
                    return cmp;
                }
                return !AerialUpdater.isNewerVersion(oldNotes.version, newNotes.version) ? 0 : 1;
            }
            case 8: {
                String newVersion = (String) p0;
                long checkedAt = (Long) p1;
                Intrinsics.e(newVersion, "latest");
                SharedPreferences sharedPreferences = AerialUpdater.prefs;
                // prefs must be initialised before this handler runs; if it is still null,
                // Intrinsics.k is called and the case throws.
                if (sharedPreferences == null) {
                    Intrinsics.k("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("latest", newVersion);
                edit.putLong("checked_at", checkedAt);
                edit.apply();
                // The latest string is stored even when it is not newer, but latestVersion is set
                // only when it beats VERSION and is cleared to null otherwise.
                String str = AerialUpdater.isNewerVersion(newVersion, AerialUpdater.VERSION) ? newVersion : null;
                AerialUpdater.latestVersion.setValue(str);
                AerialUpdater.loadReleaseNotes();
                return unit;
            }
            case 9: {
                o1.i_2 b2 = (o1.i_2) p0;
                o1.i_2 a2 = (o1.i_2) p1;
                long j = b2.n;
                long j2 = a2.n;
                // Orders by n first; only equal n values fall back to a's own comparison.
                return j != j2 ? Intrinsics.g(j, j2) : b2.a(a2);
            }
            case 10: {
                String acc = (String) p0;
                e3.f_2 element = (e3.f_2) p1;
                Intrinsics.e(acc, "acc");
                Intrinsics.e(element, "element");
                // Joins element strings with a comma and space, and an empty accumulator yields
                // just the element: "" then x gives x, and x then y gives "x, y".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 11: {
                CoroutineContext acc2 = (CoroutineContext) p0;
                e3.f_2 plus = (e3.f_2) p1;
                CoroutineContext acc3 = acc2;
                Intrinsics.e(acc3, "acc");
                Intrinsics.e(plus, "element");
                // Any element with the same key is dropped from the accumulator first, so the new
                // element replaces it instead of appearing twice.
                CoroutineContext coroutineContext = acc3.p(plus.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the new element alone is the result.
                if (coroutineContext == emptyContext) {
                    return plus;
                }
                e3.d_2 interceptorKey = e3.d_2.i;
                e3.e_2 interceptor = (e3.e_2) coroutineContext.t(interceptorKey);
                // Without an interceptor in the remainder, the new element and the remainder are
                // combined directly.
                if (interceptor == null) {
                    return new e3.b_2(plus, coroutineContext);
                }
                // With an interceptor, it is taken out of the remainder and recombined at the
                // outer level, so it stays outside the nested rest.
                CoroutineContext coroutineContext2 = coroutineContext.p(interceptorKey);
                if (coroutineContext2 == emptyContext) {
                    return new e3.b_2(interceptor, plus);
                }
                return new e3.b_2(interceptor, new e3.b_2(plus, coroutineContext2));
            }
            case 12: {
                J.a_2 saver = (J.a_2) p0;
                return ((n.U_2) p1).a.h();
            }
            case 13: {
                int size = (Integer) p0;
                // Gives 0 for LayoutDirection.Ltr and size for any other direction. Ltr gives 1 +
                // -1.0 = 0, while otherwise -1.0 * -1 is 1.0, so size 10 yields round(2 * 5.0) =
                // 10.
                return Math.round((1 + ((LayoutDirection) p1 != LayoutDirection.Ltr ? -1.0F * -1 : -1.0F)) * (size / 2.0F));
            }
            case 14: {
                J.a_2 saver3 = (J.a_2) p0;
                t.p_2 state = (t.p_2) p1;
                return a3.n_2.S(new Integer[]{((A.s0_2) state.e.b).h(), ((A.s0_2) state.e.c).h()});
            }
            case 15: {
                J.a_2 saver4 = (J.a_2) p0;
                Map restoredState = ((u.K_2) p1).d();
                // An empty state saves as null.
                return !restoredState.isEmpty() ? restoredState : null;
            }
            case 16: {
                J.a_2 saver5 = (J.a_2) p0;
                v0.g_2 range = (v0.g_2) p1;
                return P.f_2.f(range.j_3, app.text.convert.B_2.a(range.i_3, app.text.convert.B_2.a, saver5));
            }
            case 17: {
                J.a_2 saver = (J.a_2) p0;
                return ((F0.l_2) p1).a;
            }
            case 18: {
                J.a_2 saver6 = (J.a_2) p0;
                F0.p_2 pair = (F0.p_2) p1;
                return P.f_2.f(new Float[]{pair.a, pair.b});
            }
            case 19: {
                J.a_2 saver7 = (J.a_2) p0;
                F0.q_2 color = (F0.q_2) p1;
                app.text.convert.A_2 unitSaver = app.text.convert.B_2.q;
                Object first = app.text.convert.B_2.a(new G0.n_2(color.a_3), unitSaver, saver7);
                return P.f_2.f(first, app.text.convert.B_2.a(new G0.n_2(color.b), unitSaver, saver7));
            }
            case 20: {
                J.a_2 saver = (J.a_2) p0;
                return ((y0.w_2) p1).i;
            }
            case 21: {
                J.a_2 saver8 = (J.a_2) p0;
                v0.l_2 entry = (v0.l_2) p1;
                return P.f_2.f(entry.a, app.text.convert.B_2.a(entry.b, app.text.convert.B_2.i, saver8));
            }
            case 22: {
                J.a_2 saver9 = (J.a_2) p0;
                return ((F0.a_2) p1).a;
            }
            case 23: {
                J.a_2 saver10 = (J.a_2) p0;
                List slice = (List) p1;
                // The output list is sized up front and keeps the input order, and each item is
                // converted with the saver B_2.b.
                ArrayList values2 = new ArrayList<>(slice.size());
                int count = slice.size();
                for (int item = 0; item < count; item++) {
                    values2.add(app.text.convert.B_2.a((v0.e_2) slice.get(item), app.text.convert.B_2.b, saver10));
                }
                return values2;
            }
            case 24: {
                J.a_2 saver11 = (J.a_2) p0;
                app.text.convert.J_2 tagged = (app.text.convert.J_2) p1;
                // Splits the 64-bit value into its high and low 32-bit halves; a value of (3 <<
                // 32) | 7 saves as [3, 7].
                return P.f_2.f(new Integer[]{(int) (tagged.a >> 32), (int) (tagged.a & 4294967295L)});
            }
            case 25: {
                J.a_2 saver12 = (J.a_2) p0;
                T.O_2 info = (T.O_2) p1;
                Object first = app.text.convert.B_2.a(new T.u_2(info.a), app.text.convert.B_2.p, saver12);
                return P.f_2.f(first, app.text.convert.B_2.a(new S.b_2(info.b), app.text.convert.B_2.r, saver12), info.c);
            }
            case 26: {
                J.a_2 saver13 = (J.a_2) p0;
                G0.n_2 textUnit = (G0.n_2) p1;
                long unset = G0.n_2.c;
                // A value equal to unset saves as Boolean.FALSE instead of its two parts.
                return (textUnit == null ? false : G0.n_2.a(textUnit.a_3, unset)) ? Boolean.FALSE
                        : P.f_2.f(G0.n_2.c(textUnit.a_3), new G0.o_2(G0.n_2.b(textUnit.a_3)));
            }
            case 27: {
                J.a_2 saver14 = (J.a_2) p0;
                S.b_2 offset = (S.b_2) p1;
                // A value equal to the fixed bit pattern saves as Boolean.FALSE; otherwise both
                // 32-bit halves are read back as float bits, high half first.
                return (offset == null ? false : S.b_2.b(offset.a, 9205357640488583168L)) ? Boolean.FALSE
                        : P.f_2.f(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (offset.a & 4294967295L)))});
            }
            case 28: {
                J.a_2 saver15 = (J.a_2) p0;
                List slice2 = ((B0.d_2) p1).i;
                ArrayList values3 = new ArrayList<>(slice2.size());
                int count2 = slice2.size();
                // Same order-preserving, pre-sized conversion as case 23, using the saver B_2.t
                // for each item.
                for (int item = 0; item < count2; item++) {
                    values3.add(app.text.convert.B_2.a((B0.c_2) slice2.get(item), app.text.convert.B_2.t, saver15));
                }
                return values3;
            }
            default: {
                J.a_2 saver16 = (J.a_2) p0;
                return ((B0.c_2) p1).a.toLanguageTag();
            }
        }
    }

    /**
     * Behaves like the one-argument constructor, and the byte is ignored.
     */
    public ListItemCallback(int index, byte ignored) {
        this.index = index;
    }
}
