/*
 * Exposes higher-payouts visibility as LiveData, plus a way to hide it.
 */
package com.quavenor.promo_centre.domain

import androidx.lifecycle.LiveData

interface HigherPayoutsVisibility {
    val visible: LiveData<Boolean>
    fun hide()
}
