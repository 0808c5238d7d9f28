/*
 * Builds a new KycDocumentViewModel for a given customer step. Each of the nine other constructor
 * arguments is pulled from a provider in KycDocumentDependencies. Every createViewModel call runs
 * each provider's get() again, so this factory keeps no dependency of its own between calls. The
 * step goes first, then the provided objects, in the order the view model's constructor takes
 * them.
 */
package app.kyc.documents;

import app.account.Session;
import app.features.FeaturesProvider;
import app.functions8.KycDocumentDependencies;
import app.kyc.jumio.KycJumioHandler;
import app.livedata.LiveDataHolder;
import app.repository.Repository;
import auth.SocketConnectionState;
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;
import com.quavenor.core.rx.DisposableStateHost;
import com.quavenor.kyc.document.KycDocumentViewModel;
import com.quavenor.kyc.document.dvs.requests.DVSRequestsRepository;
import com.quavenor.kyc.selection.KycSelectionViewModel;

public final class KycDocumentViewModelFactory implements KycViewModelFactory {

	public final KycDocumentDependencies dependencies;

	public KycDocumentViewModelFactory(KycDocumentDependencies kycDocumentDependencies) {
		dependencies = kycDocumentDependencies;
	}

	@Override
	public final KycDocumentViewModel createViewModel(KycCustomerStep kycCustomerStep) {
		// Each get() result is cast to its expected type. A provider yielding another type throws
		// ClassCastException here, before any view model exists.
		LiveDataHolder ds = (LiveDataHolder) dependencies.liveDataHolder.get();
		DVSRequestsRepository da = (DVSRequestsRepository) dependencies.dvsRequestsProvider.get();

		Session ss = (Session) dependencies.session.get();
		FeaturesProvider fp = (FeaturesProvider) dependencies.features.get();
		DisposableStateHost di2 = (DisposableStateHost) dependencies.disposableStateHost.get();
		Repository r = (Repository) dependencies.repository.get();
		KycSelectionViewModel selectionViewModel = (KycSelectionViewModel) dependencies.selectionViewModel.get();
		KycJumioHandler js = (KycJumioHandler) dependencies.jumioHandler.get();
		SocketConnectionState ss2 = (SocketConnectionState) dependencies.socketConnectionState.get();

		// The step passed in is the only argument not taken from a provider.
		return new KycDocumentViewModel(kycCustomerStep, ds, da, ss, fp, di2, r, selectionViewModel, js, ss2);
	}
}
