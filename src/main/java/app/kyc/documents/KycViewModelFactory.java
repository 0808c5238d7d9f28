package app.kyc.documents;

import androidx.lifecycle.ViewModel;
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;

/** Builds the view model of a KYC screen for one customer step. */
public interface KycViewModelFactory {
	ViewModel createViewModel(KycCustomerStep kycCustomerStep);
}
