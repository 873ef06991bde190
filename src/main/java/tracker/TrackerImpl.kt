/*
 * An empty Tracker implementation, injectable with no constructor dependencies.
 */
package tracker

import javax.inject.Inject

class TrackerImpl @Inject constructor() : Tracker
