/*
 * Runs one deferred action chosen by the kind in a. Kind 0 passes the initializer in b and the
 * Context in c to ProfileInstallerInitializer.a. Any other kind works on the scope cache in b,
 * with "transaction.json" as the file name.
 */
package androidx.profileinstaller;

import android.content.Context;

import io.sentry.cache.c_2;
import io.sentry.cache.i;

public final class d implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public d(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.b, (Context) this.c);
                return;
            default:
                i cache = (i) this.b;
                String str = (String) this.c;
                // A null string sends the cache's a field and the ".scope-cache" folder name to
                // c_2.a instead of calling k.
                if (str == null) {
                    c_2.a(cache.a, ".scope-cache", "transaction.json");
                    return;
                } else {
                    cache.k(str, "transaction.json");
                    return;
                }
        }
    }
}
