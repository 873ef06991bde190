package com.selridex.app.persistence;

/**
 * The common type of the places a user keeps (favourites, saved places, favourite bus routes), so
 * that one list can hold and reorder them together.
 */
public abstract class BasePlace {
}
