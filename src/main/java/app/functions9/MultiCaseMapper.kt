/*
 * Applies one of several conversions chosen by kind at construction. These include picking a
 * pending-list item, logging errors as Unit, parsing a profile account, validating an input field
 * and indexing fees by key. Kind 11 closes positions: it groups them, builds one closing Single
 * per group, maps each result, zips them into one Single and maps the zipped value.
 */
package app.functions9

import account.ProfileAccountData
import adapters.CapturingFunction
import adapters.FunctionAdapter
import adapters.MapFunctionAdapter
import adapters.SwitchMapper
import bridge.ZipFunctionAdapter
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.cashback.ui.faq.CashbackFaqListViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.user.ProfileAccount
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialFee
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.ui.ViewUtils
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.kyc.document.dvs.form.DVSSendingUseCaseImpl
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.position.Position
import com.quavenor.profile.ProfileViewModel
import io.reactivex.Single
import logging.Logger2
import pending.PendingListCardItem
import pending.PendingListHeaderItem
import requests.ResponseParsers
import results.ResultsMapper
import util.JsonUtils
import wrappers.ValueHolder

class MultiCaseMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = p1 as PendingDetailsStreams.OrderDetails
                // Marginal instrument types get the header item; all others get the card item.
                if (data.asset.instrumentType.isMarginal()) PendingListHeaderItem else PendingListCardItem
            }
            1 -> {
                val error = p1 as Throwable
                Logger2.exception(DVSSendingUseCaseImpl.TAG, error)
                Unit
            }
            2 -> {
                p1 as Throwable
                // Any throwable maps to false, whatever its type.
                false
            }
            3 -> {
                Logger2.warn(AssetsViewModel.TAG, "Error during observing displayed categories", p1 as Throwable?)
                Unit
            }
            4 -> {
                val json = p1 as com.google.gson.JsonObject
                ProfileAccount(JsonUtils.fromJson(json, ProfileAccountData::class.java))
            }
            5 -> {
                val error = p1 as Throwable
                Logger2.warn(CashbackFaqListViewModel.TAG, "Error get cashback data", error)
                Unit
            }
            6 -> {
                p1 as String
                ""
            }
            7 -> p1 as String
            8 -> {
                // p1 is the throwable attached to this warning.
                Logger2.warn(ProfileViewModel.TAG, "Error request positions", p1 as Throwable?)
                Unit
            }
            9 -> {
                Logger2.warn(DigitalConfirmationViewModel.TAG, "Error get instrument events", p1 as Throwable?)
                Unit
            }
            10 -> {
                val layout = p1 as TextInputLayout
                ViewUtils.check(layout, ViewUtils.DEFAULT_RULE)
            }
            11 -> {
                // groupBy keeps first-seen order: positions A (ordinal 2), B (ordinal 0) and C
                // (ordinal 2) form groups [A, C] and [B], giving one batch request for A and C and
                // one bloc call for B.
                val positionsToSell = p1 as List<Position>
                // Positions are closed per instrument type; the first two types go through the bloc,
                // the rest are closed with one batch request each.
                val closings = positionsToSell.groupBy { it.instrumentType }.map { (instrumentType, positions) ->
                    when (instrumentType.ordinal) {
                        0, 1 -> TradingBloc.closeOptions(positions)
                        else -> {
                            // The ids of the whole group go together under position_ids in one
                            // close-position-batch request to the microservice for that instrument
                            // type.
                            val positionIds = positions.map { it.id }
                            val ms = TradingMicroService.getMs(instrumentType)
                            val builder = CoreServices.requestManager().createRequest("close-position-batch", ResponseParsers.EMPTY)
                            builder.microservice = ms.serviceName
                            builder.param(positionIds.toTypedArray(), "position_ids")
                            // On success every position in the group maps to an empty string; on
                            // error, onErrorReturn replaces the failure with the value
                            // CapturingFunction produces.
                            TradingBloc.trackClosing(builder.exec().ignoreElement(), positionIds, positions.first())
                                .toSingleDefault(positions.associateWith { "" })
                                .onErrorReturn(CapturingFunction(positions, 8))
                        }
                    }
                }
                val mapped = closings.map {
                    io.reactivex.internal.operators.single.SingleMap(it, FunctionAdapter(SwitchMapper(10), 20))
                }
                // All mapped Singles are combined into one; an empty positions list gives zip no
                // sources, which RxJava 2 reports as a NoSuchElementException.
                val zipped = Single.zip(mapped, ZipFunctionAdapter(ZipArrayMapper(8), 14))
                io.reactivex.internal.operators.single.SingleMap(zipped, MapFunctionAdapter(ResultsMapper(10), 14))
            }
            12 -> {
                val fee = p1 as CustodialFee
                // If two items share a key, the later one is kept.
                fee.items.associateBy { it.key }
            }
            else -> (p1 as ValueHolder).value
        }
    }
}
