package phoneselection

import androidx.lifecycle.ViewModel
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel

/** Keeps, in a fragment's store, the phone selection model shared by the whole activity. */
class PhoneSelectionHolderViewModel(val viewModel: PhoneSelectionViewModel) : ViewModel()
