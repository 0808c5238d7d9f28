package db

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import fb.EducationRightPanelUseCase

/**
 * Wraps [factory] so the education view model it makes gets [rightPanelUseCase] (the one shared
 * with the host) instead of a new one; other classes come from [factory] as they are.
 */
class TrailingViewModelFactory(
    private val factory: TrailingOptionViewModelFactory,
    private val rightPanelUseCase: EducationRightPanelUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == TrailingNewEducationViewModel::class.java) {
            factory.educationViewModel(rightPanelUseCase) as T
        } else {
            factory.create(modelClass)
        }
}
