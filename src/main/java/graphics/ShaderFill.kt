package graphics

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/**
 * A brush that paints with one given shader, whatever the size drawn (what Compose's
 * ShaderBrush(shader) makes), under the name the glass layer (app.film.ShaderDrawer) uses.
 */
open class ShaderFill(val shader: Shader) : ShaderBrush() {
    override fun createShader(size: Size): Shader = shader

    override fun equals(other: Any?): Boolean = other is ShaderFill && other.shader == shader

    override fun hashCode(): Int = shader.hashCode()
}
