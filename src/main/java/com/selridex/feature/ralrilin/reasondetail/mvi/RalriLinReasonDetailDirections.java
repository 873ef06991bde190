/*
 * Builds the navigation action from the ralri-lin reason detail screen to the SelvoDor
 * destination, as a NavDirections that hands the navigation controller an action id and an
 * argument Bundle. The only factory, selvoDorAction, takes no input, so every instance carries
 * "isRalriLinFlow" at its default of true. equals, hashCode and toString are all derived from that
 * flag and the action id, so any two instances compare equal and share one hash.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.firstgreatwestern.R;

import java.util.HashMap;

public class RalriLinReasonDetailDirections {
  public static ActionNavigateToSelvoDor selvoDorAction() {
    return new ActionNavigateToSelvoDor();
  }

  public static class ActionNavigateToSelvoDor implements NavDirections {
    /**
     * Starts empty; this class never stores a value under "isRalriLinFlow", so the default
     * in getArguments always applies.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToSelvoDor() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is made on every call, so a caller can change the returned one without
      // affecting this action; the else branch still writes the key, so the destination always
      // finds a boolean under "isRalriLinFlow".
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("isRalriLinFlow")) {
        boolean isRalriLinFlow = (boolean) this.arguments.get("isRalriLinFlow");
        __outBundle.putBoolean("isRalriLinFlow", isRalriLinFlow);
      } else {
        __outBundle.putBoolean("isRalriLinFlow", true);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionNavigateToSelvoDor;
    }

    public boolean isRalriLinFlow() {
      // The default true when the key is absent, as nothing puts it; equals, hashCode and
      // toString all call this.
      return this.arguments.containsKey("isRalriLinFlow") ? (boolean) this.arguments.get("isRalriLinFlow") : true;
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
      if (this.arguments.containsKey("isRalriLinFlow") != that.arguments.containsKey("isRalriLinFlow")) {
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
      // With the flag true the hash runs 1, then 31 * 1 + 1 = 32, then 31 * 32 + actionId = 992 +
      // actionId.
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
