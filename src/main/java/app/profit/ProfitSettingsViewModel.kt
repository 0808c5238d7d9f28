package app.profit

import androidx.lifecycle.ViewModel

/** The model of the deposit methods page of the cashback deposit flow. */
class ProfitSettingsViewModel : ViewModel() {
    companion object {
        const val TAG = "ProfitSettingsViewModel"
    }
}
