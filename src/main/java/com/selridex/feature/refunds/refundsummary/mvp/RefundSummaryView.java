/*
 * Declares the calls a presenter makes on the refund summary screen. Refund, payment and journey
 * details arrive as preformatted strings, alongside a loading toggle, a refund image bitmap, a
 * confirmation dialog, and several ways to navigate onward or out of the flow.
 */
package com.selridex.feature.refunds.refundsummary.mvp;

import android.graphics.Bitmap;

import app.refunds.seasonoptions.RefundSeasonOption;
import app.styles.BaseView;

import com.selridex.feature.refunds.models.BeginRefundData;

/**
 * View contract for the refund summary screen, as its presenter (RefundSummaryContract) drives it.
 */
public interface RefundSummaryView extends BaseView {
    void showLoading(boolean isEnabled);

    void openRefundDetails(BeginRefundData refundData);

    void showRefundDialog(String title, String message, String submitLabel, String cancelLabel, String supportLabel,
            String website, boolean isReturnFlow);

    void startWebsite(String url);

    void openRefundSubmitted();

    void showImageContainer();

    void showRefundImage(Bitmap bitmap);

    void updateSubmitButton();

    void openRefundReceipt();

    /**
     * goldCardReturnOption arrives as a RefundSeasonOption object, while every other value in this
     * call is already a string.
     */
    void displayRequestedRefund(String refundReason, String ticketLastUsed, String lastUsed, RefundSeasonOption goldCardReturnOption);

    void showWlRefundMessage();

    void showPaymentTotals(String totalPaid, String adminFee, String refundAmount);

    void showTripSummary(String passengers, String ticketType, String fareType);

    void displayOutwardJourney(String outwardJourney, String from, String to, String price, String discount, boolean reroute, String via);

    void showPaymentMethodMessage(String paymentMethodMessage, String lastFourDigits, String differentPaymentMethodMessage,
            String differentPaymentMethodMessageBold, String cardNumber);

    void navigateUp();

    void exitRefundFlow();
}
