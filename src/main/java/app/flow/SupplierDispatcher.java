/*
 * Function0 that builds a stream through SocketConnectionState.Factory.create, choosing by kind
 * between two streams. Kind 0 builds a marginal-balance stream driven by an AuthLiveStreamSource.
 * Other kinds build a trailing-instrument underlyings stream from an AssetBrandImagesRepository.
 */
package app.flow;

import app.account.AssetBrandImagesRepository;
import app.callbacks2.ActionRouter;
import app.functions4.CloudBridgeFeatureListener;

import auth.AuthManager;
import auth.AuthSession;
import auth.BalanceSource;
import auth.SocketConnectionState;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.data.repository.TrailingUnderlyingsStreamFactory;

import kotlin.jvm.functions.Function0;

public final class SupplierDispatcher implements Function0 {
    // Selects which stream is built from the source
    public final int kind;
    public final Object source;

    public SupplierDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                AuthLiveStreamSource authLiveStreamSource = (AuthLiveStreamSource) source;
                // The router wraps the same source with the constant 5. It is passed to the
                // factory together with the key "BalanceMediator_IsMarginal" and the login flow
                // and navigator of the source's auth session.
                ActionRouter router = new ActionRouter(authLiveStreamSource, 5);
                SocketConnectionState connectionState = authLiveStreamSource.getSocketConnectionState();
                AuthSession authSession = authLiveStreamSource.getAuthManager();
                return SocketConnectionState.Factory.create(connectionState, "BalanceMediator_IsMarginal", router, authSession.getLoginFlow(), authSession.getNavigator(), 48);
            // Any nonzero kind lands here, and the source must then be an
            // AssetBrandImagesRepository. The key is built by appendType from the trailing
            // instrument type and the "Underlying: " prefix, with the global BalanceSource and
            // AuthManager state in place of a source's session.
            default:
                TrailingUnderlyingsStreamFactory streamFactory = new TrailingUnderlyingsStreamFactory((AssetBrandImagesRepository) source);
                return SocketConnectionState.Factory.create(BalanceSource.instance, CloudBridgeFeatureListener.appendType(InstrumentType.TRAILING_INSTRUMENT, "Underlying: "), streamFactory, AuthManager.INSTANCE.getLoginFlow(), AuthManager.stateStore, 48);
        }
    }
}
