package N2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 4); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class G_2 extends ArrayList {
    public G_2(Collection items) {
        super(items);
    }

    /** A copy of the list. */
    public static G_2 j(Y_2 items) {
        return new G_2(items);
    }
}
