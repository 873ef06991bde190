package haptics

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.hapticfeedback.HapticFeedback as a_2
import androidx.compose.ui.hapticfeedback.HapticFeedbackType as b_2

internal class HapticFeedbackHandler(private val view: View) : a_2 {

  /**
   * Checks run in order, so if both type values matched the same constant only the long press
   * would fire.
   */
  override fun performHapticFeedback(hapticConstant: b_2) {
    // Only the two known feedback types are forwarded to the view; others are ignored.
    val types = b_2.Companion
    when {
      hapticConstant == types.LongPress -> view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
      hapticConstant == types.TextHandleMove -> view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
  }
}
