/*
 * Decides how a deposit screen opens. openDepositOrRegister sends trial users to registration and
 * hands everyone else to openDeposit. openDeposit checks the deposit feature and trial state, then
 * tries tryRedirectDeposit. That method opens a web view on a URL built from the deposit-redirect
 * feature params. When no redirect happens, the native ProDepositActivity opens and the opening is
 * tracked.
 */
package app.ui.callbacks2

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.util.GsonHolder
import com.google.gson.reflect.TypeToken
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.util.Assert
import com.quavenor.deposit.DepositRedirectFeature
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.welcome.RegistrationScreen
import com.quavenor.welcome.register.trial.TrialRegistrationDialog
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import phoneconfirmation.Components
import features.FeatureChecks
import flags.FeatureFlags

object DepositLauncher {

    @JvmStatic
    fun tryRedirectDeposit(activity: FragmentActivity, isDemo: Boolean): Boolean {
        val filterSettings = Components.of(activity).features()

        // A disabled redirect feature returns false without reporting anything.
        if (!FeatureFlags.isEnabled(filterSettings.getFeature("deposit-redirect"))) {
            return false
        }

        var url: Uri? = null

        if (FeatureFlags.isEnabled(filterSettings.getFeature("deposit-redirect"))) {
            val component = Components.of(activity)
            val userId = component.account.userId
            // Null when the balance data or its real balance is missing.
            val balanceId = component.balanceMediator().balanceData()?.realBalance?.id

            // If the id is null, no redirect URL is built below and the native flow is used.
            Assert.nonNull(balanceId, "real balance id is null")

            val info = filterSettings.getFeature("deposit-redirect")
            if (info != null) {
                // Any parse failure is reported and turned into null, so it ends in the no-URL
                // report below instead of throwing.
                val featureParams = try {
                    val params = info.params()
                    Core.getInstance() as IQHorApplication
                    val gson = GsonHolder.gson()
                    val type = object : TypeToken<DepositRedirectFeature.Params>() {}.type
                    gson.fromJson<DepositRedirectFeature.Params>(params, type)
                } catch (t: Throwable) {
                    Assert.fail("Can't parse feature params. [name = ${info.name()}, params=${info.params()}]")
                    null
                }

                if (featureParams != null && balanceId != null) {
                    val redirectUrl = Uri.parse(featureParams.url())
                    // Appends user_id, user_balance_id and operation_type=deposit to the
                    // configured URL, keeping any query parameters it already has.
                    url = redirectUrl.buildUpon()
                        .appendQueryParameter("user_id", userId.toString())
                        .appendQueryParameter("user_balance_id", balanceId.toString())
                        .appendQueryParameter("operation_type", "deposit")
                        .build()
                }
            }
        }

        // Reached when the feature info is null, the params fail to parse, or the balance id is
        // null.
        if (url == null) {
            Assert.fail("Feature deposit-redirect is enabled but redirect url not specified")
            return false
        }

        ProDepositActivity.startWithWebView(activity, isDemo, url.toString())
        return true

    }

    @JvmStatic
    fun openDeposit(act: FragmentActivity, entrySource: DepositOpenedSource, isDemo: Boolean, option: InitSelectOption?) {
        val account = Components.of(act).account
        // Both guards only report through Assert.fail and return, so the caller gets no signal
        // that nothing opened.
        if (FeatureChecks.isDisabled(Components.of(act).features(), "deposit")) {
            Assert.fail("Open deposit with disabled feature")
            return
        }
        if (account.isTrial()) {
            Assert.fail("Deposit is forbidden for trial user")
            return
        }


        // A successful redirect skips tracking, so trackDepositOpened runs only for the native
        // screen.
        if (tryRedirectDeposit(act, isDemo)) {
            return
        }

        Components.of(act).depositTracker().trackDepositOpened()
        ProDepositActivity.start(act, isDemo, option)
    }

    @JvmStatic
    fun openDepositOrRegister(act: FragmentActivity, entrySource: DepositOpenedSource, isDemo: Boolean = false, option: InitSelectOption? = null): Boolean {
        val account = Components.of(act).account
        if (FeatureChecks.isDisabled(Components.of(act).features(), "deposit")) {
            throw IllegalStateException("Open deposit with disabled feature")
        }
        if (account.isTrial()) {
            // Trial users get full-screen onboarding registration when fullscreen-demo-reg is on,
            // and a registration dialog otherwise.
            if (CoreServices.features().isEnabled("fullscreen-demo-reg")) {
                act.startActivity(
                    WelcomeOnboardingActivity.createIntent(act).putExtra("is_trial_ending", true)
                        .putExtra("screen", RegistrationScreen(true)))

            } else {
                TrialRegistrationDialog.show(act.supportFragmentManager, 2131430324)

            }
            return false
        }

        // By this point both of openDeposit's own guards have already been passed.
        openDeposit(act, entrySource, isDemo, option)

        return true
    }

}
