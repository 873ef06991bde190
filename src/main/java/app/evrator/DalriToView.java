/*
 * View contract for the DalriTo detail screen: title, empty, loading, refresh and error states,
 * showing details, a dialog tied to an account user, opening and leaving.
 */
package app.evrator;

import android.os.Bundle;

import user.AccountUser;
import app.ui.binding2.DalriToBinding;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailResultInfo;

public interface DalriToView {

    void setTitle(String title);

    void showEmptyState();

    void setRefreshing(boolean refreshing);

    void showDetails(EvraTorDetailResultInfo customerDetails);

    void showDialog(String title, String message, AccountUser accountUser);

    void openScreen(DalriToBinding binding, Bundle savedInstanceState, boolean isFromDashboard);

    void navigateBack();

    void showError();

    void showLoading(boolean isLoading);

}
