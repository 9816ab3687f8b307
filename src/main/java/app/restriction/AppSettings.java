/*
 * Holds the app's preferences as static Compose state holders that screens read. initialize fills
 * them once from the private "settings" SharedPreferences, and the setters change the state first
 * and then queue the preference write with apply. Loading checks what it finds: home columns
 * outside 4 to 6 and photo periods missing from the option list fall back to defaults, and enum
 * settings are matched by their value string, with a default when nothing matches. Some getters
 * lay the kids restriction over the stored value, while the plain-named accessors further down
 * return it raw. initialize must run before the setters, since they reach the preferences through
 * appContext; many later members are second names for the same holders or getters.
 */
package app.restriction;

import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.core.AppHelper;
import app.log.DebugLog;
import app.lookup.StyleLookup;
import kotlin.ranges.IntProgression;
import kotlin.text.Charsets;
import app.util.CollectionUtils;
import app.util.EmptySets;
import app.util.ListFactory;
import app.wallpaper2.AerialEnvironment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * App-wide settings, persisted to SharedPreferences (`settings`) and held in
 * state values that the rest of the app reads.
 */
public final class AppSettings {
    /**
     * Every field in the class is static, so this instance carries no state of its own.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    public static final MutableState focusStyle = ComposeHelpers.createValue(FocusStyle.Standard);
    public static final MutableState pinnedSources = ComposeHelpers.createValue(EmptySets.INSTANCE);
    public static final MutableState hiddenSources = ComposeHelpers.createValue(EmptySets.INSTANCE);
    public static final MutableState cecSwitch = ComposeHelpers.createValue(false);
    /**
     * bootSource and bootApp are written together by setBootSource and setBootApp, each of which
     * sets its own holder and clears the other, so a setter call leaves at most one of them
     * non-null.
     */
    public static final MutableState bootSource = ComposeHelpers.createValue(null);
    public static final MutableState bootApp = ComposeHelpers.createValue(null);
    public static final MutableState oneRowHome = ComposeHelpers.createValue(true);
    /**
     * Starts at 5, the middle of homeColumnsRange, and matches the fallback initialize uses for a
     * missing or out-of-range stored count.
     */
    public static final MutableIntState homeColumns = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(5);
    public static final MutableIntState zeroIntState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    public static final MutableState peekNextRow = ComposeHelpers.createValue(true);
    public static final MutableState uiSoundsKind = ComposeHelpers.createValue(SoundKind.Tv);
    /**
     * These are the only photo periods initialize accepts; a stored value outside this list loads
     * as 1440, which is a whole day in minutes.
     */
    public static final List<Integer> photoMinuteOptions = ListFactory.fromArray(new Integer[]{1440, 60, 15, 5, 1});
    public static final MutableState homeLocked = ComposeHelpers.createValue(false);
    public static final MutableState homePlate = ComposeHelpers.createValue(true);
    public static final MutableState clockRight = ComposeHelpers.createValue(false);
    public static final MutableState largeClock = ComposeHelpers.createValue(false);
    public static final MutableIntState photoMinutes = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(1440);
    public static final MutableState clockStyle = ComposeHelpers.createValue(AerialFlows.System);
    public static final MutableState wallpaperAlwaysMoves = ComposeHelpers.createValue(false);
    public static final MutableState showWeather = ComposeHelpers.createValue(true);
    public static final MutableState screensaverClock = ComposeHelpers.createValue(true);
    public static final MutableState screensaverCaption = ComposeHelpers.createValue(true);
    public static final MutableState showAllNames = ComposeHelpers.createValue(false);
    public static final MutableState backStartsScreensaver = ComposeHelpers.createValue(false);
    public static final MutableState pinEnabled = ComposeHelpers.createValue(false);
    public static final MutableState pinArrows = ComposeHelpers.createValue(false);
    /**
     * Holds a boxed Integer in a plain state holder rather than an int state, so
     * getScreensaverMinutes reads it back through a Number cast.
     */
    public static final MutableState screensaverMinutes = ComposeHelpers.createValue(5);
    public static final List<Integer> screensaverMinuteOptions = ListFactory.fromArray(new Integer[]{2, 5, 10, 20, 0});
    /**
     * Auto here and for effectsKind is also the value initialize falls back to when the stored key
     * is missing or matches no entry.
     */
    public static final MutableState aerialQuality = ComposeHelpers.createValue(AerialEnvironment.Auto);
    public static final MutableState effectsKind = ComposeHelpers.createValue(LoadAppTilesAction.Auto);
    /**
     * Filled only at the end of initialize from AppHelper.isLowRamDevice, and it only matters when
     * the effects choice is Auto (see getUsesLiteEffects).
     */
    public static boolean lowEndDevice;
    /**
     * The hex string from hashPin, or null when no PIN is set; pinEnabled mirrors whether it is
     * non-null, both on load and in setPin.
     */
    public static String pinHash;
    /**
     * A SystemClock.elapsedRealtime time in milliseconds; isPinLocked treats the PIN as open until
     * that moment passes. initialize never loads it, so each process starts at 0, which means
     * locked whenever a PIN exists.
     */
    public static long pinLockUntil;
    /**
     * The application context kept by initialize. setBootApp, setBootSource and setPinned call
     * getSharedPreferences on it directly, so calling them before initialize throws a
     * NullPointerException.
     */
    public static Context appContext;
    /** appContext under the name the settings actions read it by (SettingsDispatcher); init sets both. */
    public static Context app;
    /**
     * Set before any loading, so a second initialize call returns at once and the context from the
     * first call is the one kept.
     */
    public static boolean initialized;
    /**
     * A Kotlin IntRange is inclusive at both ends, so 4, 5 and 6 are the only column counts
     * initialize loads and setHomeColumns accepts.
     */
    public static final kotlin.ranges.IntRange homeColumnsRange = new kotlin.ranges.IntRange(4, 6);

    public static boolean allNamesVisible() {
        // True when the user chose to show all names, or when a kids restriction of the Elders
        // kind is active, whatever the stored switch says.
        return ((Boolean) showAllNames.getValue()).booleanValue() || (KidsRestrictions.isRestricted() && KidsRestrictions.getKind() == RestrictionKind.Elders);
    }

    /** getShowWeather(), under the name DeferredAction calls. */
    public static boolean showWeather() {
        return getShowWeather();
    }

    public static boolean getShowWeather() {
        return ((Boolean) showWeather.getValue()).booleanValue();
    }

    /** Hex SHA-256 digest of the PIN prefixed with "aerial:". */
    public static String hashPin(String pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Prefixing a fixed string means equal PINs always give equal hashes, while the result
            // differs from a plain SHA-256 of the PIN.
            byte[] bytes = ComposeRuntime.concat("aerial:", pin).getBytes(Charsets.UTF_8);
            byte[] hash = digest.digest(bytes);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int index = 0;
            for (byte b : hash) {
                index++;
                if (index > 1) {
                    sb.append("");
                }
                // The %02x conversion prints a Byte as its unsigned value in two lowercase hex
                // digits, so byte -1 becomes "ff" and byte 10 becomes "0a".
                sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable t) {
            // MessageDigest.getInstance declares a checked exception. rethrow passes any failure
            // on unchanged without this method declaring it, and the throw keyword is there only
            // because rethrow never returns normally, which lets the method end without a return.
            throw rethrow(t);
        }
    }

    /**
     * Reads the private settings file once. A missing key leaves each holder at that key's
     * default, and a stored value that fails its check is replaced by the same default.
     */
    public static void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Keeping the application context rather than the caller's keeps the static fields from
        // holding on to one activity or service.
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;
        app = applicationContext;
        // Mode 0 is Context.MODE_PRIVATE; the setters below name the same "settings" file and
        // mode.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("settings", 0);
        String focusStyleKey = sharedPreferences.getString("focus_style", null);
        focusStyle.setValue(StyleLookup.focusStyleFor(focusStyleKey));
        Set<String> pinnedSet = sharedPreferences.getStringSet("pinned_sources", null);
        // A missing key gives the shared empty set instead of null; the same holds for hidden
        // sources below.
        Set pinned = EmptySets.INSTANCE;
        if (pinnedSet != null) {
            pinned = CollectionUtils.toSet(pinnedSet);
        }
        pinnedSources.setValue(pinned);
        Set<String> hiddenSet = sharedPreferences.getStringSet("hidden_sources", null);
        Set hidden = EmptySets.INSTANCE;
        if (hiddenSet != null) {
            hidden = CollectionUtils.toSet(hiddenSet);
        }
        hiddenSources.setValue(hidden);
        boolean cecEnabled = sharedPreferences.getBoolean("cec_switch", false);
        cecSwitch.setValue(Boolean.valueOf(cecEnabled));
        String bootSourceKey = sharedPreferences.getString("boot_source", null);
        bootSource.setValue(bootSourceKey);
        String bootAppKey = sharedPreferences.getString("boot_app", null);
        bootApp.setValue(bootAppKey);
        String storedPinHash = sharedPreferences.getString("pin_hash", null);
        pinHash = storedPinHash;
        // A stored hash alone decides whether a PIN is set: any hash makes pinEnabled true, and a
        // missing one leaves it false.
        pinEnabled.setValue(Boolean.valueOf(storedPinHash != null));
        boolean arrows = sharedPreferences.getBoolean("pin_arrows", false);
        pinArrows.setValue(Boolean.valueOf(arrows));
        boolean oneRow = sharedPreferences.getBoolean("one_row_home", true);
        oneRowHome.setValue(Boolean.valueOf(oneRow));
        boolean peekNext = sharedPreferences.getBoolean("peek_next_row", true);
        peekNextRow.setValue(Boolean.valueOf(peekNext));
        int columns = 5;
        int storedColumns = sharedPreferences.getInt("home_columns", 5);
        Integer num = Integer.valueOf(storedColumns);
        IntProgression range = homeColumnsRange;
        // A stored count outside 4..6 is dropped to null and the default 5 is kept; for example, a
        // stored 7 loads as 5, while a stored 6 loads as 6.
        if (range.getFirst() > num.intValue() || num.intValue() > range.getLast()) {
            num = null;
        }
        if (num != null) {
            columns = num.intValue();
        }
        homeColumns.setIntValue(columns);
        boolean clockOnRight = sharedPreferences.getBoolean("clock_right", false);
        clockRight.setValue(Boolean.valueOf(clockOnRight));
        boolean largeClockEnabled = sharedPreferences.getBoolean("large_clock", false);
        largeClock.setValue(Boolean.valueOf(largeClockEnabled));
        String clockHours = sharedPreferences.getString("clock_hours", null);
        // Finds the first entry whose value string equals the stored key. The loop ends with
        // clockMatch null when none matches, including when the key is missing, since equals(null)
        // is false.
        Iterator clockIterator = AerialFlows.entries.iterator();
        Object clockMatch;
        do {
            if (!clockIterator.hasNext()) {
                clockMatch = null;
                break;
            }
            clockMatch = clockIterator.next();
        } while (!((AerialFlows) clockMatch).value.equals(clockHours));
        AerialFlows aerialFlows = (AerialFlows) clockMatch;
        // No match falls back to System, the same value the holder starts with.
        if (aerialFlows == null) {
            aerialFlows = AerialFlows.System;
        }
        clockStyle.setValue(aerialFlows);
        boolean locked = sharedPreferences.getBoolean("home_locked", false);
        homeLocked.setValue(Boolean.valueOf(locked));
        int storedPhotoMinutes = sharedPreferences.getInt("photo_minutes", 1440);
        Integer photoMinuteValue = Integer.valueOf(storedPhotoMinutes);
        // Only listed periods survive; for example, a stored 30 is not in the list and loads as
        // 1440.
        if (!photoMinuteOptions.contains(photoMinuteValue)) {
            photoMinuteValue = null;
        }
        photoMinutes.setIntValue(photoMinuteValue != null ? photoMinuteValue.intValue() : 1440);
        boolean plate = sharedPreferences.getBoolean("home_plate", true);
        homePlate.setValue(Boolean.valueOf(plate));
        boolean allNames = sharedPreferences.getBoolean("show_all_names", false);
        showAllNames.setValue(Boolean.valueOf(allNames));
        boolean alwaysMoves = sharedPreferences.getBoolean("wallpaper_always_moves", false);
        wallpaperAlwaysMoves.setValue(Boolean.valueOf(alwaysMoves));
        boolean weather = sharedPreferences.getBoolean("show_weather", true);
        showWeather.setValue(Boolean.valueOf(weather));
        boolean saverClock = sharedPreferences.getBoolean("screensaver_clock", true);
        screensaverClock.setValue(Boolean.valueOf(saverClock));
        boolean saverCaption = sharedPreferences.getBoolean("screensaver_caption", true);
        screensaverCaption.setValue(Boolean.valueOf(saverCaption));
        String soundsKey = sharedPreferences.getString("ui_sounds_kind", null);
        Iterator soundIterator = SoundKind.entries.iterator();
        Object soundMatch;
        do {
            if (!soundIterator.hasNext()) {
                soundMatch = null;
                break;
            }
            soundMatch = soundIterator.next();
        } while (!((SoundKind) soundMatch).value.equals(soundsKey));
        SoundKind soundKind = (SoundKind) soundMatch;
        if (soundKind == null) {
            // No stored kind: fall back to the older on/off flag and the system sound setting
            if (sharedPreferences.getBoolean("ui_sounds", true)) {
                // sound_effects_enabled is read from the system table with 1 assumed when it is
                // absent. A value of 1 gives Tv and any other value gives Aerial, while a stored
                // ui_sounds of false gives Off whatever the system says.
                soundKind = Settings.System.getInt(appContext.getContentResolver(), "sound_effects_enabled", 1) == 1 ? SoundKind.Tv : SoundKind.Aerial;
            } else {
                soundKind = SoundKind.Off;
            }
        }
        uiSoundsKind.setValue(soundKind);
        boolean backStarts = sharedPreferences.getBoolean("back_starts_screensaver", false);
        backStartsScreensaver.setValue(Boolean.valueOf(backStarts));
        int saverMinutes = sharedPreferences.getInt("screensaver_minutes", 5);
        // Unlike home_columns and photo_minutes, this value goes into the holder without a range
        // or option check.
        screensaverMinutes.setValue(Integer.valueOf(saverMinutes));
        String qualityKey = sharedPreferences.getString("aerial_quality", null);
        // This uses the same first-match lookup as the clock style; a missing or unknown quality
        // key ends as Auto below, and the effects lookup after it works the same way.
        Iterator qualityIterator = AerialEnvironment.entries.iterator();
        Object qualityMatch;
        do {
            if (!qualityIterator.hasNext()) {
                qualityMatch = null;
                break;
            }
            qualityMatch = qualityIterator.next();
        } while (!((AerialEnvironment) qualityMatch).value.equals(qualityKey));
        AerialEnvironment aerialEnvironment = (AerialEnvironment) qualityMatch;
        if (aerialEnvironment == null) {
            aerialEnvironment = AerialEnvironment.Auto;
        }
        aerialQuality.setValue(aerialEnvironment);
        String effectsKey = sharedPreferences.getString("effects", null);
        Iterator effectsIterator = LoadAppTilesAction.entries.iterator();
        Object effectsMatch;
        do {
            if (!effectsIterator.hasNext()) {
                effectsMatch = null;
                break;
            }
            effectsMatch = effectsIterator.next();
        } while (!((LoadAppTilesAction) effectsMatch).value.equals(effectsKey));
        LoadAppTilesAction loadAppTilesAction = (LoadAppTilesAction) effectsMatch;
        if (loadAppTilesAction == null) {
            loadAppTilesAction = LoadAppTilesAction.Auto;
        }
        effectsKind.setValue(loadAppTilesAction);
        // Computed last and only here, so lowEndDevice stays false until initialize has run, and
        // until then getUsesLiteEffects returns false for Auto.
        lowEndDevice = AppHelper.isLowRamDevice(appContext);
    }

    public static void setAerialQuality(AerialEnvironment quality) {
        // The setters update the state holder before persisting, so readers see the new value at
        // once. apply then changes the in-memory preferences immediately and writes the file in
        // the background.
        aerialQuality.setValue(quality);
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        // The entry's value string is stored because initialize matches stored keys against that
        // same field.
        edit.putString("aerial_quality", quality.value);
        edit.apply();
    }

    public static void setCecSwitch(boolean enabled) {
        cecSwitch.setValue(Boolean.valueOf(enabled));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("cec_switch", enabled);
        edit.apply();
    }

    public static void setHomeColumns(int columns) {
        IntProgression range = homeColumnsRange;
        // A count outside 4..6 is ignored entirely: for example, setHomeColumns(3) changes neither
        // the state nor the stored value.
        if (range.getFirst() <= columns && columns <= range.getLast()) {
            homeColumns.setIntValue(columns);
            SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
            edit.putInt("home_columns", columns);
            edit.apply();
        }
    }

    public static void setHomeLocked(boolean locked) {
        homeLocked.setValue(Boolean.valueOf(locked));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("home_locked", locked);
        edit.apply();
    }

    public static void setOneRowHome(boolean oneRow) {
        oneRowHome.setValue(Boolean.valueOf(oneRow));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("one_row_home", oneRow);
        edit.apply();
    }

    /**
     * NavigationAction 23's name for setHomeLocked: the lock-home row's Off, run after the PIN
     * (SettingsActionHandler kind 2). The row reads homeLocked, so Off must clear it.
     */
    public static void setPinEnabled(boolean locked) {
        setHomeLocked(locked);
    }

    public static void setPin(String pin, boolean arrows) {
        Boolean arrowsValue;
        // A null pin clears the PIN: pinHash becomes null, pinEnabled false, and the arrows flag
        // below is forced to false whatever arrows says.
        pinHash = pin != null ? hashPin(pin) : null;
        pinEnabled.setValue(Boolean.valueOf(pinHash != null));
        MutableState arrowsState = pinArrows;
        if (pin == null) {
            arrowsValue = false;
        } else {
            arrowsValue = Boolean.valueOf(arrows);
        }
        arrowsState.setValue(arrowsValue);
        // Resetting the unlock time to 0 means isPinLocked reports locked right away once a PIN is
        // set.
        pinLockUntil = 0L;
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        // SharedPreferences treats putString with null as removing the key, so clearing the PIN
        // deletes pin_hash and the next initialize loads pinEnabled as false.
        edit.putString("pin_hash", pinHash);
        // The flag is read back from the state just set, so the stored arrows flag is false
        // whenever the PIN is cleared.
        edit.putBoolean("pin_arrows", ((Boolean) arrowsState.getValue()).booleanValue());
        edit.apply();
    }

    public static void setScreensaverCaption(boolean enabled) {
        screensaverCaption.setValue(Boolean.valueOf(enabled));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("screensaver_caption", enabled);
        edit.apply();
    }

    public static void setScreensaverClock(boolean enabled) {
        screensaverClock.setValue(Boolean.valueOf(enabled));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("screensaver_clock", enabled);
        edit.apply();
    }

    public static void setShowAllNames(boolean show) {
        showAllNames.setValue(Boolean.valueOf(show));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("show_all_names", show);
        edit.apply();
    }

    public static void setShowWeather(boolean enabled) {
        showWeather.setValue(Boolean.valueOf(enabled));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("show_weather", enabled);
        edit.apply();
    }

    public static void setWallpaperAlwaysMoves(boolean enabled) {
        wallpaperAlwaysMoves.setValue(Boolean.valueOf(enabled));
        SharedPreferences.Editor edit = DebugLog.editorFor(appContext, "settings", 0, "getSharedPreferences(...)");
        edit.putBoolean("wallpaper_always_moves", enabled);
        edit.apply();
    }

    /**
     * One boot target at a time: choosing an app clears the boot source, and the other way round.
     * A null app or source clears both.
     */
    public static void setBootApp(String app) {
        bootApp.setValue(app);
        bootSource.setValue(null);
        // Both boot keys change in one editor and one apply, so this call never leaves the file
        // holding a boot app next to an old boot source.
        SharedPreferences.Editor edit = appContext.getSharedPreferences("settings", 0).edit();
        edit.putString("boot_app", app);
        edit.remove("boot_source");
        edit.apply();
    }

    public static void setBootSource(String source) {
        bootSource.setValue(source);
        bootApp.setValue(null);
        SharedPreferences.Editor edit = appContext.getSharedPreferences("settings", 0).edit();
        edit.putString("boot_source", source);
        edit.remove("boot_app");
        edit.apply();
    }

    /** Adds the input id to pinned_sources, or removes it. */
    public static void setPinned(String id, boolean pinned) {
        // A new set is built from the current one instead of changing it, so the state receives a
        // different object and earlier ids keep their order. Adding an id already present, or
        // removing an absent one, leaves the contents as they were.
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>(getPinnedSources());
        if (pinned) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
        pinnedSources.setValue(ids);
        SharedPreferences.Editor edit = appContext.getSharedPreferences("settings", 0).edit();
        edit.putStringSet("pinned_sources", ids);
        edit.apply();
    }

    /**
     * The full list, hidden tiles included, is always kept: the phone page's kids setup offers it
     * whatever the TV's PIN state (its kids routes ask the PIN themselves).
     */
    public static boolean showHiddenTiles() {
        return true;
    }

    public static AerialEnvironment getAerialQuality() {
        return (AerialEnvironment) aerialQuality.getValue();
    }

    public static String getBootApp() {
        return (String) bootApp.getValue();
    }

    public static String getBootSource() {
        return (String) bootSource.getValue();
    }

    public static boolean getCecSwitch() {
        return ((Boolean) cecSwitch.getValue()).booleanValue();
    }

    public static boolean getClockRight() {
        return ((Boolean) clockRight.getValue()).booleanValue();
    }

    public static FocusStyle getFocusStyle() {
        // An Elders restriction forces HighContrast over the stored style; focusStyle() further
        // down returns the stored style without this check.
        if (KidsRestrictions.isRestricted()) {
            if (KidsRestrictions.getKind() == RestrictionKind.Elders) {
                return FocusStyle.HighContrast;
            }
        }
        return (FocusStyle) focusStyle.getValue();
    }

    public static Set<String> getHiddenSources() {
        return (Set) hiddenSources.getValue();
    }

    public static int getHomeColumns() {
        // Any active kids restriction fixes the grid at 4 columns. homeColumns() further down
        // returns the stored count instead, while iconsPerRow and quickRowSize follow this rule.
        if (KidsRestrictions.isRestricted()) {
            return 4;
        }
        return homeColumns.getIntValue();
    }

    public static boolean getUsesLiteEffects() {
        // True for Lite, true for Auto only on a low-RAM device, and false for every other choice;
        // for example, Auto with lowEndDevice false gives false.
        return effectsKind.getValue() == LoadAppTilesAction.Lite || (effectsKind.getValue() == LoadAppTilesAction.Auto && lowEndDevice);
    }

    public static boolean isPinLocked() {
        // pinLockUntil is compared with elapsedRealtime, which counts milliseconds since boot.
        // With a PIN set and pinLockUntil 0 the result is true, while a pinLockUntil 60000 ms
        // ahead of now keeps it false for that minute.
        return getPinEnabled() && SystemClock.elapsedRealtime() > pinLockUntil;
    }

    public static boolean getPinEnabled() {
        return ((Boolean) pinEnabled.getValue()).booleanValue();
    }

    public static Set<String> getPinnedSources() {
        return (Set) pinnedSources.getValue();
    }

    public static boolean getScreensaverCaption() {
        return ((Boolean) screensaverCaption.getValue()).booleanValue();
    }

    public static boolean getScreensaverClock() {
        return ((Boolean) screensaverClock.getValue()).booleanValue();
    }

    public static int getScreensaverMinutes() {
        // The Number cast matches the boxed Integer that initialize stores in this holder.
        return ((Number) screensaverMinutes.getValue()).intValue();
    }

    // ---- Names other callers use for the members above (each hands on to it). ----

    public static final AppSettings instance = INSTANCE;
    /**
     * Each alias refers to the same holder object as the field it names, so writing through
     * bigClock changes largeClock and the other way round.
     */
    public static final MutableState bigClock = largeClock;

    /**
     * This shares the zeroIntState holder, which starts at 0.
     */
    public static final MutableIntState rowLimit = zeroIntState;

    /** The photo rotation period in minutes (photo_minutes; 1440 and more are whole days). */
    public static final MutableIntState rotationMinutes = photoMinutes;

    /** The screensaver delay in minutes (screensaver_minutes; 0 never starts it). */
    public static int screensaverDelay() {
        // This goes through getScreensaverMinutes, so it returns the stored minutes exactly as
        // loaded.
        return getScreensaverMinutes();
    }

    public static Set<String> pinnedSources() {
        return getPinnedSources();
    }

    public static Set<String> hiddenSources() {
        return getHiddenSources();
    }

    /** The quick row is the first row of home tiles. */
    public static int quickRowSize() {
        // Uses getHomeColumns, so a kids restriction gives 4 here too.
        return getHomeColumns();
    }

    public static boolean usesLiteEffects() {
        return getUsesLiteEffects();
    }

    public static boolean clockOnRight() {
        return getClockRight();
    }

    public static boolean isPinSet() {
        // This reports whether a PIN hash exists, not whether the PIN is locked right now;
        // isPinLocked adds the time check.
        return getPinEnabled();
    }

    public static int iconsPerRow() {
        return getHomeColumns();
    }

    /** The home layout is locked against changes. */
    public static boolean isLocked() {
        // Reads homeLocked directly; in this class only setHomeLocked, and setPinEnabled through
        // it, write that holder.
        return ((Boolean) homeLocked.getValue()).booleanValue();
    }

    /**
     * Whether the video wallpaper plays at once, without waiting out its start delay
     * (VideoWallpaperHelper): the Wallpaper motion setting's Always moving, under the name the
     * video wallpaper reads.
     */
    @SuppressWarnings("unchecked")
    public static final MutableState<Boolean> keepVideo = wallpaperAlwaysMoves;

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable,
        // checked or not, leaves unchanged.
        throw (T) thrown;
    }

    /* The phone page's names (PhoneWebHandler) for the current values of these settings. */
    public static FocusStyle focusStyle() {
        // Unlike getFocusStyle, this ignores the kids restriction and returns the stored choice.
        return (FocusStyle) focusStyle.getValue();
    }

    public static boolean screensaverClock() {
        return ((Boolean) screensaverClock.getValue()).booleanValue();
    }

    public static boolean screensaverCaption() {
        return ((Boolean) screensaverCaption.getValue()).booleanValue();
    }

    public static int homeColumns() {
        // Returns the stored count even while a kids restriction makes getHomeColumns report 4.
        return homeColumns.getIntValue();
    }

    // The home screen's names for the three layout settings it reads (HomeScreenKt; nothing else
    // reads these three): the one-row shelf, the row peeking below it, and the plate (the frame
    // drawn around the visible rows).
    public static final MutableState scrollShelf = oneRowHome;
    public static final MutableState keepAllVisible = peekNextRow;
    public static final MutableState showFrame = homePlate;

    /**
     * Whether the frame may be drawn at all (HomeScreenKt ANDs it with showFrame). Nothing in the
     * code shows a further condition, so the plate setting alone decides.
     */
    public static boolean isFrameEnabled() {
        return true;
    }

    /**
     * Whether the tile draw keeps still (TileDrawer: no overlay travel, no edge light). No setting
     * of that name exists; the lite-effects choice is the one that turns tile motion off
     * (TileComponents skips the wobble and press animation with it), so it is read here.
     */
    public static boolean getReduceMotion() {
        // This follows the Lite and Auto rule of getUsesLiteEffects, so Auto on a low-RAM device
        // also reports true.
        return getUsesLiteEffects();
    }
}
