/*
 * Builds a dialog from the app component created for the source fragment's activity, then shows it
 * through the router in the right_fragment container.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.di.AppComponentFactory
import app.dialogs.Component
import app.lambda.FragmentUtils
import com.quavenor.core.ui.navigation.IDialogRouter

fun showDialog(dialogRouter: IDialogRouter, source: Fragment) {
    val appComponent = AppComponentFactory.create(FragmentUtils.requireActivity(source))
    val dialogFragment = Component.from(appComponent).navigation().createDialog()
    dialogRouter.show(source, dialogFragment, R.id.right_fragment)
}
