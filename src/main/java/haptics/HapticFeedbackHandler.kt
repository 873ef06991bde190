package haptics

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class HapticFeedbackHandler(private val view: View) : HapticFeedback {

  /**
   * Checks run in order, so if both type values matched the same constant only the long press
   * would fire.
   */
  override fun performHapticFeedback(hapticConstant: HapticFeedbackType) {
    // Only the two known feedback types are forwarded to the view; others are ignored.
    val types = HapticFeedbackType.Companion
    when {
      hapticConstant == types.LongPress -> view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
      hapticConstant == types.TextHandleMove -> view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
  }
}
