/*
 * Replaces an EditText's text while its watcher is muted, then moves the cursor to the end.
 */
package app.ui.callbacks2

import android.widget.EditText

fun EditText.setTextSilently(text: String, watcher: ChangeOnlyTextWatcher) {
    watcher.notifyOnTextChanged = false
    setText(text)
    setSelection(this.text.length)
    watcher.notifyOnTextChanged = true
}
