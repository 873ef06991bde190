package tracker

/** Tracking of the route details screen, as its module binds it. */
interface Tracker
