package com.selridex.feature.refunds.refundsummary.mvp;

import android.graphics.Bitmap;

import app.styles.BaseFragmentView;
import app.image.RefundSummaryPresenter;

import com.selridex.feature.refunds.models.BeginRefundData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * View contract for the refund summary screen. uploadSignature is a Kotlin suspend function as
 * seen from Java: it takes a Continuation and returns Object, which is either the result or the
 * coroutine suspension marker.
 */
public interface RefundSummaryView extends BaseFragmentView<RefundSummaryPresenter> {
    void setLoading(boolean isLoading);

    void showRefundSummary();

    Object uploadSignature(Bitmap signature, Continuation<? super Unit> continuation);

    void showRefundError();

    void dismissDialog();

    void showRefundData(BeginRefundData data);

    void navigateBack();

    void showProgress();

    void showSupportDetails();

    void setSupportVisible(boolean isVisible);

    final class RefundSummaryViewDefaults {
        // Applies the default value (false) when bit 0 of the mask marks the argument as omitted
        public static void setSupportVisible(RefundSummaryView viewContainer, boolean isVisible, int mask, Object thiz) {
            // When bit 0 of the mask is set, the caller omitted isVisible, so the default false
            // replaces whatever value was passed.
            if ((mask & 1) != 0) {
                isVisible = false;
            }
            // A non-null thiz marks a super call. This default-argument path rejects super calls
            // instead of dispatching them.
            if (thiz != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onVisitSupportClicked");
            else
                viewContainer.setSupportVisible(isVisible);
        }
    }
}
