/*
 * Fills a dark simple dialog from the fragment's string resources: a title, a text and one
 * positive button, with no subtitle or negative button. Being cancelable, it can also be dismissed
 * without pressing the button.
 */
package com.quavenor.kyc.document.upload.poa

import androidx.lifecycle.LiveData
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.SimpleDialog

/**
 * The explanation of which documents prove the address, shown over the identity check from
 * [fragment]; its one button closes it.
 */
class PoaDialogArgs(private val fragment: IQFragment) : SimpleDialog.Config {

    override fun onCreated(fragment: SimpleDialog) = Unit

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = fragment.getString(R.string.kyc_poa_dialog_title)

    override fun getSubtitle(): CharSequence? = null

    override fun getText(): CharSequence = fragment.getString(R.string.kyc_poa_dialog_text)

    /**
     * Each call builds a new button, reading its label from the fragment's resources again.
     */
    override fun getPositiveButton(): SimpleDialog.Button = CloseButton(fragment.getString(R.string.kyc_poa_dialog_ok))

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    /**
     * Null: no outside stream is given to dismiss the dialog.
     */
    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit

    private class CloseButton(override val label: CharSequence) : SimpleDialog.Button {
        override val contentDescription: CharSequence? get() = null

        /**
         * Closes whichever dialog is passed to the click, so the button keeps no dialog of its
         * own.
         */
        override fun onClick(dialog: SimpleDialog) {
            dialog.close()
        }
    }
}
