/*
 * Gathers many small RxJava callbacks into one Function1 selected by variant. These include field
 * extractors, error handlers that log, assert or swallow, boolean mappers, a set merger, and a
 * builder that assembles the whole withdraw data pipeline. invoke casts item to whatever the
 * chosen branch expects, so each variant must be attached to a stream of matching elements or a
 * ClassCastException follows. Any variant above 15 falls through to the KYC requirements
 * extractor.
 */
package app.functions9

import app.callbacks4.ErrorWrapper
import app.callbacks4.MapWrapper
import app.callbacks4.RestrictionsMapping
import app.callbacks4.ResultMapping
import app.callbacks4.ResultWrapper
import app.callbacks4.SingleMapWrapper
import androidx.fragment.app.FragmentTransaction
import com.quavenor.cashback.ui.progress.CashbackProgressViewModel
import com.quavenor.core.Core
import com.quavenor.core.CoreProvider
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.connect.http.HttpException
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.auth.response.AccessTokenResponse
import com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.requirement.KycRequirement
import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Assert
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.vellarex.VideosHelper
import fallbacks.AccountFallback
import io.reactivex.internal.operators.flowable.FlowableFromCallable
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import kotlin.jvm.functions.Function1
import lambdas.AccountMapping
import lambdas.EmptyRestrictions
import logging.AppLog
import payload.DataHolder
import quotes.QuoteUpdate
import restrictions.RestrictionsRepository
import results.CombinedResultMapping
import singleflow.FlatMapWrapper
import storage.RestrictionsStorage
import trading.TradingLog
import withdraw.RestrictionIdsCallable
import withdraw.WithdrawDataCombiner
import withdraw.WithdrawRawData
import withdrawflow.ErrorReturnWrapper
import withdrawflow.MethodsCombiner

class MappingFunction(val variant: Int) : Function1<Any?, Any?> {

	override fun invoke(item: Any?): Any? {
		when (variant) {
			0 -> {
				return (item as QuoteUpdate).quote
			}
			1 -> {
				// The cast only checks the type; the transaction itself is discarded.
				item as FragmentTransaction
				return Unit
			}
			2 -> {
				return (item as AccessTokenResponse).accessToken()
			}
			3 -> {
				val update = item as VideosHelper.Update
				// Returns a new Update built from the same videos and categories, not the incoming
				// instance.
				return VideosHelper.Update(update.videos, update.categories)
			}
			4 -> {
				val error = item as Throwable
				val result: io.reactivex.Completable
				// Only one case completes normally: an HttpException wrapping a ProtocolError
				// whose code is 304. A non-HTTP error, a non-protocol cause, or a ProtocolError
				// with e.g. code 500 is re-emitted through Completable.error.
				if (error !is HttpException) {
					result = io.reactivex.Completable.error(error)
				} else {
					val cause = error.error()
					// 304 Not Modified completes without error
					result = if (cause !is ProtocolError) io.reactivex.Completable.error(error)
					else if (cause.code != 304) io.reactivex.Completable.error(error)
					else io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
				}
				return result
			}
			5 -> {
				return (item as BalanceData).balance
			}
			6 -> {
				val error = item as Throwable
				AppLog.error(TradingLog.TAG, "Can't open position", error)
				return Unit
			}
			7 -> {
				val rawData = item as WithdrawRawData
				val methods = rawData.methods
				// Saved methods come first, followed by the fetched ones, and duplicates are kept
				// in this list.
				val allMethods = rawData.savedMethods + methods
				// A failing limits request degrades to an empty list instead of failing the
				// combination.
				val limits = (Core.getInstance() as IQHorApplication).appComponent().withdrawLimits().onErrorReturnItem(emptyList())
				val methodsStream = limits.map(MapFunctionWrapper(MethodsCombiner(2, allMethods, rawData.defaultMethod), 7))
				val restrictionIds = ArrayList<BillingRestrictionId>()
				for (method in allMethods) {
					// A method whose restrictionIds is null contributes nothing.
					val ids = method.restrictionIds() ?: emptyList()
					restrictionIds.addAll(ids)
				}
				// distinct compares by equals and keeps first-seen order, e.g. ids a, b, a
				// gathered from two methods become a, b.
				val distinctIds = restrictionIds.distinct()
				val idsStream = FlowableFromCallable(RestrictionIdsCallable(distinctIds, 0))
				val accountStream = CoreProvider.authManager().account.map(AccountFunctionWrapper(AccountMapping(10), 6))
				// Account errors become a fallback value. The same is done for restrictions below,
				// so these two sources cannot fail the combined stream.
				val accountWithFallback = FlowableOnErrorReturn(accountStream, ErrorReturnWrapper(AccountFallback(8), 4))
				val restrictionsStream = RestrictionsRepository.create(RestrictionsStorage.from(CoreProvider.appContext()))
					.restrictions()
					.observe()
				val restrictionsWithFallback = FlowableOnErrorReturn(
					restrictionsStream.map(MapWrapper(RestrictionsMapping(2, rawData.restrictionsConfig, distinctIds), 7)),
					ErrorWrapper(EmptyRestrictions(5), 9)
				)
				val combiner = WithdrawDataCombiner()
				// combineLatest waits until each of the four sources has emitted at least once,
				// then calls the combiner with the latest value from each.
				val combined = io.reactivex.Flowable.combineLatest(methodsStream, idsStream, accountWithFallback, restrictionsWithFallback) { methodList, ids, account, restrictionList ->
					combiner(methodList, ids, account, restrictionList)
				}
				// Index 0 with no default takes only the first combined emission. If the stream
				// completes empty, this Single errors, and the next line converts errors into a
				// value.
				val single = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(combined.map(ResultWrapper(CombinedResultMapping(1), 5)), 0, null)
				val subscribed = io.reactivex.internal.operators.single.SingleOnErrorReturn(single, androidx.constraintlayout.core.state.a_2(), null)
					.subscribeOn(RxSchedulers.background)
				val mapped = SingleMap(subscribed, SingleMapWrapper(ResultMapping(8), 4))
				// The branch returns an unsubscribed Single, so none of the pipeline runs until
				// the caller subscribes.
				return SingleFlatMap(mapped, FlatMapWrapper(RawDataFunction(rawData, 1), 7))
			}
			8 -> {
				val results = item as Array<*>
				// Merges all list results, dropping duplicates and keeping first-seen order.
				// Entries that are not lists are skipped, e.g. [1,2], [2,3], null yields 1, 2, 3.
				val set = LinkedHashSet<Any?>()
				for (result in results) {
					val list = result as? List<*>
					if (list != null) {
						set.addAll(list)
					}
				}
				return set
			}
			9 -> {
				return (item as BalanceData).accountBalance()
			}
			10 -> {
				val error = item as Throwable
				AppLog.warn(CashbackProgressViewModel.TAG, "Error get cashback data", error)
				return Unit
			}
			11 -> {
				return (item as DataHolder).data()
			}
			12 -> {
				// The cast is nullable, so a null item passes and this branch simply returns Unit.
				item as Throwable?
				return Unit
			}
			13 -> {
				Assert.fail("No failure info", item as Throwable)
				return Unit
			}
			14 -> {
				item as Throwable
				// Any error is turned into false.
				return false
			}
			15 -> {
				return (item as BalanceUpdate).type() == 6
			}
			else -> {
				val data = item as VerificationInitData
				// A null requirementData or a null requirements list both yield an empty list.
				return data.requirementData()?.requirements() ?: emptyList<KycRequirement>()
			}
		}
	}
}
