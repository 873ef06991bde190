/*
 * Static setter that puts the injected presenter into GalneTorActivity's package-private field.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller;

import app.galnetor.GalneTorView;

public final class GalneTorActivity_MembersInjector {

    public static void injectPresenter(GalneTorActivity instance, GalneTorView presenter) {
        instance.presenter = presenter;
    }
}
