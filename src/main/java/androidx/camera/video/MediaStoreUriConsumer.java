/*
 * Consumer adapter: each accepted value is cast to Uri and passed, with the options and Context
 * captured at construction, to Recorder.RecordingRecord.c. A non-Uri value throws
 * ClassCastException.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class MediaStoreUriConsumer implements Consumer {

    public final MediaStoreOutputOptions options;
    public final Context context;

    public MediaStoreUriConsumer(Context context, MediaStoreOutputOptions options) {
        this.options = options;
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        Uri uri = (Uri) value;
        Recorder.RecordingRecord.c(this.options, this.context, uri);
    }
}
