package app.deposit.navigation

import app.billing.BillingInfo
import app.components.AppComponents
import app.conversions.ResponseMappers
import app.extensions.BooleanExtensions
import app.extensions.FragmentExtensions
import app.log.Logger
import app.mappers.CommissionsMapper
import app.mappers.LimitMapper
import app.mappers.PayoutFieldMapper
import app.mappers.ProcessingTimeMapper
import app.rx.RxFunctions
import app.withdraw.WithdrawCashbox
import com.quavenor.cashback.ui.deposit.faq.CashbackDepositFaqFragment
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.compat.IQBusRequestBuilder
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.internalbilling.`InternalBillingRequests$isMarginal$$inlined$create$1`
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlock
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlockId
import com.quavenor.core.microservices.withdraw.response.GetPayoutCashboxV2Response
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonWithdrawMethod
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.portfolio.hor.pending.MarginOrdersUseCase
import java.lang.reflect.Type
import kotlin.collections.emptyMap

/**
 * A group of single-argument actions; [id] selects which one [invoke] runs.
 */
class FragmentActions(val id: Int) : (Any?) -> Any? {

    /**
     * Each branch casts value to the type it expects, so passing the wrong type for an id throws
     * ClassCastException. Branches run only for their side effects return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any id other than 0 to 13 falls through to the asset-setting branch instead of failing.
        return when (id) {
            0 -> {
                val fragment = value as IQFragment
                FragmentExtensions.fragmentManager(fragment).popBackStack()
                Unit
            }
            1 -> {
                val fragment = value as IQFragment
                AppComponents.from(FragmentExtensions.requireContext(fragment)).depositComponent().depositRouter()
                val entry: NavigatorEntry = CashbackDepositFaqFragment.navEntry()
                DepositNavigatorFragment.getNavigator(fragment).navigate(entry, true)
                Unit
            }
            2 -> {
                val strikeOption = value as StrikeOption
                strikeOption.selectionMode == StrikeSelectionMode.CLOSEST
            }
            3 -> {
                val amount = value as Long
                // Zero counts as non-positive, so an amount of 0 also returns true.
                amount <= 0L
            }
            4 -> {
                // The cast allows a null throwable, which is handed to the logger unchanged.
                val error = value as Throwable?
                Logger.logTagged(MarginOrdersUseCase.TAG, "Error during observing pending math store", error)
                Unit
            }
            5 -> {
                val blocks = value as List<KycAdditionalBlock>
                // True only if some block is both enabled and carries the VIP id; an empty list
                // gives false.
                blocks.any { block -> block.isEnabled && block.id == KycAdditionalBlockId.ALLOW_SHOW_VIP_BLOCK }
            }
            6 -> {
                val cashbox = value as GetPayoutCashboxV2Response
                val settings = cashbox.userSettings
                val methods = cashbox.methods.map { method ->
                    CommonWithdrawMethod(
                        method.id,
                        method.code,
                        method.name,
                        method.logo,
                        method.rate,
                        method.commissions?.let { CommissionsMapper.map(it) },
                        ProcessingTimeMapper.map(method.processingTime),
                        method.fields.map { PayoutFieldMapper.map(it) },
                        method.isDisabled,
                        method.disabledReason,
                        LimitMapper.map(method.limit),
                        method.billingRestrictions,
                        null,
                        method.uvRestrictions,
                        BooleanExtensions.orFalse(method.isPreferred),
                        method.defaultAmount
                    )
                }
                // A crypto one-click gets a title built from its currency and account; every other
                // type uses its name followed by its account.
                val oneClicks = cashbox.oneClicks.map { oneClick ->
                    val title = when (oneClick.type) {
                        PayoutCashboxOneClickV2.Type.CRYPTO -> {
                            val lastDigits = oneClick.account?.let { it.takeLast(4) }
                            // Without crypto params, the currency part of the title is left empty.
                            val currency = oneClick.cryptoParams?.currency ?: ""
                            "($currency) *$lastDigits"
                        }
                        else -> "${oneClick.name} ${oneClick.account}"
                    }
                    CommonOneClickWithdrawMethod(
                        oneClick.methodId,
                        oneClick.code,
                        title,
                        oneClick.logo,
                        oneClick.rate,
                        oneClick.commissions?.let { CommissionsMapper.map(it) },
                        ProcessingTimeMapper.map(oneClick.processingTime),
                        oneClick.fields.map { PayoutFieldMapper.map(it) },
                        oneClick.isDisabled,
                        oneClick.disabledReason,
                        oneClick.id,
                        oneClick.limit.minAmount.toDouble(),
                        oneClick.type,
                        oneClick.isConfirmed,
                        oneClick.cryptoParams,
                        oneClick.account,
                        LimitMapper.map(oneClick.limit),
                        null,
                        oneClick.billingRestrictions,
                        oneClick.uvRestrictions,
                        BooleanExtensions.orFalse(oneClick.isPreferred),
                        oneClick.defaultAmount
                    )
                }
                val billingRestrictions = settings.billingRestrictions
                val uvRestrictions = settings.uvRestrictions
                val billingInfoResponse = settings.billingInfo
                // Only the name, address, city, postal code and country are copied from the
                // billing response; isRequired is read separately below.
                val billingInfo = BillingInfo(
                    billingInfoResponse.firstName,
                    billingInfoResponse.lastName,
                    billingInfoResponse.address,
                    billingInfoResponse.city,
                    billingInfoResponse.postalCode,
                    billingInfoResponse.countryId
                )
                val isRequired = cashbox.userSettings.billingInfo.isRequired
                WithdrawCashbox(methods, oneClicks, billingRestrictions, uvRestrictions, billingInfo, isRequired)
            }
            7 -> {
                val fragment = value as IQFragment
                fragment.close()
                Unit
            }
            8 -> {
                value as Boolean
                val requests = CoreServices.requests()
                // This class supplies the response type that is passed with the is-marginal
                // request name to create.
                val type: Type = `InternalBillingRequests$isMarginal$$inlined$create$1`().type
                val builder: IQBusRequestBuilder = requests.create("is-marginal", type)
                builder.version = "1.0"
                val single = builder.exec()
                val mapper = ResponseMappers(14)
                val function = RxFunctions(mapper, 16)
                // Returns the mapped Single; nothing in this branch subscribes to it.
                single.map(function)
            }
            9 -> {
                value as ExchangeRateResponse?
                Logger.log("")
                Unit
            }
            10 -> {
                val items = value as List<*>
                // An empty list gives false; any element gives true.
                items.isNotEmpty()
            }
            11 -> {
                val isConnected = value as Boolean
                // The flag is returned unchanged.
                isConnected
            }
            12 -> {
                val error = value as Throwable
                Logger.logError("Failed Positions-to-chart synchronization", error)
                Unit
            }
            13 -> {
                val router = value as DepositRouter
                router.goBackToMethod()
            }
            else -> {
                val setting = value as AssetSettingResult.AssetSetting
                // Falls back to K_2.d() when the turbo assets are null.
                setting.turbo.assets ?: emptyMap<Any, Any>()
            }
        }
    }
}
