/*
 * Creates the two navigation actions out of the refund options screen, each a NavDirections that
 * pairs an action id with a Bundle built from a private map. The summary action carries one
 * BeginRefundData; the reason detail action carries a Boolean isReturning, a String reasonTitle
 * and an int reasonCode. Constructors reject a null object argument with IllegalArgumentException,
 * so once built every key is in the map. getArguments, the getters, equals, hashCode and toString
 * all read that map by the same string keys, so renaming a key means renaming it in each of them.
 */
package com.selridex.feature.refunds.refundoptions.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.feature.refunds.models.BeginRefundData;

import java.io.Serializable;
import java.util.HashMap;

public class RefundOptionsDirections {
  public static ActionNavigateToRefundSummary actionNavigateToRefundSummary(BeginRefundData beginRefundData) {
    return new ActionNavigateToRefundSummary(beginRefundData);
  }

  public static ActionNavigateToRefundReasonDetail actionNavigateToRefundReasonDetail(Boolean isReturning,
      String reasonTitle, int reasonCode) {
    return new ActionNavigateToRefundReasonDetail(isReturning, reasonTitle, reasonCode);
  }

  public static class ActionNavigateToRefundSummary implements NavDirections {
    /**
     * Holds each argument under its own name; only the constructor writes to it.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundSummary(BeginRefundData beginRefundData) {
      // Rejects null before storing, so the map never holds a null BeginRefundData and
      // getBeginRefundData never returns null.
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
        // The branch is chosen by the declared class BeginRefundData, not by the stored object: a
        // Parcelable type goes in with putParcelable, otherwise a Serializable one with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(BeginRefundData.class) || beginRefundData == null) {
          __outBundle.putParcelable("beginRefundData", Parcelable.class.cast(beginRefundData));
        } else if (Serializable.class.isAssignableFrom(BeginRefundData.class)) {
          __outBundle.putSerializable("beginRefundData", Serializable.class.cast(beginRefundData));
        } else {
          // Reached only when BeginRefundData is neither Parcelable nor Serializable, and it
          // throws when the Bundle is built, not when the action is created.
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
      // Equality first needs the same keys present, then equal values by equals, then the same
      // action id.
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
      // The value's hash and the action id are folded with the usual multiplier 31, so equal
      // actions give equal hashes.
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

  public static class ActionNavigateToRefundReasonDetail implements NavDirections {
    /**
     * Holds isReturning, reasonTitle and reasonCode under their own names; only the constructor
     * writes them.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundReasonDetail(Boolean isReturning, String reasonTitle,
        int reasonCode) {
      // isReturning is checked and stored before reasonTitle is checked, but a null for either
      // throws out of the constructor, so no half-filled action ever reaches a caller.
      if (isReturning == null) {
          throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      arguments.put("isReturning", isReturning);
      if (reasonTitle == null) {
          throw new IllegalArgumentException("Argument \"reasonTitle\" is marked as non-null but was passed a null value.");
      }
      arguments.put("reasonTitle", reasonTitle);
      // The int is boxed to an Integer in the map, so it needs no null check.
      arguments.put("reasonCode", reasonCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) this.arguments.get("isReturning");
        // Boolean is not Parcelable but is Serializable, so isReturning goes into the Bundle
        // through putSerializable rather than as a plain boolean entry.
        if (Parcelable.class.isAssignableFrom(Boolean.class) || isReturning == null) {
          __outBundle.putParcelable("isReturning", Parcelable.class.cast(isReturning));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __outBundle.putSerializable("isReturning", Serializable.class.cast(isReturning));
        } else {
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("reasonTitle")) {
        String reasonTitle = (String) this.arguments.get("reasonTitle");
        __outBundle.putString("reasonTitle", reasonTitle);
      }
      if (this.arguments.containsKey("reasonCode")) {
        // The cast unboxes the stored Integer back to an int for putInt.
        int reasonCode = (int) this.arguments.get("reasonCode");
        __outBundle.putInt("reasonCode", reasonCode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_reason_detail;
    }

    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      return (Boolean) arguments.get("isReturning");
    }

    @SuppressWarnings("unchecked")
    public String getReasonTitle() {
      return (String) arguments.get("reasonTitle");
    }

    public int getReasonCode() {
      // Unboxes the stored Integer; the constructor always stores this key, so a value is present.
      return (int) arguments.get("reasonCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundReasonDetail that = (ActionNavigateToRefundReasonDetail) object;
      if (this.arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
      // Null-aware comparison: two nulls match, and otherwise Boolean.equals decides; reasonTitle
      // below uses the same pattern.
      if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
        return false;
      }
      if (this.arguments.containsKey("reasonTitle") != that.arguments.containsKey("reasonTitle")) {
        return false;
      }
      if (getReasonTitle() != null ? !getReasonTitle().equals(that.getReasonTitle()) : that.getReasonTitle() != null) {
        return false;
      }
      if (this.arguments.containsKey("reasonCode") != that.arguments.containsKey("reasonCode")) {
        return false;
      }
      if (getReasonCode() != that.getReasonCode()) {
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
      result = 31 * result + (getReasonTitle() != null ? getReasonTitle().hashCode() : 0);
      // reasonCode adds its own int value; with isReturning true the first step is 31 * 1 + 1231 =
      // 1262, as Boolean.TRUE hashes to 1231.
      result = 31 * result + getReasonCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundReasonDetail(actionId=" + getActionId() + "){"
          + "isReturning=" + getIsReturning()
          + ", reasonTitle=" + getReasonTitle()
          + ", reasonCode=" + getReasonCode()
          + "}";
    }
  }
}
