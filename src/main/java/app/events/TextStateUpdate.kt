package app.events

import com.quavenor.core.data.model.Sign

/** A text row of a position's details as it changes: its [title], its value [text] and the [state] that colours the value. */
interface TextStateUpdate {
    val title: CharSequence
    val text: CharSequence
    val state: Sign
}
