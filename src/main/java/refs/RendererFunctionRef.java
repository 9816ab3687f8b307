package refs;

import android.graphics.RectF;

import app.launcher.ArtRenderer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to one of ArtRenderer's bounds finders, taking (pixels, size) and giving a RectF
 * in fractions of size: "visible" finds the opaque pixels, "lightPart" the light ones.
 */
public final class RendererFunctionRef extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public RendererFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pixels, Object size) {
        int[] values = (int[]) pixels;
        int side = ((Number) size).intValue();
        RectF bounds = "lightPart".equals(getName())
                ? ArtRenderer.lightPart(values, side)
                : ArtRenderer.findOpaqueBounds(values, side);
        return bounds;
    }
}
