package app.input;

import java.util.ArrayList;

/** The changes of one pointer step, in pointer order. */
public final class PointerChangeList extends ArrayList<PointerChange> {
}
