/*
 * Hosts the bottom-bar screen. onCreate picks the first tab from a deep-link extra, else from
 * saved state or a default chosen by the dashboard flag and the token state. Every show method
 * goes through switchTab, which runs the tab controller's exit and enter hooks, records currentTab
 * and reports the tab to analytics. The activity also watches the login-process LiveData to toggle
 * the loader and start login or registration, sends Google Pay results to PaymentViewModel, and
 * passes one-touch payment return intents to the nested review screen. As the ticket flow's
 * SelvoDorView, it puts screens onto the shown tab's stack and relays the selection calls to that
 * tab's top screen.
 */
package com.selridex.main.controller;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import account.AccountTabContentFragment;
import bottombar.BottomBarPresenter;
import bottombarinjection.BottomBarHostModule;
import bottombarnavigation.BottomBarNavigator;
import app.garterex.GarteRexTabContentFragment;
import app.ralrilin.confirmation.RalriLinConfirmationFragment;
import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BackstackFragment;
import com.selridex.app.controller.BaseViewModel;
import com.selridex.app.controller.ReviewOrderActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.myaccount.addrailcardmodule.SessionPrefs;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import dashboard.JalviTorController;
import ui.list.ExpandableGroup;
import app.config2.FlavourProvider;
import app.jalvitor.PlanFragment;
import journeys.JourneysTabContentFragment;
import more.MoreTabContentFragment;
import app.payment.wallet.PaymentViewModel;
import app.journey.RouteSearchController;
import settings.SettingsTabContentFragment;
import tabanalytics.TabAnalytics;
import tabtracking.TabController;
import app.ticketing.SchemeChecker;
import ticketing.TicketStorage;
import app.tickets.journeyselection.SelvoDorHost;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import androidx.fragment.app.DialogFragment;
import app.booking.model3.EmptyBackendData;
import app.booking.model3.JourneyExtrasResponse;
import app.dialog.DialogsKt;
import app.journey.direction.JourneyDirection;
import app.payment.wallet.SelvoDorView;
import com.selridex.app.controller.BaseFragment;
import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.BaseRefreshResponse;
import com.selridex.net.models.FGErrorCode;
import com.selridex.net.models.UserFriendlyException;
import errors.ErrorMessagesKt;
import kotlin.Unit;
import selectservice.SelectServiceType;

public abstract class BaseBottomBarHostActivity extends ReviewOrderActivity implements BottomBarNavigator, SelvoDorView {

    /**
     * Static, so the value is shared by every host instance. refreshTicketFragment sets it when
     * the pending-ticket flow is on. The next showTickets clears it and loads the ticket tab
     * through loadTabContentControllerFragment.
     */
    public static boolean ticketDataPending;
    BaseViewModel authViewModel;
    private SessionPrefs garvoriaModule;
    BottomBarPresenter presenter;
    TabController tabController;
    TabAnalytics analytics;
    FlavourProvider featureFlags;
    private PaymentViewModel paymentResultHandler;
    private HashMap<String, List<ExpandableGroup>> fragmentCache = new HashMap<>();
    androidx.appcompat.app.AlertDialog dialog = null;
    /**
     * startLoginFlow flips this on each call, so calls alternate between starting a login or
     * registration and only resetting.
     */
    private boolean loginRequested = false;

    /**
     * -1 means no tab has been shown yet. The first switchTab then hits the default branch of its
     * exit switch, so no exit hook runs.
     */
    private int currentTab = -1;

    /**
     * Removes the dashboard root fragment when its ticket child is showing a confirmation, so the
     * root is rebuilt the next time it is opened. Any exception is logged and swallowed so that
     * switchTab still goes on.
     */
    private void refreshTicketFragment(){
        try {
            BackstackFragment backstackFragment = findRootFragment();
            if(backstackFragment != null && hasSelvoDorChild(backstackFragment)) {
                // refresh ticket selection fragment
                if(featureFlags.isPendingTicketFlow()){
                    ticketDataPending = true;
                }
                removeFragment(backstackFragment);
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }
    }

    /**
     * Commits even when the argument is null, in which case the transaction is empty. resumeTab
     * relies on this because findRootFragment can return null.
     */
    private void removeFragment(BackstackFragment backstackFragment) {
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

        if(backstackFragment != null)
            fragmentManager = fragmentManager.remove(backstackFragment);

        fragmentManager.commit();
    }

    public static void startBottomBar(Context context) {
        // Always launches the concrete BottomBarHostActivity subclass, not this abstract class.
        Intent intent = new Intent(context, BottomBarHostActivity.class);
        context.startActivity(intent);
    }

    public static void startWithTabAnimation(Context context, int tabId) {
        Intent startIntent = new Intent(context, BottomBarHostActivity.class);
        // handleDeepLinkTab reads this extra in onCreate or onNewIntent and removes it there.
        startIntent.putExtra("selected_tab_deep_link_intent",tabId);
        ActivityOptions transitionActivityOptions = ActivityOptions.makeCustomAnimation(context, R.anim.fade_in_1000, R.anim.fade_out_1000);
        context.startActivity(startIntent, transitionActivityOptions.toBundle());
    }

    public static void startWithTabFlags(Context context, int tabId) {
        Intent startIntent = new Intent(context, BottomBarHostActivity.class);
        startIntent.putExtra("selected_tab_deep_link_intent",tabId);
        // Clears the existing task, so the host becomes the only activity in a new task.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(startIntent);
    }

    private boolean hasPendingTickets(){
       // True only when a non-empty web access token is stored and the auth view model reports the
       // token as expired. onCreate uses it to open tab 1 instead of tab 0 when the dashboard is
       // enabled.
       return garvoriaModule.getWebAccessToken() != null && !garvoriaModule.getWebAccessToken().isEmpty() &&
              authViewModel.isTokenExpired();
    }

    private int restoreSelectedTab(Bundle savedInstanceState, int expectedTab) {
        // A saved position wins over expectedTab. For example, a bundle holding 4 under
        // "tab_saved_position" returns 4, while a null bundle or a missing key returns
        // expectedTab.
        if (savedInstanceState != null) {
            return savedInstanceState.getInt("tab_saved_position", expectedTab);
        }

        return expectedTab;
    }


    private BackstackFragment findRootFragment() {

        // When Dashboard Feature is enabled
        String tag = JalviTorController.class.getName();
        // The root is found by the JalviTorController class name used as a tag. It is null when no
        // such fragment exists or when the fragment is not a BackstackFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        return fragment instanceof BackstackFragment ? (BackstackFragment) fragment : null;
    }

    private boolean handleDeepLinkTab(Intent intent) {
        if (intent != null && intent.hasExtra("selected_tab_deep_link_intent")) {
                // Falls back to 1 only if the extra is present but is not an int.
                int selectedTabId = intent.getIntExtra("selected_tab_deep_link_intent", 1);
                presenter.selectTab(selectedTabId);
                // The extra is removed and the intent stored back, so a later getIntent in
                // onCreate does not apply the same tab selection again.
                intent.removeExtra("selected_tab_deep_link_intent");
                setIntent(intent);
                return true;
        }
        return false;
    }

    private boolean hasSelvoDorChild(BackstackFragment fragment){
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        // Only the second child (index 1) is checked. A root with zero or one child returns false.
        if(childFragments.size() > 1){
            Fragment selvoDorFragment = childFragments.get(1);
            if(selvoDorFragment instanceof SelvoDorFragment) {
                List<Fragment> ticketFragments = selvoDorFragment.getChildFragmentManager().getFragments();
                // Any RalriLinConfirmationFragment among the SelvoDorFragment's children is
                // enough, whatever its position.
                for (Fragment ticketFragment : ticketFragments) {
                    if(ticketFragment instanceof RalriLinConfirmationFragment){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Only the top system-bar inset becomes padding. The insets are returned unchanged so
        // child views still receive them.
        view.setPadding(0, systemBars.top, 0, 0);
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        return insets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById, and the presenter must be attached before
        // any selectTab call below.
        setContentView(R.layout.activity_start);

        // Attach the presenter to the activity
        View container = findViewById(android.R.id.content);
        presenter.attachView(container, savedInstanceState);
        garvoriaModule = new SessionPrefs(this);
        ViewCompat.setOnApplyWindowInsetsListener(container, this::applyWindowInsets);

        // Restore the tab position
        if(!handleDeepLinkTab(getIntent())) {
            if(featureFlags.isDashboardEnabled()){
                if(hasPendingTickets()){
                    presenter.selectTab(restoreSelectedTab(savedInstanceState, 1));
                }else{
                    presenter.selectTab(restoreSelectedTab(savedInstanceState, 0));
                }
            }else{
                presenter.selectTab(restoreSelectedTab(savedInstanceState, 1));
            }
        }


        // Created before any result can arrive, because onActivityResult posts Google Pay outcomes
        // to it.
        paymentResultHandler = PaymentViewModel.fromActivity(this);

        // Below two lines make sure the activity always starts with the loader off
        authViewModel.getLoginProcessLiveData().postValue(new BaseViewModel.LoginProcess(false, "login", false));
        presenter.setLoading(false);

        authViewModel.getLoginProcessLiveData().observe(this, loginProcess -> onLoginStateChanged(loginProcess));
    }

    private void onLoginStateChanged(BaseViewModel.LoginProcess loginProcess) {

        // A loading state only shows the spinner. Every other state hides it first.
        if (loginProcess.getLoader()) {
            presenter.setLoading(true);
        } else {
            presenter.setLoading(false);
            // Both branches act only when the type is "registration", whatever the status, so any
            // non-loading registration state calls startLoginFlow. getType must not be null, since
            // equals is called on it.
            if (loginProcess.getStatus() && loginProcess.getType().equals("registration")) {
                startLoginFlow(loginProcess.getType());
            } else {
                if (loginProcess.getType().equals("registration")) {
                    startLoginFlow(loginProcess.getType());
                    timber.log.Timber.i("registration" + "getType___" + loginProcess.getType());
                }
            }
        }

    }

    /**
     * Every call first posts a neutral non-loading "login" state, which re-enters
     * onLoginStateChanged without starting another flow. The call then alternates on
     * loginRequested. For example, a first registration state calls registerUser (web login) or
     * loginUser and sets the flag. A second one only clears the flag, and a third starts again.
     */
    private void startLoginFlow(String type) {
        if(featureFlags.usesWebLogin()){
            if (loginRequested) {
                authViewModel.getLoginProcessLiveData().postValue(new BaseViewModel.LoginProcess(false, "login", false));
                loginRequested = false;
            } else {
                authViewModel.getLoginProcessLiveData().postValue(new BaseViewModel.LoginProcess(false, "login", false));
                authViewModel.registerUser(type);
                loginRequested = true;
            }
        }else{
            if (loginRequested) {
                authViewModel.getLoginProcessLiveData().postValue(new BaseViewModel.LoginProcess(false, "login", false));
                loginRequested = false;
            } else {
                authViewModel.getLoginProcessLiveData().postValue(new BaseViewModel.LoginProcess(false, "login", false));
                authViewModel.loginUser(type);
                loginRequested = true;
            }
        }


    }

    public void selectTabOne() {
        int selectedTabId = 1;
        // Goes straight to the presenter's selectTabIndex. Unlike showHome, it calls neither
        // switchTab nor selectTab.
        presenter.selectTabIndex(selectedTabId);
    }

    @Override
    public void showHome() {
        switchTab(1);
        presenter.selectTab(1);
    }

    @Override
     public void showTickets(boolean animate) {

        switchTab(1);
        // The tab root depends on SchemeChecker: GarteRexTabContentFragment for the checked
        // scheme, SelvoDorHost otherwise.
        BackstackFragment fragment = SchemeChecker.isScheme("firstbus") ?
                GarteRexTabContentFragment.newInstance() : new SelvoDorHost();
        // The normal openTabFragment path runs only when no data is stored under
        // "train_ticket_cta_data" and no refresh is pending. Otherwise the pending flag is
        // consumed and the tab is loaded with the extra true argument.
        if(TicketStorage.get("train_ticket_cta_data")==null && !ticketDataPending){
            openTabFragment(fragment, animate);
        }else{
            ticketDataPending = false;
            loadTabContentControllerFragment(fragment, animate, true);
        }
    }

    @Override
    public void showJourneys(boolean animate) {

        switchTab(0);

        // With the dashboard enabled, the journeys tab holds the JalviTorController root that
        // findRootFragment looks up.
        BackstackFragment fragment = featureFlags.isDashboardEnabled() ? new JalviTorController() :
                JourneysTabContentFragment.newInstance();
        openTabFragment(fragment, animate);
    }

    @Override
    public void showSettings(boolean animate) {

        // Tab 7 has no enter or exit hook in switchTab. It is still recorded as currentTab and
        // tracked by analytics.
        switchTab(7);

        openTabFragment(MoreTabContentFragment.create(), animate);
    }

    @Override
    public void showAccount(boolean animate) {

        switchTab(4);
        openTabFragment(AccountTabContentFragment.newInstance(), animate);
    }

    @Override
    public void showBookings(boolean animate) {

        switchTab(2);
        openTabFragment(RouteSearchController.create(), animate);

    }

    /**
     * Refreshes the first child fragment of the root fragment
     */
    public void refreshChildFragment(){

        // Only the first child of the dashboard root is checked, and only a PlanFragment is asked
        // to dispatch its initial action. A missing root or an empty child list does nothing.
        Fragment fragment = findRootFragment();
        if (fragment != null) {
            List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
            if(childFragments.size() > 0) {
                Fragment childFragment = childFragments.get(0);
                if(childFragments.get(0) instanceof PlanFragment)
                    ((PlanFragment) childFragment).dispatchInitialAction();
            }
        }

    }

    @Override
    public void showPayments(boolean animate) {

        switchTab(6);
        openTabFragment(SettingsTabContentFragment.newInstance(false), animate);
    }

    public void setTrackingEnabled(Boolean enabled) {
        presenter.applyTrackingEnabled(enabled);
    }

    @Override
    public void onSessionChanged(boolean validSession) {

    }

    /**
     * Clears the cached data
     */
    public void clearFragmentCache() {
        if (fragmentCache != null)
            fragmentCache.clear();
    }

    @Override
    public void onAccountUpdated(boolean authStateVaild) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only a data URI with host "onetouch" and path "/v1/success" is handled. Every other new
        // intent is ignored here.
        Uri data = intent.getData();
        if (data != null) {
            String host = data.getHost();
            String path = data.getPath();

            if ("onetouch".equals(host) && "/v1/success".equals(path)) {
                timber.log.Timber.tag("intent").d("in====%s", intent);
                // Walks from the activity container through two nested fragmentContainer levels to
                // reach the review screen. The intent is handed over only if that innermost
                // fragment is a ReviewYourOrderFragment.
                Fragment paymentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

                if (paymentFragment != null) {
                    Fragment reviewOrderTabContentFragment = paymentFragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
                    if (reviewOrderTabContentFragment != null) {
                        Fragment reviewYourOrderFragment = reviewOrderTabContentFragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
                        if (reviewYourOrderFragment instanceof ReviewYourOrderFragment)
                            ((ReviewYourOrderFragment) reviewYourOrderFragment).handleOneTouchIntent(intent);
                    }
                } else {
                    // With no fragment in the container, the intent is treated as a possible
                    // deep-link tab selection.
                    handleDeepLinkTab(intent);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the Google Pay request code is handled; results for other codes are ignored here. Cancel and
        // any unknown result both post completion.
        if (requestCode == ReviewAndPayCardSelectionSilverFragment.REQUEST_GOOGLE_PAY) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(intent);
                    paymentResultHandler.postPaymentData(paymentData);
                    break;

                case AutoResolveHelper.RESULT_ERROR:
                    // On an error result, the failure Status is read from the intent and posted
                    // instead of payment data.
                    Status status = AutoResolveHelper.getStatusFromIntent(intent);
                    paymentResultHandler.postStatus(status);
                    break;

                case Activity.RESULT_CANCELED:
                default:
                    paymentResultHandler.postCompletion();
                    break;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        // The toolbar up button acts as back. Any other item returns false, so it is left
        // unhandled here.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter saves its own state after the framework has saved the activity's.
        presenter.onSaveInstanceState(outState);
    }


    @Override
    public void initContent() {
        // Builds the bottom-bar component around this activity and fills the package-private
        // fields through BottomBarHostMembersInjector.
        App.getInstance().getAppComponent()
                .bottomBarHostComponent(new BottomBarHostModule(this))
                .inject(this);
    }

    public void selectTabZero() {
        switchTab(0);
        presenter.selectTab(0);
    }

    public void resumeTab() {
        // With the dashboard enabled, the dashboard root is removed first, so showHome starts from
        // a fresh tab. removeFragment copes with a null root.
        if(featureFlags.isDashboardEnabled()) {
            removeFragment(findRootFragment());
        }
        showHome();
    }

    /**
     * Only tabs 0, 1, 2, 4 and 6 have exit and enter hooks. For example, going from currentTab 1
     * to nextTab 4 calls exitTabOne, then enterTabFour, then sets currentTab to 4 and tracks 4.
     */
    public void switchTab(int nextTab) {
        if(featureFlags.isDashboardEnabled()) {
            // The ticket root is checked before the hooks run, so a confirmed booking is cleared
            // whenever the tab changes.
            refreshTicketFragment();
        }
        switch (currentTab) {
            case 0:
                tabController.exitTabZero();
                break;
            case 1:
                tabController.exitTabOne();
                break;
            case 2:
                tabController.exitTabTwo();
                break;
            case 4:
                tabController.exitTabFour();
                break;
            case 6:
                tabController.exitTabSix();
                break;
            default:
                break;
        }

        switch (nextTab) {
            case 0:
                tabController.enterTabZero();
                break;
            case 1:
                tabController.enterTabOne();
                break;
            case 2:
                tabController.enterTabTwo();
                break;
            case 4:
                tabController.enterTabFour();
                break;
            case 6:
                tabController.enterTabSix();
                break;

            default:
                break;
        }

        currentTab = nextTab;
        analytics.trackTab(nextTab);
    }

    // The ticket flow's view (SelvoDorView): the booking screens shown in a tab reach the host through
    // it. Screens go onto the shown tab's stack, loading goes to the bottom bar, errors and titles are
    // shown here, and the selection calls go on to the tab's top screen when it is a SelvoDorView.

    private BackstackFragment shownTabRoot() {
        // Looks up the tab root by the tag held in currentParentFragmentTag. The result is null
        // when no fragment has that tag.
        return (BackstackFragment) getSupportFragmentManager().findFragmentByTag(currentParentFragmentTag);
    }

    private void toSelectionScreen(Consumer<SelvoDorView> call) {
        BackstackFragment root = shownTabRoot();
        // The last fragment in the root's child list is taken as the top screen. With no root, no
        // children, or a top that is not a SelvoDorView, the call is dropped without notice.
        List<Fragment> children = root == null ? java.util.Collections.emptyList() : root.getChildFragmentManager().getFragments();
        Fragment top = children.isEmpty() ? null : children.get(children.size() - 1);
        if (top instanceof SelvoDorView) call.accept((SelvoDorView) top);
    }

    private void showThrowable(Throwable throwable) {
        // A UserFriendlyException shows its own message. Any other throwable shows the generic
        // error text.
        if (throwable instanceof UserFriendlyException) showUserFriendlyError((UserFriendlyException) throwable);
        else onErrorMessage(getString(R.string.error_generic_error_body));
    }

    /**
     * The dialog's dismiss callback does nothing beyond returning Unit.
     */
    @Override public void onErrorMessage(String message) { DialogsKt.showAlertDialog(this, message, () -> Unit.INSTANCE); }
    @Override public void onRefreshResponse(BaseRefreshResponse response) { toSelectionScreen(s -> s.onRefreshResponse(response)); }
    @Override public void onSelvoDorSuccess(SelvoDorResult result) { toSelectionScreen(s -> s.onSelvoDorSuccess(result)); }
    @Override public void showBasketError(Throwable throwable) { showThrowable(throwable); }
    @Override public void showFareError(Throwable throwable) { showThrowable(throwable); }
    @Override public void showGeneralError(Throwable throwable) { showThrowable(throwable); }
    @Override public void showTravelcardError(Throwable throwable) { showThrowable(throwable); }
    /**
     * The numeric code from FGErrorCode is turned into a message through ErrorMessagesKt and shown
     * in the same alert dialog.
     */
    @Override public void showErrorCode(FGErrorCode code) { onErrorMessage(ErrorMessagesKt.getErrorMessage(this, code.getErrorCode())); }
    /** The booking screens hand their title here (review and pay, add card, seats, the payment page). */
    @Override public void showMessage(String message) { setTitle(message); }
    /**
     * Same as setLoading(false): both drive only the bottom-bar presenter's loader.
     */
    @Override public void hideProgress() { presenter.setLoading(false); }
    @Override public void setLoading(boolean value) { presenter.setLoading(value); }
    /**
     * Each dialog is tagged with its own class name.
     */
    @Override public void showFragmentDialog(DialogFragment dialog) { dialog.show(getSupportFragmentManager(), dialog.getClass().getName()); }
    /**
     * Needs a shown tab root and a BaseFragment. addFragment stacks the screen on the root, while
     * openFragment below replaces the current one.
     */
    @Override public void addFragment(Fragment fragment) { shownTabRoot().addFragment((BaseFragment) fragment); }
    @Override public void openFragment(Fragment fragment) { shownTabRoot().replaceFragment((BaseFragment) fragment); }
    @Override public void showOrderSummary() { toSelectionScreen(SelvoDorView::showOrderSummary); }
    @Override public void showNoResults() { toSelectionScreen(SelvoDorView::showNoResults); }
    @Override public void showTicketService(TicketService service, SelectServiceType type) { toSelectionScreen(s -> s.showTicketService(service, type)); }
    @Override public void showDoubleSingleFare(DoubleSingleFare fare, SelectServiceType type) { toSelectionScreen(s -> s.showDoubleSingleFare(fare, type)); }
    @Override public void showFare(Fare fare, SelectServiceType type) { toSelectionScreen(s -> s.showFare(fare, type)); }
    @Override public void setReturnEnabled(SelectServiceType type, boolean acceptTicket) { toSelectionScreen(s -> s.setReturnEnabled(type, acceptTicket)); }
    @Override public void showBookingSummary(SelectServiceType type, TicketService outbound, TicketService inbound, Fare fare, JourneyDirection direction) {
        toSelectionScreen(s -> s.showBookingSummary(type, outbound, inbound, fare, direction));
    }
    @Override public void showValidation(EmptyBackendData data) { toSelectionScreen(s -> s.showValidation(data)); }
    @Override public void showTicketDetails(TicketService service, SelectServiceType type) { toSelectionScreen(s -> s.showTicketDetails(service, type)); }
    @Override public void setSelected(SelectServiceType type, boolean isSelected) { toSelectionScreen(s -> s.setSelected(type, isSelected)); }
    @Override public void showSuccess(JourneyExtrasResponse response) { toSelectionScreen(s -> s.showSuccess(response)); }
    @Override public void showSelectionResult(SelvoDorResult result) { toSelectionScreen(s -> s.showSelectionResult(result)); }
    @Override public void showTicketSummary(TicketService service, SelectServiceType type) { toSelectionScreen(s -> s.showTicketSummary(service, type)); }
    @Override public void onBasketDeleted(DeleteBasketResultModel result) { toSelectionScreen(s -> s.onBasketDeleted(result)); }

}
