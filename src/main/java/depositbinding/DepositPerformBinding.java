package depositbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavenor.R;

/**
 * View binding of deposit_perform.xml: its root and the child views that its users read.
 */
public final class DepositPerformBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewStub cashbackDepositPerformBannerStub;

    @NonNull
    public final LinearLayout depositAmountContainer;

    @NonNull
    public final TextInputEditText depositAmountEdit;

    @NonNull
    public final TextInputLayout depositAmountLayout;

    @NonNull
    public final ViewStub aldaFenPerformStub;

    @NonNull
    public final FrameLayout depositFields;

    @NonNull
    public final RecyclerView presetsList;

    @NonNull
    public final TextView paymentAgent;

    @NonNull
    public final TextView paymentAgentHeader;

    @NonNull
    public final View paymentDivider;

    @NonNull
    public final ViewStub promocodeDepositPerformBlockStub;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final DepositSecureBinding depositToolbar;

    /** The field of the amount in its other representation (the crypto amount). */
    @NonNull
    public final TextInputEditText depositConvertedAmountEdit;

    @NonNull
    public final TextInputLayout depositConvertedAmountLayout;

    @NonNull
    public final TextView depositConvertedAmountLabel;

    @NonNull
    public final TextView infoText;

    /** The commission rules checkbox form shown for crypto deposits. */
    @NonNull
    public final CommissionCheckboxBinding cryptoCheckbox;

    /** The same as {@link #termsCheckBox}, under the name the terms binding reads. */
    @NonNull
    public final CheckBox termsCheckbox;

    /** The same as {@link #depositAmountLayout}, under the name its hint's users read. */
    @NonNull
    public final TextInputLayout depositAmountInput;

    /** The stub of the deposit method's description, under the fields; set by {@link #bind}. */
    public ViewStub depositDescriptionStub;

    public DepositPerformBinding(@NonNull LinearLayout rootView, @NonNull ViewStub cashbackDepositPerformBannerStub, @NonNull CommissionCheckboxBinding commissionCheckbox, @NonNull ViewStub amountInfoStub, @NonNull LinearLayout depositAmountContainer, @NonNull TextInputEditText depositAmountEdit, @NonNull TextInputLayout depositAmountLayout, @NonNull ViewStub aldaFenPerformStub, @NonNull LinearLayout bonusContainer, @NonNull DepositButtonBinding depositButton, @NonNull TextInputEditText cryptoAmountEdit, @NonNull TextInputLayout cryptoAmountLayout, @NonNull TextView cryptoAmountLabel, @NonNull ViewStub infoStub, @NonNull TextView infoText, @NonNull ViewStub fieldsStub, @NonNull FrameLayout depositFields, @NonNull ViewStub limitsStub, @NonNull ScrollView scrollView, @NonNull RecyclerView presetsList, @NonNull ViewStub methodStub, @NonNull TextView paymentAgent, @NonNull TextView paymentAgentHeader, @NonNull View paymentDivider, @NonNull ViewStub promocodeDepositPerformBlockStub, @NonNull CheckBox termsCheckBox, @NonNull DepositSecureBinding depositToolbar, @NonNull View bottomView) {
        this.rootView = rootView;
        this.cashbackDepositPerformBannerStub = cashbackDepositPerformBannerStub;
        this.depositAmountContainer = depositAmountContainer;
        this.depositAmountEdit = depositAmountEdit;
        this.depositAmountLayout = depositAmountLayout;
        this.aldaFenPerformStub = aldaFenPerformStub;
        this.depositFields = depositFields;
        this.presetsList = presetsList;
        this.paymentAgent = paymentAgent;
        this.paymentAgentHeader = paymentAgentHeader;
        this.paymentDivider = paymentDivider;
        this.promocodeDepositPerformBlockStub = promocodeDepositPerformBlockStub;
        this.termsCheckBox = termsCheckBox;
        this.depositToolbar = depositToolbar;
        this.depositConvertedAmountEdit = cryptoAmountEdit;
        this.depositConvertedAmountLayout = cryptoAmountLayout;
        this.depositConvertedAmountLabel = cryptoAmountLabel;
        this.infoText = infoText;
        this.depositAmountInput = depositAmountLayout;
        this.termsCheckbox = termsCheckBox;
        this.cryptoCheckbox = commissionCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositPerformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositPerformBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deposit_perform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositPerformBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.cashbackDepositPerformBannerStub;
            ViewStub cashbackDepositPerformBannerStub = ViewBindings.findChildViewById(view, id);
            if (cashbackDepositPerformBannerStub == null) {
                break found;
            }
            id = R.id.commissionCheckbox;
            View commissionCheckboxView = ViewBindings.findChildViewById(view, id);
            if (commissionCheckboxView == null) {
                break found;
            }
            CommissionCheckboxBinding commissionCheckbox = CommissionCheckboxBinding.bind(commissionCheckboxView);
            id = R.id.amountInfoStub;
            ViewStub amountInfoStub = ViewBindings.findChildViewById(view, id);
            if (amountInfoStub == null) {
                break found;
            }
            id = R.id.depositAmountContainer;
            LinearLayout depositAmountContainer = ViewBindings.findChildViewById(view, id);
            if (depositAmountContainer == null) {
                break found;
            }
            id = R.id.depositAmountEdit;
            TextInputEditText depositAmountEdit = ViewBindings.findChildViewById(view, id);
            if (depositAmountEdit == null) {
                break found;
            }
            id = R.id.depositAmountLayout;
            TextInputLayout depositAmountLayout = ViewBindings.findChildViewById(view, id);
            if (depositAmountLayout == null) {
                break found;
            }
            id = R.id.aldaFenPerformStub;
            ViewStub aldaFenPerformStub = ViewBindings.findChildViewById(view, id);
            if (aldaFenPerformStub == null) {
                break found;
            }
            id = R.id.bonusContainer;
            LinearLayout bonusContainer = ViewBindings.findChildViewById(view, id);
            if (bonusContainer == null) {
                break found;
            }
            id = R.id.depositButton;
            View depositButtonView = ViewBindings.findChildViewById(view, id);
            if (depositButtonView == null) {
                break found;
            }
            DepositButtonBinding depositButton = DepositButtonBinding.bind(depositButtonView);
            id = R.id.cryptoAmountEdit;
            TextInputEditText cryptoAmountEdit = ViewBindings.findChildViewById(view, id);
            if (cryptoAmountEdit == null) {
                break found;
            }
            id = R.id.cryptoAmountLayout;
            TextInputLayout cryptoAmountLayout = ViewBindings.findChildViewById(view, id);
            if (cryptoAmountLayout == null) {
                break found;
            }
            id = R.id.cryptoAmountLabel;
            TextView cryptoAmountLabel = ViewBindings.findChildViewById(view, id);
            if (cryptoAmountLabel == null) {
                break found;
            }
            id = R.id.infoStub;
            ViewStub infoStub = ViewBindings.findChildViewById(view, id);
            if (infoStub == null) {
                break found;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(view, id);
            if (infoText == null) {
                break found;
            }
            id = R.id.fieldsStub;
            ViewStub fieldsStub = ViewBindings.findChildViewById(view, id);
            if (fieldsStub == null) {
                break found;
            }
            id = R.id.depositFields;
            FrameLayout depositFields = ViewBindings.findChildViewById(view, id);
            if (depositFields == null) {
                break found;
            }
            id = R.id.limitsStub;
            ViewStub limitsStub = ViewBindings.findChildViewById(view, id);
            if (limitsStub == null) {
                break found;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break found;
            }
            id = R.id.presetsList;
            RecyclerView presetsList = ViewBindings.findChildViewById(view, id);
            if (presetsList == null) {
                break found;
            }
            id = R.id.methodStub;
            ViewStub methodStub = ViewBindings.findChildViewById(view, id);
            if (methodStub == null) {
                break found;
            }
            id = R.id.paymentAgent;
            TextView paymentAgent = ViewBindings.findChildViewById(view, id);
            if (paymentAgent == null) {
                break found;
            }
            id = R.id.paymentAgentHeader;
            TextView paymentAgentHeader = ViewBindings.findChildViewById(view, id);
            if (paymentAgentHeader == null) {
                break found;
            }
            id = R.id.paymentDivider;
            View paymentDivider = ViewBindings.findChildViewById(view, id);
            if (paymentDivider == null) {
                break found;
            }
            id = R.id.promocodeDepositPerformBlockStub;
            ViewStub promocodeDepositPerformBlockStub = ViewBindings.findChildViewById(view, id);
            if (promocodeDepositPerformBlockStub == null) {
                break found;
            }
            id = R.id.termsCheckBox;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(view, id);
            if (termsCheckBox == null) {
                break found;
            }
            id = R.id.depositToolbar;
            View depositToolbarView = ViewBindings.findChildViewById(view, id);
            if (depositToolbarView == null) {
                break found;
            }
            DepositSecureBinding depositToolbar = DepositSecureBinding.bind(depositToolbarView);
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(view, id);
            if (bottomView == null) {
                break found;
            }
            DepositPerformBinding binding = new DepositPerformBinding((LinearLayout) view, cashbackDepositPerformBannerStub, commissionCheckbox, amountInfoStub, depositAmountContainer, depositAmountEdit, depositAmountLayout, aldaFenPerformStub, bonusContainer, depositButton, cryptoAmountEdit, cryptoAmountLayout, cryptoAmountLabel, infoStub, infoText, fieldsStub, depositFields, limitsStub, scrollView, presetsList, methodStub, paymentAgent, paymentAgentHeader, paymentDivider, promocodeDepositPerformBlockStub, termsCheckBox, depositToolbar, bottomView);
            binding.depositDescriptionStub = ViewBindings.findChildViewById(view, R.id.depositDescriptionStub);
            return binding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
