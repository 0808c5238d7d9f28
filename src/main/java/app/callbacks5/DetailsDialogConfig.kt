/*
 * Supplies the settings a SimpleDialog reads through its getters: the given title and text, the
 * dark theme, a fixed icon, one positive button, and no negative button, subtitle or dismiss
 * events. The details fragment provides the button label and the back stack that is popped on
 * dismiss.
 */
package app.callbacks5

import androidx.lifecycle.LiveData

import com.quavenor.dialogs.SimpleDialog
import com.quavenor.portfolio.details.PortfolioDetailsFragment

import ext.FragmentExt

// Dark dialog with a single close button; dismissing it pops the back stack
class DetailsDialogConfig(title: String?, text: String?, val fragment: PortfolioDetailsFragment) : SimpleDialog.Config {
    val dialogTitle: String? = title
    /**
     * A null text becomes an empty string because getText must return a non-null CharSequence.
     */
    val message: String = text ?: ""
    val darkTheme: SimpleDialog.Theme = SimpleDialog.THEME_DARK
    val closeButton: CloseButton = CloseButton(fragment)

    override fun onCreated(fragment: SimpleDialog) {
    }

    override fun getSubtitle(): CharSequence? = null

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun getDialogTheme(): SimpleDialog.Theme = darkTheme

    override fun isCancelable(): Boolean = true

    override fun getPositiveButton(): SimpleDialog.Button = closeButton

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getText(): CharSequence = message

    override fun getTitle(): CharSequence? = dialogTitle

    override fun getIconResId(): Int = 2131165765

    override fun onDismiss() {
        FragmentExt.fragmentManagerOf(fragment).popBackStack()
    }

    class CloseButton(fragment: PortfolioDetailsFragment) : SimpleDialog.Button {
        /**
         * The label is resolved once, when the config is built, so the fragment must be attached
         * to a context by then or getString throws.
         */
        val labelText: String = fragment.getString(2132085052)

        override fun onClick(dialog: SimpleDialog) {
            dialog.close()
        }

        override val contentDescription: CharSequence? get() = null

        override val label: CharSequence get() = labelText
    }
}
