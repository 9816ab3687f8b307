package app.restriction;

import androidx.compose.runtime.MutableState;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.EmptySets;
import kotlin.collections.ArrayDeque;

import app.aerial.ComposeHelpers;

import aerial.mitv.AerialLog;

import android.content.Context;
import android.content.SharedPreferences;

import app.lookup.KindLookup;
import app.text.StringUtils;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Kids mode: the channel whitelist, the player whitelist, the time rules and the day's usage, kept in the
 * "restricted" preferences.
 */
public abstract class KidsRestrictions {
   public static Context appContext;
   public static boolean initialized;
   /**
    * Limits the clock-went-back log line to once per process.
    */
   public static boolean clockWarned;

   public static final MutableState enabled = ComposeHelpers.mutableStateOf(false);
   public static final MutableState kind = ComposeHelpers.mutableStateOf(RestrictionKind.Kids);
   public static final MutableState allowed = ComposeHelpers.mutableStateOf(EmptyList.INSTANCE);
   // Default on.
   public static final MutableState blockOthers = ComposeHelpers.mutableStateOf(true);
   public static Set allowedPackages = EmptySets.INSTANCE;
   /**
    * Starts as the same empty set as allowedPackages; init replaces both.
    */
   public static Set sourcePlayers = allowedPackages;
   public static final MutableState rules = ComposeHelpers.mutableStateOf(new RestrictedRules());
   public static final MutableState locked = ComposeHelpers.mutableStateOf(false);
   public static final MutableState usage = ComposeHelpers.mutableStateOf(new KidsUsage(15, 0L));
   /**
    * Empty until a day is recorded, and checkDayRollover then adopts the current date without
    * comparing. It must never be null, since it is compared and its length is read.
    */
   public static String usageDay = "";
   // The current lockout, if any; granting time clears it.
   public static final MutableState lockout = ComposeHelpers.mutableStateOf(null);
   public static final MutableState notice = ComposeHelpers.mutableStateOf(null);
   public static final MutableState pendingLimit = ComposeHelpers.mutableStateOf(null);

   public static boolean getBlockOthers() {
      return (Boolean)blockOthers.getValue();
   }

   public static void setBlockOthers(boolean value) {
      blockOthers.setValue(value);
      accessPrefs().edit().putBoolean("block_others", value).apply();
   }

   // Loads the stored state once.
   public static void init(Context context) {
      if (KidsRestrictions.initialized) {
         return;
      } else {
         // Set before the stored state is read. A second init returns at once, even with another
         // context, and a load that throws is not retried.
         KidsRestrictions.initialized = true;
         // The application context is kept instead of the caller's because it lives as long as the
         // process.
         Context applicationContext = context.getApplicationContext();
         KidsRestrictions.appContext = applicationContext;
         // accessPrefs reads appContext, so appContext must be assigned above first.
         SharedPreferences prefs = accessPrefs();
         KidsRestrictions.enabled.setValue(prefs.getBoolean("enabled", false));
         KidsRestrictions.kind.setValue(KindLookup.fromKey(prefs.getString("kind", (String)null)));
         String storedAllowed = prefs.getString("allowed", (String)null);
         Object allowedKeys;
         if (storedAllowed != null) {
            Iterable parts = StringUtils.split(storedAllowed, new char[]{'\n'}, 6);
            ArrayList<Object> keys = new ArrayList<>();
            // Blank lines are dropped.
            for (Object part : parts) {
               if (((String)part).length() > 0) {
                  keys.add(part);
               }
            }
            allowedKeys = keys;
         } else {
            allowedKeys = EmptyList.INSTANCE;
         }

         KidsRestrictions.allowed.setValue(allowedKeys);
         Set<String> storedPackages = prefs.getStringSet("allowed_packages", (Set)null);
         Set empty = EmptySets.INSTANCE;
         KidsRestrictions.allowedPackages = storedPackages != null ? CollectionUtils.toSet((Iterable)storedPackages) : empty;
         Set<String> storedPlayers = prefs.getStringSet("source_players", (Set)null);
         KidsRestrictions.sourcePlayers = storedPlayers != null ? CollectionUtils.toSet((Iterable)storedPlayers) : empty;
         KidsRestrictions.blockOthers.setValue(prefs.getBoolean("block_others", true));
         // These fallbacks match the no-argument RestrictedRules.
         RestrictedRules storedRules = new RestrictedRules(prefs.getInt("weekday_minutes", 0), prefs.getInt("weekend_minutes", 0), prefs.getInt("start_minute", 360), prefs.getInt("end_minute", 0), prefs.getInt("break_every", 0), prefs.getInt("break_minutes", 5));
         // An invalid stored set is replaced as a whole by the defaults, not field by field.
         RestrictedRules loadedRules = storedRules.isValid() ? storedRules : new RestrictedRules();
         KidsRestrictions.rules.setValue(loadedRules);
         String storedDay = prefs.getString("usage_day", "");
         String day = storedDay;
         // Keeps usageDay non-null for checkDayRollover.
         if (storedDay == null) {
            day = "";
         }

         KidsRestrictions.usageDay = day;
         KidsRestrictions.usage.setValue(new KidsUsage(prefs.getLong("used_ms", 0L), prefs.getLong("continuous_ms", 0L), prefs.getLong("break_until", 0L), prefs.getLong("allow_until", 0L)));
         // Applied at load so a previous day's counters are not carried into today.
         checkDayRollover(System.currentTimeMillis());
      }
   }

   // Whether kids mode is on.
   public static boolean getEnabled() {
      return (Boolean)enabled.getValue();
   }

   public static void setEnabled(boolean value) {
      enabled.setValue(value);
      // Turning kids mode on also locks, and turning it off unlocks. The lock itself is not
      // stored.
      setLocked(value);
      SharedPreferences prefs = accessPrefs();
      prefs.edit().putBoolean("enabled", value).apply();
   }

   // Whether the whitelist is being enforced.
   public static boolean isRestricted() {
      // An empty whitelist means nothing is enforced, even when kids mode is on.
      return getEnabled() && !(Boolean)locked.getValue() && !getAllowed().isEmpty();
   }

   // The whitelist, in the order kept in it.
   public static List getAllowed() {
      return (List)allowed.getValue();
   }

   public static void setAllowed(List keys) {
      allowed.setValue(keys);
      SharedPreferences prefs = accessPrefs();
      // Joined with newlines to match the split in init. A key containing a newline, or an empty
      // key, will not come back as it was.
      prefs.edit().putString("allowed", CollectionUtils.joinToString(keys, "\n", null, null, null, 62)).apply();
   }

   public static RestrictionKind getKind() {
      return (RestrictionKind)kind.getValue();
   }

   public static void setKind(RestrictionKind k) {
      kind.setValue(k);
      SharedPreferences prefs = accessPrefs();
      prefs.edit().putString("kind", k.key).apply();
   }

   public static RestrictedRules getRules() {
      return (RestrictedRules)rules.getValue();
   }

   public static void setRules(RestrictedRules r) {
      // Changed rules withdraw any time granted on top of the old ones.
      if (!r.equals(getRules()) && getUsage().allowUntil > 0L) {
         saveUsage(KidsUsage.copy(getUsage(), 0L, 0L, 0L, 0L, 7));
      }

      rules.setValue(r);
      SharedPreferences prefs = accessPrefs();
      prefs.edit().putInt("weekday_minutes", r.weekdayMinutes).putInt("weekend_minutes", r.weekendMinutes).putInt("start_minute", r.startMinute).putInt("end_minute", r.endMinute).putInt("break_every", r.breakEvery).putInt("break_minutes", r.breakMinutes).apply();
   }

   public static KidsUsage getUsage() {
      return (KidsUsage)usage.getValue();
   }

   public static LockState getLockout() {
      return (LockState)lockout.getValue();
   }

   public static void setLocked(boolean value) {
      locked.setValue(value);
   }

   public static void enforceLock() {
      setLocked(true);
      // The lock is set every time; usage is touched only while a break is still ahead.
      if (getUsage().breakUntil > System.currentTimeMillis()) {
         // A running break ends, and continuous viewing starts over.
         saveUsage(KidsUsage.copy(getUsage(), 0L, 0L, 0L, 0L, 9));
      }
   }

   // Grants more time: the given minutes on top of a grant still running, or without minutes the rest of the
   // day. Continuous viewing starts over, a running break ends and the lockout is cleared.
   public static void grantTime(Integer minutes) {
      long now = System.currentTimeMillis();
      // Rolled over first, so a grant made just after midnight starts from the new day.
      checkDayRollover(now);
      // Example: at 18:00 with a grant running to 18:10, 30 minutes gives 18:40; with the grant
      // expired it gives 18:30. Without minutes, at 20:30 it gives the next local midnight. The
      // product is taken as long so large minute counts cannot overflow int.
      long until = minutes == null
            ? Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1L)
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            : Math.max(now, getUsage().allowUntil) + minutes.intValue() * 60000L;
      saveUsage(KidsUsage.copy(getUsage(), 0L, 0L, 0L, until, 1));
      lockout.setValue(null);
   }

   // Counts played time; a pause as long as a break resets continuous viewing, and reaching the break limit
   // starts a break unless granted time is still running.
   public static void recordUsage(long playedMs, long pausedMs, long now) {
      checkDayRollover(now);
      RestrictedRules current = getRules();
      KidsUsage before = getUsage();
      int breakMinutes = current.breakMinutes;
      // Zero or negative played time leaves the counts as they were.
      KidsUsage counted = playedMs > 0L
            ? KidsUsage.copy(before, before.usedMs + playedMs, before.continuousMs + playedMs, 0L, 0L, 12)
            : before;
      long breakMs = breakMinutes * 60000L;
      // With the default 5-minute break, a pause of 300000 ms or more qualifies.
      KidsUsage updated = pausedMs >= breakMs ? KidsUsage.copy(counted, 0L, 0L, 0L, 0L, 13) : counted;
      int breakEvery = current.breakEvery;
      // Example: with breakEvery 30 the break starts at 1800000 ms of continuous viewing and ends
      // at now plus the break length. A grant still running past now postpones it.
      if (breakEvery > 0 && updated.continuousMs >= breakEvery * 60000L && updated.allowUntil <= now) {
         updated = KidsUsage.copy(updated, 0L, 0L, breakMs + now, 0L, 9);
      }

      // Saves only on change, so calls that change nothing do not write preferences.
      if (!updated.equals(getUsage())) {
         saveUsage(updated);
      }
   }

   // Saturday and Sunday get their own allowance; every other day gets the weekday one.
   public static int dailyLimit(long now) {
      RestrictedRules current = getRules();
      // Uses the device's zone at call time, like checkDayRollover.
      LocalDate date = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate();
      if (date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY) {
         return current.weekdayMinutes;
      }
      return current.weekendMinutes;
   }

   public static SharedPreferences accessPrefs() {
      Context context = KidsRestrictions.appContext;
      // Throws NullPointerException if init has not run, since appContext is still null. Mode 0
      // keeps the file private to the app.
      return context.getSharedPreferences("restricted", 0);
   }

   // Day boundary is local midnight, not UTC.
   public static void checkDayRollover(long now) {
      // ISO dates (yyyy-MM-dd) compare as strings in date order, which the check below relies on.
      String today = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().toString();
      if (!today.equals(KidsRestrictions.usageDay)) {
         // A date earlier than the stored one means the clock went back. The day's usage is then
         // kept, not reset, and the event is logged once.
         if (KidsRestrictions.usageDay.length() == 0 || today.compareTo(KidsRestrictions.usageDay) > 0) {
            KidsRestrictions.usageDay = today;
            // A new day starts from zero, keeping only a grant still in force.
            long allowUntil = getUsage().allowUntil;
            Long stillGranted = allowUntil;
            // A grant ending at or before now is dropped. A rest-of-day grant ends exactly at
            // midnight, so it never carries over.
            if (allowUntil <= now) {
               stillGranted = null;
            }

            long kept = stillGranted != null ? stillGranted.longValue() : 0L;
            saveUsage(new KidsUsage(7, kept));
         } else {
            if (!KidsRestrictions.clockWarned) {
               ArrayDeque sink = AerialLog.logLines;
               StringBuilder message = new StringBuilder("kids: clock at ");
               message.append(today);
               message.append(", before ");
               message.append(KidsRestrictions.usageDay);
               message.append("; the day's time is kept");
               AerialLog.log(message.toString());
            }

            KidsRestrictions.clockWarned = true;
         }
      }

   }

   public static void saveUsage(KidsUsage value) {
      KidsRestrictions.usage.setValue(value);
      SharedPreferences prefs = accessPrefs();
      // The day is written together with the counters so both load back together; apply() writes
      // in the background.
      prefs.edit().putString("usage_day", KidsRestrictions.usageDay).putLong("used_ms", value.usedMs).putLong("continuous_ms", value.continuousMs).putLong("break_until", value.breakUntil).putLong("allow_until", value.allowUntil).apply();
   }

   // ---- Names other callers use for the members above (each hands on to it). ----

   public static boolean isEnabled() {
      return getEnabled();
   }

   public static boolean isActive() {
      return isRestricted();
   }

   public static List allowedKeys() {
      return getAllowed();
   }

   public static List allowedApps() {
      return getAllowed();
   }

   public static SharedPreferences prefs() {
      return accessPrefs();
   }

   public static LockState lock() {
      return getLockout();
   }

   public static RestrictionKind kind() {
      return getKind();
   }

   public static RestrictionKind getProfile() {
      return getKind();
   }

   public static boolean blocksOthers() {
      return getBlockOthers();
   }

   // The kids panels' names: the profile kind, the chosen apps in the order they were picked, and
   // whether the chosen apps may be cleared (only while no restriction is in force).
   public static RestrictionKind getMode() {
      return getKind();
   }

   public static List getItemOrder() {
      return getAllowed();
   }

   // The profile buttons' name for setKind.
   public static void setActive(RestrictionKind k) {
      setKind(k);
   }

   public static boolean canReset() {
      return !isRestricted();
   }

   // The phone page's names (PhoneWebHandler): the rules, the usage and today's limit in minutes.
   public static RestrictedRules rules() {
      return getRules();
   }

   public static KidsUsage usage() {
      return getUsage();
   }

   public static int limitMinutes(long now) {
      return dailyLimit(now);
   }
}
