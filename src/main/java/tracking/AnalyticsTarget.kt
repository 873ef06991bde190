package tracking

/**
 * Marker for an object that analytics members are injected into; sub-contracts name the members.
 */
interface AnalyticsTarget
