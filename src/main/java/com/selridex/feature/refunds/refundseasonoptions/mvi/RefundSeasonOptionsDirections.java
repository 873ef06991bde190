/*
 * Creates the two navigation actions out of the season refund options screen: one to refund
 * options carrying a non-null Boolean isReturning, and one to the refund summary carrying a
 * non-null BeginRefundData. Each action keeps its single argument in a private map written only by
 * its constructor, and getArguments copies it into a new Bundle according to its declared type.
 * The summary factory is named actionNavigateToRefundSummary but returns
 * ActionNavigateToSeasonRefundSummary, whose toString prints the label
 * ActionNavigateToRefundSummary.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.feature.refunds.models.BeginRefundData;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSeasonOptionsDirections {
  public static ActionNavigateToRefundOptions actionNavigateToRefundOptions(Boolean isReturning) {
    return new ActionNavigateToRefundOptions(isReturning);
  }

  public static ActionNavigateToSeasonRefundSummary actionNavigateToRefundSummary(
      BeginRefundData beginRefundData) {
    return new ActionNavigateToSeasonRefundSummary(beginRefundData);
  }

  public static class ActionNavigateToRefundOptions implements NavDirections {
    /**
     * Holds isReturning under its own name; only the constructor writes it.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundOptions(Boolean isReturning) {
      // Rejects null, so getIsReturning always returns TRUE or FALSE.
      if (isReturning == null) {
          throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      arguments.put("isReturning", isReturning);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) this.arguments.get("isReturning");
        // Boolean is not Parcelable but is Serializable, so the value is written with
        // putSerializable, not putBoolean.
        if (Parcelable.class.isAssignableFrom(Boolean.class) || isReturning == null) {
          __outBundle.putParcelable("isReturning", Parcelable.class.cast(isReturning));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __outBundle.putSerializable("isReturning", Serializable.class.cast(isReturning));
        } else {
          // Not reached for Boolean, which implements Serializable.
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_options;
    }

    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      return (Boolean) arguments.get("isReturning");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundOptions that = (ActionNavigateToRefundOptions) object;
      if (this.arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
      // Null-aware comparison on isReturning, after the key-presence check and before the action
      // id check.
      if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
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
      // With isReturning true the hash is 31 * (31 * 1 + 1231) + actionId = 39122 + actionId.
      result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundOptions(actionId=" + getActionId() + "){"
          + "isReturning=" + getIsReturning()
          + "}";
    }
  }

  public static class ActionNavigateToSeasonRefundSummary implements NavDirections {
    /**
     * Holds beginRefundData under its own name; only the constructor writes it.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToSeasonRefundSummary(BeginRefundData beginRefundData) {
      // A null throws here, so the map never holds a null value.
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
        // The branch depends on BeginRefundData's class, not on the value; neither Parcelable nor
        // Serializable ends in the UnsupportedOperationException below when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(BeginRefundData.class) || beginRefundData == null) {
          __outBundle.putParcelable("beginRefundData", Parcelable.class.cast(beginRefundData));
        } else if (Serializable.class.isAssignableFrom(BeginRefundData.class)) {
          __outBundle.putSerializable("beginRefundData", Serializable.class.cast(beginRefundData));
        } else {
          throw new UnsupportedOperationException(BeginRefundData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Shares the summary action id with the summary actions of the other refund screens.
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
          // getClass must match exactly, so this never equals a summary action from another
          // screen, even with the same id and data.
          return false;
      }
      ActionNavigateToSeasonRefundSummary that = (ActionNavigateToSeasonRefundSummary) object;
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
      // Combines the value's hash and the action id with multiplier 31, the same fields that
      // equals checks.
      result = 31 * result + (getBeginRefundData() != null ? getBeginRefundData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label says ActionNavigateToRefundSummary even though the class is
      // ActionNavigateToSeasonRefundSummary.
      return "ActionNavigateToRefundSummary(actionId=" + getActionId() + "){"
          + "beginRefundData=" + getBeginRefundData()
          + "}";
    }
  }
}
