/*
 * Keeps a LayoutInflater built from the given context and the container view it was given. It
 * receives its presenter afterwards through setPresenter, which only stores the reference.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import railcardpresenter.GarvoriaListPresenter;
import railcardlist.GarvoriaListPresentation;

public class GarvoriaListPresentationImpl implements GarvoriaListPresentation {

    private GarvoriaListPresenter presenter;
    private LayoutInflater inflater;
    private ViewGroup container;

    public GarvoriaListPresentationImpl(final Context context,
                                        ViewGroup container){
        this.inflater = LayoutInflater.from(context);
        this.container = container;
    }

    @Override
    public void setPresenter(GarvoriaListPresenter presenter) {
        this.presenter = presenter;
    }

    public static class GarvoriaViewDecorator {
    }
}
