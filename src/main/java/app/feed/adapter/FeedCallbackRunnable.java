/*
 * Lets one Runnable class carry three actions chosen by kind: 0 invokes a SparseUiExecutor's task
 * directly, 1 passes an encoder to EncoderImpl.a, and any other kind passes a database to
 * QueryInterceptorDatabase.i. The target's type must match its kind, or run throws
 * ClassCastException.
 */
package app.feed.adapter;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.room.QueryInterceptorDatabase;

import com.quavenor.feed.feedlist.SparseUiExecutor;

/** FeedCallbackRunnable — Runnable whose body is selected by kind. */
public final class FeedCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FeedCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((SparseUiExecutor) target).task.invoke();
                break;
            }
            case 1: {
                EncoderImpl.a((EncoderImpl) target);
                break;
            }
            default: {
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) target);
                break;
            }
        }
    }
}
