/*
 * Declares the session contract used by callers: getters and setters for tokens and customer
 * details, saved address data, logout, and login-state checks. The two generic operations take a
 * caller-supplied function that maps a String to an RxJava Single and return a Single of the same
 * response type. Implementations decide when and with which String to invoke that function, and
 * what the force flag changes.
 */
package auth;

import com.selridex.net.models.BaseRefreshResponse;
import com.selridex.net.models.ChangePasswordResponse;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.booking.AddressData;

public interface UserSession {

    <T extends BaseRefreshResponse> Single<T> refreshSession(
            boolean force,
            Function1<? super String, ? extends Single<T>> refreshMethod
    );

    <T extends ChangePasswordResponse> Single<T> changePassword(
            boolean force,
            Function1<? super String, ? extends Single<T>> changePasswordMethod
    );

    void saveCustomerAddressData(List<AddressData> addressDataList);

    List<AddressData> getCustomerAddressData();

    String getCustomerKey();

    String getCustomerId();

    String getLoginEmail();

    String getCustomerLastName();

    String getUserContext();

    void logout();

    /**
     * Login state is exposed two ways: a one-time boolean read here, and a coroutine Flow of
     * Boolean values to collect over time.
     */
    boolean isUserLoggedIn();

    Flow<Boolean> observeLoginState();

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    String getWebAuth();

    void setWebAuth(String webAuth);

    String getAuthToken();

    void setAuthToken(String authToken);

    void setUserContext(String customerSessionContext);

    void setCustomerKey(String customerKey);

    void setCustomerId(String customerId);

    void setLoginEmail(String email);

    void setSessionId(String authToken);

    void setCustomerLastName(String customerLastName);
}
