package layout;

import androidx.compose.foundation.relocation.BringIntoViewResponder;
import androidx.compose.ui.geometry.Rect;

/**
 * Compose foundation's BringIntoViewResponder under the name app.focus.ModifierWrapper implements:
 * its modify is the responder's calculateRectForParent.
 */
public interface AerialFlowSource extends BringIntoViewResponder {
    Rect modify(Rect localRect);

    @Override
    default Rect calculateRectForParent(Rect localRect) {
        return modify(localRect);
    }
}
