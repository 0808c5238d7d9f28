/*
 * Derives a boolean for a mediator from two sources on each call, without using the argument. Kind
 * 0 yields kycIdentityRequired AND NOT verifiedDeposits, and false if either is null. So required
 * with unverified deposits, true and false, gives true.
 */
package app.callbacks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import state.MutableState2

class LiveDataAndNotOrCombiner(@JvmField val output: MediatorLiveData<Any?>, @JvmField val primary: MediatorLiveData<Any?>, @JvmField val secondary: LiveData<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = primary.value
                val verifiedDeposits = (secondary as MutableLiveData<*>).value as Boolean?
                val kycIdentityRequired = value as Boolean?
                output.value = kycIdentityRequired != null && verifiedDeposits != null && kycIdentityRequired && !verifiedDeposits
            }
            else -> {
                // Other kinds read a MutableState2 as the second source and output the OR of both,
                // each null read as false, so both null gives false.
                val value = primary.value
                val stateValue = (secondary as MutableState2<*>).value
                val kycIdentityRequired = value as Boolean?
                val verifiedDeposits = stateValue as Boolean?
                output.value = (kycIdentityRequired ?: false) || (verifiedDeposits ?: false)
            }
        }
    }
}
