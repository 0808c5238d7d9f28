package com.quavenor.dialogs

import androidx.fragment.app.Fragment
import com.quavenor.R

/** Shows a [SimpleDialog.Config] as a dialog over a screen. */
object DialogLauncher {
    /**
     * Adds a [SimpleDialog] of [config] to the overlay container of [fragment]'s activity; on the
     * back stack when [addToBackStack] (back then closes it first); [replaceShown] first removes a
     * dialog already shown. [mask] is the compiled default-argument mask: bit 3 set gives
     * [replaceShown] its default, false.
     */
    @JvmStatic
    fun show(fragment: Fragment, config: SimpleDialog.Config, addToBackStack: Boolean, replaceShown: Boolean, mask: Int) {
        val replace = if (mask and 8 != 0) false else replaceShown
        val manager = fragment.requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        if (replace) {
            manager.findFragmentByTag(SimpleDialog.TAG)?.let { transaction.remove(it) }
        }
        transaction.add(R.id.overlay_container, SimpleDialog.newInstance(config), SimpleDialog.TAG)
        if (addToBackStack) {
            transaction.addToBackStack(SimpleDialog.TAG)
        }
        transaction.commit()
    }
}
