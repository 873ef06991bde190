/*
 * Builds the navigation actions that leave the refund summary screen. Each static factory returns
 * a NavDirections object that pairs a fixed R.id action with a private argument map filled by its
 * constructor. A navigation controller reads getActionId for where to go and getArguments for the
 * Bundle to pass along. The constructors reject null, and nothing else writes the maps, so each
 * object carries exactly one argument. equals and hashCode compare the class, the action id and
 * that argument, so two requests for the same move with the same value compare equal.
 */
package com.selridex.feature.refunds.refundsummary.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.feature.refunds.models.BeginRefundData;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSummaryFragmentDirections {
  /**
   * Only the boolean flag is passed through. A null Boolean makes the constructor throw
   * IllegalArgumentException rather than build an action without the argument.
   */
  public static ActionNavigateToRefundOptions actionToRefundOptions(Boolean isReturning) {
    return new ActionNavigateToRefundOptions(isReturning);
  }

  /**
   * Takes the same flag as actionToRefundOptions but returns a different class, so the two results
   * never compare equal because equals checks getClass.
   */
  public static ActionNavigateToRefundSeasonOptions actionToRefundSeasonOptions(
    Boolean isReturning) {
    return new ActionNavigateToRefundSeasonOptions(isReturning);
  }

  /**
   * The BeginRefundData reference is stored as given and later written into the Bundle under
   * "refundData".
   */
  public static ActionNavigateToRefundConfirmation actionToRefundConfirmation(
    BeginRefundData refundData) {
    return new ActionNavigateToRefundConfirmation(refundData);
  }

  /**
   * Holds isReturning in an untyped HashMap keyed by argument name. The map is private and written
   * only by the constructor, so every instance holds exactly one non-null entry.
   */
  public static class ActionNavigateToRefundOptions implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundOptions(Boolean isReturning) {
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isReturning", isReturning);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so edits a caller makes to the returned Bundle do
      // not reach this action's map.
      Bundle __outArguments = new Bundle();
      if (this.arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) this.arguments.get("isReturning");
        // Boolean implements Serializable but not Parcelable, and the constructor has ruled out
        // null, so this test is false and the flag is written with putSerializable under
        // "isReturning".
        if (Parcelable.class.isAssignableFrom(Boolean.class) || isReturning == null) {
          __outArguments.putParcelable("isReturning", Parcelable.class.cast(isReturning));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __outArguments.putSerializable("isReturning", Serializable.class.cast(isReturning));
        } else {
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_options;
    }

    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      return (Boolean) this.arguments.get("isReturning");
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
      // Key presence is compared before the value so that an action lacking the argument differs
      // from one holding it. Every constructed instance holds it, so in practice the value check
      // decides.
      if (this.arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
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
      // Worked example: Boolean.TRUE.hashCode() is 1231, so for true the result goes 31 + 1231 =
      // 1262 and then 1262 × 31 = 39122 plus the action id. For false (1237) it is 39308 plus the
      // action id.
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

  /**
   * Stores, writes to the Bundle, compares and hashes its flag exactly like
   * ActionNavigateToRefundOptions; only the action id it returns differs.
   */
  public static class ActionNavigateToRefundSeasonOptions implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundSeasonOptions(Boolean isReturning) {
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isReturning", isReturning);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (this.arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) this.arguments.get("isReturning");
        if (Parcelable.class.isAssignableFrom(Boolean.class) || isReturning == null) {
          __outArguments.putParcelable("isReturning", Parcelable.class.cast(isReturning));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __outArguments.putSerializable("isReturning", Serializable.class.cast(isReturning));
        } else {
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_season_options;
    }

    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      return (Boolean) this.arguments.get("isReturning");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundSeasonOptions that = (ActionNavigateToRefundSeasonOptions) object;
      if (this.arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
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
      result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundSeasonOptions(actionId=" + getActionId() + "){"
          + "isReturning=" + getIsReturning()
          + "}";
    }
  }

  /**
   * Carries the BeginRefundData to the confirmation destination under the single key "refundData".
   */
  public static class ActionNavigateToRefundConfirmation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundConfirmation(BeginRefundData refundData) {
      if (refundData == null) {
        throw new IllegalArgumentException("Argument \"refundData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("refundData", refundData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (this.arguments.containsKey("refundData")) {
        BeginRefundData refundData = (BeginRefundData) this.arguments.get("refundData");
        // Which put method runs depends on whether BeginRefundData implements Parcelable or
        // Serializable. If it implements neither, the failure is an UnsupportedOperationException
        // raised when arguments are requested, not at construction.
        if (Parcelable.class.isAssignableFrom(BeginRefundData.class) || refundData == null) {
          __outArguments.putParcelable("refundData", Parcelable.class.cast(refundData));
        } else if (Serializable.class.isAssignableFrom(BeginRefundData.class)) {
          __outArguments.putSerializable("refundData", Serializable.class.cast(refundData));
        } else {
          throw new UnsupportedOperationException(BeginRefundData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_confirmation;
    }

    @SuppressWarnings("unchecked")
    public BeginRefundData getRefundData() {
      return (BeginRefundData) this.arguments.get("refundData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundConfirmation that = (ActionNavigateToRefundConfirmation) object;
      if (this.arguments.containsKey("refundData") != that.arguments.containsKey("refundData")) {
        return false;
      }
      // Equality defers to BeginRefundData.equals, so two actions match only as closely as that
      // class defines equality for its data.
      if (getRefundData() != null ? !getRefundData().equals(that.getRefundData()) : that.getRefundData() != null) {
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
      result = 31 * result + (getRefundData() != null ? getRefundData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundConfirmation(actionId=" + getActionId() + "){"
          + "refundData=" + getRefundData()
          + "}";
    }
  }
}
