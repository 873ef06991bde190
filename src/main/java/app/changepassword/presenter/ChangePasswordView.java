/*
 * Screen callbacks for the change-password flow: showing and hiding loading, a success response
 * wrapped in Result.Success, a success message, retry, and failures given as a throwable or an
 * exception.
 */
package app.changepassword.presenter;

import com.selridex.net.models.ChangePasswordResponse;
import com.selridex.net.models.FGErrorCode;

import java.util.List;

import app.myaccount.injection.Result;
import app.styles.BaseView;

public interface ChangePasswordView extends BaseView {

	void showFailure(Throwable throwable);

	void showException(Exception exception);

	void showResponse(Result.Success<ChangePasswordResponse> success);

	void showLoading();

	void hideLoading();

	/**
	 * Accepts a list of any FGErrorCode subtype.
	 */
	void showErrorCodes(List<? extends FGErrorCode> errorCodes);

	void showSuccessMessage();

	void showRetry();

}
