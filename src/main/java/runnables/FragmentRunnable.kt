package runnables

import com.quavenor.security.twofactor.confirm.TwoFactorConfirmFragment

/**
 * Work posted to a fragment's views to run on a later UI pass; [kind] picks it. Kind 1: once a
 * code has been filled into the two-step confirmation's input, puts the cursor after it.
 */
class FragmentRunnable(private val fragment: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val input = (fragment as TwoFactorConfirmFragment).binding.codeInput
                input.setSelection(input.text.length)
            }
        }
    }
}
