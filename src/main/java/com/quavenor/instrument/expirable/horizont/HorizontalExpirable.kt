package com.quavenor.instrument.expirable.horizont

import android.view.View

/**
 * The horizontal panel of an instrument with an expiration, by its views ([binding]): the put and
 * call profit groups show what each side of the deal would pay.
 */
class HorizontalExpirable(val binding: Binding) {

    /** The panel's views: its [root] and the put and call profit groups. */
    class Binding(val root: View, val putProfitGroup: View, val callProfitGroup: View)
}
