package listeners

import com.quavenor.chat.viewmodel.RoomViewModel

/** Tells the room of [model] whether new messages came at the newest end; [kind] tags the call site. */
class RoomListener(val model: RoomViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(isNew: Any?): Any? {
        model.newestChanged.postValue(isNew as Boolean)
        return Unit
    }
}
