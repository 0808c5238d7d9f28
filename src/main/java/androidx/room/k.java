/*
 * Runs one deferred three-argument call chosen by the kind in a. Kind 0 passes a database, a query
 * and a program to QueryInterceptorDatabase.n. Any other kind passes a for_.int_, a byte array and
 * MediaCodec buffer info to for_.a.
 */
package androidx.room;

import android.media.MediaCodec;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.iproov.sdk.try_.for_;

public final class k implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind comes third, between the second and third values.
     */
    public k(Object first, Object second, int i, Object third) {
        this.a = i;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.n((QueryInterceptorDatabase) this.b, (SupportSQLiteQuery) this.c, (QueryInterceptorProgram) this.d);
                return;
            default:
                for_.a((for_.int_) this.b, (byte[]) this.c, (MediaCodec.BufferInfo) this.d);
                return;
        }
    }
}
