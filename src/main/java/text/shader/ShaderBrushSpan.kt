package text.shader

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.text.platform.setAlpha
import androidx.compose.ui.geometry.Size as l_2
import androidx.compose.ui.graphics.ShaderBrush as j2_2

class ShaderBrushSpan(
    private val shaderBrush: j2_2,
    private val alpha: Float
) : CharacterStyle(),
    UpdateAppearance {
    private var size: l_2? = null

    fun setSize(size: l_2?) {
        this.size = size
    }

    /**
     * Until setSize is called the shader is left untouched and only alpha is applied, so the size
     * must be set before drawing to show the brush.
     */
    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            size?.also { shader = shaderBrush.createShader(it) }
            setAlpha(this@ShaderBrushSpan.alpha)
        }
    }
}
