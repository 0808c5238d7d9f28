/*
 * Dispatches one of four handlers by kind, casting target, argument and the value to the types
 * each case needs. The first three ignore a null value and return Unit. Kind 0 submits suggestion
 * items to adapter data, kind 1 formats a leaderboard title for a callback, and kind 2 lays out
 * the enable-margin view from its state. Any other kind looks up function descriptors by name in
 * kotlin-reflect's Java member scope, reaching its private search methods through Java reflection
 * in the helpers below.
 */
package app.suggestions

import adapters.AdapterItem
import adapters.AdapterItemData
import balanceactions.BalanceMenuClickListener
import callbacks.LeaderboardTextCallback
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.core.ui.applyPressEffect
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.leaderboard.ui.trade_room.LeaderboardTitle
import features.FreeInvestFeature
import margin.EnableMarginState
import marginactions.EnableMarginClickListener
import marginbinding.EnableMarginView
import names.DescriptorName
import uikit.getDimensionPx
import uikit.getString
import uikit.setVisible

class MultiHandlerFunction(
    val kind: Int,
    val target: Any,
    val argument: Any?
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                if (p1 != null) {
                    val list = p1 as List<AdapterItem>
                    // The binder is wrapped in a SuggestionsCommitCallback and passed with the
                    // list to submitList.
                    val commitCallback = SuggestionsCommitCallback(argument as SuggestionsBinder, 0)
                    (target as AdapterItemData<AdapterItem>).submitList(list, commitCallback)
                }
                return Unit
            }
            1 -> {
                if (p1 != null) {
                    val leaderboardTitle = p1 as LeaderboardTitle
                    val tradeFragment = target as TradeFragment
                    // Format and value are both resolved against the fragment's resources, then
                    // String.format fills the format's placeholder. For example, format "Top %s"
                    // with value "10" gives "Top 10".
                    val format = leaderboardTitle.format.resolve(tradeFragment.resources).toString()
                    val text = String.format(format, leaderboardTitle.value.resolve(tradeFragment.resources))
                    (argument as LeaderboardTextCallback).invoke(text)
                }
                return Unit
            }
            2 -> {
                if (p1 != null) {
                    val marginState = p1 as EnableMarginState
                    val viewStateTarget = (target as EnableMarginView).binding
                    // Root visibility follows isVisible, while learn-more visibility depends only
                    // on whether learnMoreUrl is set.
                    viewStateTarget.root.setVisible(marginState.isVisible)
                    val learnMore = viewStateTarget.enableMarginLearnMore
                    val learnMoreUrl = marginState.learnMoreUrl
                    learnMore.setVisible(learnMoreUrl != null)
                    val enable = viewStateTarget.enableMarginEnable
                    val layoutParams = enable.layoutParams
                    // The enable button is narrowed to size_200dp when the learn-more link shows
                    // beside it and widened to size_300dp when it is alone. layoutParams is
                    // reassigned afterwards so the view lays itself out again with the new width.
                    layoutParams.width = viewStateTarget.getDimensionPx(
                        if (learnMoreUrl != null) R.dimen.size_200dp else R.dimen.size_300dp
                    )
                    enable.layoutParams = layoutParams
                    // The title is picked from four strings by two tests. A URL with
                    // FreeInvestFeature enabled gives learn_more_and_enable_free_invest_now, and a
                    // URL with it disabled gives learn_more_and_enable_from_minimum_amount. No URL
                    // with it enabled gives enable_free_invest, and no URL with it disabled gives
                    // learn_more_free_invest.
                    viewStateTarget.enableMarginTitle.text = viewStateTarget.getString(
                        if (learnMoreUrl != null) {
                            if (FreeInvestFeature.isEnabled()) R.string.learn_more_and_enable_free_invest_now else R.string.learn_more_and_enable_from_minimum_amount
                        } else {
                            if (FreeInvestFeature.isEnabled()) R.string.enable_free_invest else R.string.learn_more_free_invest
                        }
                    )
                    learnMore.applyPressEffect(0.5f, 0.95f)
                    // Both click listeners are replaced on every state, so learn-more's listener
                    // holds the latest marginState.
                    val balancesMenuFragment = argument as VerBalancesMenuFragment
                    learnMore.setOnClickListener(
                        BalanceMenuClickListener(
                            1,
                            balancesMenuFragment,
                            marginState
                        )
                    )
                    enable.applyPressEffect(0.5f, 0.95f)
                    enable.setOnClickListener(
                        EnableMarginClickListener(
                            balancesMenuFragment
                        )
                    )
                }
                return Unit
            }
           else -> {
               val accessorName = p1 as DescriptorName
               val container = target as kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
               // A descriptor whose own name matches is returned alone, with no scope search.
               if (container.name == accessorName) {
                   return listOf(container)
               }
               else{
                   val dispatcher = argument as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
                   // N runs before observeOn, but its results come after observeOn's in the
                   // returned list; entries found by both are kept twice.
                   val list = dispatcher.N(accessorName)
                   return dispatcher.observeOn(accessorName) + list
               }
           }
        }
    }
}

/** The scope's own methods named [name], without the built-in renames (its private searchMethodsInSupertypesWithoutBuiltinMagic), as the compiled lambda called it. */
private fun kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope.N(name: DescriptorName): Collection<kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor> =
    searchWithoutBuiltinMagic("searchMethodsInSupertypesWithoutBuiltinMagic", name)

/** The scope's methods named [name] found in the class itself (its private searchMethodsByNameWithoutBuiltinMagic), as the compiled lambda called it. */
private fun kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope.observeOn(name: DescriptorName): Collection<kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor> =
    searchWithoutBuiltinMagic("searchMethodsByNameWithoutBuiltinMagic", name)

/**
 * Looks up the named method declared on LazyJavaClassMemberScope itself that takes one
 * DescriptorName, opens access to it, and calls it on this scope. getDeclaredMethod ignores
 * inherited methods and throws NoSuchMethodException when no such method exists. An exception
 * thrown inside the call arrives wrapped in InvocationTargetException. The result is cast
 * unchecked, so element types are not verified here.
 */
@Suppress("UNCHECKED_CAST")
private fun kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope.searchWithoutBuiltinMagic(
    method: String,
    name: DescriptorName,
): Collection<kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor> =
    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope::class.java
        .getDeclaredMethod(method, DescriptorName::class.java)
        .also { it.isAccessible = true }
        .invoke(this, name) as Collection<kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor>
