/*
 * Builds the NavDirections objects for two navigation actions, which callers obtain only through
 * the static factories because the constructors are private. Each action keeps its arguments in a
 * HashMap keyed by argument name; getArguments copies them into a Bundle under the same keys, and
 * getActionId supplies the action's resource id. equals, hashCode and toString are built from the
 * getters plus the action id, so two actions with equal arguments compare and hash alike.
 */
package com.selridex.feature.ralrilin.brasarel.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.app.model.selvodor.RalriLinRequestWL;

import java.io.Serializable;
import java.util.HashMap;

public class BrasaRelDirections {
  public static ActionNavigateToSelvoDor actionNavigateToSelvoDor() {
    return new ActionNavigateToSelvoDor();
  }

  public static ActionNavigateToRalriLinReason actionNavigateToRalriLinReason(
      String ticketId, RalriLinRequestWL searchRequest) {
    return new ActionNavigateToRalriLinReason(ticketId, searchRequest);
  }

  public static class ActionNavigateToRalriLinReason implements NavDirections {
    /**
     * Raw map from argument name to value; only the constructor puts entries and the getters cast
     * them back, so the types stored must match those casts.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRalriLinReason(String ticketId,
        RalriLinRequestWL searchRequest) {
      // Both arguments are required: a null for either throws IllegalArgumentException and no
      // action is returned.
      if (ticketId == null) {
        throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketId", ticketId);
      if (searchRequest == null) {
        throw new IllegalArgumentException("Argument \"searchRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchRequest", searchRequest);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("ticketId")) {
        String ticketId = (String) arguments.get("ticketId");
        __outResult.putString("ticketId", ticketId);
      }
      if (arguments.containsKey("searchRequest")) {
        RalriLinRequestWL searchRequest = (RalriLinRequestWL) arguments.get("searchRequest");
        // Parcelable is tested first, so a type that is both goes in through putParcelable; the
        // null case cannot arise through the constructor, which rejects null.
        if (Parcelable.class.isAssignableFrom(RalriLinRequestWL.class) || searchRequest == null) {
          __outResult.putParcelable("searchRequest", Parcelable.class.cast(searchRequest));
        } else if (Serializable.class.isAssignableFrom(RalriLinRequestWL.class)) {
          __outResult.putSerializable("searchRequest", Serializable.class.cast(searchRequest));
        } else {
          // Reached only if RalriLinRequestWL is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(RalriLinRequestWL.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // The action's R.id value, which equals and hashCode also compare.
      return R.id.actionNavigateToRalriLinReason;
    }

    /**
     * Returns null only if the key is absent, which the constructor rules out.
     */
    public String getTicketId() {
      return (String) arguments.get("ticketId");
    }

    public RalriLinRequestWL getSearchRequest() {
      return (RalriLinRequestWL) arguments.get("searchRequest");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRalriLinReason that = (ActionNavigateToRalriLinReason) object;
      // Key presence is compared before values so that a missing key and a key mapped to null stay
      // unequal.
      if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
        return false;
      }
      if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
        return false;
      }
      if (arguments.containsKey("searchRequest") != that.arguments.containsKey("searchRequest")) {
        return false;
      }
      if (getSearchRequest() != null ? !getSearchRequest().equals(that.getSearchRequest()) : that.getSearchRequest() != null) {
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
      // Folds each field in with multiplier 31 starting from 1, using 0 for null: with hashes t
      // and s and action id a the result is 31*(31*(31+t)+s)+a.
      result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
      result = 31 * result + (getSearchRequest() != null ? getSearchRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRalriLinReason(actionId=" + getActionId() + "){"
          + "ticketId=" + getTicketId()
          + ", searchRequest=" + getSearchRequest()
          + "}";
    }
  }

  /**
   * Nothing can set isRalriLinFlow, so the map stays empty and the bundle always holds the
   * default true.
   */
  public static class ActionNavigateToSelvoDor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToSelvoDor() {
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("isRalriLinFlow")) {
        boolean isRalriLinFlow = (boolean) arguments.get("isRalriLinFlow");
        __outResult.putBoolean("isRalriLinFlow", isRalriLinFlow);
      } else {
        // The default for isRalriLinFlow is true when no value was put in the map.
        __outResult.putBoolean("isRalriLinFlow", true);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.actionNavigateToSelvoDor;
    }

    /**
     * Returns the default true when the key is absent, as nothing puts it. equals, hashCode and
     * toString all call this.
     */
    public boolean isRalriLinFlow() {
      return arguments.containsKey("isRalriLinFlow") ? (boolean) arguments.get("isRalriLinFlow") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToSelvoDor that = (ActionNavigateToSelvoDor) object;
      // Since the key can never be put, both sides agree here and in the next check, so any two
      // instances of this class are equal.
      if (arguments.containsKey("isRalriLinFlow") != that.arguments.containsKey("isRalriLinFlow")) {
        return false;
      }
      if (isRalriLinFlow() != that.isRalriLinFlow()) {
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
      // With the default true the result is 31*(31*1+1)+id, that is 992 plus the action id.
      result = 31 * result + (isRalriLinFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToSelvoDor(actionId=" + getActionId() + "){"
          + "isRalriLinFlow=" + isRalriLinFlow()
          + "}";
    }
  }
}
