package com.braintreepayments.api

import com.quavenor.deposit.dark.menu.scan.ScanCardComponent

/**
 * The scan-card screen's component (the shrunk build put it in this package): [b] is the cached
 * provider of its view-model factory.
 */
class a0_2 : ScanCardComponent {
    @JvmField
    var b: Any? = null
}
