/*
 * Offers the single navigation action from the refund ticket selection screen: a factory that
 * wraps an isReturning flag in a NavDirections bound to R.id.action_navigate_to_refund_options.
 * Storage, Bundle output, equality and hashing match the same-named class in the refund summary
 * package, and both use the same action id. Even so, an instance of one never equals an instance
 * of the other, because equals compares getClass.
 */
package com.selridex.feature.refunds.refundticketselection.mvi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSelvoDorFragmentDirections {
  public static ActionNavigateToRefundOptions actionToRefundOptions(Boolean isReturning) {
    return new ActionNavigateToRefundOptions(isReturning);
  }

  /**
   * The map is written only by the private constructor, so isReturning is present and non-null in
   * every instance.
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
      Bundle __outArguments = new Bundle();
      if (this.arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) this.arguments.get("isReturning");
        // For the non-null Boolean the constructor guarantees, this test is false because Boolean
        // is Serializable and not Parcelable, so the flag goes in through putSerializable.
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
      // Comparing getClass rather than using instanceof keeps subclasses and the same-named class
      // in the refund summary package from counting as equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundOptions that = (ActionNavigateToRefundOptions) object;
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
      // A true flag contributes 1231 and false 1237, giving 39122 or 39308 plus the action id.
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
}
