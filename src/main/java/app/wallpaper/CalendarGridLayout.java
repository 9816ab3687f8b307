/*
 * Computes, once in the constructor, the sizes and positions of a grid of 16:9 tiles inside a
 * container of given width and height, from the column count and several layout flags, and keeps
 * every derived value in final fields. Order matters: the cell size feeds the strides, the strides
 * feed the available height, and that feeds gap, contentTop, minTop, rowSpacing and overflow.
 * getItemBounds and getRowOffset then place single tiles and rows from those fields, and the other
 * accessors only return fields under two sets of names.
 */
package app.wallpaper;

import kotlin.Pair;
import androidx.compose.ui.unit.Dp;

public final class CalendarGridLayout {
    public final int columnCount;
    public final float horizontalPadding;
    public final float columnSpacing;
    public final float cellWidth;
    public final float cellHeight;
    public final float columnStride;
    public final float rowStride;
    public final float headerOffset;
    public final float lastRowOffset;
    public final float gap;
    public final float contentTop;
    public final float minTop;
    public final float containerHeight;
    public final float rowSpacing;
    public final float overflow;
    public final int rowCount;

    // The home screen's names for the same geometry (this is its shelf layout): the top and left
    // of the first tile, the rows shown, and the tile size.
    public final float gridTop;
    public final float gridLeft;
    public final int visibleRows;
    public final float tileWidth;
    public final float tileHeight;

    public CalendarGridLayout(float containerWidth, float containerHeight, int columnCount, boolean singleRow, boolean hasHeader, boolean isPortrait, boolean fullHeight, boolean isLandscape, boolean isCompactHeight) {
        this.columnCount = columnCount;
        horizontalPadding = HomeScreenKt.ButtonSize;
        // Spacing depends only on the column count: 34 for four columns, 24 for six, 28 for any
        // other count; the cell width formula below repeats the same choice inline.
        columnSpacing = columnCount != 4 ? columnCount != 6 ? (float) 28 : (float) 24 : 34;
        int defaultRowCount = 2;
        float two = 2;
        // The width left after both side paddings and the gaps between columns, split evenly; e.g.
        // width 1000, padding 40, four columns: (1000 - 80 - 34*3)/4 = 204.5. A column count of
        // zero is a float division by zero and gives an infinite width.
        this.cellWidth = (containerWidth - horizontalPadding * two - (columnCount != 4 ? columnCount != 6 ? (float) 28 : (float) 24 : 34) * (columnCount - 1)) / columnCount;
        // Height keeps a 16:9 aspect, so the 204.5 wide tile above is about 115.03 high.
        cellHeight = 9.0F * this.cellWidth / 16.0F;
        this.columnStride = this.cellWidth + columnSpacing;
        // Each row advances by the tile height plus a fixed 50.
        this.rowStride = 50 + cellHeight;
        float offset;
        if (hasHeader) {
            offset = HomeScreenKt.IconPadding;
        } else {
            offset = 0;
        }
        headerOffset = offset;
        // Without a header in full-height mode the second row sits PanelPadding plus one tile
        // height below the first; otherwise it sits one full row stride down, and getItemBounds
        // uses this for row 1.
        this.lastRowOffset = fullHeight && !hasHeader ? HomeScreenKt.PanelPadding + cellHeight : this.rowStride;
        // Height left after the top inset (which includes headerOffset only in full-height mode),
        // the second row's offset and one more tile height.
        float availableHeight = containerHeight - (fullHeight ? HomeScreenKt.PanelMargin + ClockComponentsKt.radiusMedium + headerOffset : HomeScreenKt.SmallSize) - this.lastRowOffset - cellHeight;
        float targetHeight;
        // Only multi-row landscape grids derive the gap from the remaining height; every other
        // case uses MediumSize.
        if (!singleRow && isLandscape) {
            // Clamp the remaining height into [minimum, MediumSize]
            float availableForHeight = availableHeight - (fullHeight ? ClockComponentsKt.radiusMedium : 0) - HomeScreenKt.LargeSize;
            Dp clampedValue = G0.f_2.box(availableForHeight);
            // With compact height the lower bound equals the upper bound, so the clamp always
            // yields MediumSize; otherwise the range is IconSize up to MediumSize, and an IconSize
            // above MediumSize makes the constructor throw.
            float minHeight = isCompactHeight ? HomeScreenKt.MediumSize : HomeScreenKt.IconSize;
            Dp heightMin = G0.f_2.box(minHeight);
            float maxHeight = HomeScreenKt.MediumSize;
            Dp heightMax = G0.f_2.box(maxHeight);
            if (G0.f_2.compare(heightMin, heightMax) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + heightMax
                        + " is less than minimum " + heightMin + ".");
            }
            if (G0.f_2.compare(clampedValue, heightMin) < 0) {
                clampedValue = heightMin;
            } else if (G0.f_2.compare(clampedValue, heightMax) > 0) {
                clampedValue = heightMax;
            }
            targetHeight = G0.f_2.value(clampedValue);
        } else {
            targetHeight = HomeScreenKt.MediumSize;
        }
        gap = targetHeight;
        // Room reserved in landscape: the gap, LargeSize and, in full-height mode, radiusMedium;
        // zero otherwise.
        float expandedSpace = isLandscape ? gap + HomeScreenKt.LargeSize + (fullHeight ? ClockComponentsKt.radiusMedium : 0) : 0;
        float top;
        if (!singleRow) {
            top = G0.f_2.value(P2.c_2.H(G0.f_2.box(availableHeight), G0.f_2.box(expandedSpace)));
        } else {
            float base;
            float reserved;
            float reservedSpace;
            // Single-row grids ignore the available height; portrait is checked before fullHeight,
            // and offset still holds headerOffset except in the non-full-height branch.
            if (isPortrait) {
                base = containerHeight - this.rowStride;
                reserved = 12;
                reservedSpace = base - reserved;
            } else if (!fullHeight) {
                reservedSpace = containerHeight - cellHeight;
                // Replaces the header offset, so here the top is container height minus tile
                // height minus 70 whatever hasHeader is.
                offset = 70;
            } else {
                base = containerHeight - cellHeight;
                reserved = HomeScreenKt.PanelMargin + ClockComponentsKt.radiusMedium;
                reservedSpace = base - reserved;
            }
            top = reservedSpace - offset;
        }
        contentTop = top;
        Dp contentHeight = G0.f_2.box(0.37F * containerHeight);
        float headerHeight = HomeScreenKt.HeaderHeight + this.rowStride;
        minTop = G0.f_2.value(P2.c_2.H(contentHeight, G0.f_2.box(headerHeight)));
        this.containerHeight = containerHeight;
        Dp childSpacing = G0.f_2.box(contentTop - minTop);
        Dp spacingMin = G0.f_2.box(this.rowStride / two);
        // Row spacing is the distance from minTop to contentTop but never less than half a row
        // stride, e.g. a 165 stride keeps it at least 82.5.
        rowSpacing = G0.f_2.value(G0.f_2.compare(childSpacing, spacingMin) < 0 ? spacingMin : childSpacing);
        // Single-row grids never overflow; for multi-row grids this is how far contentTop lies
        // past the available height, and it may be negative.
        overflow = singleRow ? 0 : contentTop - availableHeight;
        rowCount = singleRow ? 1 : defaultRowCount;
        gridTop = contentTop;
        gridLeft = horizontalPadding;
        visibleRows = rowCount;
        tileWidth = cellWidth;
        tileHeight = cellHeight;
    }

    public final float getGap() {
        return gap;
    }

    public final float getRowSpacing() {
        return rowSpacing;
    }

    public final float getHeaderOffset() {
        return headerOffset;
    }

    public final float getColumnSpacing() {
        return columnSpacing;
    }

    public final float getColumnStride() {
        return columnStride;
    }

    public final float getOverflow() {
        return overflow;
    }

    public final float getLastRowOffset() {
        return lastRowOffset;
    }

    /**
     * Offset that brings row index into view: zero for the first row or any negative index,
     * otherwise index row strides below contentTop measured from minTop, replaced by maxAllowed
     * when it would exceed it.
     */
    public final float getRowOffset(int index, int totalRows) {
        if (index <= 0) {
            return 0;
        }
        float childHeight = this.rowStride;
        float childContentTop = this.contentTop;
        float top = this.minTop;
        // How far totalRows rows from contentTop, plus a 36 margin, reach past the container
        // bottom; e.g. 3 rows of 165 from 400 in a 1080 container give 495 + 400 + 36 - 1080 =
        // -149.
        float remainingHeight = totalRows * childHeight + childContentTop + 36 - containerHeight;
        Dp intendedOffset = G0.f_2.box(index * childHeight + childContentTop - top);
        Comparable maxAllowed = P2.c_2.H(G0.f_2.box(remainingHeight), G0.f_2.box(childContentTop + childHeight - top));
        // Only a larger intended offset is replaced; one at or below maxAllowed is returned as is.
        return G0.f_2.value((G0.f_2.compare(intendedOffset, maxAllowed) > 0 ? maxAllowed : intendedOffset));
    }

    /**
     * Maps a flat index to its tile's top-left corner in row-major order: with four columns index
     * 5 is row 1, column 1, so x = columnStride + horizontalPadding.
     */
    public final Pair<Dp, Dp> getItemBounds(int index, boolean includeHeaderOffset) {
        int columns = this.columnCount;
        int row = index / columns;
        float top = this.contentTop;
        // Row 1 of a two-row grid with the flag set uses lastRowOffset instead of a stride; any
        // other row lies row strides below contentTop, plus headerOffset after the first row when
        // the flag is set. Without the flag index 5 sits at contentTop + rowStride.
        float baseY = row == 1 && includeHeaderOffset && rowCount > 1 ? top + this.lastRowOffset : rowStride * row + top + (row > 0 && includeHeaderOffset ? headerOffset : 0);
        float column = index % columns;
        float x = this.columnStride * column + horizontalPadding;
        Dp xDp = G0.f_2.box(x);
        Dp yDp = G0.f_2.box(baseY);
        return new Pair<>(xDp, yDp);
    }

    // The home screen's names for the getters above. headerHeight, liftOffset, clockTopPadding
    // and rowGap are matched by elimination (the getters no other code reads); rowsHeight and
    // rowGap together give the last visible row's top as getItemBounds places it.

    public final float rowOffset(int index, int totalRows) {
        return getRowOffset(index, totalRows);
    }

    public final Pair<Dp, Dp> tilePosition(int index, boolean includeHeaderOffset) {
        return getItemBounds(index, includeHeaderOffset);
    }

    public final float columnStride() {
        return columnStride;
    }

    public final float tileGap() {
        return columnSpacing;
    }

    public final float headerHeight() {
        return rowSpacing;
    }

    public final float liftOffset() {
        return overflow;
    }

    public final float clockTopPadding() {
        return gap;
    }

    public final float rowGap() {
        return headerOffset;
    }

    /**
     * One row stride for two rows, zero for a single row.
     */
    public final float rowsHeight() {
        return rowStride * (rowCount - 1);
    }
}
