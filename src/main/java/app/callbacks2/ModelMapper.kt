/*
 * Maps an input to a result chosen by kind. Some kinds pick out or test a field, and some have
 * side effects: setting the calculator's global function, logging errors, or adding date mask
 * rules, all of which return Unit. The last kind turns a map of option instruments into trading
 * expirations in milliseconds.
 */
package app.callbacks2

import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.features.trading.TradingFeatures
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.deposit.DepositRouter
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.fragment.rightpanel.data.InstrumentData
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.kyc.date.DateMaskType
import com.quavenor.portfolio.position.adapter.PortfolioOrderAdapter
import app.assets.AssetInfoEvent
import app.lambda.DecimalConstants
import app.datemask.DateMaskBuilder
import app.datemask.DayFirstInputRule
import app.datemask.DayFirstValidationRule
import app.datemask.MonthFirstInputRule
import app.datemask.MonthFirstValidationRule
import app.decimal.DecimalCalculator
import app.logging.Logger2
import app.trading.MarginAvailability
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1

class ModelMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as MarginTpslDialogViewModel.InputState).value

        1 -> {
            // This changes shared global state, so every later DecimalCalculator use gets the
            // comparator when the input is true and the pips converter otherwise. The last call
            // wins.
            DecimalCalculator.calcFunction = (if (input as Boolean) DecimalCalculator.binaryComparator else DecimalCalculator.pipsConverter) as (Double, Asset) -> Double
            Unit
        }

        2 -> {
            Logger2.e(DecimalConstants.tag(EmailConfirmViewModel::class), input as Throwable)
            Unit
        }

        // Adds the input rule and then the validation rule matching the mask's field order
        3 -> {
            val builder = input as DateMaskBuilder
            val rules = builder.rules
            // The when has no else branch, so a mask type other than these two gets no rules at
            // all.
            when (builder.type) {
                DateMaskType.DAY_MONTH_YEAR -> rules.add(DayFirstInputRule())
                DateMaskType.MONTH_DAY_YEAR -> rules.add(MonthFirstInputRule())
            }
            when (builder.type) {
                DateMaskType.DAY_MONTH_YEAR -> rules.add(DayFirstValidationRule())
                DateMaskType.MONTH_DAY_YEAR -> rules.add(MonthFirstValidationRule())
            }
            Unit
        }

        4 -> (input as AssetInfoEvent).sortKey()

        5 -> PortfolioOrderAdapter(input as PortfolioOrder)

        // Margin is available only when the input is false and the feature exists and is enabled.
        // A missing feature counts as disabled because null is not equal to true. For example, an
        // input of true always gives false.
        6 -> MarginAvailability(
            !(input as Boolean) && CoreServices.features().getFeature("margin-trading")?.isEnabled() == true,
            TradingFeatures.currentType())

        7 -> (input as DepositRouter).goBackToMethod()

        8 -> {
            Logger2.e("Unable to get restrictions", input as Throwable)
            Unit
        }

        9 -> (input as BalanceData).balance.name

        // True only for FX_INSTRUMENT; every other instrument type gives false.
        10 -> (input as InstrumentData).asset().instrumentType == InstrumentType.FX_INSTRUMENT

        // The result is an empty list when either the restrictions data or its restrictions are
        // null.
        11 -> (input as VerificationInitData).restrictionsData()?.restrictions() ?: emptyList<Any>()

        else -> {
            val map = input as Map<*, *>
            // Map keys are ignored, and the list gets one entry per value in the map's iteration
            // order.
            val list = ArrayList<TradingExpiration>(map.size)
            for (entry in map.entries) {
                val value = entry.value as OptionInstrument
                // The instrument's times are treated as seconds and converted to milliseconds, so
                // an expirationTime of 60 becomes 60000.
                val unit = TimeUnit.SECONDS
                list.add(
                    TradingExpiration(
                        unit.toMillis(value.expirationTime()),
                        unit.toMillis(value.expirationPeriod()),
                        unit.toMillis(value.deadTime()),
                        instrumentIndex = value.instrumentIndex()
                    )
                )
            }
            list
        }
    }
}
