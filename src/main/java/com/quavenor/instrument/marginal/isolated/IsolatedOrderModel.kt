package com.quavenor.instrument.marginal.isolated

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The isolated margin order being made: the order waiting to be placed, the data the screen shows
 * of it and the items the user selected for it. All are cleared once the order is placed.
 */
class IsolatedOrderModel : ViewModel() {
    /** The order waiting to be placed; null when there is none. */
    var pendingOrder: Any? = null

    val orderData = MutableLiveData<Any?>()

    val selectedItems: MutableSet<Any> = LinkedHashSet()
}
