package app.aerial;

import app.input.PointerResult;
import app.ui.AndroidComposeView;

/** Turns the pending raw pointer events of a view into one pointer step. */
public interface Flow {
    PointerResult prepare(StoragePaths events, AndroidComposeView view);
}
