package layout;

import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;

/** Compose's baseline alignment lines under the name BaselineOffsetLayout imports: baseline = FirstBaseline. */
public final class AlignmentLines {
    private AlignmentLines() {
    }

    public static final HorizontalAlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
}
