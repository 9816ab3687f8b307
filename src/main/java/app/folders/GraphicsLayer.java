/*
 * Declares a drawing layer's settable properties: transform, opacity, elevation and shadow colour,
 * clip and outline, blend mode and render effect. It also declares its lifecycle: position,
 * recording through drawLayer, invalidation, reset and discarding the display list. Callers set
 * properties and then draw with a density, layout direction and DrawScope.
 */
package app.folders;

import android.graphics.Matrix;
import android.graphics.Outline;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import app.graphics.Paint2;
import app.graphics.RenderEffect;

public interface GraphicsLayer {
    /**
     * Interface fields are implicitly public static final, so every implementation shares this
     * single default value.
     */
    AppTileInfo DEFAULT_LAYER = AppTileInfo.EMPTY;
    public void setAlpha(float alpha);
    public void setRotationX(float x);
    public float getRotationY();
    public RenderEffect getRenderEffect();
    public float getScaleX();
    public void setBlendMode(int blendMode);
    public Matrix getMatrix();
    public float getCameraDistance();
    public void reset();
    public void setClipToOutline(boolean clip);
    public float getRotationZ();
    public void setRotationZ(float rotationZ);
    public boolean hasOverlappingRendering();
    public void setRenderEffect(Paint2 effect);
    public void setSpotShadowColor(long spotShadowColor);
    public void setScaleX(float scaleX);
    public void setCameraDistance(float distance);
    public void setRotationY(float rotationY);
    public void setOutline(Outline outline, long size);
    public boolean isClipped();
    public long getPivotOffset();
    public void setTranslation(long translation);
    void invalidate();
    /**
     * Records the layer's drawing with the given density, layout direction, constants and scope.
     */
    void drawLayer(Density density,
                   LayoutDirection layoutDirection,
                   AppConstants constants,
                   DrawScope scope);
    void setElevation(float elevation);
    void setPivotX(float x);
    float getRotationX();
    public float getAlpha();
    public void setPivotOffset(long pivotOffset);
    public float getScaleY();
    public int getAmbientShadowColor();
    public void setScaleY(float y);
    public void setClip(int clip);
    /**
     * Places the layer at integer left and top coordinates with its size given as one long.
     */
    public void setPosition(int left, int top, long size);
    public float getTranslationY();


    public long getSize();
    public float getTranslationX();
    public int getBlendMode();
    public void discardDisplayList();
    public float getElevation();
}
