/*
 * Assigns the backend API and the Rx schedulers straight onto a BrarozaActivity instance; each
 * static method writes one package-visible field and does nothing else.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller;

import api.BackendApi;
import app.rx.SchedulerProvider;

/**
 * Sets the railcard picker's injected fields; runs in initContent, before onCreate loads the list.
 */
public final class BrarozaActivity_MembersInjector {
    public static void injectBackendApi(BrarozaActivity instance, BackendApi backendApi) {
        instance.backendApi = backendApi;
    }

    public static void injectSchedulers(BrarozaActivity instance, SchedulerProvider schedulers) {
        instance.schedulers = schedulers;
    }
}
