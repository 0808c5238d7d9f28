/*
 * Packs thirteen unrelated one-argument callbacks into a single Function1, with index choosing the
 * branch and the argument cast to what that branch expects. Some branches pop a back stack or log
 * a throwable and return Unit. The others map the argument to a value such as sorted presets, a
 * chat list, a privacy flag, a tournament key, an asset map or the notification settings rows.
 */
package app.di.providers

import adapters.Comparators
import androidx.navigation.NavHostController
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.config.Config
import com.quavenor.core.CoreProviders
import com.quavenor.core.gl.GlLog
import com.quavenor.core.microservices.chat.response.ChatListResponse
import com.quavenor.core.microservices.notifications.Subscriptions
import com.quavenor.core.microservices.trading.response.UnderlyingResult
import com.quavenor.core.microservices.usersettings.response.config.PrivacySettingsConfig
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.Optional
import com.quavenor.deposit.card.CardPaymentViewModel
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel
import com.quavenor.notifications.NotificationSettingsViewModel
import com.quavenor.notifications.Type
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import features.FeatureChecks
import kotlin.Unit
import kotlin.jvm.functions.Function1
import logging.Logger
import notificationitems.NotificationSettingDivider
import notificationitems.NotificationSettingItem

/**
 * Callback whose behaviour is picked by [index].
 */
public class NavigationCallback public constructor(
  public val index: Int
) : Function1<Any?, Any?> {

  /**
   * A value of the wrong type for the chosen index throws at its cast.
   */
  public override fun invoke(value: Any?): Any? = when (index) {
    0 -> {
      (value as NavHostController).popBackStack()
      Unit
    }
    1 -> {
      val presets = value as List<Any?>
      presets.sortedWith(Comparators.PresetComparator())
    }
    2 -> {
      Logger.error(CancelAldaFenViewModel.TAG, "error get bonus cancellation info", value as Throwable)
      Unit
    }
    3 -> {
      Logger.error(CardPaymentViewModel.TAG, "Unable to fetch bin restriction", value as Throwable)
      Unit
    }
    // A null chats list comes back as an empty list.
    4 -> {
      (value as ChatListResponse).chats ?: emptyList<Any?>()
    }
    5 -> {
      val config = (value as Optional<PrivacySettingsConfig>).value
      // An optional holding no config yields true.
      config?.enabled ?: true
    }
    6 -> {
      Logger.info(RoomViewModel.TAG, "chat typing sended")
      Unit
    }
    7 -> {
      val layout = value as TextInputLayout
      ViewUtils.observeErrors(layout, ViewUtils.DEFAULT_ERROR_MAPPER)
    }
    8 -> {
      (value as TournamentInfo).key
    }
    9 -> {
      Logger.error(GlLog.TAG, "Error during setting strike selection mode", value as Throwable)
      Unit
    }
    10 -> {
      Logger.warn(
        "CommissionsValueChangedFragment",
        "unable to get assets set from positions and orders",
        value as Throwable
      )
      Unit
    }
    11 -> {
      val result = value as UnderlyingResult
      result.assets.value as Map<*, *>
    }
    else -> {
      val subscriptions = value as Subscriptions
      val items = ArrayList<Any>()
      Config.instance
      // Push and email rows are always added, while calls and privacy rows are added only behind
      // feature flags; the calls row is checked from subscriptions.calls, with null counting as
      // false.
      items.add(NotificationSettingItem(Type.PUSH, 2132085437, 2132084975, false, false))
      items.add(NotificationSettingItem(Type.EMAIL, 2132083628, 2132083629, false, false))
      if (FeatureChecks.isEnabled(CoreProviders.features(), "settings-notification-calls")) {
        items.add(NotificationSettingItem(Type.CALLS, 2132085266, 2132085267, true, subscriptions.calls ?: false))
      }
      if (FeatureChecks.isEnabled(CoreProviders.features(), "settings-notification-privacy")) {
        // With both flags on, the list holds five entries: push, email, calls, a divider, then
        // privacy.
        items.add(NotificationSettingDivider())
        items.add(NotificationSettingItem(Type.PRIVACY, 2132085380, 0, false, false))
      }
      items
    }
  }

  /**
   * Always selects index 12, which lands in the else branch that builds the notification rows.
   */
  public constructor(model: NotificationSettingsViewModel) : this(12)
}
