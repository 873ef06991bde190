/*
 * Static helpers that fill in BriroFenFragment dependencies by assigning each argument straight to
 * one of the fragment's fields. The fields must be reachable from this package for those
 * assignments to compile. The methods are independent and can run in any order. Nothing is
 * checked, so a null argument is stored as given.
 */
package app.brirofen;

import analytics.AppAnalytics;

import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;

import feedback.ApptentiveTracking;

import journey.BasketTracking;

import app.selectticket.ui.SelectTicketTracking;

import app.payment.wallet.SelvoDorView;

import selvodor.SelvoDorPresenter;

public final class BriroFenMembersInjector {
    /**
     * Stores the AppAnalytics argument in the fragment's analytics field, whatever the method name
     * says.
     */
    public static void injectNavigator(BriroFenFragment instance, AppAnalytics navigator) {
        instance.analytics = navigator;
    }

    public static void injectDataHolder(BriroFenFragment instance, DataHolder dataHolder) {
        instance.dataHolder = dataHolder;
    }

    /**
     * The BasketTracking argument goes into ecommerceAnalytics.
     */
    public static void injectAnalytics(BriroFenFragment instance, BasketTracking analytics) {
        instance.ecommerceAnalytics = analytics;
    }

    public static void injectConfig(BriroFenFragment instance, FlavourProvider config) {
        instance.flavourProvider = config;
    }

    public static void injectPreferences(BriroFenFragment instance, PreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    /**
     * The SelvoDorPresenter goes into the presentation field.
     */
    public static void injectSession(BriroFenFragment instance, SelvoDorPresenter session) {
        instance.presentation = session;
    }

    public static void injectRepository(BriroFenFragment instance, RemoteConfigProvider repository) {
        instance.remoteConfigProvider = repository;
    }

    /**
     * The ResourceProvider goes into resourceProvider.
     */
    public static void injectTicketService(BriroFenFragment instance, ResourceProvider ticketService) {
        instance.resourceProvider = ticketService;
    }

    public static void injectResources(BriroFenFragment instance, SelectTicketTracking resources) {
        instance.selectTicketAnalytics = resources;
    }

    public static void injectTracker(BriroFenFragment instance, ApptentiveTracking tracker) {
        instance.selectTicketApptentiveTracking = tracker;
    }

    /**
     * The SelvoDorView goes into the fragment's view field.
     */
    public static void injectBookingSource(BriroFenFragment instance, SelvoDorView bookingSource) {
        instance.view = bookingSource;
    }
}
