package com.quavenor.chat.fragment

import com.quavenor.core.ui.fragment.IQFragment

/**
 * A dialog of options for a chat message: a pick goes to [listener] with the option's tag and
 * text and the payload of the view picked; the dialog then closes.
 */
class MessageOptionsDialog : IQFragment() {

    /** Told which option was picked. */
    fun interface Listener {
        fun onOptionSelected(tag: String, text: String, payload: Any?)
    }

    var listener: Listener? = null

    /** The close button: the dialog goes without a pick. */
    fun onCloseClicked() {
        close()
    }

    companion object
}
