/*
 * Supplies two navigation actions as NavDirections: one carrying a ticket id and a search request,
 * and one carrying only the flag isRalriLinFlow. Callers get them from the static factories; each
 * keeps its arguments in a HashMap that getArguments turns into a Bundle and that the getters,
 * equals, hashCode and toString read back.
 */
package com.selridex.feature.ralrilin.reason.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;
import com.selridex.app.model.selvodor.RalriLinRequestWL;

import java.io.Serializable;
import java.util.HashMap;

public class RalriLinReasonDirections {
  public static ActionNavigateToSelvoDor actionNavigateToSelvoDor() {
    return new ActionNavigateToSelvoDor();
  }

  public static ActionNavigateToRalriLinReasonDetail actionNavigateToRalriLinReasonDetail(
      String ticketId, RalriLinRequestWL searchRequest) {
    return new ActionNavigateToRalriLinReasonDetail(ticketId, searchRequest);
  }

  public static class ActionNavigateToRalriLinReasonDetail implements NavDirections {
    /**
     * Filled once in the constructor and never changed afterwards, so equals and hashCode stay
     * stable over an instance's lifetime.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRalriLinReasonDetail(String ticketId,
        RalriLinRequestWL searchRequest) {
      // ticketId is stored before searchRequest is checked, but a throw on either discards the
      // half-built object, so no caller ever holds an action with just one argument.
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
        // The branch is chosen from the declared class, not the runtime object: if
        // RalriLinRequestWL implements Parcelable every request takes putParcelable, otherwise
        // Serializable is tried.
        if (Parcelable.class.isAssignableFrom(RalriLinRequestWL.class) || searchRequest == null) {
          __outResult.putParcelable("searchRequest", Parcelable.class.cast(searchRequest));
        } else if (Serializable.class.isAssignableFrom(RalriLinRequestWL.class)) {
          __outResult.putSerializable("searchRequest", Serializable.class.cast(searchRequest));
        } else {
          // Raised from getArguments rather than from the constructor, because the type is only
          // tested here.
          throw new UnsupportedOperationException(RalriLinRequestWL.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.actionNavigateToRalriLinReasonDetail;
    }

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
      ActionNavigateToRalriLinReasonDetail that = (ActionNavigateToRalriLinReasonDetail) object;
      if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
        return false;
      }
      // Null-safe comparison: two null ticket ids match, and a null never matches a non-null id.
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
      // Same field order as equals; a null field adds 0 instead of its hash.
      result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
      result = 31 * result + (getSearchRequest() != null ? getSearchRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRalriLinReasonDetail(actionId=" + getActionId() + "){"
          + "ticketId=" + getTicketId()
          + ", searchRequest=" + getSearchRequest()
          + "}";
    }
  }

  /**
   * With no setter, the arguments map is always empty, and the bundle gets isRalriLinFlow
   * set to true.
   */
  public static class ActionNavigateToSelvoDor implements NavDirections {
    /**
     * Shares R.id.actionNavigateToSelvoDor with the like-named class in BrasaRelDirections, yet
     * equals rejects instances of that class because it compares getClass().
     */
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
        __outResult.putBoolean("isRalriLinFlow", true);
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // Read by equals, hashCode and toString as well as by navigation.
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
      // For the default true this is 31*(31+1)+id, that is 992 plus the id, the same for every
      // instance.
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
