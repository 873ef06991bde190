/*
 * Immutable screen state whose defaults describe the first render: loading, no selector, empty
 * outward information, no return and the find-tickets button disabled.
 */
package com.selridex.feature.ralrilin.brasarel.mvp

import coj.departure.CojDepartureInformation
import app.styles.MviState

data class CojTicketPickerState(
  val isLoading: Boolean = true,
  val isBannerVisible: Boolean = false,
  val selectorType: SelectorType = SelectorType.NONE,
  val outwardInformation: CojDepartureInformation = CojDepartureInformation(),
  val returnInformation: CojDepartureInformation? = null,
  val isFindTicketsBtnEnabled: Boolean = false
) : MviState {
  enum class SelectorType { CHECKBOX, RADIOBUTTON, NONE }
}
