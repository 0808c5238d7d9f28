package app.ui.callbacks2

import android.widget.EditText

/** The same as [setTextSilently]: sets [text] without [watcher] taking it for the user's typing. */
fun EditText.setSilentlyText(text: String, watcher: ChangeOnlyTextWatcher) = setTextSilently(text, watcher)
