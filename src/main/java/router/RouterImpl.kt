/*
 * An empty Router provided by injection; it adds no navigation calls.
 */
package router

import javax.inject.Inject

class RouterImpl @Inject constructor() : Router
