// Stand-in for androidx.camera.core.impl.utils.futures.Futures (CameraX), written from the app's calls:
// passes a future's outcome to a completer.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Once the future finishes, a listener on its finishing thread hands the completer its value, a
 * cancellation, or its failure's cause.
 */
public final class Futures {
    private Futures() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(ListenableFuture<?> future, CallbackToFutureAdapter.Completer completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause() == null ? e : e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                completer.setException(e);
            }
        }, MoreExecutors.directExecutor());
        return "transformVoidFuture [" + future + "]";
    }
}
