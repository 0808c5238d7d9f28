/*
 * Declares getters for the tab-changing and current-tab use cases and the tabs repository.
 */
package components

import tabs.ChangeTabUseCase
import tabs.CurrentTabUseCase
import tabs.TabsRepository

interface UseCaseProvider {
    fun getChangeTabUseCase(): ChangeTabUseCase
    fun getCurrentTabUseCase(): CurrentTabUseCase
    fun getTabsRepository(): TabsRepository
}
