// Stand-in for androidx.camera.video.Recorder (CameraX), written from the app's calls: the short-named
// static methods of a shrunk build. There is no camera here: the recorder declines the surfaces it is
// offered, and a recording's MediaStore entry is published when it ends.
package androidx.camera.video;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.Encoder;

public final class Recorder implements VideoOutput {
    private SurfaceRequest.TransformationInfo mTransformationInfo;

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        request.willNotProvideSurface();
    }

    /** Releases an encoder that is no longer used. */
    public static void b(Encoder encoder) {
        encoder.release();
    }

    public static void d(Recorder recorder, SurfaceRequest request, Timebase timebase) {
        recorder.onSurfaceRequested(request);
    }

    public static void f(Recorder recorder, SurfaceRequest request, Timebase timebase) {
        recorder.onSurfaceRequested(request);
    }

    public static void p(Recorder recorder, SurfaceRequest.TransformationInfo info) {
        recorder.mTransformationInfo = info;
    }

    public static final class RecordingRecord {
        /** Publishes the finished recording at uri: it is no longer pending. */
        public static void c(MediaStoreOutputOptions options, Context context, Uri uri) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
        }
    }
}
