package com.quavenor.core.ui.navigation

import androidx.fragment.app.Fragment
import com.quavenor.R

/**
 * Opens dialogs and popups over a source fragment: the entry's fragment is added to the activity's
 * container ([containerId], or the dialog container when null) and put on the back stack under its
 * tag, so back closes it.
 */
interface IDialogRouter {
    fun show(source: Fragment, entry: NavigatorEntry, containerId: Int?)

    fun open(source: Fragment, entry: NavigatorEntry, containerId: Int?) = show(source, entry, containerId)

    fun navigate(source: Fragment, entry: NavigatorEntry, containerId: Int?) = show(source, entry, containerId)

    fun route(source: Fragment, entry: NavigatorEntry, containerId: Int?) = show(source, entry, containerId)

    /** Opens the deposit over [source]'s screen, told it was opened from [entrySource] (the app's room opens it). */
    fun openDeposit(source: Fragment, entrySource: com.quavenor.core.analytics.entry_source.DepositOpenedSource) {
        (source.requireActivity() as? com.quavenor.activity.LanteRelActivity)?.openDeposit(null, entrySource)
    }

    /**
     * Runs [listener] with the result bundle that a dialog opened over [source] sets for
     * [requestKey]; dialogs live in the activity, so the listener is set there, while [source] lives.
     */
    fun setResultListener(source: Fragment, requestKey: String, listener: (Any?) -> Any?) {
        source.requireActivity().supportFragmentManager
            .setFragmentResultListener(requestKey, source) { _, result -> listener(result) }
    }

    companion object {
        private val default: IDialogRouter by lazy<IDialogRouter> { ActivityDialogRouter() }

        @JvmStatic
        fun getInstance(): IDialogRouter = default

        @get:JvmName("instance")
        val instance: IDialogRouter get() = default
    }
}

/** Adds the entry's fragment to the source's activity. */
private class ActivityDialogRouter : IDialogRouter {
    override fun show(source: Fragment, entry: NavigatorEntry, containerId: Int?) {
        val activity = source.requireActivity()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(entry.enterAnim, entry.exitAnim, entry.popEnterAnim, entry.popExitAnim)
        transaction.addToBackStack(entry.tag)
        entry.transactionSetup(transaction)
        transaction.add(containerId ?: R.id.dialogContainer, entry.createFragment(activity), entry.tag)
        // Dialogs may be asked for after the state is saved; losing one then is accepted.
        transaction.commitAllowingStateLoss()
    }
}
