/*
 * Runs one deferred three-argument call chosen by the kind in a. Kind 0 passes a database, a query
 * and a program to QueryInterceptorDatabase.o. Any other kind passes a for_, a Handler and its
 * HandlerThread to for_.c.
 */
package androidx.room;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.iproov.sdk.try_.for_;

public final class l implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind comes third, so b, c and d take the first, second and fourth arguments.
     */
    public l(Object first, Object second, int i, Object third) {
        this.a = i;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.o((QueryInterceptorDatabase) this.b, (SupportSQLiteQuery) this.c, (QueryInterceptorProgram) this.d);
                return;
            default:
                for_.c((for_) this.b, (Handler) this.c, (HandlerThread) this.d);
                return;
        }
    }
}
