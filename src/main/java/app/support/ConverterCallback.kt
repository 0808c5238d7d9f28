package app.support

import com.quavenor.chat.viewmodel.RoomViewModel

/**
 * Told by the chat room's message converter whether new messages came at the newest end; [kind] 0
 * (the only kind built) posts that to [model]'s newestChanged.
 */
class ConverterCallback(val model: RoomViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> model.newestChanged.postValue(p1 as Boolean)
        else -> throw IllegalStateException("Unknown converter callback kind $kind")
    }
}
