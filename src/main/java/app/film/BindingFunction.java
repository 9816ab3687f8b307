/*
 * Dispatches on kind to one of four small callbacks, using the index and data captured at
 * construction and the argument passed to invoke. Kind 0 builds a content transform whose enter is
 * a fade-in over a tween made from index and the captured easing, with no exit. Kind 1 records the
 * argument in a map under index. Kind 2 places a captured placeable with an offset taken from
 * index. Any other kind inserts a captured collection into the argument list at index.
 */
package app.film;

import animation.AnimationSpecs;
import androidx.compose.animation.core.Easing;

import kotlin.Unit;

import functions.Function1;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import measure.Placer;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import transition.TransitionBuilder;

// Small lambdas: a fade-in content transition, capturing a measurable, placing with an offset and inserting into a list.
public final class BindingFunction implements Function1 {
    public final int kind;
    public final int index;
    public final Object data;

    /**
     * Index comes first here and data first in the other constructor. Both constructors set the
     * same three fields.
     */
    public BindingFunction(int index, Object item, int kind) {
        this.kind = kind;
        this.index = index;
        this.data = item;
    }

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object bindings = this.data;
        int index = this.index;
        switch (kind) {
            case 0:
                {
                    Easing spec = (Easing) bindings;
                    EnterTransition enter = TransitionBuilder.fadeIn(AnimationSpecs.tween(index, 2, spec), 2);
                    ExitTransition exit = ExitTransition.Companion.getNone();
                    int animationFlags = androidx.compose.animation.a_2.b;
                    ContentTransform transform = new ContentTransform(enter, exit, 0.0f, null);
                    return transform;
                }
            case 1:
                {
                    Map map = (HashMap) bindings;
                    LayoutCoordinates measurable = (LayoutCoordinates) item;
                    // HashMap.put overwrites, so a later call with the same index replaces the
                    // coordinates stored earlier.
                    map.put(index, measurable);
                    return unit;
                }
            case 2:
                {
                    Placeable placeable = (Placeable) bindings;
                    Placeable.PlacementScope placer = (Placeable.PlacementScope) item;
                    // The offsets passed are 0 and -index, so index 12 gives (0, -12).
                    Placer.place(placer, placeable, 0, -index);
                    return unit;
                }
            default:
                {
                    Collection collection = (Collection) bindings;
                    // Returns the Boolean from List.addAll rather than Unit. An index below 0 or
                    // above the list size throws IndexOutOfBoundsException.
                    return ((List) item).addAll(index, collection);
                }
        }
    }

    public BindingFunction(Object item, int index, int kind) {
        this.kind = kind;
        this.data = item;
        this.index = index;
    }
}
