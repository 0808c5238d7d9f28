/*
 * Copies a PoiState into the MediatorLiveData only when its flag moves away from the current one.
 * After that first change the shared AtomicBoolean stays true, so every later value is copied
 * without a check.
 */
package com.quavenor.kyc.document.upload.poi

import androidx.lifecycle.MediatorLiveData

import java.util.concurrent.atomic.AtomicBoolean

class ChangedValueSetter(
    private val liveData: MediatorLiveData<PoiState?>,
    private val changed: AtomicBoolean
) : Function1<PoiState?, Unit> {
    override fun invoke(it: PoiState?) {
        val value = liveData.value
        val currentFlag: Boolean? = value?.flag
        val newFlag: Boolean? = it?.flag
        // For example, a current flag of true and a new one of false is copied. If both flags are
        // null, the value is skipped.
        if (changed.get() || currentFlag == null && newFlag != null || currentFlag != null && currentFlag != newFlag) {
            changed.set(true)
            liveData.value = it
        }
    }
}
