/*
 * A LiveData observer whose kind picks how it reacts to each emitted value. Kind 0 passes target
 * and the value, cast to CameraState, to CameraXManager.c. Any other kind treats target as a
 * MarketAnalysisRouter and starts the portrait market-analysis screen.
 */
package app.dispatch5;

import android.content.Intent;

import androidx.camera.core.CameraState;
import androidx.lifecycle.Observer;

import com.quavenor.core.CoreServices;
import com.quavenor.marketanalysis.MarketAnalysisPortraitActivity;
import com.quavenor.marketanalysis.MarketAnalysisRouter;
import com.jumio.camerax.CameraXManager;

import java.io.Serializable;

public final class DispatchingObserver implements Observer {
    public final int kind;
    public final Object target;

    public DispatchingObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                CameraXManager.c((CameraXManager) this.target, (CameraState) t);
                break;
            default:
                MarketAnalysisRouter router = (MarketAnalysisRouter) this.target;
                Intent intent = new Intent(CoreServices.appContext(), MarketAnalysisPortraitActivity.class);
                // The router's selected tab is read when the change arrives and is passed as a
                // Serializable extra, and the emitted value is not used on this path.
                intent.putExtra("EXTRA_SELECTED_TAB", (Serializable) router.viewModel.selectedTab.getValue());
                router.navigator.startActivity(intent);
        }
    }
}
