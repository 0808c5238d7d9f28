package invest

import viewmodel.BaseViewModel

/** The model of the filter of the invest instruments list. */
class InvestFilterViewModel : BaseViewModel() {

    companion object {
        const val TAG = "InvestFilterViewModel"
    }
}
