package ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.kyc.lambdas.ActionSupplier
import app.lambdas.IdentifierLambda

/** The title of the cross margin confirmation that [presenter] holds: its text with the switch on, or off. */
@Composable
fun Header(presenter: CrossMarginPresenter) {
    val strings = presenter.strings
    Text(text = if (presenter.switchState.enabled) strings.enabledText else strings.disabledText)
}

/**
 * The cross margin confirmation screen while [visible] holds true: the titles of its [content],
 * [side] and [panel] parts, one under the other. [assetInfo] and [settings] are not read here.
 */
@Composable
fun Screen(
    visible: State<*>,
    content: CrossMarginPresenter,
    side: CrossMarginPresenter,
    panel: CrossMarginPresenter,
    assetInfo: ActionSupplier,
    settings: IdentifierLambda,
    modifier: Modifier,
) {
    if (visible.value == true) {
        Column(modifier = modifier) {
            Header(content)
            Header(side)
            Header(panel)
        }
    }
}
