/*
 * Follows the same pattern with a non-null return: the type picks a branch, which casts the
 * argument and the stored target. Most branches update a view model, navigate or log, then return
 * Unit. Branch 9 returns a pair of the optional and the position, and the fallback returns a
 * Flowable of mapped asset data. A mismatched pairing fails at the first cast.
 */
package app.lambdas2

import Ad.FunctionWrapper
import Be.DigitalExpirationChooserState
import Ce.MappingLambdas
import Eg.Logger
import F6.FragmentUtils
import G6.TextFlags
import android.content.Context
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfo
import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfoResponse
import com.quavenor.core.microservices.trading.TradingRequests
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.fragment.DigitalExpirationFragment
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.islamic.ui.IslamicDialogState
import com.quavenor.islamic.ui.activate.IslamicActivateViewModel
import com.quavenor.leaderboard.ui.left_menu.filter_selector.LeaderboardFilterSelectorUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.profile.ProfileViewModel
import com.quavenor.util.Resource
import com.quavenor.vip.VipManagerViewModel
import com.quavenor.withdraw.WithdrawNavigator
import com.quavenor.withdraw.history.WithdrawHistoryFragment
import com.quavenor.withdraw.verification.WithdrawVerificationFragment
import com.quavenor.withdrawal.method.oneclick.OneClickWithdrawalViewModel
import io.reactivex.Flowable
import n9.NavigationRouter
import xg.LeaderboardFilter

// Shared callback implementation: [type] selects which body runs against [target].
public class LambdaDispatcher(
	val target: Any,
	val type: Int
)
	: (Any?) -> Any
{
	override fun invoke(o: Any?): Any
	{
		val b = target
		return when (type) {
			0 -> {
				// The disposable is only cast; its arrival turns staking progress on.
				o as io.reactivex.disposables.Disposable
				(b as StakingViewModel).progress.update(true)
				Unit
			}
			1 -> {
				val t = o as TradeFragment
				t.lanteRelViewModel().updateSwaps((b as AssetSettingHelper.SwapsResult).instrumentType, (b as AssetSettingHelper.SwapsResult).swaps)
				Unit
			}
			2 -> {
				val t = o as Long
				(b as EmailConfirmViewModel).canResendData.postValue(!(t > 0))
				Unit
			}
			3 -> {
				val t = o as DigitalExpirationChooserState
				// The TextFlags switch chooses the title text. A missing title is skipped, but the
				// click listener is still set.
				t.title?.setText(if (TextFlags.useAlternative()) 2132085366 else 2132085140)
				t.layout.setOnClickListener(DigitalExpirationFragment.ChooserClickListener(b as DigitalExpirationFragment))
				Unit
			}
			4 -> {
				(o as WithdrawalInvoice).also { (b as OneClickWithdrawalViewModel).invoiceRouter.openInvoice(it) }
				Unit
			}
			5 -> {
				val t = o as Long
				// Opens the verification screen for the given id through the navigator tied to the
				// history fragment.
				WithdrawNavigator.get(b as WithdrawHistoryFragment).navigation()
					.open(WithdrawVerificationFragment.navEntry(t))
				Unit
			}
			6 -> {
				val t: Avatar? = o as Avatar?
				(b as ProfileViewModel).avatarUrl.postValue(t?.url())
				Unit
			}
			7 -> {
				val t = o as Throwable
				(b as IslamicActivateViewModel).dialogState.setValue(IslamicDialogState.ERROR)
				Logger.error(IslamicActivateViewModel.TAG, "Error get islamic commission", t)
				Unit
			}
			8 -> {
				val t = o as ManagerContactInfoResponse
				val t1: ManagerContactInfo? = t.info()
				val model: VipManagerViewModel = b as VipManagerViewModel
				// Posts success with the info when it is present, otherwise an error resource.
				if (t1 != null) {
					model.contactInfo.postValue(Resource.success(t.info()))
					Resource.success(t.info())
				}
				else
					model.contactInfo.postValue(Resource.error())
				Unit
			}
			// Pairs the optional with the target position for the next step.
			9 -> (o as Optional<*>).let { Pair(it, b as Position) }
			10 -> {
				val t = o as IQFragment
				// The context is read before going back so the link can still be opened with it
				// afterwards.
				val context: Context = FragmentUtils.contextOf(t)
				CoreServices.router()
				t.activity?.onBackPressed()
				NavigationRouter.openLink(context, b as String, null, 12)
				Unit
			}
			11 -> {
				o as io.reactivex.disposables.Disposable
				(b as LeaderboardFilterSelectorUseCaseImpl).filters.postValue(listOf(LeaderboardFilter(0)))
				Unit
			}
			else -> {
				val t = o as IQAccount
				val type = b as InstrumentType
				// The initial asset list for the type is emitted first, followed by live updates
				// for the account's user. concat subscribes to the updates only after the request
				// completes.
				val f = Flowable.concat(
					TradingRequests.requestAssets(type, null).toFlowable(),
					TradingRequests.assetUpdates(null, type, t.userId())
				)
				f.map(FunctionWrapper(MappingLambdas(13), 13))
			}
		}
	}
}
