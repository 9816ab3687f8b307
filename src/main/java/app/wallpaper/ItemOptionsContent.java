/*
 * Holds the arguments of a FilmSupport.ItemOptions call and makes that call again with the
 * Composer given to i. Each of the three kind branches makes the same call with the stored fields
 * and the flags A.b_2.D(1); i then returns Z2.o_2.a.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemOptionsContent implements o3.e_2 {
    public final int kind;
    public final String title;
    public final List items;
    public final boolean enabled;
    public final boolean expanded;
    public final String subtitle;
    public final float width;
    public final float height;
    public final float padding;
    public final int level;
    /**
     * Passed through unchanged as the two Function2 arguments of ItemOptions, leading first and
     * trailing second.
     */
    public final Function2 leading;
    public final Function2 trailing;
    public final Function0 onDismiss;

    public ItemOptionsContent(String title, List items, boolean enabled, boolean expanded, String subtitle, float width,
            float height, float padding, int level, Function2 leading, Function2 trailing, Function0 onDismiss, int changed,
            int kind) {
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.level = level;
        this.leading = leading;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object i(Object obj, Object obj_) {
        Composer composer = (Composer) obj;
        // Assigned in every branch before it is used, so the declaration outside the switch needs
        // no initial value.
        int changed;
        switch (this.kind) {
            case 0: {
                ((Number) obj_).intValue();
                // The flags come from the constant 1 and not from any stored field, so every call
                // passes the same value.
                changed = A.b_2.D(1);
                FilmSupport.ItemOptions(title, items, enabled, expanded, subtitle, width, height, padding, level,
                        leading, trailing, onDismiss, composer, changed);
                break;
            }
            case 1: {
                ((Number) obj_).intValue();
                changed = A.b_2.D(1);
                FilmSupport.ItemOptions(title, items, enabled, expanded, subtitle, width, height, padding, level,
                        leading, trailing, onDismiss, composer, changed);
                break;
            }
            default: {
                ((Number) obj_).intValue();
                changed = A.b_2.D(1);
                FilmSupport.ItemOptions(title, items, enabled, expanded, subtitle, width, height, padding, level,
                        leading, trailing, onDismiss, composer, changed);
                break;
            }
        }
        // Returned whichever branch ran.
        return Z2.o_2.a;
    }
}
