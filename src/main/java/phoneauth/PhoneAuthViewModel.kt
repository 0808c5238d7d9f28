package phoneauth

import androidx.lifecycle.MutableLiveData
import checks.CheckResult
import viewmodel.BaseViewModel

/** The sign-in by phone: the result of checking the phone the user typed ([phoneCheckResult]). */
class PhoneAuthViewModel : BaseViewModel() {
    val phoneCheckResult = MutableLiveData<CheckResult>()
}
