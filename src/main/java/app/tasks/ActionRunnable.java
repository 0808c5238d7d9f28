/*
 * RxJava action whose kind selects the work: kind 0 stores a list as JSON in trading preferences,
 * and any other kind sends message 1 to a WebSocketHandler's handler.
 */
package app.tasks;

import app.lambda.JsonParser;

import android.os.Handler;

import com.quavenor.core.data.prefs.TradingPrefs;
import com.quavenor.service.WebSocketHandler;

import java.util.ArrayList;

public final class ActionRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final Object payload;

    public ActionRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

     @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TradingPrefs instance = TradingPrefs.instance;
                // The list is serialized with JsonParser and stored under the verify_card_statuses
                // key.
                final String json = JsonParser.toJson((ArrayList)payload);
                instance.getClass();
                TradingPrefs.prefs.putString("verify_card_statuses", json);
                break;
            default:
                // The handler reference may yield null, and in that case nothing is sent.
                final Handler handler = ((WebSocketHandler)payload).handlerRef.get();
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                    break;
                }
                break;
        }
    }
}
