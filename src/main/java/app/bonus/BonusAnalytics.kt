/*
 * Reports bonus-screen user actions and bonus state changes to Analytics, with one method per
 * event and a fixed event name in each. Some events go through createEvent(...).send(), and the
 * others use trackEvent, trackValueEvent or trackParamsEvent. sendFaqQuestion attaches the
 * question index, and sendApply attaches the percent under the bonus_perc key.
 */
package app.bonus

import app.analytics.Analytics
import com.quavenor.core.util.AnalyticsParams

class BonusAnalytics(
        val analytics: Analytics
) : BonusEvents {

    override fun sendHintShow() {
        analytics.createEvent("bonus_hint-show").send()
    }

    override fun sendShowFaq() {
        analytics.trackEvent("bonus_show-faq")
    }

    override fun sendFaqQuestion(questionIndex: Int) {
        analytics.trackValueEvent(questionIndex, "bonus_faq-question")
    }

    override fun sendGotoFaq() {
        analytics.trackEvent("bonus_goto-faq")
    }

    override fun sendCancelRequest() {
        analytics.trackEvent("bonus_cancel-request")
    }

    /**
     * Puts the percent into a new params map under bonus_perc before tracking bonus_apply.
     */
    override fun sendApply(percent: Int) {
        val params = AnalyticsParams.newParams()
        AnalyticsParams.put(params, "bonus_perc", percent)
        analytics.trackParamsEvent("bonus_apply", params)
    }

    override fun sendApplied() {
        analytics.createEvent("bonus_applied").send()
    }

    override fun sendAddBonus() {
        analytics.trackEvent("bonus_add-bonus")
    }

    override fun sendZeroBalance() {
        analytics.createEvent("bonus_zero-balance").send()
    }

    override fun sendDepositError() {
        analytics.createEvent("bonus_deposit-error").send()
    }

    override fun sendTtlReached() {
        analytics.createEvent("bonus_ttl-reached").send()
    }

    override fun sendTurnoverReached() {
        analytics.createEvent("bonus_turnover-reached").send()
    }
}
