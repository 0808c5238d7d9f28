/*
 * Bundles thirteen small callbacks, chosen by the id given at construction. param carries fixed
 * context and v the emitted value, and each is cast to the type its branch needs. Branches with
 * side effects on view models, fragments or controllers return Unit. The others act as predicates
 * or mappers and return a Boolean, a list, a Pair, an Optional or whatever the called fetch
 * returns. Because the return type is non-null Any, every branch must produce a value.
 */
package app.binding

import com.quavenor.core.data.model.InstrumentType

class MultiCaseFunction(
    val param: Any?,
    val id: Int
) : Function1<Any?, Any> {

    override fun invoke(v: Any?): Any {
        when (id) {
            0 -> {
                (param as com.quavenor.welcome.register.email.EmailRegistrationViewModel).onRegistrationError()
                return kotlin.Unit
            }
            1 -> {
                val fragment = v as com.quavenor.fragment.trade.TradeFragment
                // The commission change in param is applied to the lanteRelViewModel of the
                // fragment passed as v.
                val helper = fragment.lanteRelViewModel()
                val info = param as com.quavenor.hor.helpers.AssetSettingHelper.CommissionsChanged

                helper.updateCommissions(info.instrumentType, info.commissions)
                return kotlin.Unit
            }
            2 -> {
                val router = v as com.quavenor.core.ui.fragment.IQFragment
                val extension = com.quavenor.kyc.navigator.KycNavigatorFragment.Companion
                // The support chat entry is opened through the other navigator of the KYC
                // navigator fragment found for v, with true as the second argument.
                val parent = extension.getKycNavigatorFragment(router)

                val chatEntry = com.quavenor.chat.fragment.ChatFragment
                    .getNavigatorEntry(com.quavenor.core.microservices.chat.response.ChatRoomType.SUPPORT)

                val navigator = extension.getOtherNavigator(parent)
                navigator.navigate(chatEntry, true)
                return kotlin.Unit
            }
            3 -> {
                // v is ignored, and the result of fetch on the provider's apiConfig is returned
                // unchanged.
                return (param as com.quavenor.core.manager.NewAuthProvider).apiConfig.fetch()
            }
            4 -> {
                val info = v as com.quavenor.tournaments.impl.common.data.model.TournamentInfo
                val status = info.status()
                // Passes when the tournament's status appears among the statuses held in param.
                return (param as List<*>).contains(status)
            }
            5 -> {
                val sorting = v as com.quavenor.asset.model.AssetSorting
                return sorting.categoryType() == param as com.quavenor.asset.model.AssetCategoryType
            }
            6 -> {
                val response = v as com.quavenor.core.microservices.risks.response.commission.CommissionsResponse
                val commissionList = response.items()
                // Each item is wrapped with the same instrument type from param, keeping response
                // order; an empty response gives an empty list.
                val result = arrayListOf<com.quavenor.core.microservices.risks.response.commission.CommissionAdapter>()

                for (item in commissionList) {
                    val adapter = com.quavenor.core.microservices.risks.response.commission.CommissionAdapter(
                        param as InstrumentType,
                        item
                    )
                    result.add(adapter)
                }

                return result
            }
            7 -> {
                val selected = v as com.quavenor.instruments.Instrument
                return kotlin.Pair(param as com.quavenor.hor.managers.tab.TabHelper.Tab, selected)
            }
            8 -> {
                val portfolio = param as com.quavenor.portfolio.PortfolioController
                val count = v as Int?

                if (count != null) {
                    portfolio.portfolio.badgeCount = count
                    val positions = portfolio.listeners

                    val iterator = positions.iterator()
                    while (iterator.hasNext()) {
                        val callback = iterator.next()
                        callback.onUpdate()
                    }
                }

                return kotlin.Unit
            }
            9 -> {
                val list = v as List<com.quavenor.core.microservices.configuration.response.Country>

                // True when more than one country is supported by the billing phone input
                return list.fold(0) { count, country ->
                    (param as com.quavenor.phoneconfirmation.input.usecases.BillingPhoneInputUseCase).allowCountry(country)
                        .let { if (it) count + 1 else count }
                        .also { if (it < 0) throw ArithmeticException("Count overflow has happened.") }

                }.let { it > 1 }
            }
            10 -> {
                val finalUrl = v as String

                val viewModel = param as com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
                // postValue can be called off the main thread; LiveData delivers the URL to
                // observers on the main thread.
                viewModel.urlData.postValue(finalUrl)

                return kotlin.Unit
            }
            11 -> {
                val list = v as List<com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData>

                // With no matching instrumentId, first is null and that null is what gets wrapped.
                val first = list.firstOrNull { it.instrumentId == (param as com.quavenor.portfolio.position.Position).instrumentId }

                return com.quavenor.core.util.Optional.of(first)
            }
            else -> {
                val data = v as com.quavenor.core.util.Optional<com.quavenor.staking.common.data.models.StakingBannerState>

                // An empty Optional returns before any LiveData is touched.
                val banner = data.value ?: return kotlin.Unit
                val viewModel = param as com.quavenor.staking.balance_hint.StakingBalanceHintViewModel

                viewModel.title.postValue(
                    com.quavenor.core.LazyString.from(2132083605)
                )

                val description = viewModel.description
                // The description string resource is formatted with the banner amount.
                description.postValue(
                    com.quavenor.core.LazyString.from(
                        2132084376,
                        banner.amount
                    )
                )

                return kotlin.Unit
            }
        }
    }
}
