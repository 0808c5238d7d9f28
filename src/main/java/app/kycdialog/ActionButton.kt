package app.kycdialog

import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementAction
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.menu.IMenuRouter

/**
 * The button of a restriction dialog ([dialog]) that starts what lifts the restriction: it opens
 * the identity check at the step of [requirementAction], then closes the dialog.
 */
class ActionButton(
    override val label: CharSequence,
    private val dialog: SimpleDialog,
    private val requirementAction: KycRequirementAction,
) : SimpleDialog.Button {

    override val contentDescription: CharSequence?
        get() = label

    override fun onClick(dialog: SimpleDialog) {
        IMenuRouter.router.openKycStep(this.dialog, requirementAction.stepType)
        this.dialog.close()
    }
}
