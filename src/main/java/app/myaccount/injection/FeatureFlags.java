/*
 * Four boolean queries: signed-in, offline mode and two enabled checks.
 */
package app.myaccount.injection;

public interface FeatureFlags {

  boolean isSignedIn();

  boolean isOfflineMode();

  boolean isNativeRegistrationEnabled();

  boolean isPicoEnabled();
}
