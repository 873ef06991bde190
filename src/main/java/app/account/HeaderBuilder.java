/*
 * Turns an access token and a user context into a map of request headers.
 */
package app.account;

import java.util.Map;

public interface HeaderBuilder {
    Map<String, String> buildHeaders(String accessToken, String userContext);
}
