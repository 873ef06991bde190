/*
 * Closed set of four singleton UI states that exhaustive when expressions can cover.
 */
package ui.state

sealed class UiStateBase{
    object UiStateFirst:UiStateBase()
    object UiStateSecond:UiStateBase()
    object UiStateThird:UiStateBase()
    object UiStateFourth:UiStateBase()
}
