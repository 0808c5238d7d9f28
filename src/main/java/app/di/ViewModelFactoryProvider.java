/*
 * Chooses its result by kind. Kind 0 null-checks a TournamentDetailsHeaderKt source and returns
 * WithdrawRequestsImpl.instance; any other kind treats source as a FragmentHost and fetches its
 * ScanCardViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import com.quavenor.core.microservices.withdraw.WithdrawRequestsImpl;
import inject.Provider;
import preconditions.Preconditions2;
import scan.FragmentHost;
import scan.ScanCardViewModel;
import scan.ViewModelFactory;

public final class ViewModelFactoryProvider implements Provider {
    public final int kind;
    public final Object source;

    public ViewModelFactoryProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((TournamentDetailsHeaderKt) this.source).getClass();
                return WithdrawRequestsImpl.instance;
            default: {
                FragmentHost host = (FragmentHost) this.source;
                // ViewModelProvider reuses a ScanCardViewModel already in the fragment's
                // ViewModelStore and asks ViewModelFactory to build one only when the store has
                // none, so calls for the same fragment share one instance.
                ScanCardViewModel viewModel = new ViewModelProvider(host.fragment.getViewModelStore(), new ViewModelFactory(host)).get(ScanCardViewModel.class);
                Preconditions2.checkNotNull(viewModel);
                return viewModel;
            }
        }
    }
}
