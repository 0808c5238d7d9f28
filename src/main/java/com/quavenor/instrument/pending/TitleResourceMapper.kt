/*
 * Sets its live data to one of two string resource ids, chosen by the enabled flag.
 */
package com.quavenor.instrument.pending

import androidx.lifecycle.MediatorLiveData

class TitleResourceMapper(private val data: MediatorLiveData<Int>): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        data.value = if (p1) 2132084700 else 2132086652
    }
}
