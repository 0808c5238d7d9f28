package com.quavenor.core.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.analytics.AnalyticsEvent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Base of the app's fragments. */
open class IQFragment : Fragment {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    fun hostContext(): Context = requireContext()

    fun hostActivity(): FragmentActivity = requireActivity()

    fun appContext(): Context = requireContext().applicationContext

    /**
     * Takes this fragment off the screen: pops the back stack down through its own entry when it
     * was added under its tag, otherwise removes it.
     */
    open fun close() {
        if (!isAdded) return
        val manager = parentFragmentManager
        val tag = tag
        val onBackStack = tag != null && (0 until manager.backStackEntryCount).any { manager.getBackStackEntryAt(it).name == tag }
        if (onBackStack) {
            manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            manager.beginTransaction().remove(this).commit()
        }
    }

    /** Pops the top entry of the back stack this fragment is on. */
    fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    /** The same as [popBackStack]. */
    fun pop() = popBackStack()

    /** Closes this fragment; the same as [close]. */
    fun closeFragment() = close()

    /**
     * Lays this fragment's view out in the direction of the current locale (right to left for
     * Arabic, for example); nothing while it has no view.
     */
    fun applyLocale() {
        view?.layoutDirection = android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault())
    }

    /** Called when the screen is closed by its own close action; closes it. */
    open fun onClose() = close()

    /** Finishes the activity that hosts this fragment. */
    fun finishAll() {
        activity?.finish()
    }

    /** Puts the launch logo back after the screen hid it; screens without one have nothing to do. */
    open fun restoreLaunchLogo() = Unit

    /** Reloads what the screen shows; a screen that can reload overrides it. */
    open fun refresh() = Unit

    /** The value the screen builds on first use; null for a screen that builds none. */
    open fun resolveLazyValue(): Any? = null

    /** Runs each navigation command that [commands] emits on this fragment, while its view lives. */
    fun handleNavigation(commands: LiveData<(IQFragment) -> Unit>) {
        commands.observe(viewLifecycleOwner, Observer { command -> command?.invoke(this) })
    }

    /** Runs each navigation command of [commands] on this fragment, as [handleNavigation]. */
    fun observeCommands(commands: LiveData<(IQFragment) -> Unit>) = handleNavigation(commands)

    /** Ties a binder (a lifecycle observer of the host activity's models) to this fragment. */
    fun addBinder(binder: LifecycleObserver) = addLifecycleObserver(binder)

    /** Adds an observer of this fragment's lifecycle. */
    fun addLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    /** Adds an observer of this fragment's view lifecycle, so its onStart runs on each start of the view. */
    fun addStartObserver(observer: LifecycleObserver) {
        viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    /** Sends an analytics event that was made but not yet sent. */
    fun sendAnalytics(event: AnalyticsEvent) {
        event.send()
    }

    /**
     * Back was pressed while this fragment is on top. By default pops [fm]'s back stack when it has
     * entries; true when the press was handled.
     */
    open fun onBackPressed(fm: FragmentManager?): Boolean {
        if (fm == null || fm.backStackEntryCount == 0) return false
        fm.popBackStack()
        return true
    }

    /** Back was pressed while this fragment is on top; true when the fragment handled it. By default it does not. */
    open fun onBackPressed(): Boolean = false

    /** Ties [component] to this fragment's lifecycle, as [addLifecycleObserver]. */
    fun attachComponent(component: LifecycleObserver) = addLifecycleObserver(component)

    // The screen's enter and exit animations; screens override one of these hooks.
    open fun transitionProvider(): FragmentTransitionProvider? = null
    open fun createTransitions(): FragmentTransitionProvider? = null
    open fun createTransitionProvider(): FragmentTransitionProvider? = null
    open fun getPopupTransition(): FragmentTransitionProvider? = null
    open fun onFragmentTransition(): FragmentTransitionProvider? = null

    private fun transitions(): FragmentTransitionProvider? =
        transitionProvider() ?: createTransitions() ?: createTransitionProvider() ?: getPopupTransition() ?: onFragmentTransition()

    /** Runs the screen's show animation on its new view. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) transitions()?.animations?.show(view)?.start()
    }

    /** Adapts a function to a LiveData [Observer]. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    /** Adapts a lambda to a LiveData [Observer]. */
    class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = function(value)
    }

    companion object {
        /** The result that fragment-taking callbacks give when they ignore the fragment. */
        @JvmField
        val DEFAULT_RESULT: Any = Unit
    }
}
