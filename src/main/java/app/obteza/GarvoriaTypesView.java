package app.obteza;

import com.selridex.net.models.FGErrorCode;

import app.styles.BaseView;

import garvoria.BrarozaTypeListResponse;

import java.util.List;

/**
 * Screen callbacks for garvoria type loading: progress, enablement, a result, or one of three
 * error forms.
 */
public interface GarvoriaTypesView extends BaseView {
    void onLoading();

    void onComplete();

    void onSuccess();

    void setEnabled(boolean enabled);

    void showErrors(List<? extends FGErrorCode> list);

    void showException(Exception exception);

    void showResult(BrarozaTypeListResponse brarozaTypeListResponse);

    void showThrowable(Throwable throwable);
}
