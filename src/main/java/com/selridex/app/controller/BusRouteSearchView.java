package com.selridex.app.controller;

import com.selridex.app.model.search.BusRouteSearchResult;

/**
 * Interface for views that receive the bus route search result or an error.
 */
public interface BusRouteSearchView
{
	/**
	 * Receives a successful bus route search.
	 */
	void onBusRouteResult(BusRouteSearchResult result);
	void onError(Throwable error);
}
