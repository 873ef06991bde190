/*
 * Holds everything the upgrade screen renders as resource ids and values;
 * UpgradeSelectionPresenter fills it, with journey1 taken from the outward fields and journey2
 * from the return fields.
 */
package app.upgrade.selection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * In the presenter's builders, the price descriptions receive the optional to-pay suffix,
 * tick3ResId is null for standard premium, and confirmLabelResId holds the toolbar title it picks.
 */
data class UpgradeViewState(@DrawableRes val graphicHeaderBackgroundRes: Int,
                            @StringRes val titleResId: Int,
                            @StringRes val confirmLabelResId: Int,
                            @StringRes val subtitleResId: Int,
                            @StringRes val tick1ResId: Int,
                            @StringRes val tick2ResId: Int,
                            @StringRes val tick3ResId: Int?,
                            val journey1Label: String?,
                            val journey1Text: String?,
                            val journey1IsEnabled: Boolean,
                            val journey1IsChecked: Boolean,
                            val journey2Label: String?,
                            val journey2Text: String?,
                            val journey2IsVisible: Boolean,
                            val journey2IsEnabled: Boolean,
                            val journey2IsChecked: Boolean,
                            val outwardPriceToPay: String?,
                            val outwardPriceDescription: String?,
                            val returnPriceToPay: String?,
                            val returnPriceDescription: String?)
