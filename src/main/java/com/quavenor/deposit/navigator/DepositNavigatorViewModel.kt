package com.quavenor.deposit.navigator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks2.DepositPayResultScreen
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * The deposit flow's own state, kept in [DepositNavigatorFragment]'s store: the commands and
 * result screens for the navigator, and an amount to start the deposit with.
 */
class DepositNavigatorViewModel : ViewModel() {

    companion object {
        @JvmStatic
        fun create(fragment: DepositNavigatorFragment): DepositNavigatorViewModel =
            ViewModelProvider(fragment.viewModelStore, ViewModelProvider.NewInstanceFactory.instance)
                .get(DepositNavigatorViewModel::class.java)
    }

    /** The amount to fill in first; the first deposit screen takes it (getAndSet(null)). */
    val presetAmount = AtomicReference<Double?>(null)

    private val pending = ConcurrentLinkedQueue<(DepositNavigatorFragment) -> Unit>()
    private val commandData = MutableLiveData<Unit>()

    /** Tells the navigator fragment that commands wait for [runCommands]. */
    val commands: LiveData<Unit> get() = commandData

    /** Result screens of a payment to open in the flow. */
    val screens = MutableLiveData<DepositPayResultScreen>()

    /** Runs [command] on the navigator fragment; may be called from any thread. */
    fun navigate(command: (DepositNavigatorFragment) -> Unit) {
        pending.add(command)
        commandData.postValue(Unit)
    }

    /** Runs, once each, the commands given since the last call. */
    fun runCommands(fragment: DepositNavigatorFragment) {
        while (true) {
            val command = pending.poll() ?: return
            command(fragment)
        }
    }

    /** The result screen opened last, so that a view made again doesn't open it twice. */
    internal var shownScreen: DepositPayResultScreen? = null
}
