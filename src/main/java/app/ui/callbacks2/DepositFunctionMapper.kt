/*
 * Packs thirteen unrelated one-argument functions into one class. The constructor id picks which
 * branch invoke runs, and the untyped argument is cast to the type that branch expects. Several
 * branches work only through side effects (storing a token, reporting a failure, resuming the
 * launcher, advancing the emulated phase) and return Unit. Any id outside 0 to 11 falls to the
 * phase-cycling branch.
 */
package app.ui.callbacks2

import auth.AccessTokenHolder
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.Core
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.avatar.AvatarResult
import com.quavenor.core.microservices.kyc.response.questionnaire.KycAnswersItem
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositFlagStore
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.launcher.LauncherActivity
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.provider.closed.ClosedPositionsManager
import com.quavenor.view.toppanel.model.TopPanelType
import emulation.PhaseEmulation
import expiration.ExpirationTime
import labels.ExpirationLabel
import logging.Logger
import toppanel.TopPanelState

/**
 * Each instance is fixed to one branch by id, and every cast is unchecked. Passing a value of
 * another type throws ClassCastException instead of returning null.
 */
class DepositFunctionMapper(val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val longValue = o as Long
                // The prefs name embeds the value, so each one gets its own storage: 42 gives
                // "DepositFlagStore[42]".
                return DepositFlagStore(longValue, SharedPrefs("DepositFlagStore[$longValue]"))
            }
            1 -> {
                // The input is ignored.
                return Unit
            }
            2 -> {
                val state = o as InvestRightPanelState
                // True only for BUYING; every other panel state gives false.
                return state == InvestRightPanelState.BUYING
            }
            3 -> {
                val state = o as AssetModelImpl.AssetsState
                // True when the asset list is empty.
                return state.assets.isEmpty()
            }
            4 -> {
                val response = o as VerifyResponse
                // The token value itself is kept out of the log
                Logger.log(
                    "TAG_ACCESS_TOKEN",
                    "After verify: " + if (response.accessToken() != null) "token received" else "no token",
                    null
                )
                val token = response.accessToken()
                // A null token leaves whatever the holder already had in place.
                if (token != null) {
                    AccessTokenHolder.accessToken = token
                }
                return Unit
            }
            5 -> {
                val json = o as String
                // The JSON is passed along with the application instance and the target class. The
                // result is cast to AvatarResult, so a different return type throws.
                return androidx.camera.camera2.internal.c_2.a(
                    Core.getInstance() as IQHorApplication,
                    json,
                    AvatarResult::class.java
                ) as AvatarResult
            }
            6 -> {
                val manager: ClosedPositionsManager = o as PortfolioManager
                return manager.closedPositions().map(androidx.appcompat.widget.a_2())
            }
            7 -> {
                val optional = o as Optional<*>
                // A missing item makes item?.answer() null, and that null is what gets passed to
                // Optional.of.
                val item = optional.value as KycAnswersItem?
                return Optional.of(item?.answer())
            }
            8 -> {
                // The throwable is reported through Assert.fail, and the branch still returns
                // Unit.
                Assert.fail("Can't open pending dialog", o as Throwable)
                return Unit
            }
            9 -> {
                val expirationTime = o as ExpirationTime
                val highlighted = expirationTime.highlighted
                // Highlighted and plain labels get different resource ids, and the flag is passed
                // through as well.
                return ExpirationLabel(expirationTime.text, if (highlighted) 2131101598 else 2131101635, highlighted)
            }
            10 -> {
                val state = o as TopPanelState
                // Empty items or an invest instrument give NONE. Otherwise the checks run in
                // order: trailing gives NONE, then option, marginal and CFD. isItem picks the item
                // or group form, so an option asset with isItem true gives OPTION_ITEM.
                if (!state.items.isEmpty()) {
                    val asset = state.asset
                    if (!asset.instrumentType.isInvest()) {
                        return when {
                            asset.instrumentType == InstrumentType.TRAILING_INSTRUMENT -> TopPanelType.NONE
                            asset.instrumentType.isOption() ->
                                if (state.isItem()) TopPanelType.OPTION_ITEM else TopPanelType.OPTION_GROUP
                            asset.instrumentType.isMarginal() ->
                                if (state.isItem()) TopPanelType.MARGIN_ITEM else TopPanelType.MARGIN_GROUP
                            else ->
                                if (state.isItem()) TopPanelType.CFD_ITEM else TopPanelType.CFD_GROUP
                        }
                    }
                }
                return TopPanelType.NONE
            }
            11 -> {
                (o as LauncherActivity).proceed()
                return Unit
            }
            else -> {
                // Cycles to the next phase, wrapping around after the last one
                val index = PhaseEmulation.currentIndex
                // With three phases, index 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
                PhaseEmulation.currentIndex = if (index < PhaseEmulation.phases.size - 1) index + 1 else 0
                return Unit
            }
        }
    }
}
