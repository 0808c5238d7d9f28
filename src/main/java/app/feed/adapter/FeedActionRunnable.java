/*
 * Lets one Runnable class carry three different actions, picked by kind: 0 runs a
 * SparseUiExecutor's execute, 1 invalidates a ComponentActivity's menu, and any other value passes
 * the target to EncoderImpl.p.
 */
package app.feed.adapter;

import androidx.activity.ComponentActivity;
import androidx.camera.video.internal.encoder.EncoderImpl;

import com.quavenor.feed.feedlist.SparseUiExecutor;

/** FeedActionRunnable — Runnable whose body is selected by kind. */
public final class FeedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FeedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be the type its kind expects, or run throws ClassCastException.
        switch (kind) {
            case 0: ((SparseUiExecutor) target).execute(); break;
            case 1: ((ComponentActivity) target).invalidateMenu(); break;
            default: EncoderImpl.p((EncoderImpl) target); break;
        }
    }
}
