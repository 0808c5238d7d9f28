package app.dialogs

import androidx.fragment.app.Fragment
import com.quavenor.R
import com.quavenor.dialogs.SimpleDialog

/** Shows the app's dialogs over the screen. */
object DialogNavigator {
    /**
     * Adds [dialog] to the overlay container of the activity that hosts [source], on the back
     * stack, so back closes the dialog first.
     */
    @JvmStatic
    fun show(source: Fragment, dialog: SimpleDialog) {
        source.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.overlay_container, dialog, SimpleDialog.TAG)
            .addToBackStack(SimpleDialog.TAG)
            .commit()
    }
}
