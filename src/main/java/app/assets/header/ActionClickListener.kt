package app.assets.header

import android.view.View
import app.security.sessions.SessionViewHolder
import com.quavenor.security.activesessions.ActiveSessionsViewModel

/** A tap on a row's action; [kind] picks it. The current session's row (3) asks to end every other session. */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val holder = target as SessionViewHolder
                ActiveSessionsViewModel.get(holder.callback.fragment).terminateOthers()
            }
        }
    }
}
