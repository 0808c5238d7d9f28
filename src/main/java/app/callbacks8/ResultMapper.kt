/*
 * Bundles sixteen one-argument mapping callbacks into one Function1 chosen by caseIndex; any index
 * outside 0 to 14 falls into the pending-price error logger. Each branch casts its argument first,
 * so a wrong type throws ClassCastException. A branch either returns Unit after a side effect,
 * such as a dialog, a log entry or an assertion, or returns a derived value. Derived values
 * include a list check, a tab id, a response body's bytes and a cached custodial-fee source.
 */
package app.callbacks8

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.text.input.TextFieldValue
import app.account.SwitchingFunctionImports
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionAdapter
import com.quavenor.core.microservices.risks.response.commission.CommissionEvent
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.Assert
import com.quavenor.deposit.DepositRouter
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.kyc.navigator.KycNavigatorViewModel
import okhttp3.ResponseBody
import relogin.ReLoginDialog
import relogin.ReLoginConfirmListener
import relogin.ReLoginCancelListener
import logging.Logger
import app.callbacks4.InstrumentEvent
import app.functions6.SwitchingFunction1
import datasource.CachePolicies
import datasource.CachedSource
import datasource.DataSourceScope
import text.Strings

/** Capture-free mapper bodies, one of which is chosen by [caseIndex]. */
class ResultMapper(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (caseIndex) {
        // A missing activity skips everything, while a non-null activity of another class throws
        // on the cast to LanteRelActivity?.
        0 -> {
            ((it as TradeFragment).activity as LanteRelActivity?)
                ?.let { activity ->
                    if (CoreServices.auth().isAuthorized()) {
                        // The dialog is built once, stored on the activity and reused by later
                        // calls, so repeated triggers show the same dialog instead of stacking new
                        // ones.
                        if (activity.reLoginDialog == null) {
                            activity.reLoginDialog = ReLoginDialog(activity, android.R.style.Theme_Translucent_NoTitleBar).apply {
                                window.setFlags(
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                                )
                                setContentView(R.layout.dialog_re_login)
                                // Neither Back nor a touch outside closes the dialog, which leaves
                                // its two buttons as the only way out.
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                                findViewById<View>(R.id.reLoginPositiveButton).setOnClickListener(ReLoginConfirmListener(this, activity))
                                findViewById<View>(R.id.reLoginNegativeButton).setOnClickListener(ReLoginCancelListener(this, activity))
                            }
                        }
                        activity.reLoginDialog?.show()
                    } else {
                        Logger.error(
                            "com.quavenor.activity.LanteRelActivity",
                            "relogin dialog is not shown, user is not authorized",
                            null
                        )
                    }
                }
            Unit
        }
        // True only for a list with at least one element, null elements included.
        1 -> (it as List<*>)
            .isNotEmpty()
        2 -> {
            Logger.exception(KycNavigatorViewModel.TAG, it as Throwable)
            Unit
        }
        3 -> {
            // Like cases 10 and 13, this branch only type-checks its argument and returns Unit.
            it as TextFieldValue
            Unit
        }
        4 -> {
            // A null throwable fails this cast, unlike the as Throwable? cast in the last branch.
            Assert.fail("Can't confirm buy", it as Throwable)
            Unit
        }
        5 -> CommissionAdapter(it as CommissionEvent)
        6 -> (it as TabInfo)
            .id
        7 -> (it as TextInputLayout)
            .let { input -> ViewUtils.bindErrorState(input, ViewUtils.checkErrorMode) }
        8 -> (it as DepositRouter)
            .openCashbackFaq()
        // Reads the entire response body into memory as a byte array.
        9 -> (it as ResponseBody)
            .bytes()
        10 -> {
            it as Unit
            Unit
        }
        11 -> (it as InstrumentEvent)
            .instrument
        12 -> (it as TextInputLayout)
            .let { input -> ViewUtils.bindErrorState(input, ViewUtils.keepErrorMode) }
        13 -> {
            it as String
            Unit
        }
        14 -> (it as InstrumentType)
            .let { instrumentType ->
                val loader = SwitchingFunction1(instrumentType, 14)
                val message = Strings.concat(instrumentType, "Custodial fee: ")
                CachedSource.create(
                    DataSourceScope,
                    message,
                    loader,
                    CachePolicies.custodialFeePolicy(),
                    CachePolicies.DEFAULT_POLICY,
                    48
                )
            }
        else -> {
            Logger.exception(PendingPriceViewModel.TAG, it as Throwable)
            Unit
        }
    }
}
