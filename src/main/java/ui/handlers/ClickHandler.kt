/*
 * Acts as one click listener for two screens, chosen by kind. 0 closes the withdraw-complete
 * screen through its parent WithdrawNavigatorFragment, and any other kind opens the digital
 * expiration picker for the holder's asset and logs the press. The clicked view argument is never
 * used.
 */
package ui.handlers

import android.view.View
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.fragment.DigitalExpirationFragment
import com.quavenor.withdraw.complete.WithdrawCompleteFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import logging.EventLogger
import expiration.ExpirationBinder
import app.lambda.FragmentUtils
import params.EventParams

/**
 * Обработчик нажатий для нескольких экранов, [kind] выбирает действие над [target]
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Закрытие экрана завершения вывода через родительский навигатор
                val fragment = target as WithdrawCompleteFragment
                (FragmentUtils.findParent(fragment, WithdrawNavigatorFragment::class.java, true) as WithdrawNavigatorFragment).close()
            }
            else -> {
                // Нажатие на выбор времени экспирации в цифровых опционах
                val reader = (target as ExpirationBinder.Holder).reader
                // The picker is keyed by the asset's id and instrument type, and it opens over the
                // reader's instrument fragment rather than the clicked view.
                val navItem = DigitalExpirationFragment.navEntry(reader.asset.assetId, reader.asset.instrumentType)
                IDialogRouter.getInstance().navigate(reader.instrumentFragment, navItem, null)
                // Logging happens after navigation, so if navigate throws, the press is not
                // logged.
                EventLogger.log("button_pressed", "lanterel_expiration-time", EventParams.DEFAULT)
            }
        }
    }
}
