package com.quavenor.dialogs

import androidx.lifecycle.LiveData
import dialogactions.DialogContent

/**
 * A [SimpleDialog.Config] of a dialog that shows [content] with one [button] and the dark theme;
 * it may be cancelled, and a cancel only closes it.
 */
class DialogSpec(
    val content: DialogContent,
    val button: SimpleDialog.Button,
) : SimpleDialog.Config {
    override fun onCreated(fragment: SimpleDialog) = Unit

    override fun getIconResId(): Int = content.iconResId

    override fun getTitle(): CharSequence? = content.title

    override fun getSubtitle(): CharSequence? = content.subtitle

    override fun getText(): CharSequence = content.text

    override fun getPositiveButton(): SimpleDialog.Button? = button

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit
}
