package com.quavenor.deposit.payment_process

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The payment process of a deposit, for its screen: what the deposit router is to do next is sent
 * as a command to [commands], and the screen runs each one on its router.
 */
class PaymentProcessDelegate {

    val commands = Commands()

    /** The router commands, each a function of the deposit router; the last one waits until the screen takes it. */
    class Commands {
        private val data = MutableLiveData<(Any?) -> Any?>()

        /** The commands as they are sent. */
        val liveData: LiveData<(Any?) -> Any?>
            get() = data

        /** Sends [command]; it may be sent from any thread. */
        fun send(command: (Any?) -> Any?) {
            data.postValue(command)
        }
    }
}
