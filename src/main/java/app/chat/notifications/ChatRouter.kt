package app.chat.notifications

import com.quavenor.chat.navigation.IChatRouter
import com.quavenor.core.ui.fragment.IQFragment

/** The app's [IChatRouter]. */
class ChatRouter : IChatRouter {
    /** Takes the chat screen [fragment] off the screen ([IQFragment.close]). */
    fun close(fragment: IQFragment) {
        fragment.close()
    }
}
