package com.quavenor.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import auth.AuthManager
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.auth.response.ApiLoginTokenResponse
import com.quavenor.core.rx.AutoLoginErrorHandler
import com.quavenor.core.rx.AutoLoginSuccessLogger
import com.quavenor.core.util.Optional
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.AuthType
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.fragment.trade.TradeFragment

/**
 * The trade room's activity: it hosts [TradeFragment] in its container and opens the screens laid
 * over the room (the deposit flow).
 */
class LanteRelActivity : AppCompatActivity(), app.shared.PortfolioOpener {

    /** Opens the portfolio from the room's panels and popups. */
    override val router: app.shared.PortfolioRouter by lazy { app.shared.PortfolioRouterImpl(this) }

    /** True between resume and pause: the room is on screen. */
    var isActive: Boolean = false
        private set

    /** True once the activity is destroyed (the platform's isDestroyed). */
    val destroyed: Boolean
        get() = isDestroyed

    /** The launch splash laid over the room while it shows; null once it is gone. */
    @JvmField
    var splashFragment: com.quavenor.splash.SplashFragment? = null

    /** The re-login dialog, built once on first need and reused. */
    @JvmField
    var reLoginDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = CONTAINER_ID
        setContentView(container)
        // The full screens that the app's main host (navhosts.NavHosts.MAIN) opens over the room.
        container.addView(FrameLayout(this).apply { id = com.quavenor.R.id.fragmentContainer; translationZ = 1f })
        // The dialogs and popups that IDialogRouter opens over the room, the priority ones on top.
        container.addView(FrameLayout(this).apply { id = com.quavenor.R.id.dialogContainer; translationZ = 1f })
        container.addView(FrameLayout(this).apply { id = com.quavenor.R.id.fragmentContainerPriority; translationZ = 2f })
        // The screens that stand over the room's panels (the TP/SL editor, the multiplier picker).
        container.addView(FrameLayout(this).apply { id = com.quavenor.R.id.panel_container; translationZ = 0.5f })
        // The card of a chat user, opened from a chat room over the chat screen.
        container.addView(FrameLayout(this).apply { id = com.quavenor.R.id.user_info_container; translationZ = 1.5f })
        // The overlays that first-commit code adds over the room by the overlay container's id (the feature warning, dialogs).
        container.addView(FrameLayout(this).apply { id = com.quavenor.R.id.overlay_container; translationZ = 2f })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(CONTAINER_ID, TradeFragment(), TradeFragment.TAG)
                // The launch splash over the room, hidden once the room's UI is up (ActivityRunnable 0, TradeFragment).
                .add(CONTAINER_ID, com.quavenor.splash.SplashFragment().also { splashFragment = it })
                .commit()
            // The signed-in start asks for the auto-login token of the web pages opened with the user's
            // session (AuthorizedPlatformInitializer); only a token given passes (first-commit AutoLoginErrorHandler).
            if (AuthManager.isLoggedIn()) ApiRequests.request(ApiLoginTokenResponse::class.java, "generate-auto-login-token")
                .apply { isCacheable = false }.exec()
                .map { Optional(it.token()) }.filter(AutoLoginErrorHandler()).map { it.value as String }
                .subscribe(AutoLoginSuccessLogger()::call, AutoLoginErrorHandler()::onError)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A room started on a link runs the link's action once its trade fragment is there.
        if (savedInstanceState == null) openLink(intent)
        // A room opened after a sign-up confirms its e-mail (DispatchFunction1 12) or phone (SimpleMapper 10) first.
        val identifier = intent.getStringExtra(EXTRA_SIGN_UP_IDENTIFIER)
        val trade = tradeFragment()
        if (savedInstanceState == null && identifier != null && trade != null) {
            if (AuthType.valueOfIdentity(identifier) == AuthType.EMAIL) app.callbacks3.DispatchFunction1(12).invoke(trade) else app.functions.SimpleMapper(10).invoke(trade)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openLink(intent)
    }

    /**
     * Hands the action of the link in [intent] (its data; [com.quavenor.deeplink.data.DeeplinkParser])
     * to the trade fragment; a link that carries no action is dropped.
     */
    private fun openLink(intent: Intent?) {
        val uri = intent?.data ?: return
        val trade = tradeFragment() ?: return
        com.quavenor.deeplink.data.DeeplinkParser.parse(uri)?.let { trade.deepLinkManager.post(it) }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    /** The trade fragment shown in this activity, if it is there. */
    fun tradeFragment(): TradeFragment? =
        supportFragmentManager.findFragmentByTag(TradeFragment.TAG) as TradeFragment?

    /**
     * Opens the real-account deposit flow over the room; a [payload] that is a deposit option is
     * selected first. Nothing opens before the trade fragment is there. The flow is named rather
     * than linked (its arguments are the ones DepositNavigatorFragment.navEntry puts), so the room
     * does not depend on the deposit module being present.
     */
    fun openDeposit(payload: Any?, source: DepositOpenedSource) {
        val trade = tradeFragment() ?: return
        val flow = Class.forName(DEPOSIT_NAVIGATOR).asSubclass(Fragment::class.java)
        val args = Bundle().apply {
            putBoolean("ARG_IS_DEMO", false)
            putSerializable("ARG_INIT_SELECT_OPTION", payload as? InitSelectOption)
        }
        IDialogRouter.getInstance().show(trade, NavigatorEntry.from(flow, args, DEPOSIT_NAVIGATOR), CONTAINER_ID)
    }

    /**
     * Ends the session: the server's logout for the session id is sent in the background (the app
     * does not wait for it), the session's state is cleared ([androidx.camera.video.LogoutRunnable])
     * and the welcome screen starts as the only task.
     */
    fun logout() {
        val ssid = com.quavenor.core.connect.http.HttpClient.getGlobalSessionID().orEmpty()
        (auth.MultiCaseFunction(0).invoke(ssid) as io.reactivex.Completable)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({}, { android.util.Log.w("LanteRelActivity", "Error while logout", it) })
        androidx.camera.video.LogoutRunnable(this, 1).run()
        com.quavenor.core.connect.http.HttpClient.globalSessionId = null
        com.quavenor.core.CoreServices.authManager().clearSession()
        startActivity(com.quavenor.welcomeonboarding.WelcomeOnboardingActivity.createIntent(this).addFlags(FLAGS))
        finish()
    }

    /**
     * Opens the asset list over the room to pick an asset for a tab, with [selectedAssetId]
     * marked when there is one; [canAddTab] says whether a new tab may still be added. Nothing
     * opens before the trade fragment is there.
     */
    fun openAssetPicker(selectedAssetId: Int?, canAddTab: Boolean) {
        val trade = tradeFragment() ?: return
        val args = Bundle().apply {
            selectedAssetId?.let { putInt("ARG_SELECTED_ASSET_ID", it) }
            putBoolean("ARG_CAN_ADD_TAB", canAddTab)
        }
        val picker = com.quavenor.assets.horizontal.AssetsFragment::class.java
        IDialogRouter.getInstance().show(trade, NavigatorEntry.from(picker, args, picker.name), CONTAINER_ID)
    }

    /**
     * Opens the asset list over the room at the assets of [category], to pick an asset for a tab;
     * [canAddTab] says whether a new tab may still be added. Nothing opens before the trade
     * fragment is there.
     */
    fun openAssetSelector(category: com.quavenor.asset.model.AssetCategoryType, canAddTab: Boolean) {
        val trade = tradeFragment() ?: return
        val args = Bundle().apply {
            putString("ARG_CATEGORY", category.name)
            putBoolean("ARG_CAN_ADD_TAB", canAddTab)
        }
        val picker = com.quavenor.assets.horizontal.AssetsFragment::class.java
        IDialogRouter.getInstance().show(trade, NavigatorEntry.from(picker, args, picker.name), CONTAINER_ID)
    }

    companion object {
        /** The id of the container the room's fragments live in. */
        @JvmField
        val CONTAINER_ID: Int = com.quavenor.R.id.room_container

        private const val DEPOSIT_NAVIGATOR = "com.quavenor.deposit.navigator.DepositNavigatorFragment"

        /** Intent flags that start the room as the only task, as after a sign-in or a restart. */
        const val FLAGS: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        /** The e-mail or phone that the user has just signed up with, to be confirmed in the room. */
        const val EXTRA_SIGN_UP_IDENTIFIER = "sign_up_identifier"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, LanteRelActivity::class.java).addFlags(FLAGS)
    }
}
