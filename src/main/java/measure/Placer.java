package measure;

import androidx.compose.ui.layout.Placeable;

/** Placeable.PlacementScope.place under the name the film lambdas (app.film.BindingFunction) use. */
public final class Placer {
    private Placer() {
    }

    /** Places the placeable at (x, y) in the scope, with no z-index (PlacementScope.place). */
    public static void place(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0.0f);
    }
}
