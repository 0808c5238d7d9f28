/*
 * Holds one process-wide LiveData of the chat state, which starts at ChatState.EMPTY.
 */
package app.chat.indicators

import androidx.lifecycle.MutableLiveData
import com.quavenor.chat.ChatState
import extensions.nameOf

/**
 * Singleton for chat state storing.
 *
 */
object ChatStateHolder {
    val TAG = nameOf(ChatStateHolder::class)
    val chatStateLiveData = MutableLiveData(ChatState.EMPTY)
}
