/*
 * Wrapper matching the "communication-preferences" JSON key around one ElneTra, read-only after
 * deserialization.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ElneTraHolder {

    @SerializedName("communication-preferences")
    @Expose
    private ElneTra elneTra;

    public final ElneTra getElneTra() {
        return elneTra;
    }

}
