/*
 * Turns one popup object into a screen shown over the trade screen, or marks the popup completed
 * when no screen is chosen. invoke matches the popup's runtime type to build a NavigatorEntry, and
 * for server popups it also matches the response format and anchor. Inject functions on the
 * holder's component are called in some branches before their entry is built. A non-null entry
 * gets a PopupFragmentFactory that carries the popup and the lifecycle handler, and the dialog
 * router then shows it with tradeFragment as host. A null entry instead leads to completePopup,
 * which is observed on the trade fragment's view lifecycle.
 */
package app.popup

import alertsdi.alerts
import android.os.Bundle
import app.callbacks2.SwitchFunction
import app.portfolio.schedule.CommissionsChangedDialog
import app.portfolio.schedule.MultiplierConfirmDialog
import app.portfolio.schedule.OrderScheduleFragment
import accountdeletion.OptionsModule
import com.quavenor.R
import com.quavenor.alerts.ui.market_open_notice.AlertsMarketOpenNoticeFragment
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.cashback.ui.congratulations.CashbackCongratulationsDialog
import com.quavenor.cashback.ui.faq.CashbackFaqDialog
import com.quavenor.cashback.ui.indicator_tooltip.CashbackIndicatorTooltipDialog
import com.quavenor.cashback.ui.progress.CashbackProgressDialog
import com.quavenor.cashback.ui.welcome.CashbackWelcomeDialog
import com.quavenor.cashback.ui.zero_balance.CashbackZeroBalanceDialog
import com.quavenor.changebalanceafterdep.ui.dialog.BalanceChangedToRealNoticeFragment
import com.quavenor.core.microservices.popupserver.response.PopupAnchor
import com.quavenor.core.microservices.popupserver.response.PopupFormat
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.dark.cashout.presentation.ui.CashoutFragment
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenDialog
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsDialog
import com.quavenor.deposit_bonus.ui.indicator_hint.AldaFenIndicatorHintDialog
import com.quavenor.deposit_bonus.ui.notice.AldaFenFinishNoticeFragment
import com.quavenor.dialog.trailingoption.version1.TrailingEducationHint
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationHint
import com.quavenor.dialogs.balancehint.BalanceHint
import com.quavenor.dialogs.disablemargin.DisableMarginDialog
import com.quavenor.dialogs.gdpr.GdprWarningDialog
import com.quavenor.dialogs.kycchoice.KycChoiceDialog
import com.quavenor.dialogs.kycconfirmation.KycConfirmationDialog
import com.quavenor.dialogs.margincall.MarginCallNoticeFragment
import com.quavenor.dialogs.retention.deposit.RetentionDepositDialog
import com.quavenor.dialogs.whatsnew.WhatsNewDialog
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.MarketIsOpenNoticeFragment
import com.quavenor.fragment.dialog.popup.nps.NpsScoreFragment
import com.quavenor.fragment.dialog.popup.toast.TemplateToastNoticeFragment
import com.quavenor.fragment.orderexecuted.PendingOrderExecutedNoticeFragment
import com.quavenor.fragment.restriction.LanteRelRestrictionNoticeFragment
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.general_onboarding.ui.welcome_v2.GeneralOnboardingWelcomeV2Fragment
import com.quavenor.interface_onboarding.ui.onboarding.InterfaceOnboarding
import com.quavenor.islamic.ui.activate.IslamicActivateDialog
import com.quavenor.islamic.ui.activation_result.SolnoLioResultDialog
import com.quavenor.islamic.ui.menu_tooltip.IslamicMenuTooltipDialog
import com.quavenor.islamic.ui.updates.IslamicUpdatesDialog
import com.quavenor.islamic.ui.welcome.IslamicWelcomeDialog
import com.quavenor.leaderboard.ui.left_menu.benefits.info.LeaderboardBenefitsInfoDialog
import com.quavenor.garvivik.GarviVikInfoDialog
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsFragment
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeDialog
import com.quavenor.popups_api.AboutVipPopup
import com.quavenor.popups_api.AlertMarketOpenPopup
import com.quavenor.popups_api.BalanceChangedToReal
import com.quavenor.popups_api.BalanceHintPopup
import com.quavenor.popups_api.BalancesMenuPopup
import com.quavenor.popups_api.CancelAldaFenPopup
import com.quavenor.popups_api.CashbackCongratulationsPopup
import com.quavenor.popups_api.CashbackFaqPopup
import com.quavenor.popups_api.CashbackIndicatorTooltipPopup
import com.quavenor.popups_api.CashbackProgressPopup
import com.quavenor.popups_api.CashbackWelcomePopup
import com.quavenor.popups_api.CashbackZeroBalancePopup
import com.quavenor.popups_api.CommissionsValueChangedPopup
import com.quavenor.popups_api.DeletionProcessingPopup
import com.quavenor.popups_api.AldaFenDetailsPopup
import com.quavenor.popups_api.AldaFenFinishPopup
import com.quavenor.popups_api.AldaFenIndicatorHintPopup
import com.quavenor.popups_api.DisableMarginTradingPopup
import com.quavenor.popups_api.GdprWarningPopup
import com.quavenor.popups_api.GeneralOnboardingTutorialsHintPopup
import com.quavenor.popups_api.GeneralOnboardingWelcomeV2Popup
import com.quavenor.popups_api.IPopup
import com.quavenor.popups_api.InterfaceOnboardingTradePopup
import com.quavenor.popups_api.IslamicActivatePopup
import com.quavenor.popups_api.SolnoLioResultPopup
import com.quavenor.popups_api.IslamicMenuTooltipPopup
import com.quavenor.popups_api.IslamicUpdatesPopup
import com.quavenor.popups_api.IslamicWelcomePopup
import com.quavenor.popups_api.KycChoicePopup
import com.quavenor.popups_api.KycConfirmPopup
import com.quavenor.popups_api.LeaderboardBenefitsInfoPopup
import com.quavenor.popups_api.LowBalancePopup
import com.quavenor.popups_api.GarviVikInfoPopup
import com.quavenor.popups_api.MarginCallPopup
import com.quavenor.popups_api.MarketIsOpenPopup
import com.quavenor.popups_api.MarketOnOpenCreatedPopup
import com.quavenor.popups_api.MoreTradingOpportunitiesPopup
import com.quavenor.popups_api.WelmeTiaHintPopup
import com.quavenor.popups_api.MultiplierConfirmPopup
import com.quavenor.popups_api.EllaTorOrderSettingsPopup
import com.quavenor.popups_api.EvleLioTradePopup
import com.quavenor.popups_api.PendingOrderExecutedPopup
import com.quavenor.popups_api.PopupsComponentHolder
import com.quavenor.popups_api.IxveLinApplicationStatusPopup
import com.quavenor.popups_api.IxveLinBenefitsPopup
import com.quavenor.popups_api.IxveLinSelectedPopup
import com.quavenor.popups_api.PromoCentreInfoPopup
import com.quavenor.popups_api.PromoVideoPopup
import com.quavenor.popups_api.RequestCallPopup
import com.quavenor.popups_api.ServerPopup
import com.quavenor.popups_api.SwapChangePopup
import com.quavenor.popups_api.TournamentDetailsPopup
import com.quavenor.popups_api.TournamentsIsOverPopup
import com.quavenor.popups_api.TournamentsIsOverWinPopup
import com.quavenor.popups_api.TournamentsNoMoneyPopup
import com.quavenor.popups_api.TournamentsWelcomePopup
import com.quavenor.popups_api.LanteRelRestrictionPopup
import com.quavenor.popups_api.LanteRelRestrictionRequirementPopup
import com.quavenor.popups_api.TradingRestrictedPopup
import com.quavenor.popups_api.TrailingEducationHintPopup
import com.quavenor.popups_api.TrailingNewEducationHintPopup
import com.quavenor.popups_api.VipEducationPopup
import com.quavenor.popups_api.WhatsNewPopup
import com.quavenor.promo_centre.ui.info.PromoCentreInfoDialog
import com.quavenor.promo_centre.ui.server_notice.PromoCentreServerNoticeFragment
import com.quavenor.ixvelin.IxveLinApplicationStatusNoticeFragment
import com.quavenor.ixvelin.dialog.IxveLinBenefitsDialog
import com.quavenor.ixvelin.dialog.IxveLinSelectedDialog
import com.quavenor.swap.changed.SwapChangedDialog
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import com.quavenor.tournaments.impl.is_over.TournamentIsOver
import com.quavenor.tournaments.impl.is_over.TournamentIsOverDialog
import com.quavenor.tournaments.impl.is_over.TournamentIsOverYouWin
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneyDialog
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import com.quavenor.vip.AboutVipFragment
import com.quavenor.vip.RequestCallFragment
import com.quavenor.vip.VipEducationFragment
import legalupdate.LegalUpdateFragment
import lowbalance.LowBalanceDialog
import welmetia.welmeTia
import multibalancehint.WelmeTiaHintDialog
import naming.entryNameOf
import newbaks.NewBaksPopupFragment
import opportunities.MoreTradingOpportunitiesDialog
import ellator.di.getEllaTorOrdersDependencies
import promovideo.PromoVideoFragment
import tournamentsdi.tournaments
import tournamentswelcome.TournamentsWelcomeDialog
import tutorialshint.TutorialsHintDialog
import whatsnewtype.WhatsNewTypeDialog
import java.util.ArrayList
import kotlin.jvm.functions.Function1

/**
 * Implements Function1<IPopup?, Unit>, so an instance can be passed anywhere a popup callback of
 * that shape is expected. appComponent supplies the component that acts as receiver for the whole
 * mapping. tradeFragment is both the host handed to the router and the source of the lifecycle
 * owner for completion. popupManager goes into every PopupFragmentFactory and also receives the
 * completion call when no screen is chosen.
 */
class PopupNavigationAction(
    val appComponent: PopupsComponentHolder,
    val tradeFragment: TradeFragment,
    val popupManager: ContextLifecycleHandler
) : Function1<IPopup?, Unit> {

    /**
     * Works in two stages: a single when expression yields a NavigatorEntry or null, and then
     * exactly one of two paths runs. If the entry is non-null the popup screen is shown. If it is
     * null the popup is completed without any screen. Any popup type that is not listed reaches
     * the final else, gets null, and so is completed at once rather than shown.
     */
    override fun invoke(popup: IPopup?) {
        // A null popup returns before any entry is built and before any completion call, so
        // nothing is shown and nothing is marked complete for it.
        if (popup == null) {
            return
        }

        // The component is the receiver here, so calls such as promoCentreInject(),
        // popupsInject(), commonInject() and tournaments() resolve against it. The `this` passed
        // to OptionsModule.entryProvider below is also this component.
        with(appComponent.component) {
            // Each branch must end in a NavigatorEntry or null. The last expression of each branch
            // is the value used, so any call placed before it in the same branch runs only for its
            // side effects.
            val popupNavigationEntry: NavigatorEntry? = when (popup) {
                is ServerPopup -> {
                    // Conditions are tried from top to bottom, and the first one that matches
                    // wins. For example, a response with format NPS and anchor MOBILE_LEGAL_UPDATE
                    // reaches the legal-update check first, so it opens LegalUpdateFragment and
                    // not NpsScoreFragment.
                    when {
                        // This check comes first, so NEW_BAKS_MOBILE wins whatever the anchor is.
                        // The whole response is stored as a Parcelable under "ARG_DIALOG_TYPE",
                        // and that key must match the one the fragment reads.
                        popup.response.format == PopupFormat.NEW_BAKS_MOBILE -> {
                            NavigatorEntry.from(NewBaksPopupFragment::class.java, Bundle().apply {
                                putParcelable("ARG_DIALOG_TYPE", popup.response)
                            })
                        }
                        // This is the only condition that looks at the anchor alone. It opens the
                        // legal update screen with no arguments for any format not already matched
                        // above.
                        popup.response.anchor == PopupAnchor.MOBILE_LEGAL_UPDATE -> {
                            // show legal update popup
                            NavigatorEntry.from(LegalUpdateFragment::class.java)
                        }
                        // Every NPS-format response reaches this branch unless one of the two
                        // checks above matched it first.
                        popup.response.format == PopupFormat.NPS -> {
                            // create popup for NPS
                            NpsScoreFragment.navEntry(popup.response)
                        }
                        // Both values must match. A MOBILE_TOAST response with any other anchor
                        // matches none of the later conditions, ends in the else branch, and is
                        // completed without being shown.
                        popup.response.format == PopupFormat.MOBILE_TOAST && popup.response.anchor == PopupAnchor.WITH_ACTION_V1 -> {
                            // show toast with params
                            TemplateToastNoticeFragment.navEntry(popup.response)
                        }
                        // Format alone is not enough. A WHATS_NEW response whose anchor is not one
                        // of these three yields null and is completed without a screen.
                        popup.response.format == PopupFormat.WHATS_NEW &&
                                listOf(
                                    PopupAnchor.TWO_BUTTON_V1,
                                    PopupAnchor.ONE_BUTTON_V1,
                                    PopupAnchor.WITHOUT_ACTION_V1
                                )
                                    .contains(popup.response.anchor) -> {
                            // show whats new popup
                            WhatsNewDialog.navEntry(popup.response)
                        }
                        // Matches on format only, so the anchor has no effect here.
                        popup.response.format == PopupFormat.RETENTION_POPUP -> {
                            // show retention popup
                            RetentionDepositDialog.navEntry(popup.response)
                        }
                        // The entry is built inside promoCentreInject().run, so the run block's
                        // result, which is the navEntry, becomes the branch value.
                        popup.response.format == PopupFormat.PROMO_NOTICE -> {
                            // show promo notice
                            promoCentreInject().run {
                                // The nav entry receives the full server response.
                                PromoCentreServerNoticeFragment.navEntry(popup.response)
                            }
                        }
                        // This branch shows a toast straight away instead of navigating. It always
                        // ends with null, so the popup is also completed by the fallback path
                        // below, keyed by popup.id, in addition to the completion by popup.code
                        // made inside this branch.
                        popup.response.format == PopupFormat.PROMO_TOAST -> {
                            // show toast with params for promo centre
                            val analytics = promoCentreInject().run {
                                promoCentreAnalytics()
                            }
                            // The completion here goes through the popups manager from
                            // popupsInject(), not through the popupManager constructor field.
                            val closeUseCase = popupsInject().popupsManager()
                            // Inside apply, get reads the response params map. A missing
                            // title_text makes message null, so no toast appears. Each placeholder
                            // that is absent becomes an empty string. For example, title_text "Won
                            // {title_placeholder_1}" with title_placeholder_1 "5%" gives "Won 5%".
                            // A message that is blank after substitution is also skipped.
                            popup.response.params.apply {
                                (get("title_text")
                                    ?.replace("{title_placeholder_1}", get("title_placeholder_1") ?: "")
                                    ?.replace("{title_placeholder_2}", get("title_placeholder_2") ?: ""))
                                    ?.let { message ->
                                        if (message.isNotBlank()) {
                                            // Only the exact strings "true" and "false" select red
                                            // or green. Any other value, and a missing is_error,
                                            // gives the grey type.
                                            val toastType = when (get("is_error")) {
                                                "true" -> {
                                                    ToastEntity.RED_TYPE
                                                }
                                                "false" -> {
                                                    ToastEntity.GREEN_TYPE
                                                }
                                                else -> {
                                                    ToastEntity.GREY_TYPE
                                                }
                                            }
                                            // Called on TradeFragment itself, not on the
                                            // tradeFragment instance. The message is shown with a
                                            // duration argument of 4000L.
                                            TradeFragment.showToastInfo(
                                                toastType,
                                                message,
                                                4000L
                                            )
                                            // Analytics fire only when send_analytics is exactly
                                            // "true" and is_error is exactly "true" or "false". A
                                            // grey toast never sends an event, even when
                                            // send_analytics is "true".
                                            if (get("send_analytics") == "true" && get("is_error") == "true") {
                                                analytics.onErrorToastShown()
                                            } else if (get("send_analytics") == "true" && get("is_error") == "false") {
                                                analytics.onSuccessToastShown()
                                            }
                                        }
                                    }
                            }
                            // Runs whether or not a toast was shown, including when title_text is
                            // missing or blank. It is keyed by popup.code.
                            closeUseCase.completePopup(popup.code, true)
                            // Null sends control into the fallback completion path below.
                            null
                        }
                        // The whole popup is passed, not only its response.
                        popup.response.format == PopupFormat.BONUS_DEPOSIT_OFFER -> {
                            // server popup for deposit bonus offer popup
                            CashoutFragment.getNavEntry(popup)
                        }
                        else -> {
                            // Any server format not matched above shows nothing, and the popup is
                            // completed at once.
                            null
                        }
                    }
                }
                is PromoVideoPopup -> {
                    // The four bundle keys must match the ones PromoVideoFragment reads. The rect
                    // and the analytics data are stored as Parcelables.
                    NavigatorEntry.from(PromoVideoFragment::class.java, Bundle().apply {
                        putString("arg.videoPath", popup.videoPath)
                        putParcelable("arg.revealRect", popup.revealRect)
                        putBoolean("arg.allowMediaController", popup.allowMediaController)
                        putParcelable("arg.analyticsData", popup.analyticsData)
                    })
                }
                is GdprWarningPopup -> {
                    // Takes no popup data.
                    GdprWarningDialog.navEntry()
                }
                is GarviVikInfoPopup -> {
                    // Only the instrument name is forwarded.
                    GarviVikInfoDialog.navEntry(popup.instrumentName)
                }
                is IxveLinApplicationStatusPopup -> {
                    // Only the popup's status is forwarded to the notice fragment.
                    IxveLinApplicationStatusNoticeFragment.navEntry(popup.status)
                }
                is IxveLinSelectedPopup -> {
                    IxveLinSelectedDialog.navEntry()
                }
                is IxveLinBenefitsPopup -> {
                    IxveLinBenefitsDialog.navEntry()
                }
                is MoreTradingOpportunitiesPopup -> {
                    // Built from the class alone, without arguments.
                    NavigatorEntry.from(MoreTradingOpportunitiesDialog::class.java)
                }
                is CommissionsValueChangedPopup -> {
                    // The changed type and the commission items both travel in the bundle.
                    NavigatorEntry.from(CommissionsChangedDialog::class.java, Bundle().apply {
                        putParcelable("arg.instrumentType", popup.typeChanged)
                        // Bundle.putParcelableArrayList requires an ArrayList, so popup.items is
                        // copied into a new ArrayList before it is stored.
                        putParcelableArrayList("arg.commission_items", ArrayList(popup.items))
                    })
                }
                is BalancesMenuPopup -> {
                    // popup to open balances menu
                    HorBalancesMenuFragment.navEntry()
                }
                is SwapChangePopup -> {
                    // popup to inform about swap changes
                    SwapChangedDialog.navEntry(popup)
                }
                is DisableMarginTradingPopup -> {
                    // popup to notify about disabling margin trading
                    DisableMarginDialog.navEntry(popup)
                }
                is KycChoicePopup -> {
                    // Both the balance id and the whole popup are passed.
                    KycChoiceDialog.navEntry(popup.balanceId, popup)
                }
                is DeletionProcessingPopup -> {
                    // The entry comes from the OptionsModule entry provider, which is built with
                    // the component receiver as its argument.
                    OptionsModule.entryProvider(this).navigation().deletionPayoutsPopupNavigationEntry(popup)
                }
                is MultiplierConfirmPopup -> {
                    // The anchor coordinates are stored as ints under the two "arg.anchor" keys.
                    NavigatorEntry.from(MultiplierConfirmDialog::class.java, Bundle().apply {
                        putInt("arg.anchorX", popup.anchorX)
                        putInt("arg.anchorY", popup.anchorY)
                    })
                }
                is MarketIsOpenPopup -> {
                    // popup for notify that market is opening
                    MarketIsOpenNoticeFragment.navEntry()
                }
                is KycConfirmPopup -> {
                    // Same argument shape as the KYC choice branch: the balance id plus the popup.
                    KycConfirmationDialog.navEntry(popup.balanceId, popup)
                }
                is MarketOnOpenCreatedPopup -> {
                    // The popup's request is stored as a Parcelable under "ORDER_ARG".
                    NavigatorEntry.from(OrderScheduleFragment::class.java, Bundle().apply {
                        putParcelable("ORDER_ARG", popup.request)
                    })
                }
                is RequestCallPopup -> {
                    // The second argument is the constant true for every popup of this type.
                    RequestCallFragment.navEntry(popup.anchor, true)
                }
                is VipEducationPopup -> {
                    // Takes no popup data.
                    VipEducationFragment.navEntry()
                }
                is AboutVipPopup -> {
                    // Takes no popup data.
                    AboutVipFragment.navEntry()
                }
                is PendingOrderExecutedPopup -> {
                    // popup to notify about pending order executed
                    PendingOrderExecutedNoticeFragment.navEntry(popup.asset, popup.orderId)
                }
                is WhatsNewPopup -> {
                    // popup to describe app updates and features
                    NavigatorEntry.from(WhatsNewTypeDialog::class.java, Bundle().apply {
                        // Uses the same "ARG_DIALOG_TYPE" key as the NEW_BAKS server branch, but
                        // here it holds a String.
                        putString("ARG_DIALOG_TYPE", popup.dialogType)
                    })
                }
                is LanteRelRestrictionRequirementPopup -> {
                    // This branch and the next one produce the same kind of entry from
                    // popup.asset. The two popup types differ only in which branch matches them.
                    LanteRelRestrictionNoticeFragment.navEntry(popup.asset)
                }
                is LanteRelRestrictionPopup -> {
                    // Same call as the requirement branch above.
                    LanteRelRestrictionNoticeFragment.navEntry(popup.asset)
                }
                is IslamicWelcomePopup -> {
                    // popup to inform about islamic mode
                    IslamicWelcomeDialog.navEntry()
                }
                is CashbackIndicatorTooltipPopup -> {
                    // popup to describe cashback indicator
                    CashbackIndicatorTooltipDialog.navEntry()
                }
                is CashbackZeroBalancePopup -> {
                    // popup to describe about cashback after 0 balance
                    CashbackZeroBalanceDialog.navEntry(popup)
                }
                is CashbackWelcomePopup -> {
                    // popup to describe about cashback
                    CashbackWelcomeDialog.navEntry()
                }
                is CashbackFaqPopup -> {
                    // popup to describe faq of cashback
                    CashbackFaqDialog.navEntry(popup)
                }
                is CashbackProgressPopup -> {
                    // popup to describe how about cashback progress
                    CashbackProgressDialog.navEntry()
                }
                is CashbackCongratulationsPopup -> {
                    // Takes no popup data.
                    CashbackCongratulationsDialog.navEntry()
                }
                is BalanceHintPopup -> {
                    // Only popup.res is forwarded.
                    BalanceHint.navEntry(popup.res)
                }
                is WelmeTiaHintPopup -> {
                    // popup to describe multi balance option
                    welmeTia()
                    // Built with null arguments and an explicit entry name from entryNameOf. The
                    // same pattern is used by the later branches that call a component function
                    // before building their entry.
                    NavigatorEntry.from(
                        WelmeTiaHintDialog::class.java,
                        null,
                        entryNameOf(WelmeTiaHintDialog::class)
                    )
                }
                is SolnoLioResultPopup -> {
                    // popup to notify about islamic mode activation
                    SolnoLioResultDialog.navEntry(popup.isIslamicActive)
                }
                is IslamicUpdatesPopup -> {
                    // Takes no popup data.
                    IslamicUpdatesDialog.navEntry()
                }
                is IslamicActivatePopup -> {
                    // The whole popup is forwarded.
                    IslamicActivateDialog.navEntry(popup)
                }
                is IslamicMenuTooltipPopup -> {
                    // popup to describe indicator in menu
                    IslamicMenuTooltipDialog.navEntry()
                }
                is EvleLioTradePopup -> {
                    // popup to begin options onboarding
                    EvleLioTradeDialog.navEntry(popup.place, popup.showTutorial)
                }
                is InterfaceOnboardingTradePopup -> {
                    // popup to begin interface onboarding
                    InterfaceOnboarding.navEntry(popup.place, popup.showTutorial)
                }
                is TrailingEducationHintPopup -> {
                    // This branch and the next are matched separately and build different hint
                    // entries, neither with arguments.
                    TrailingEducationHint.navEntry()
                }
                is TrailingNewEducationHintPopup -> {
                    // Takes no popup data.
                    TrailingNewEducationHint.navEntry()
                }
                is BalanceChangedToReal -> {
                    // Takes no popup data.
                    BalanceChangedToRealNoticeFragment.navEntry()
                }
                is TradingRestrictedPopup -> {
                    // Unlike the other branches, this one constructs NavigatorEntry directly from
                    // a string name and a SwitchFunction. Its name is what the rewrapped entry
                    // below inherits.
                    NavigatorEntry("TradingRestrictedDialog", SwitchFunction(5))
                }
                is AldaFenIndicatorHintPopup -> {
                    // Takes no popup data.
                    AldaFenIndicatorHintDialog.navEntry()
                }
                is AldaFenDetailsPopup -> {
                    // Takes no popup data.
                    AldaFenDetailsDialog.navEntry()
                }
                is CancelAldaFenPopup -> {
                    // Only the bonus name is forwarded.
                    CancelAldaFenDialog.navEntry(
                        bonusName = popup.bonusName
                    )
                }
                is AldaFenFinishPopup -> {
                    // Both the bonus name and the status are forwarded.
                    AldaFenFinishNoticeFragment.navEntry(
                        bonusName = popup.bonusName,
                        status = popup.status
                    )
                }
                is PromoCentreInfoPopup -> {
                    // promoCentreInject() is called before the entry is built, and the entry then
                    // gets the popup's promocode.
                    promoCentreInject()
                    PromoCentreInfoDialog.navEntry(popup.promocode)
                }
                is LowBalancePopup -> {
                    // realTrading() runs first. The dialog then gets null arguments and a name
                    // from entryNameOf.
                    realTrading()
                    NavigatorEntry.from(
                        LowBalanceDialog::class.java,
                        null,
                        entryNameOf(LowBalanceDialog::class)
                    )
                }
                is AlertMarketOpenPopup -> {
                    // alerts() runs before the notice entry is built.
                    alerts()
                    NavigatorEntry.from(
                        AlertsMarketOpenNoticeFragment::class.java,
                        Bundle().apply {
                            // Asset name, asset id and instrument type use these three keys, which
                            // must match what the notice fragment reads.
                            putString("ASSET_NAME_KEY", popup.asset)
                            putInt("ASSET_ID_KEY", popup.assetId)
                            putParcelable("INSTRUMENT_TYPE_KEY", popup.instrumentType)
                        },
                        entryNameOf(AlertsMarketOpenNoticeFragment::class)
                    )
                }
                is GeneralOnboardingWelcomeV2Popup -> {
                    // commonInject() runs first, and the fragment gets no arguments.
                    commonInject()
                    NavigatorEntry.from(
                        GeneralOnboardingWelcomeV2Fragment::class.java,
                        null,
                        entryNameOf(GeneralOnboardingWelcomeV2Fragment::class)
                    )
                }
                is GeneralOnboardingTutorialsHintPopup -> {
                    // Same pattern as the welcome branch: commonInject() runs, then an entry with
                    // no arguments.
                    commonInject()
                    NavigatorEntry.from(
                        TutorialsHintDialog::class.java,
                        null,
                        entryNameOf(TutorialsHintDialog::class)
                    )
                }
                is TournamentDetailsPopup -> {
                    // The tournament id is stored as a Long under "TOURNAMENT_ID_KEY".
                    tournaments()
                    NavigatorEntry.from(
                        TournamentDetailsFragment::class.java,
                        Bundle().apply {
                            putLong("TOURNAMENT_ID_KEY", popup.tournamentId)
                        },
                        entryNameOf(TournamentDetailsFragment::class)
                    )
                }
                is TournamentsNoMoneyPopup -> {
                    // tournaments() runs before the entry is built.
                    tournaments()
                    NavigatorEntry.from(
                        TournamentsNoMoneyDialog::class.java,
                        Bundle().apply {
                            // The raw popup.source is converted with
                            // TournamentsNoMoneySource.fromServerValue before it is stored.
                            putParcelable("KEY_SOURCE", TournamentsNoMoneySource.fromServerValue(popup.source))
                        },
                        entryNameOf(TournamentsNoMoneyDialog::class)
                    )
                }
                is TournamentsIsOverPopup -> {
                    // This branch and the win branch open the same dialog class under the same
                    // "KEY_STATE" key. They differ only in the state object: TournamentIsOver
                    // here, TournamentIsOverYouWin there.
                    tournaments()
                    // The entry name comes from TournamentIsOverDialog in both outcomes.
                    NavigatorEntry.from(
                        TournamentIsOverDialog::class.java,
                        Bundle().apply {
                            putParcelable(
                                "KEY_STATE",
                                TournamentIsOver(
                                    popup.tournamentName,
                                    popup.place
                                )
                            )
                        },
                        entryNameOf(TournamentIsOverDialog::class)
                    )
                }
                is TournamentsIsOverWinPopup -> {
                    // Carries the same fields as the non-win branch, plus winAmount.
                    tournaments()
                    // Same dialog class and entry name as the non-win branch.
                    NavigatorEntry.from(
                        TournamentIsOverDialog::class.java,
                        Bundle().apply {
                            putParcelable(
                                "KEY_STATE",
                                TournamentIsOverYouWin(
                                    popup.tournamentName,
                                    popup.place,
                                    popup.winAmount
                                )
                            )
                        },
                        entryNameOf(TournamentIsOverDialog::class)
                    )
                }
                is TournamentsWelcomePopup -> {
                    // tournaments() runs, then an entry with no arguments.
                    tournaments()
                    NavigatorEntry.from(
                        TournamentsWelcomeDialog::class.java,
                        null,
                        entryNameOf(TournamentsWelcomeDialog::class)
                    )
                }
                is LeaderboardBenefitsInfoPopup -> {
                    // leaderboard() runs, then an entry with no arguments.
                    leaderboard()
                    NavigatorEntry.from(
                        LeaderboardBenefitsInfoDialog::class.java,
                        null,
                        entryNameOf(LeaderboardBenefitsInfoDialog::class)
                    )
                }
                is MarginCallPopup -> {
                    // Only the instrument name is forwarded.
                    MarginCallNoticeFragment.navEntry(popup.instrumentName)
                }
                is EllaTorOrderSettingsPopup -> {
                    // getEllaTorOrdersDependencies() runs before the entry is built.
                    getEllaTorOrdersDependencies()
                    NavigatorEntry.from(
                        EllaTorOrderSettingsFragment::class.java,
                        Bundle().apply {
                            // The key comes from the fragment's ARG_STATE constant, not from a
                            // string literal.
                            putParcelable(EllaTorOrderSettingsFragment.ARG_STATE, popup.initialState)
                        },
                        entryNameOf(EllaTorOrderSettingsFragment::class)
                    )
                }
                else -> {
                    // Unlisted popup types are completed right away without any screen.
                    null
                }
            }

            // Runs only for a non-null entry. A null entry falls through to the run block below.
            popupNavigationEntry?.let {
                // A router obtained from IDialogRouter.getInstance() performs the show.
                IDialogRouter.getInstance().also { router ->
                    val factory = PopupFragmentFactory(
                        popupNavigationEntry,
                        popup,
                        popupManager
                    )

                    // The shown entry copies the name, the four animations and onTransaction from
                    // the built entry, but replaces its factory with the PopupFragmentFactory. The
                    // screen is therefore created through a factory that also holds the popup and
                    // popupManager.
                    with(popupNavigationEntry) {
                        // tradeFragment is the host. A PriorityPopup goes into
                        // R.id.fragmentContainerPriority, and every other popup passes null as the
                        // container argument.
                        router.show(
                            tradeFragment,
                            NavigatorEntry(name, factory, enterAnim, exitAnim, popEnterAnim, popExitAnim, onTransaction),
                            if (popup is PriorityPopup) R.id.fragmentContainerPriority else null)
                    }
                }
            } ?: run {
                // nothing to show: mark the popup as completed right away
                val liveData = popupManager.completePopup(popup.id, true).toLiveData()
                // Completion here is keyed by popup.id. The view lifecycle owner of the trade
                // fragment scopes the observation.
                val lifecycleOwner = tradeFragment.viewLifecycleOwner
                // The observer receives both the LiveData and the owner it is registered with.
                liveData.observe(lifecycleOwner, PopupLiveDataObserver(liveData, lifecycleOwner))
            }
        }
    }

}
