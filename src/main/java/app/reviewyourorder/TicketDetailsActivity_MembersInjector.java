/*
 * Sets dependencies on an existing TicketDetailsActivity by direct field assignment, one static
 * method per field. Method and parameter names differ from the field each one writes:
 * injectNavigator sets encryptedPrefs, injectTicketCache sets flavourProvider, injectPresenter
 * sets myAccountConfigProvider, and injectMvpRouter sets presenter.
 */
package app.reviewyourorder;

import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;


import app.config2.FlavourProvider;
import app.config2.ResourceProvider;

import app.styles.WebViewManager;

import app.di4.AccountUrls;

import app.util3.CrashReporter;

public final class TicketDetailsActivity_MembersInjector {
    public static void injectNavigator(TicketDetailsActivity instance, WebViewManager navigator) {
        instance.encryptedPrefs = navigator;
    }

    public static void injectTicketCache(TicketDetailsActivity instance, FlavourProvider ticketCache) {
        instance.flavourProvider = ticketCache;
    }

    public static void injectPresenter(TicketDetailsActivity instance, AccountUrls presenter) {
        instance.myAccountConfigProvider = presenter;
    }

    public static void injectMvpRouter(TicketDetailsActivity instance, MyTicketsPresenter mvpRouter) {
        instance.presenter = mvpRouter;
    }

    /**
     * The CrashReporter goes into the field named ticketPresenter, and the ResourceProvider below
     * goes into resourceProvider.
     */
    public static void injectTicketFormatter(TicketDetailsActivity instance, CrashReporter ticketFormatter) {
        instance.ticketPresenter = ticketFormatter;
    }

    public static void injectTicketService(TicketDetailsActivity instance, ResourceProvider ticketService) {
        instance.resourceProvider = ticketService;
    }
}
