/*
 * Maps a single argument to a result according to selector. Each branch casts p1 to the type it
 * expects, and no state is kept between calls. Some branches map values, such as position levels
 * into ExistedTpsl, a room to whether it is not excluded, or an instrument type to its server
 * value. Others log an error and return Unit, perform a side effect such as a preference update or
 * navigation, or return Rx sources for a bus request or a shared instrument stream.
 * PositionStreamHolder wraps selector 0 in a DispatchConsumer to convert each position.
 */
package app.callbacks3

import busrequests.RequestFactory
import com.quavenor.core.Core
import com.quavenor.core.CoreComponents
import com.quavenor.core.connect.compat.IQBusRequestBuilder
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.CorePrefs
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.ProductGovernance
import com.quavenor.core.microservices.profile.ProfileRequests
import com.quavenor.core.microservices.trading.InstrumentsRequest
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.microservices.withdraw.response.GetPayoutCashboxV2Response
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.emailconfirmation.EmailNavigatorFragment
import com.quavenor.fragment.rightpanel.digital.DigitalRightPanelViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.new_year_theme.santa.SantaViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.promocode.data.RemovePromocodeButtonState
import com.quavenor.tpsl.ExistedTpsl
import logging.Logger
import navhosts.NavHosts
import navigation.Navigator
import payoutmapping.PayoutMappers
import positionlevels.PositionLevels
import promocodeui.PromocodeStateChange
import rxadapters.SingleMapperAdapter
import streams.SharedStreams
import streams.StreamConfig
import streams.StreamScope
import text.StringConcat

class DispatchFunction1(@JvmField val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val position = p1 as Position
                // Uses the secondary level when it is non-null and otherwise the fallback. For
                // example, a position with no secondary level yields ExistedTpsl(primary,
                // fallback).
                val level: TPSLLevel? = if (PositionLevels.secondaryLevel(position) == null) PositionLevels.fallbackLevel(position) else PositionLevels.secondaryLevel(position)
                ExistedTpsl(PositionLevels.primaryLevel(position), level)
            }
            1 -> {
                // This nullable cast accepts a null error. Branches 2, 13, 15 and 16 cast to a
                // non-null Throwable and would throw on null.
                val error = p1 as Throwable?
                Logger.logWithTag(PortfolioDetailsViewModel.TAG, "Error during observing ticks", error)
                Unit
            }
            2 -> {
                val error = p1 as Throwable
                Logger.log("Cannot open next step", error)
                Unit
            }
            3 -> {
                val requestId = p1 as String
                // Core.getInstance() must be an IQHorApplication. The helper's result is cast to
                // NicknamesResponse, so any other type throws.
                androidx.camera.camera2.internal.c_2.a(
                    Core.getInstance() as IQHorApplication,
                    requestId,
                    ProfileRequests.NicknamesResponse::class.java
                ) as ProfileRequests.NicknamesResponse
            }
            4 -> {
                val state = p1 as RemovePromocodeButtonState
                PromocodeStateChange(state, 0)
            }
            5 -> {
                val error = p1 as Throwable?
                Logger.reportWithTag(InvestRightPanelViewModel.TAG, "Error during selecting practice", error)
                Unit
            }
            6 -> {
                val room = p1 as ChatRoom
                // Returns true only for rooms that are not excluded.
                room.isExcluded().not()
            }
            7 -> {
                val response = p1 as ProfileFieldsResponse
                response.toFields()
            }
            8 -> {
                // Ignores p1 and always passes false to the preference update.
                CorePrefs.updateHideSyncOperations(false)
                Unit
            }
            9 -> {
                // Only checks that p1 is a ProductGovernance, throwing otherwise, and then
                // discards it.
                p1 as ProductGovernance
                Unit
            }
            10 -> {
                val product = p1 as InstrumentType
                product.serverValue
            }
            11 -> {
                val payoutOneClickSupport = p1 as Boolean
                // Builds a get-payout-cashbox request at version 2.0 that carries the one-click
                // flag; a null p1 fails the Boolean cast first.
                val builder: IQBusRequestBuilder = (CoreComponents.requestFactory() as RequestFactory)
                    .create(GetPayoutCashboxV2Response::class.java, "get-payout-cashbox")
                builder.param(payoutOneClickSupport, "with_payout_one_click_type_support")
                builder.version = "2.0"
                val request = builder.exec()
                val mapper = PayoutMappers(6)
                val adapter = SingleMapperAdapter(mapper, 8)
                // Returns a SingleMap over the request, so PayoutMappers runs on each response
                // only after the caller subscribes.
                io.reactivex.internal.operators.single.SingleMap(request, adapter)
            }
            12 -> {
                val fragment = p1 as IQFragment
                CoreComponents.navigation()
                // The value returned by navigation() is unused. The open call targets
                // NavHosts.MAIN with an email navigator entry created with true.
                Navigator.open(NavHosts.MAIN, fragment, EmailNavigatorFragment.navEntry(true), false, 28)
                Unit
            }
            13 -> {
                val error = p1 as Throwable
                Logger.logWithTag(SantaViewModel.TAG, "Failed to get Santa promocode", error)
                Unit
            }
            14 -> {
                val frames = p1 as List<*>
                // True for an empty list. p1 must be a non-null List.
                frames.isEmpty()
            }
            15 -> {
                val error = p1 as Throwable
                Logger.log("Failed to observe pending position executions", error)
                Unit
            }
            16 -> {
                val error = p1 as Throwable
                Logger.logWithTag(DigitalRightPanelViewModel.TAG, "Failed observing auto change expiration period", error)
                Unit
            }
            else -> {
                // Selectors outside 0 to 16 land here and expect an InstrumentType. The stream
                // name comes from StringConcat over the type and the Invest Instruments label.
                val instrumentType = p1 as InstrumentType
                val request = InstrumentsRequest(instrumentType, 1)
                SharedStreams.create(
                    StreamScope.DEFAULT,
                    StringConcat.concat(instrumentType, "Invest Instruments: "),
                    request,
                    StreamConfig.current(),
                    StreamConfig.DEFAULT,
                    48
                )
            }
        }
    }
}
