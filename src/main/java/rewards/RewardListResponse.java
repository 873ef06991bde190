/*
 * Serializable response that Gson reads from the keys message, is-success and reward-detail. It
 * exposes the success flag and the list of reward items.
 */
package rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class RewardListResponse implements Serializable {

    @SerializedName("message")
    private String message;

    /**
     * This is a primitive, so a response without is-success reads as false.
     */
    @SerializedName("is-success")
    private boolean isSuccess;
    @Expose
    @SerializedName("reward-detail")
    private List<RewardsItemResponse> rewardDetails;

    public final boolean isSuccess() {
        return isSuccess;
    }

    public final List<RewardsItemResponse> getRewardDetails() {
        return this.rewardDetails;
    }
}
