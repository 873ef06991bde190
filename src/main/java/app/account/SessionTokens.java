/*
 * Read-only accessors for the web auth value, refresh token and user context.
 */
package app.account;

public interface SessionTokens {

    String getWebAuth();

    String getRefreshToken();

    String getUserContext();
}
