package com.quavenor.deposit.failure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of [DepositFailureFragment]: what the failure screen is to do next is posted to
 * [commands], and the screen runs each command as it comes.
 */
class DepositFailureViewModel : ViewModel() {

    val commands = Commands()

    /** The screen's commands; the last one waits until the screen takes it. */
    class Commands {
        private val data = MutableLiveData<(Any?) -> Any?>()

        /** The commands as they are posted. */
        val liveData: LiveData<(Any?) -> Any?>
            get() = data

        /** Posts [command]; it may be posted from any thread. */
        fun postCommand(command: (Any?) -> Any?) {
            data.postValue(command)
        }
    }
}
