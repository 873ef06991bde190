/*
 * A FirstBaseAnalytics subclass that adds no overrides, so it sends exactly the base events.
 */
package app.analytics7

import com.google.firebase.analytics.FirebaseAnalytics
import features.NetworkConnectivity

class DefaultFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics, featureToggleProvider: NetworkConnectivity) : FirstBaseAnalytics(firebaseAnalytics, featureToggleProvider)
