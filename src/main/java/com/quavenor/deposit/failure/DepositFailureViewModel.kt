package com.quavenor.deposit.failure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The view model of [DepositFailureFragment]: what the failure screen is to do next is posted to
 * [commands], and the screen runs each command as it comes.
 */
class DepositFailureViewModel : ViewModel() {

    val commands = Commands()

    /** The screen's commands; each one posted waits, in order, until the screen takes it, and runs once. */
    class Commands {
        private val data = MutableLiveData<(Any?) -> Any?>()

        private val pending = ConcurrentLinkedQueue<(Any?) -> Any?>()

        private val runPending: (Any?) -> Any? = { arg ->
            var result: Any? = null
            while (true) {
                val next = pending.poll() ?: break
                result = next(arg)
            }
            result
        }

        /** The commands as they are posted. */
        val liveData: LiveData<(Any?) -> Any?>
            get() = data

        /** Posts [command]; it may be posted from any thread. */
        fun postCommand(command: (Any?) -> Any?) {
            pending.add(command)
            data.postValue(runPending)
        }
    }
}
