/*
 * Gson-mapped result carrying an "is-success" flag that can be null and a "message" string.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusResponse {

    @SerializedName("is-success")
    @Expose
    private Boolean isSuccess;
    @SerializedName("message")
    @Expose
    private String message;

}
