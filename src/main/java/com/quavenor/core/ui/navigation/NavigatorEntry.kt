package com.quavenor.core.ui.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * One screen to open: its back-stack name (also the fragment's tag), how to build the fragment, the
 * transaction's animations and a last setup of the transaction before the fragment is added.
 */
open class NavigatorEntry @JvmOverloads constructor(
    val name: String,
    val fragmentFactory: (Context) -> Fragment,
    val enterAnim: Int = 0,
    val exitAnim: Int = 0,
    val popEnterAnim: Int = 0,
    val popExitAnim: Int = 0,
    val transactionSetup: (FragmentTransaction) -> Unit = {}
) {
    val tag: String get() = name

    val onTransaction: (FragmentTransaction) -> Unit get() = transactionSetup

    fun createFragment(context: Context): Fragment = fragmentFactory(context)

    /** The same as [createFragment]. */
    fun instantiate(context: Context): Fragment = createFragment(context)

    /** Readies the entry before it is handed out; an entry is complete once made, so it is returned as is. */
    fun prepare(): NavigatorEntry = this

    /** Builds a fragment of one class with a copy of the given arguments. */
    private class ClassFactory(private val cls: Class<out Fragment>, private val args: Bundle?) : (Context) -> Fragment {
        override fun invoke(context: Context): Fragment =
            cls.getDeclaredConstructor().newInstance().also { f -> args?.let { f.arguments = Bundle(it) } }
    }

    companion object {
        /** An entry for a fragment class, tagged with the class name unless [tag] is given. */
        @JvmStatic
        @JvmOverloads
        fun from(cls: Class<out Fragment>, args: Bundle? = null, tag: String = cls.name): NavigatorEntry =
            NavigatorEntry(tag, ClassFactory(cls, args))

        inline fun <reified T : Fragment> create(args: Bundle? = null, tag: String = T::class.java.name): NavigatorEntry =
            from(T::class.java, args, tag)
    }
}
