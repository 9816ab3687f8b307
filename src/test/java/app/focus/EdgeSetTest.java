package app.focus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

/** Edge sets: a row reports which list edges it sits on when it gains focus. */
public class EdgeSetTest {

    @Test
    public void rowsReportTheirEdges() {
        List<Object> reported = new ArrayList<>();
        // A row at the first edge only.
        new FocusSelectAllLambda(edges -> { reported.add(edges); return Unit.INSTANCE; }, true, false).invoke();
        // A card fixed to the last edge (variant 2).
        new FocusSelectLambda(edges -> { reported.add(edges); return Unit.INSTANCE; }, 2).invoke();
        assertEquals(EnumSet.of(FocusEdge.First), reported.get(0));
        assertEquals(EnumSet.of(FocusEdge.Last), reported.get(1));
    }
}
