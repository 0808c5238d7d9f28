/*
 * Picks one of eighteen branches by caseIndex and casts the argument p and the captured value to
 * what each branch needs. Some branches compute and return a value: a shared buy-back quote
 * stream, an Optional bid/ask quote, a reordered promocode list, an asset diff or a filtered
 * country list. The rest drive navigation, a popup window or view-model LiveData and return Unit.
 * Request and action results are split into success and failure paths that post to different
 * LiveData fields. A caseIndex paired with a captured value of the wrong type fails with
 * ClassCastException.
 */
package app.dispatch

import android.view.View
import android.widget.PopupWindow

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.RecyclerView

import assetlist.AssetListItem
import balancedata.BalanceRepository
import bindings.FilterPopupBinding
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.changebalanceafterdep.ui.delegate.ChangeBalanceAfterDepViewModel
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentsResult
import com.quavenor.core.ui.compose.dialog.ComposeTransitionProvider
import com.quavenor.core.ui.widget.window.OptionsWindow
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.phoneconfirmation.confirm.OtpStatus
import com.quavenor.portfolio.component.data.filter.FilterItem
import com.quavenor.portfolio.fragment.MicroPortfolioDelegate
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import com.quavenor.promocode.data.repository.PromocodeUpdate
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.push.PushManagerImpl
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import com.quavenor.staking.common.ui.navigation.StakingArgs
import com.quavenor.tpsl.TpslViewModel
import com.quavenor.welcome.CombineScreen
import com.quavenor.welcome.changepassword.ChangePasswordViewModel
import com.quavenor.welcome.register.trial.TrialRegistrationDialog
import countries.CountryFilter
import depositbalance.BalanceHolder
import dialogs.BaseDialog
import dialogs.FragmentCallback
import filters.FilterAdapter
import livedata.StateValue
import navdirections.ArgsNavDirections
import navigation.NavigationCommand
import otp.OtpConfirmViewModel
import passworderrors.PasswordError
import quotes.BidAskQuote
import requests.RequestErrorViewModel
import results.ActionResult
import results.ActionSuccess
import results.RequestFailure
import results.RequestResult
import results.RequestSuccess
import streams.SharedStreams
import streams.StreamSchedulers
import util.ListUtils
import app.lambda.ViewUtils

/** Runs one of several bundled lambdas, picked by [caseIndex], on the [captured] value. */
class ViewFlowFunction(val captured: Any, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Indices outside 0..16, negative ones included, reach the else branch, which filters
     * countries.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> {
            val triple = p as Triple<*, *, *>
            val assetId = (triple.first as Number).toInt()
            val type = triple.second as InstrumentType
            // A triple (7, type, 100) yields assetId 7 and accountId 100L, which gives the key
            // "BuyBack quotes: 7, 100".
            val accountId = (triple.third as Number).toLong()
            val repository = captured as QuotesRepository
            val loader = BuyBackQuotesFunction(repository, assetId, type, accountId)
            // The key holds the asset id and account id but not the instrument type, so two
            // requests that differ only in type resolve to the same shared entry.
            val key = "BuyBack quotes: $assetId, $accountId"
            val schedulers: StreamSchedulers = repository.schedulers
            // The repository's subscribe and observe schedulers are passed to SharedStreams.create
            // together with the loader and the key.
            SharedStreams.create(
                repository.streams,
                key,
                loader,
                schedulers.subscribeScheduler(),
                schedulers.observeScheduler(),
                48,
            )
        }
        1 -> {
            val controller: NavController = p as NavHostController
            val screen = captured as StakingArgs.ResultScreen
            // The screen goes into the bundle under the key "Args", and the destination has to
            // read it under that same name.
            val bundle = bundleOf(Pair("Args", screen))
            controller.navigate(ArgsNavDirections(2131431012, bundle))
            Unit
        }
        2 -> {
            val quote = p as MarkupQuote
            val bid = quote.bid
            val ask = quote.ask
            val symbol = captured as String
            // The captured symbol labels the quote; bid and ask are taken from the markup quote
            // unchanged.
            Optional.of(BidAskQuote(symbol, bid, ask))
        }
        3 -> {
            var list = p as List<Promocode>
            when (val update = captured as PromocodeUpdate) {
                is PromocodeUpdate.Selected -> {
                    // indexOfFirst returns -1 when no promocode carries the selected code, and the
                    // list is then returned as it came.
                    val index = list.indexOfFirst { it.code == update.code }
                    if (index != -1) {
                        list = ListUtils.moveToFront(index, list)
                    }
                    list
                }
                is PromocodeUpdate.Added -> update.promocodes + list
                else -> throw NoWhenBranchMatchedException()
            }
        }
        4 -> {
            p as AnimatedContentTransitionScope<*>
            (captured as ComposeTransitionProvider).exit
        }
        5 -> {
            val error = p as Throwable
            val viewModel = captured as RequestErrorViewModel
            // Progress is cleared first, whichever error text follows.
            viewModel.progress.setValue(false)
            val message = viewModel.errorParser.parse(error)?.errorMessage
            val errorText: StateValue<LazyString> = viewModel.errorText
            // A null parse result, a null message or an empty message all fall back to the fixed
            // text built from the constant; only a non-empty message is shown.
            if (message != null && message.length != 0) {
                errorText.setValue(LazyString.from(message))
            } else {
                errorText.setValue(LazyString.from(2132085748))
            }
            Unit
        }
        6 -> {
            p as CharSequence
            val dialog: BaseDialog = captured as TrialRegistrationDialog
            // Each text change triggers validation, except while isBusy() returns true.
            if (!dialog.isBusy()) {
                dialog.validate()
            }
            Unit
        }
        7 -> {
            p as Boolean
            (captured as PushManagerImpl).tokenManager.updateToken()
        }
        8 -> {
            val map = p as Map<Int, TopAsset>
            val asset = map[(captured as AssetListItem).asset.assetId]
            // An asset missing from the map, or one with a null diff, yields 0.0.
            asset?.diff ?: 0.0
        }
        9 -> {
            val result = p as RequestResult
            val viewModel = captured as TwoFactorConfirmViewModel
            // Success posts successArgs. On failure, a null or blank message posts nothing at all,
            // a rate-limited failure posts retryAfter, and any other failure posts its message.
            if (result !is RequestSuccess) {
                val message = result.errorMessage
                if (message != null && !message.isBlank()) {
                    val failure = result as? RequestFailure
                    if (failure != null && failure.isLimited) {
                        viewModel.retryAfter.postValue(failure.retryAfter)
                    } else {
                        viewModel.errorMessage.postValue(result.errorMessage)
                    }
                }
            } else {
                viewModel.successEvent.postValue(viewModel.successArgs)
            }
            Unit
        }
        10 -> {
            val result = p as InvestInstrumentsResult
            result.forType(captured as InstrumentType)
        }
        11 -> {
            p as Throwable
            val viewModel = captured as MarginAssetConfirmationViewModel
            // Any error, whatever its type, posts the navigator's close command.
            val command: NavigationCommand = viewModel.navigator.close()
            viewModel.navigationEvents.postValue(command)
            Unit
        }
        12 -> {
            p as View
            val delegate = captured as MicroPortfolioDelegate
            val anchor: View = delegate.binding.title
            val fragment: MicroPortfolioFragment = delegate.fragment
            // The options window is built and sized once and kept on the fragment, so later clicks
            // reuse it and skip inflating and measuring.
            if (fragment.filterWindow == null) {
                fragment.filterWindow = OptionsWindow()
                val binding = DataBindingUtil.inflate<FilterPopupBinding>(fragment.layoutInflater, 2131624987, null, false)
                val recycler: RecyclerView = binding.list
                val items = FilterItem.Factory.items()
                recycler.adapter = FilterAdapter(items, FragmentCallback(fragment, 7))
                val root = binding.root
                // The content is measured against anchor.top so that its measured width and height
                // are known before setContent receives them.
                ViewUtils.measure(root, 0, anchor.top)
                val window = fragment.filterWindow!!
                window.setContent(root.measuredWidth, root, root.measuredHeight)
            }
            val window = fragment.filterWindow!!
            val popup: PopupWindow? = window.popup
            // show is only called when no popup exists yet or the existing one is hidden, so
            // repeated clicks don't reopen a popup that is already visible.
            if (popup == null || !popup.isShowing) {
                fragment.filterWindow!!.show(anchor)
            }
            Unit
        }
        13 -> {
            val result = p as RequestResult
            val viewModel = captured as OtpConfirmViewModel
            // Any non-success result, whatever its message, takes the first branch and posts
            // FAILED.
            if (result !is RequestSuccess) {
                val failure = result as? RequestFailure
                // A rate-limited failure also posts retryAfter before the steps shared by all
                // failures.
                if (failure != null && failure.isLimited) {
                    viewModel.retryAfter.postValue(failure.retryAfter)
                }
                viewModel.resetTimer.onNext(Unit)
                viewModel.otpStatus.postValue(OtpStatus.FAILED)
            } else {
                viewModel.otpStatus.postValue(OtpStatus.SUCCESS)
            }
            Unit
        }
        14 -> {
            p as Unit
            val holder: BalanceHolder = (captured as ChangeBalanceAfterDepViewModel).balanceHolder
            // The holder's source must be a BalanceRepository; any other source fails this cast
            // with ClassCastException.
            holder.currentBalance.postValue((holder.source as BalanceRepository).getSelectedBalance())
            Unit
        }
        15 -> {
            // The state is forwarded unchanged through postValue, so it may arrive from a
            // background thread.
            val state = p as TpslViewModel.TpslState
            (captured as TpslViewModel).stateLiveData.postValue(state)
            Unit
        }
        16 -> {
            val result = p as ActionResult
            val viewModel = captured as ChangePasswordViewModel
            // Progress is cleared before branching, so it stops on success and failure alike.
            viewModel.progress.postValue(false)
            if (result !is ActionSuccess) {
                // Every non-success result, not only one failure type, is wrapped into a
                // PasswordError.
                viewModel.errors.postValue(PasswordError(result))
            } else {
                // On success the welcome flow moves to a CombineScreen built with false.
                viewModel.welcomeViewModel.showScreen(CombineScreen(false))
            }
            Unit
        }
        else -> {
            val countries = p as List<Country>
            // Only countries the captured filter allows are kept, in their original order; an
            // empty input gives an empty list.
            countries.filter { (captured as CountryFilter).isAllowed(it) }
        }
    }
}
