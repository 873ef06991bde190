/*
 * Creates the single navigation action from the refund reason detail screen to the refund summary,
 * a NavDirections holding one non-null BeginRefundData. The factory calls the private constructor,
 * the constructor stores the object in a private map, and getArguments copies it into a new Bundle
 * as a Parcelable or Serializable chosen by BeginRefundData's declared type. The action id is the
 * same summary resource used by the refund options summary action, and equals and hashCode combine
 * the stored object with that id.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.feature.refunds.models.BeginRefundData;

import java.io.Serializable;
import java.util.HashMap;

public class RefundReasonDetailDirections {
  public static ActionNavigateToRefundSummary actionNavigateToRefundSummary(
      BeginRefundData beginRefundData) {
    return new ActionNavigateToRefundSummary(beginRefundData);
  }

  public static class ActionNavigateToRefundSummary implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundSummary(BeginRefundData beginRefundData) {
      // A null here throws before the map is touched, so the stored value is never null.
      if (beginRefundData == null) {
          throw new IllegalArgumentException("Argument \"beginRefundData\" is marked as non-null but was passed a null value.");
      }
      arguments.put("beginRefundData", beginRefundData);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("beginRefundData")) {
        BeginRefundData beginRefundData = (BeginRefundData) this.arguments.get("beginRefundData");
        // The type test looks at the class, not the value, so every call on a given build takes
        // the same branch.
        if (Parcelable.class.isAssignableFrom(BeginRefundData.class) || beginRefundData == null) {
          __outBundle.putParcelable("beginRefundData", Parcelable.class.cast(beginRefundData));
        } else if (Serializable.class.isAssignableFrom(BeginRefundData.class)) {
          __outBundle.putSerializable("beginRefundData", Serializable.class.cast(beginRefundData));
        } else {
          // Thrown only when the Bundle is built, if BeginRefundData is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(BeginRefundData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_summary;
    }

    @SuppressWarnings("unchecked")
    public BeginRefundData getBeginRefundData() {
      return (BeginRefundData) arguments.get("beginRefundData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundSummary that = (ActionNavigateToRefundSummary) object;
      // Requires the same keys, then equal BeginRefundData by equals, then the same action id.
      if (this.arguments.containsKey("beginRefundData") != that.arguments.containsKey("beginRefundData")) {
        return false;
      }
      if (getBeginRefundData() != null ? !getBeginRefundData().equals(that.getBeginRefundData()) : that.getBeginRefundData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the value's hash and the action id with multiplier 31, matching the fields that
      // equals compares.
      result = 31 * result + (getBeginRefundData() != null ? getBeginRefundData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundSummary(actionId=" + getActionId() + "){"
          + "beginRefundData=" + getBeginRefundData()
          + "}";
    }
  }
}
