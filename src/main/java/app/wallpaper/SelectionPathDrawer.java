/*
 * Does one of two jobs, chosen by mode. Mode 0 places the target Placeable in a layout, using
 * start and end as its two position values. Any other mode builds the selection path for the text
 * range start..end from a TextLayout, shifts it by the layout's top padding and top position, and
 * appends it to the target painter's path. Repeated calls therefore add several ranges into the
 * same path.
 */
package app.wallpaper;

import android.graphics.Matrix;
import android.graphics.Path;
import checks.Preconditions;
import functions.Function1;
import graphics.Painter2;
import lang.Intrinsics;
import layout.Placeable;
import layout.Placer;
import app.aerial.ComposeRuntime;
import text.Paragraph;
import text.TextLayout;
import textlayout.LayoutHelper;
import base.Unit;

public final class SelectionPathDrawer implements Function1 {
    public final int mode;
    public final Object target;
    /**
     * A coordinate in mode 0; in other modes, a character offset before mapping.
     */
    public final int start;
    public final int end;

    public SelectionPathDrawer(Object target, int start, int end, int mode) {
        this.mode = mode;
        this.target = target;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Placeable placeable = (Placeable) this.target;
                Placer placer = (Placer) obj;
                Intrinsics.checkNotNullParameter(placer, "$this$layout");
                Placer.place(placer, placeable, this.start, this.end);
                break;
            default:
                Painter2 painter = (Painter2) this.target;
                TextLayout textLayout = (TextLayout) obj;
                Paragraph layout = textLayout.paragraph;
                // Both offsets pass through mapOffset before the range check, so the check applies
                // to the mapped indices.
                int startIndex = textLayout.mapOffset(this.start);
                int endIndex = textLayout.mapOffset(this.end);
                CharSequence text = layout.text;
                // Accepted ranges satisfy 0 <= start <= end <= length. With a text length of 10,
                // (3, 10) passes, while (3, 11) reports "start(3) or end(11) is out of range
                // [0..10], or start > end!".
                if (startIndex < 0 || startIndex > endIndex || endIndex > text.length()) {
                    Preconditions.fail(ComposeRuntime.concat("start(", startIndex, ") or end(", endIndex, ") is out of range [0..")
                            .append(text.length()).append("], or start > end!").toString());
                }
                Path path = new Path();
                LayoutHelper selection = layout.layout;
                selection.layout.getSelectionPath(startIndex, endIndex, path);
                int offsetY = selection.topPadding;
                // The shift is skipped when the padding is zero or the path is empty, since it
                // would change nothing.
                if (offsetY != 0 && !path.isEmpty()) {
                    path.offset(0.0f, offsetY);
                }
                float translateY = textLayout.top;
                // x and y packed as raw float bits into one long
                long packedOffset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(translateY) & 0xffffffffL;
                // The translation is vertical only: it moves the path down by textLayout.top.
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat((int) (packedOffset >> 32)), Float.intBitsToFloat((int) (packedOffset & 4294967295L)));
                path.transform(matrix);
                Path dest = painter.path;
                int zero = (int) 0L;
                // The path is added with zero offset because the matrix has already positioned it.
                dest.addPath(path, Float.intBitsToFloat(zero), Float.intBitsToFloat(zero));
                break;
        }
        return Unit.INSTANCE;
    }
}
