package alertsdi

import app.featureclient.featureDependencies
import v3.AppComponent

/** What the app component hands to the price alerts' screens. */
interface AlertsDependencies

/** The price alerts' dependencies that the app registered, read before an alerts screen opens. */
fun AppComponent.alerts(): AlertsDependencies = featureDependencies(AlertsDependencies::class.java)
