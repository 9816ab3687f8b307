/*
 * Computes the geometry of one smoothed corner from a size and a limit, then appends that corner
 * to an AndroidPath. Points are built in a local frame where the corner runs from (-extent, 0) to
 * (0, extent), and transformPoint maps them into the path through origin and two axis vectors.
 * Each packed point holds x in its high 32 bits and y in its low 32 bits as float bits.
 * drawOutline emits a line to the corner start, then three cubics: a flank along x, a circular
 * arc, and a flank along y.
 */
package app.film;

import app.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import j1.ComposeHelpersKt;

public final class CornerPathBuilder {
    public final float angle;
    public final float controlX;
    public final float controlY;
    public final float doubleSegment;
    public final float extent;
    public final float radius;
    public final float segment;

    public CornerPathBuilder(float size, float limit) {
        float cornerFactor = 0.6f;
        // cornerFactor starts at 0.6 and shrinks when the limit leaves too little room. With size
        // 10 and limit 12, 16 > 12, so the factor becomes clamp(0.2, 0, 0.6) = 0.2; with limit 20
        // it stays 0.6.
        if (size > 0.0f && 1.6f * size > limit) {
            cornerFactor = ComposeHelpersKt.clampFloat((limit / size) - 1.0f, 0.0f, 0.6f);
        }
        float min = Math.min(size, limit);
        // A negative size gives radius 0, so drawOutline emits only a lineTo.
        this.radius = min < 0.0f ? 0.0f : min;
        // With size 10, limit 12 and factor 0.2, the radius is 10, extent is min(12, 12) = 12, and
        // angle is 0.8 times pi/2, about 1.257 radians.
        this.extent = Math.min((cornerFactor + 1.0f) * this.radius, limit);
        this.angle = (float) ((1.0f - cornerFactor) * 1.5707963267948966d);
        float twoFloat = 2f;
        float baseControlX = (float) Math.sin(angle / twoFloat) * this.radius * (float) Math.sqrt(2.0f);
        float radiusOverTwo = this.radius * ((float) Math.tan((1.5707964f - this.angle) / twoFloat / twoFloat));
        double cornerAngle = cornerFactor * 0.7853982f;
        this.controlX = radiusOverTwo * ((float) Math.cos(cornerAngle));
        this.controlY = ((float) Math.tan(cornerAngle)) * this.controlX;
        // The flank length left after the control offsets is split into thirds. The first and last
        // cubics put their control points two and three segments in from the outer end of each
        // flank.
        this.segment = (extent - baseControlX - controlX - controlY) / 3f;
        this.doubleSegment = 2f * segment;
    }

    // Maps the local point (dx, dy) onto the axes spanned from origin.
    public static final long transformPoint(long origin, long axisX, long axisY, float dx, float dy) {
        return Size.add(Size.add(origin, Size.scale(dx, axisX)), Size.scale(dy, axisY));
    }

    /**
     * Maps both control points and the end point into the path frame, unpacks each into x from the
     * high 32 bits and y from the low 32 bits, and appends one cubic to the platform path.
     */
    public static final void addCubic(AndroidPath painter, long origin, long axisX, long axisY, float c1xLocal, float c1yLocal, float c2xLocal, float c2yLocal, float endXLocal, float endYLocal) {
        long c1 = transformPoint(origin, axisX, axisY, c1xLocal, c1yLocal);
        long c2 = transformPoint(origin, axisX, axisY, c2xLocal, c2yLocal);
        long c3 = transformPoint(origin, axisX, axisY, endXLocal, endYLocal);
        painter.getInternalPath().cubicTo(
            Float.intBitsToFloat((int) (c1 >> 32)),
            Float.intBitsToFloat((int) (c1 & 4294967295L)),
            Float.intBitsToFloat((int) (c2 >> 32)),
            Float.intBitsToFloat((int) (c2 & 4294967295L)),
            Float.intBitsToFloat((int) (c3 >> 32)),
            Float.intBitsToFloat((int) (c3 & 4294967295L))
        );
    }

    public final void drawOutline(
        AndroidPath painter,
        long origin,
        long axisX,
        long axisY
    ) {
        float r = radius;
        // With no radius there is no corner to draw, so the outline only runs on to origin.
        if (r <= 0.0f) {
            painter.lineTo(
                Float.intBitsToFloat((int) (origin >> 32)),
                Float.intBitsToFloat((int) (origin & 4294967295L))
            );
            return;
        }
        float startX = -extent;
        long startWorld = transformPoint(origin, axisX, axisY, startX, 0.0f);
        // The straight edge from the last corner's end: one contour, closed by the caller.
        painter.lineTo(
            Float.intBitsToFloat((int) (startWorld >> 32)),
            Float.intBitsToFloat((int) (4294967295L & startWorld))
        );
        float doubleSegment = this.doubleSegment;
        float firstX = startX + doubleSegment;
        float segment = this.segment;
        float secondX = firstX + segment;
        addCubic(painter, origin, axisX, axisY,
            firstX, 0.0f,
            secondX, 0.0f,
            secondX + controlX, this.controlY);
        float angle = this.angle;
        float half = angle / 2;
        // depth is the usual 4/3 times tan(sweep/4) times r handle length for drawing a circular
        // arc with one cubic. The arc is centered at (-r, r) and symmetric about -45 degrees.
        float depth = (float) Math.tan(angle / 4) * 1.3333334f * r;
        float centerX = -r;
        double start = -0.7853982f - half;
        float startPointX = (float) Math.cos(start) * r + centerX;
        float startPointY = (float) Math.sin(start) * r + r;
        double end = half + -0.7853982f;
        float endPointX = (float) Math.cos(end) * r + centerX;
        float endPointY = (float) Math.sin(end) * r + r;
        addCubic(painter, origin, axisX, axisY,
            startPointX - (float) Math.sin(start) * depth,
            (float) Math.cos(start) * depth + startPointY,
            (float) Math.sin(end) * depth + endPointX,
            endPointY - depth * (float) Math.cos(end),
            endPointX,
            endPointY
        );
        float extent = this.extent;
        float endY = extent - doubleSegment;
        addCubic(painter, origin, axisX, axisY,
            0.0f,
            endY - segment,
            0.0f,
            endY,
            0.0f,
            extent
        );
    }
}
