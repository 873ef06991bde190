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
    void showProgress();

    void hideProgress();

    void showEmptyState();

    void setLoading(boolean loading);

    void showErrors(List<? extends FGErrorCode> list);

    void showUserNotLoggedIn(Exception exception);

    void showGarvoriaTypes(BrarozaTypeListResponse brarozaTypeListResponse);

    void showError(Throwable throwable);
}
