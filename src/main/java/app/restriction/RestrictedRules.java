/*
 * An immutable value holding the kids-mode time rules: a daily allowance for weekdays and one for
 * weekends, an allowed window given as minutes of the day, and a break interval with a break
 * length. The constructor copies the six core values into the alias fields once, so the aliases
 * always match the core fields. Equality, hashing and text use only the six core fields. The copy
 * method builds a variant from a bit mask, and isValid checks the ranges before stored rules are
 * accepted.
 */
package app.restriction;

public final class RestrictedRules {
   public final int weekdayMinutes;
   public final int weekendMinutes;
   public final int startMinute;
   public final int endMinute;
   public final int breakEvery;
   public final int breakMinutes;
   // The kids panels' names for the fields above, as its pickers write them: bedtime is the end
   // minute, snooze (limitValue on the rules panel) the break interval, the daily limit the
   // weekday minutes and the session limit the weekend minutes.
   public final int bedtime;
   /**
    * This alias also mirrors the end minute, like bedtime and end.
    */
   public final int bedtimeMinutes;
   public final int snooze;
   public final int limitValue;
   public final int dailyLimit;
   public final int sessionLimit;
   // The restriction overlay's names for the allowed window.
   public final int start;
   public final int end;

   /**
    * Defaults: no allowance on either kind of day, start minute 360, end minute 0, no break
    * interval and five-minute breaks. These values pass isValid, so they can serve as the fallback
    * when stored rules fail the check.
    */
   public RestrictedRules() {
      this(0, 0, 360, 0, 0, 5);
   }

   public RestrictedRules(int weekdayMinutes, int weekendMinutes, int startMinute, int endMinute, int breakEvery, int breakMinutes) {
      this.weekdayMinutes = weekdayMinutes;
      this.weekendMinutes = weekendMinutes;
      this.startMinute = startMinute;
      this.endMinute = endMinute;
      this.breakEvery = breakEvery;
      this.breakMinutes = breakMinutes;
      this.bedtime = endMinute;
      this.bedtimeMinutes = endMinute;
      this.snooze = breakEvery;
      this.limitValue = breakEvery;
      this.dailyLimit = weekdayMinutes;
      this.sessionLimit = weekendMinutes;
      this.start = startMinute;
      this.end = endMinute;
   }

   // Fields whose bit is set in mask are kept; otherwise the start minute falls back to 360 and the break
   // length is always kept.
   public static RestrictedRules copy(RestrictedRules rules, int weekdayMinutes, int weekendMinutes, int endMinute, int breakEvery, int mask) {
      // Example: copy(r, 60, 90, 1200, 30, 4) keeps r's start minute (bit 4) and takes the rest
      // from the arguments, giving weekday 60, weekend 90, end 1200, interval 30 and r's break
      // length.
      int weekday = (mask & 1) != 0 ? rules.weekdayMinutes : weekdayMinutes;
      int weekend = (mask & 2) != 0 ? rules.weekendMinutes : weekendMinutes;
      int start = (mask & 4) != 0 ? rules.startMinute : 360;
      int end = (mask & 8) != 0 ? rules.endMinute : endMinute;
      int every = (mask & 16) != 0 ? rules.breakEvery : breakEvery;
      int length = rules.breakMinutes;
      return new RestrictedRules(weekday, weekend, start, end, every, length);
   }

   @Override
   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append("RestrictedRules(weekdayMinutes=");
      text.append(this.weekdayMinutes);
      text.append(", weekendMinutes=");
      text.append(this.weekendMinutes);
      text.append(", startMinute=");
      text.append(this.startMinute);
      text.append(", endMinute=");
      text.append(this.endMinute);
      text.append(", breakEvery=");
      text.append(this.breakEvery);
      text.append(", breakMinutes=");
      text.append(this.breakMinutes);
      text.append(")");
      return text.toString();
   }

   @Override
   public int hashCode() {
      // The aliases are derived from the core fields, so leaving them out keeps the hash
      // consistent with equals.
      return ((((this.weekdayMinutes * 31 + this.weekendMinutes) * 31 + this.startMinute) * 31 + this.endMinute) * 31 + this.breakEvery) * 31 + this.breakMinutes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RestrictedRules)) {
         return false;
      } else {
         RestrictedRules rules = (RestrictedRules)other;
         if (this.weekdayMinutes != rules.weekdayMinutes) {
            return false;
         } else if (this.weekendMinutes != rules.weekendMinutes) {
            return false;
         } else if (this.startMinute != rules.startMinute) {
            return false;
         } else if (this.endMinute != rules.endMinute) {
            return false;
         } else if (this.breakEvery != rules.breakEvery) {
            return false;
         } else {
            return this.breakMinutes == rules.breakMinutes;
         }
      }
   }

   public final boolean isValid() {
      // Allowances and the break interval must lie in 0..1440 and the start in 0..1439. The end is
      // either 0, which passes with any start, or later than the start and below 1440, so a window
      // cannot wrap past midnight: start 1200 with end 360 fails. The break length must lie in
      // 1..120.
      return 0 <= this.weekdayMinutes && this.weekdayMinutes < 1441 && 0 <= this.weekendMinutes && this.weekendMinutes < 1441 && 0 <= this.startMinute && this.startMinute < 1440 && (this.endMinute == 0 || this.startMinute + 1 <= this.endMinute && this.endMinute < 1440) && 0 <= this.breakEvery && this.breakEvery < 1441 && 1 <= this.breakMinutes && this.breakMinutes < 121;
   }
}
