/*
 * Reads the extras that the two launchers set to decide what to show. With a URL it shows only a
 * web page with JavaScript on. Without one it shows the deposit navigator in a container that has
 * a dialog layer on top. The navigator is added only on first creation, and
 * DepositNavigatorFragment.close finishes this activity instead of closing itself when it is
 * hosted here.
 */
package com.quavenor.deposit.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.quavenor.core.InitSelectOption
import com.quavenor.deposit.R
import com.quavenor.deposit.navigator.DepositNavigatorFragment

/**
 * The deposit screen: the app's own deposit flow ([DepositNavigatorFragment]), or, when deposits
 * are redirected, the deposit web page at the given address.
 */
class ProDepositActivity : AppCompatActivity() {

    /**
     * These keys are private, so only start and startWithWebView below set them.
     */
    companion object {
        private const val EXTRA_IS_DEMO = "EXTRA_IS_DEMO"
        private const val EXTRA_OPTION = "EXTRA_OPTION"
        private const val EXTRA_URL = "EXTRA_URL"

        @JvmStatic
        fun start(context: Context, isDemo: Boolean, option: InitSelectOption?) {
            context.startActivity(
                Intent(context, ProDepositActivity::class.java)
                    .putExtra(EXTRA_IS_DEMO, isDemo)
                    .putExtra(EXTRA_OPTION, option)
            )
        }

        /**
         * Sets a URL instead of an option; onCreate checks the URL first, so this launcher always
         * gets the web page.
         */
        @JvmStatic
        fun startWithWebView(context: Context, isDemo: Boolean, url: String) {
            context.startActivity(
                Intent(context, ProDepositActivity::class.java)
                    .putExtra(EXTRA_IS_DEMO, isDemo)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the deposit screen is started, the deposits made go to the deposit analytics.
        lifecycle.addObserver(socket.session.DepositAnalyticsObserver())
        val url = intent.getStringExtra(EXTRA_URL)
        if (url != null) {
            val webView = WebView(this)
            webView.settings.javaScriptEnabled = true
            setContentView(webView)
            webView.loadUrl(url)
            // Returning here skips the navigator and its container, while the analytics observer
            // added above stays on.
            return
        }
        val container = FrameLayout(this).apply { id = R.id.container }
        // The flow's popups open over it.
        container.addView(FrameLayout(this).apply { id = com.quavenor.R.id.dialogContainer; translationZ = 1f })
        setContentView(container)
        // On recreation the fragment manager restores the navigator by itself; adding it again
        // would put a second flow in the container.
        if (savedInstanceState == null) {
            val option = intent.getSerializableExtra(EXTRA_OPTION) as InitSelectOption?
            val entry = DepositNavigatorFragment.navEntry(intent.getBooleanExtra(EXTRA_IS_DEMO, false), option)
            supportFragmentManager.beginTransaction()
                .replace(container.id, entry.createFragment(this), entry.tag)
                .commitAllowingStateLoss()
        }
    }
}
