/*
 * A function object that, when invoked with a Composer as its first argument, calls
 * SymbolIcons.Icon again with the stored icon, tint, stroke width, modifier, alpha and flags. The
 * second argument is ignored and Unit is returned.
 */
package ui;

import kotlin.Unit;
import functions.SuspendFunction2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.aerial.ComposeHelpers;

public final class IconContent implements SuspendFunction2 {

   public final IconKind icon;
   public final long tint;
   public final float strokeWidth;
   public final Modifier brush;
   public final float alpha;
   public final int changed;
   public final int flags;

   public IconContent(IconKind icon, long tint, float strokeWidth, Modifier brush, float alpha, int changed, int flags) {
      this.icon = icon;
      this.tint = tint;
      this.strokeWidth = strokeWidth;
      this.brush = brush;
      this.alpha = alpha;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object stateArg, Object changedArg) {
      Composer state = (Composer)stateArg;
      // Sets the lowest bit of the stored changed mask before passing it through
      // ComposeHelpers.changedBits, so a stored 4 goes in as 5.
      int updatedChanged = ComposeHelpers.changedBits(this.changed | 1);
      SymbolIcons.Icon(this.icon, this.tint, this.strokeWidth, this.brush, this.alpha, state, updatedChanged, this.flags);
      return Unit.INSTANCE;
   }
}
