/*
 * Runs one of two actions by kind. The logout branch empties the InstrumentSelector collections,
 * the per-activity store and the saved "user" entry. It then resets RequestManager and empties its
 * cookies, closes the shared WebSocket, empties MemoryCache, runs every registered LogoutClearList
 * hook, and finally resets AssetRepository.DEFAULT and MarkupManager.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

import cache.MemoryCache;
import com.quavenor.activity.LanteRelActivity;
import com.quavenor.asset.markup.MarkupManager;
import com.quavenor.core.manager.LogoutClearList;
import com.quavenor.hor.ParcelableBundleReader;
import com.quavenor.hor.TournamentDetailsRootLayoutKt;
import com.quavenor.mobbtech.connect.RequestManager;
import com.quavenor.service.WebSocketHandler;
import app.dispatch.AssetRepository;
import logging.Logger2;
import trading.InstrumentSelector;

/**
 * A kind of 0 hands target to Recorder.b as an Encoder. Any other kind treats target as a
 * LanteRelActivity and clears the session state.
 */
public final class LogoutRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public LogoutRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Recorder.b((Encoder) obj);
                break;
            default:
                int flags = LanteRelActivity.FLAGS;
                InstrumentSelector.getInstance().clearBets();
                InstrumentSelector.getInstance().clearPositions();
                InstrumentSelector.getInstance().clearOrders();
                InstrumentSelector.getInstance().clearVisibleUnits();
                // The cast comes after the InstrumentSelector calls, so a target of the wrong type
                // throws only once those lists are already cleared.
                LanteRelActivity activity = (LanteRelActivity) obj;
                TournamentDetailsRootLayoutKt.of(activity).clear(activity);
                ParcelableBundleReader.of(activity).remove("user");
                RequestManager.getInstance().reset();
                RequestManager manager = RequestManager.getInstance();
                manager.getClass();
                Logger2.log("--- clearAllCookie ---");
                manager.cookies.clear();
                // Closes the connection held by the shared handler instance rather than creating a
                // new one.
                WebSocketHandler.INSTANCE.instance().close();
                MemoryCache.getInstance().entries.clear();
                // Hooks run in list order; an exception from one stops the rest and skips both
                // resets below.
                for (LogoutClearList.Clearable clearable : LogoutClearList.clearables) {
                    clearable.clearOnLogout();
                }
                AssetRepository.DEFAULT.reset(null);
                MarkupManager.INSTANCE.coolDown(null);
                break;
        }
    }
}
