/*
 * Provider that creates a fresh InsuranceRepositoryImpl on each get. Each one pairs a new
 * InsuranceRequestsImpl with the SocketConnectionState from the injected service provider.
 */
package app.insurance;

import app.inject.Provider;
import app.insurance.wiring.InsuranceAppComponentImpl;

import auth.SocketConnectionState;

import com.quavenor.insurance.data.InsuranceRepositoryImpl;
import com.quavenor.insurance.data.InsuranceRequestsImpl;

public final class InsuranceRepositoryFactory implements Provider {
    public final InsuranceAppComponentImpl.InsuranceServiceProvider repositoryProvider;

    public InsuranceRepositoryFactory(InsuranceAppComponentImpl.InsuranceServiceProvider insuranceAppComponentImpl_InsuranceServiceProvider) {
        this.repositoryProvider  = insuranceAppComponentImpl_InsuranceServiceProvider;
    }

    @Override
    public final Object get() {
        // The cast assumes the service provider yields a SocketConnectionState; any other type
        // throws ClassCastException here. Repositories built here never share a requests object.
        return new InsuranceRepositoryImpl(new InsuranceRequestsImpl(), (SocketConnectionState)this.repositoryProvider.get());
    }
}
