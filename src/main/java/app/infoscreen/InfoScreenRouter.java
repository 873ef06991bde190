/*
 * Router for the info screen whose only contract is Trackable's screen tracking.
 */
package app.infoscreen;

import tracking.Trackable;

public interface InfoScreenRouter extends Trackable {
}
