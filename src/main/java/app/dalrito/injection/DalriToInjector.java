package app.dalrito.injection;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity;

import app.ticketing.NetworkHelper;
import auth.UserSession;
import evrator.DalriToNetworkManager;

/**
 * Static field setters for DalriToActivity; the method names do not match the fields
 * they set, so match on the parameter type.
 */
public final class DalriToInjector {


    public static void injectPresenter(DalriToActivity instance, UserSession authDao) {
        // Sets authDao, not a presenter, despite the method name.
        instance.authDao = authDao;
    }

    public static void injectSettings(DalriToActivity instance, NetworkHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectRouter(DalriToActivity instance, DalriToNetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    public static void injectTracker(DalriToActivity instance, app.evrator.DalriToView presentation) {
        // Sets the presenter field, despite the name injectTracker.
        instance.presentation = presentation;
    }


}
