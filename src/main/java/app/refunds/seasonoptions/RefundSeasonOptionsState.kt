/*
 * Immutable MVI state for refund season options, starting with no ticket, the continue button
 * disabled and NONE as the gold card return option.
 */
package app.refunds.seasonoptions

import app.refunds.RefundTicket
import app.styles.MviState
import java.util.Calendar

data class RefundSeasonOptionsState(
  val ticket: RefundTicket? = null,
  val seasonDateStarted: Boolean = false,
  val continueButtonEnabled: Boolean = false,
  val lastUsedDate: Calendar = Calendar.getInstance(),
  val isGoldCard: Boolean = false,
  val goldCardReturnOption: RefundSeasonOption = RefundSeasonOption.NONE
) : MviState
