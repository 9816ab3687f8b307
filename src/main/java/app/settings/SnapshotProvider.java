/*
 * Supplies a value on demand from a Compose State: each call reads the current value, passes it
 * through T.u_2.value to get a long and returns T.u_2.box of it, so the result follows the latest
 * state.
 */
package app.settings;

import functions.Function0;
import graphics.ArtVersion;
import androidx.compose.runtime.State;

public final class SnapshotProvider implements Function0 {
   public final int kind;
   public final State stateHolder;

   public SnapshotProvider(State stateHolder, int kind) {
      this.kind = kind;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke() {
      // Every kind runs the same code, so kind does not change the result.
      switch(kind) {
         case 0: {
            long value = T.u_2.value(stateHolder.getValue());
            return T.u_2.box(value);
         }
         case 1: {
            long value = T.u_2.value(stateHolder.getValue());
            return T.u_2.box(value);
         }
         case 2: {
            long value = T.u_2.value(stateHolder.getValue());
            return T.u_2.box(value);
         }
         case 3: {
            long value = T.u_2.value(stateHolder.getValue());
            return T.u_2.box(value);
         }
         default: {
            long value = T.u_2.value(stateHolder.getValue());
            return T.u_2.box(value);
         }
      }
   }
}
