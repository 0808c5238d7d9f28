package welcomebinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.core.ui.widget.pager.WrapContentViewPager
import com.quavenor.widget.phone.PhoneField
import suggestionbinding.DomainSuggestionBinding

/**
 * View binding of fragment_welcome_combine.xml (sign-up and login on one screen); the fragment
 * finds the views itself and builds this.
 */
class FragmentWelcomeCombineBinding(
    override val root: ConstraintLayout,
    val countryEdit: IQTextInputEditText,
    val countryEditInfo: TextView,
    val countryInput: TextInputLayout,
    val debugConsoleButton: ImageView,
    val domainSuggestion: DomainSuggestionBinding,
    val emailEdit: IQTextInputEditText,
    val emailInput: TextInputLayout,
    val fieldsContainer: FrameLayout,
    val inputContainer: LinearLayout,
    val marketingPhoneInput: PhoneField,
    val pager: WrapContentViewPager,
    val passwordEdit: IQTextInputEditText,
    val passwordInput: TextInputLayout,
    val phoneEmailToggle: TextView,
    val phoneInput: PhoneField,
    val registrationRestricted: FrameLayout,
    val riskWarning: TextView,
    val space: Space,
    val tabs: TabLayout,
    val submitButtonLayout: SubmitButtonBinding,
    val welcomeCombinePreview: LinearLayout,
    val welcomeCombineSocialContainer: LinearLayout,
) : ViewBinding
