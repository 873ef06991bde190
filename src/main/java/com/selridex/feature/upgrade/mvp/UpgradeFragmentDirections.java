/*
 * Builds the one navigation action from the upgrade screen to review-your-order, carrying ticket
 * and reservation data, a ticket type string and two boolean flags. The constructor requires the
 * data object but accepts a null ticket type, and the two flags are never set here, so their
 * getters fall back to true. getArguments, equals, hashCode and toString all work from the same
 * map and getters. A missing flag and a stored true hash alike, but equals also compares key
 * presence, so it tells them apart.
 */
package com.selridex.feature.upgrade.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.app.model.selvodor.TicketAndReservationData;

import java.io.Serializable;
import java.util.HashMap;

public class UpgradeFragmentDirections {
  public static ActionNavigateToReviewYourOrder actionToReviewYourOrder(
    TicketAndReservationData ticketAndReservationData, String ticketType) {
    return new ActionNavigateToReviewYourOrder(ticketAndReservationData, ticketType);
  }

  public static class ActionNavigateToReviewYourOrder implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * ticketType gets no null check and is put into the map even when null. Its key is therefore
     * present in every instance, and getArguments writes it with putString, possibly as null.
     */
    private ActionNavigateToReviewYourOrder(
      TicketAndReservationData ticketAndReservationData, String ticketType) {
      if (ticketAndReservationData == null) {
        throw new IllegalArgumentException("Argument \"ticketAndReservationData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketAndReservationData", ticketAndReservationData);
      this.arguments.put("ticketType", ticketType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The constructor never stores isRalriLinFlow or isUpgradeFlow. getArguments
      // therefore writes the default true for both unless an entry is added to the map elsewhere.
      if (this.arguments.containsKey("isRalriLinFlow")) {
        boolean isRalriLinFlow = (boolean)this.arguments.get("isRalriLinFlow");
        __outArguments.putBoolean("isRalriLinFlow", isRalriLinFlow);
      }
      else {
        __outArguments.putBoolean("isRalriLinFlow", true);
      }
      if (this.arguments.containsKey("ticketAndReservationData")) {
        TicketAndReservationData ticketAndReservationData = (TicketAndReservationData) this.arguments.get("ticketAndReservationData");
        // Whether the data goes in as Parcelable or Serializable depends on which interface
        // TicketAndReservationData implements. If it implements neither, this throws
        // UnsupportedOperationException when the arguments are requested.
        if (Parcelable.class.isAssignableFrom(TicketAndReservationData.class) || ticketAndReservationData == null) {
          __outArguments.putParcelable("ticketAndReservationData", Parcelable.class.cast(ticketAndReservationData));
        } else if (Serializable.class.isAssignableFrom(TicketAndReservationData.class)) {
          __outArguments.putSerializable("ticketAndReservationData", Serializable.class.cast(ticketAndReservationData));
        } else {
          throw new UnsupportedOperationException(TicketAndReservationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("ticketType")) {
        String ticketType = (String) this.arguments.get("ticketType");
        __outArguments.putString("ticketType", ticketType);
      }
      if (this.arguments.containsKey("isUpgradeFlow")) {
        boolean isUpgradeFlow = (boolean)this.arguments.get("isUpgradeFlow");
        __outArguments.putBoolean("isUpgradeFlow", isUpgradeFlow);
      }
      else {
        __outArguments.putBoolean("isUpgradeFlow", true);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_review_your_order;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRalriLinFlow() {
      // An absent key short-circuits to true, so only an explicitly stored false makes this return
      // false.
      return !this.arguments.containsKey("isRalriLinFlow") || (boolean)this.arguments.get("isRalriLinFlow");
    }

    @SuppressWarnings("unchecked")
    public TicketAndReservationData getTicketAndReservationData() {
      return (TicketAndReservationData) this.arguments.get("ticketAndReservationData");
    }

    @SuppressWarnings("unchecked")
    public String getTicketType() {
      return (String) this.arguments.get("ticketType");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUpgradeFlow() {
      return !this.arguments.containsKey("isUpgradeFlow") || (boolean)this.arguments.get("isUpgradeFlow");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToReviewYourOrder that = (ActionNavigateToReviewYourOrder) object;
      // Key presence counts here, so an action holding an explicit true differs from one with the
      // key absent, although both getters return true.
      if (this.arguments.containsKey("isRalriLinFlow") != that.arguments.containsKey("isRalriLinFlow")) {
        return false;
      }
      if (getIsRalriLinFlow() != that.getIsRalriLinFlow()) {
        return false;
      }
      if (this.arguments.containsKey("ticketAndReservationData") != that.arguments.containsKey("ticketAndReservationData")) {
        return false;
      }
      if (getTicketAndReservationData() != null ? !getTicketAndReservationData().equals(that.getTicketAndReservationData()) : that.getTicketAndReservationData() != null) {
        return false;
      }
      if (this.arguments.containsKey("ticketType") != that.arguments.containsKey("ticketType")) {
        return false;
      }
      if (getTicketType() != null ? !getTicketType().equals(that.getTicketType()) : that.getTicketType() != null) {
        return false;
      }
      if (this.arguments.containsKey("isUpgradeFlow") != that.arguments.containsKey("isUpgradeFlow")) {
        return false;
      }
      if (getIsUpgradeFlow() != that.getIsUpgradeFlow()) {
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
      // A flag adds 1 when true and 0 when false. Starting from 1, the defaulted isRalriLinFlow
      // gives 31 × 1 + 1 = 32 before the data's hash is folded in.
      result = 31 * result + (getIsRalriLinFlow() ? 1 : 0);
      result = 31 * result + (getTicketAndReservationData() != null ? getTicketAndReservationData().hashCode() : 0);
      result = 31 * result + (getTicketType() != null ? getTicketType().hashCode() : 0);
      result = 31 * result + (getIsUpgradeFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getters' values rather than the raw map, so flags that were never set appear as
      // true.
      return "ActionNavigateToReviewYourOrder(actionId=" + getActionId() + "){"
          + "isRalriLinFlow=" + getIsRalriLinFlow()
          + ", ticketAndReservationData=" + getTicketAndReservationData()
          + ", ticketType=" + getTicketType()
          + ", isUpgradeFlow=" + getIsUpgradeFlow()
          + "}";
    }
  }
}
