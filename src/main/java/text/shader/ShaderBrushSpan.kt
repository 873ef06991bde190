/*
 * Colours text with a Compose shader brush at a fixed alpha. The shader is built only after
 * setSize supplies the area the brush should fill.
 */
package text.shader

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.text.platform.setAlpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(),
    UpdateAppearance {
    private var size: Size? = null

    fun setSize(size: Size?) {
        this.size = size
    }

    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            // Without a size the paint keeps whatever shader it already had, but the alpha is
            // still applied.
            size?.also { shader = shaderBrush.createShader(it) }
            setAlpha(this@ShaderBrushSpan.alpha)
        }
    }
}
