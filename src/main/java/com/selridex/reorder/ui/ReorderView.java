/*
 * Declares the calls made on a reorder list: onViewCreated receives the screen's view and saved
 * state, showPlaces receives BasePlace rows and showTitle a string.
 */
package com.selridex.reorder.ui;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.persistence.BasePlace;

import java.util.List;

/**
 * The list part of the reorder screen: bound to the screen's view, then given its title and rows.
 */
public interface ReorderView {
    void onViewCreated(View view, Bundle savedInstanceState);

    void showPlaces(List<BasePlace> places);

    void showTitle(String title);
}
