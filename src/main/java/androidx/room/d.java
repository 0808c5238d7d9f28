/*
 * Runs one deferred call on the target in b: kind 0 goes to QueryInterceptorDatabase.b, and any
 * other kind goes to case_.v.
 */
package androidx.room;

import com.iproov.sdk.super_.case_;

public final class d implements Runnable {
    public final int a;
    public final Object b;

    /**
     * Arguments come as target then kind, the reverse of field order.
     */
    public d(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.b((QueryInterceptorDatabase) this.b);
                return;
            default:
                case_.v((case_) this.b);
                return;
        }
    }
}
