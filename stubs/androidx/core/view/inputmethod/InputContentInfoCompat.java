// Stand-in for androidx.core:core's InputContentInfoCompat (not served here).
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content that a keyboard commits: its uri, description and link. */
public final class InputContentInfoCompat {
    private final InputContentInfo mInfo;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        mInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    private InputContentInfoCompat(InputContentInfo info) {
        mInfo = info;
    }

    public static InputContentInfoCompat wrap(Object inputContentInfo) {
        return inputContentInfo == null ? null : new InputContentInfoCompat((InputContentInfo) inputContentInfo);
    }

    public Uri getContentUri() {
        return mInfo.getContentUri();
    }

    public ClipDescription getDescription() {
        return mInfo.getDescription();
    }

    public Uri getLinkUri() {
        return mInfo.getLinkUri();
    }

    public void requestPermission() {
        mInfo.requestPermission();
    }

    public void releasePermission() {
        mInfo.releasePermission();
    }

    public Object unwrap() {
        return mInfo;
    }
}
