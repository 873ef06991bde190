package account;

/**
 * The user's stored preferences as the account screens receive them (bound to the app's
 * preferences store).
 */
public interface UserPreferences {
}
