/*
 * Starts a local JDK HTTP server that answers the avatar path with a fixed JSON body, points
 * Config at it, and signs in an account with a balance selected for it. It then opens the menu and
 * polls the header model until its badge is set. The badge must equal the avatar url from the
 * answer. The finally block undoes each change in turn: it restores the empty account, reselects
 * the earlier balance if there was one, puts back the saved Config and stops the server.
 */
package com.quavenor.menu

import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.math.BigDecimal

/**
 * The menu's header ([MenuViewModel.header]) takes the signed-in user's avatar from the app's stream provider
 * (first-commit app.positions.stream.PositionsStreamProvider), which asks the avatar service for it.
 */
@RunWith(RobolectricTestRunner::class)
class MenuHeaderGetsTheUsersAvatarTest {

    @Test
    fun headerCarriesTheAvatarTheServerGives() {
        val answer = """{"avatar":{"url":"https://cdn.example/avatars/61843.png","thumbnails":[]}}"""
        // Port 0 lets the system choose a free port, which is read back from server.address below.
        // A backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/avatars/current") { exchange ->
            exchange.sendResponseHeaders(200, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        val config = Config.getInstance()
        Config.setInstance(Config("http://localhost:${server.address.port}/"))
        // Can be null when no balance was selected beforehand, and finally reselects it only when
        // it is not null.
        val before = BalanceMediatorImpl.instance.getBalanceData()
        CoreApp.setAccount(IQAccount(userId = 61843L, firstName = "Marit", lastName = "Eikrem"))
        try {
            // The selected balance carries the same user id as the signed-in account.
            BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(61843L, 1, BigDecimal.TEN, "USD"), Currency(name = "USD")))
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            var badge: String? = null
            // Polls up to 250 times with 20 ms sleeps, about 5 s, until the header has a badge.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                badge = menu.headerModel.header.value?.badge
                if (badge != null) break
                Thread.sleep(20)
            }
            assertEquals("https://cdn.example/avatars/61843.png", badge)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
            before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
            Config.setInstance(config)
            // stop(0) closes the server without waiting for open exchanges to finish.
            server.stop(0)
        }
    }
}
