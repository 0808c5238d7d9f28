/*
 * Runs one deferred call on the target in b: kind 0 goes to QueryInterceptorDatabase.c, and any
 * other kind calls c() on the timepicker a_2.
 */
package androidx.room;

import com.google.android.material.timepicker.a_2;

public final class i implements Runnable {
    public final int a;
    public final Object b;

    public i(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) this.b);
                return;
            default:
                ((a_2) this.b).c();
                return;
        }
    }
}
