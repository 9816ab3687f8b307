/*
 * Holds one mutable int count with value equality: two instances are equal when their counts
 * match, the hash is the count itself, and the text form is DeltaCounter(count=N).
 */
package counter;

import app.aerial.ComposeRuntime;

public final class DeltaCounter {

   public int count;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DeltaCounter)) {
         return false;
      }
      DeltaCounter counter = (DeltaCounter)other;
      return this.count == counter.count;
   }

   @Override
   public final int hashCode() {
      return this.count;
   }

   @Override
   public final String toString() {
      return ComposeRuntime.appendAndBuild(new StringBuilder("DeltaCounter(count="), this.count, ')');
   }
}
