/*
 * Paints a coloured shadow by drawing, behind the content, a transparent rectangle of the
 * element's size whose framework Paint carries a shadow layer.
 */
package za

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Draws a blurred shadow of the given colour behind the element, shifted by the offsets. */
fun Modifier.coloredShadow(color: Color = Color.Black.copy(alpha = 0.2f), blurRadius: Dp = 0.dp, offsetY: Dp = 0.dp, offsetX: Dp = 0.dp): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // The transparent fill leaves only the shadow visible. With the default blurRadius of
            // 0, Android removes the shadow layer, so nothing shows.
            this.color = android.graphics.Color.TRANSPARENT
            setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color.toArgb())
        }
        canvas.drawRect(0f, 0f, size.width, size.height, paint)
    }
}
