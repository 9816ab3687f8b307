package graphics

import android.graphics.Shader

/** ShaderFill (a brush over one given shader) under the name the glass draw (app.film.GlassDrawLambda/GlassBehindLambda) uses. */
class ShaderBrush(shader: Shader) : ShaderFill(shader)
