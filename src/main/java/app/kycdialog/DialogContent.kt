package app.kycdialog

import androidx.lifecycle.LiveData
import com.quavenor.dialogs.SimpleDialog

/**
 * What a restriction dialog shows: its [title], [subtitle] and [description], the [label] button
 * that closes it and the [action] button that lifts the restriction, in the colours of [theme].
 */
class DialogContent(
    private val title: CharSequence?,
    private val subtitle: CharSequence?,
    private val description: CharSequence?,
    private val label: LabelButton,
    private val action: ActionButton,
    private val theme: SimpleDialog.Theme,
) : SimpleDialog.Config {
    override fun onCreated(fragment: SimpleDialog) {}

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = title

    override fun getSubtitle(): CharSequence? = subtitle

    override fun getText(): CharSequence = description ?: ""

    override fun getPositiveButton(): SimpleDialog.Button = action

    override fun getNegativeButton(): SimpleDialog.Button = label

    override fun getDialogTheme(): SimpleDialog.Theme = theme

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() {}
}
