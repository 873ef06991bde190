/*
 * An empty Selector implementation that Dagger builds through its no-argument constructor.
 */
package selection

import javax.inject.Inject

class SelectorImpl @Inject constructor() : Selector
