/*
 * Immutable holder for one token string, mapped by Gson to the JSON field "token".
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public final class AuthToken {
    @SerializedName("token")
    private final String token;

    public AuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
