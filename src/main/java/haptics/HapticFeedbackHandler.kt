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
  override fun a(hapticConstant: Int) {
    // Only the two known feedback types are forwarded to the view; others are ignored.
    val types = b_2.a
    when {
      b_2.b(hapticConstant, types.a()) -> view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
      b_2.b(hapticConstant, types.b()) -> view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
  }
}
