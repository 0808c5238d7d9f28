package injection

import androidx.lifecycle.ViewModel

/** Makes the view model of one class; view model factories keep these by the class they make. */
interface ViewModelCreator : Provider<ViewModel>
