/*
 * Builds the one-click withdrawal screen: a scaffold with a top bar whose body places the header,
 * amount input, amount hint, fee, FAQ, action button and limits in the order written. The
 * composable keeps no state of its own and only passes the given State objects, settings and
 * action handlers down to child composables.
 */
package com.quavenor.withdrawal.method.oneclick

import actions.FaqActions
import actions.OneClickActions
import amount.AmountInputSettings
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavenor.core.ui.compose.IqScaffold
import com.quavenor.withdrawal.method.components.FeeView
import com.quavenor.withdrawal.method.components.LimitsView
import com.quavenor.withdrawal.methodlist.state.WithdrawalHeaderState
import limits.LimitsActions
import toolbar.ToolbarAction
import app.navigation2.WithdrawalHeader
import widgets.WithdrawalTopBar

/**
 * Two inputs are shared between children: amountState feeds both the amount input and the hint,
 * and actions feeds both the amount input and the button.
 */
@Composable
internal fun OneClickContent(
    title: String,
    toolbarAction: ToolbarAction,
    header: WithdrawalHeaderState,
    inputState: State<*>,
    placeholder: String,
    amountState: State<*>,
    inputSettings: AmountInputSettings,
    actions: OneClickActions,
    feeState: State<*>,
    faqState: State<*>,
    faqActions: FaqActions,
    buttonState: State<*>,
    limits: List<*>,
    limitsActions: LimitsActions
) {
    // The first lambda draws the top bar from title and toolbarAction, and the trailing lambda
    // holds the body.
    IqScaffold({ WithdrawalTopBar(title, toolbarAction) }) {
        WithdrawalHeader(
            header,
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth()
        )
        OneClickAmountInput(
            inputState,
            placeholder,
            amountState,
            inputSettings,
            actions,
            Modifier.padding(horizontal = 16.dp).fillMaxWidth()
        )
        // The hint reads the same amountState that the input writes through, so it follows
        // whatever amount the input shows.
        OneClickAmountHint(
            amountState,
            Modifier.padding(start = 16.dp, top = 4.dp)
        )
        FeeView(
            feeState,
            Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp).fillMaxWidth()
        )
        WithdrawalMethodFaq(
            faqState,
            faqActions,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 35.dp)
        )
        OneClickButton(
            buttonState,
            actions,
            Modifier.padding(horizontal = 16.dp).fillMaxWidth()
        )
        // This is the only child called without a Modifier, so it gets no padding or width setting
        // from this function.
        LimitsView(limits, limitsActions)
    }
}
