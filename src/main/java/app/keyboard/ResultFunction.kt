/*
 * Groups small one-argument lambdas chosen by variant. Several branches only log or assert on a
 * Throwable. Others read a field (quantity step, balance type, questionnaires), test a condition,
 * update the shared chat state, build a dialog or create a shared stream for an asset group.
 * Arguments arrive untyped and each branch casts them to the type it needs. CallbackAdapter wraps
 * instances and casts the results, so the Boolean branches, 6 and 13, are the ones its Predicate
 * can use.
 */
package app.keyboard

import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnairesResponse
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.changebalanceafterdep.ui.dialog.BalanceChangedToRealArgs
import com.quavenor.changebalanceafterdep.ui.dialog.BalanceChangedToRealDialog
import com.quavenor.chat.ChatState
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import com.quavenor.dialogs.custodial.CustodialFeeViewModel
import com.quavenor.launcher.LauncherActivity
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.withdraw.verification.WithdrawVerificationViewModel
import com.quavenor.core.CoreStrings
import app.chat.indicators.ChatStateHolder
import appcore.AppComponents
import assetgroups.AssetGroupFunction
import logging.Logger
import auth.SocketConnectionState as SharedStream
import sharedstreams.SharedStreams
import android.content.Context

// One class for several small lambdas; variant picks the body that runs.
class ResultFunction(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val it = p1 as MarginAsset
                return it.qtyStep
            }
            1 -> {
                // The cast only checks the argument's type; the error itself is not passed to
                // Assert.fail.
                p1 as Throwable
                Assert.fail("Error observing selected country")
                return Unit
            }
            2 -> {
                val error: Throwable = p1 as Throwable
                Logger.error(InvestUseCase.TAG, "Error during observing pending math store", error)
                return Unit
            }
            3 -> {
                val accountBalance: Double = p1 as Double
                val chatState = ChatStateHolder.chatStateLiveData
                // When no chat state has been set yet, the copy starts from ChatState.EMPTY, so
                // only the balance differs from the empty state.
                val state = chatState.value ?: ChatState.EMPTY
                // Only balance is replaced in the copy, and every other field is carried over from
                // the state that was just read.
                chatState.postValue(state.copy(balance = accountBalance))
                return Unit
            }
            4 -> {
                p1 as Throwable
                // The error is not logged; it is replaced by an empty map.
                return emptyMap<Any?, Any?>()
            }
            5 -> {
                val balanceData = p1 as BalanceData
                return balanceData.balance.getType()
            }
            6 -> {
                val deposit = p1 as AldaFen
                // True only when the deposit is both PAID and active; a PAID but inactive deposit
                // gives false.
                return deposit.getStatus() == AldaFenStatus.PAID && deposit.isActive()
            }
            7 -> {
                val error: Throwable = p1 as Throwable
                Logger.warn(CustodialFeeViewModel.TAG, "Error during loading data", error)
                return Unit
            }
            8 -> {
                val it = p1 as LauncherActivity
                it.proceed()
                return Unit
            }
            9 -> {
                p1 as Context
                // The Context is only type-checked; the text is one string resource formatted with
                // another and does not depend on the argument.
                val text = CoreStrings.getFormattedString(2132086615, CoreStrings.getString(2132085464))
                val args = BalanceChangedToRealArgs(text)
                val dialog = BalanceChangedToRealDialog()
                // retainInstance keeps this fragment instance across re-creation of its host
                // activity, and args is set before the dialog is returned.
                dialog.retainInstance = true
                dialog.args = args
                return dialog
            }
            10 -> {
                val error = p1 as Throwable
                Logger.warn(WithdrawVerificationViewModel.TAG, "Error getting token", error)
                return Unit
            }
            11 -> {
                val error: Throwable = p1 as Throwable
                Logger.error(LanteRelViewModel.TAG, "Failed to open asset", error)
                return Unit
            }
            12 -> {
                val questionnaires = p1 as KycQuestionnairesResponse
                return questionnaires.getQuestionnaires()
            }
            13 -> {
                val asset = p1 as Optional<*>
                // Returns whether the Optional holds a value, not the value itself.
                return asset.isPresent()
            }
            else -> {
                val assetType = p1 as AssetGroupTick.Type
                // Each call builds a new factory and a new shared stream named after the asset
                // type, for example "Portfolio assets: " followed by the type's string form,
                // scheduled on the app-wide scheduler.
                val factory = AssetGroupFunction(assetType, 14)
                // 56 is the mask of parameters left at their defaults
                return SharedStream.Factory.create(SharedStreams.INSTANCE, "Portfolio assets: $assetType", factory, AppComponents.INSTANCE.dependencies.scheduler(), null, 56)
            }
        }
    }
}
