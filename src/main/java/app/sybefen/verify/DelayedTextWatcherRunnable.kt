package app.sybefen.verify

import com.quavenor.welcome.sybefen.VerifyAuthFragment

/**
 * Passes the current text of the code field of [fragment] to [textWatcher].
 */
class DelayedTextWatcherRunnable(
    val textWatcher: VerifyAuthFragment.CodeTextWatcher,
    val fragment: VerifyAuthFragment,
) : Runnable {

    override fun run() {
        // Throws NullPointerException if the code field's text is null when this runs.
        textWatcher.afterTextChanged(fragment.binding.code.text!!)
    }

}
