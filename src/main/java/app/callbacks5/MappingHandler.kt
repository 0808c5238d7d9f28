/*
 * Holds nine stateless callbacks selected by kind. Some log errors or events, and others convert a
 * response into a value. Conversion branches return their result, while the logging and assertion
 * branches return Unit. Any kind outside 0 to 7 uses the else branch, which expects a Throwable.
 */
package app.callbacks5

import com.quavenor.appsflyer.data.MobileConversionData
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.chat.fragment.SearchRoomFragment
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.ProductGovernance
import com.quavenor.core.util.Assert
import com.quavenor.fragment.rightpanel.digital.DigitalRightPanelViewModel
import com.quavenor.kyc.questionnaire.GovernanceViewStatus
import com.quavenor.portfolio.currency_conversion.OpenPositionRateUseCaseImpl
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.tournaments.api.data.TournamentInstrument
import logging.Logger2
import util.CommonJsonParser

/**
 * Stateless callback whose behaviour is selected by [kind].
 */
class MappingHandler(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val error = value as Throwable
                Logger2.error(PortfolioDetailsViewModel.TAG, "Error during observing position alive", error)
            }
            1 -> {
                val list = value as List<*>

                // Maps each tournament instrument to the asset category of the same name. The when
                // covers all three constants, and any element that is not a TournamentInstrument
                // throws ClassCastException.
                return list.map { instrument ->
                    val mapper = instrument as TournamentInstrument
                    when (mapper) {
                        TournamentInstrument.BINARY -> AssetCategoryType.BINARY
                        TournamentInstrument.DIGITAL -> AssetCategoryType.DIGITAL
                        TournamentInstrument.BLITZ -> AssetCategoryType.BLITZ
                    }
                }
            }
            2 -> {
                val error = value as Throwable

                Logger2.warning(SearchRoomFragment.TAG, "search failed", error)
            }
            3 -> {
                val response = value as ProfileFieldsResponse
                return response.fields
            }
            4 -> {
                val governance = value as ProductGovernance

                // Only the governance status is used, converted through
                // GovernanceViewStatus.fromGovernanceStatus.
                return GovernanceViewStatus.fromGovernanceStatus(governance.status)
            }
            5 -> {
                val positions = value as Map<*, *>

                val log = Logger2
                val key = PortfolioListViewModel.TAG
                // Logs at info level with no throwable, and the positions map itself is not
                // inspected.
                log.info(key, "Position has been sold", null)
            }
            6 -> {
                val error = value as Throwable

                val key = DigitalRightPanelViewModel.TAG
                Logger2.error(key, "Failed observe ExpirationList", error)
            }
            7 -> {
                val json = value as String
                // The cast makes a null parse result throw rather than be returned.
                val token = CommonJsonParser.fromJson(MobileConversionData::class.java, json)
                return token as MobileConversionData
            }
            else -> {
                val error = value as Throwable
                val tag = OpenPositionRateUseCaseImpl.TAG
                // Reports the failure through Assert.fail, tagged with the rate use case's tag.
                Assert.fail(tag, error)
            }
        }
        return Unit
    }
}
