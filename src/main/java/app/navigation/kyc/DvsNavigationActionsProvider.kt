/*
 * Exposes the actions LiveData of a KycFlowNavigation holder as a navigation action source,
 * reading it once at construction.
 */
package app.navigation.kyc

import androidx.lifecycle.LiveData
import app.navigation.base.LiveDataHolder
import app.navigation.base.NavigationActionsSource
import com.quavenor.core.ui.fragment.IQFragment

class DvsNavigationActionsProvider(val navigation: LiveDataHolder<KycFlowNavigation>) :
    NavigationActionsSource {
    override val actions: LiveData<IQFragment.() -> Unit> = navigation.actions
}
