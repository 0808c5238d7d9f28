/*
 * Runs one deferred action. Kind 0 calls QueryInterceptorDatabase.m on b. Other kinds treat b as a
 * y_2 holder and resize and refresh the views tied to its state.
 */
package androidx.room;

import android.view.View;
import android.view.ViewGroup;

import com.braintreepayments.api.B_2;
import com.braintreepayments.api.y_2;

public final class e implements Runnable {
    public final int a;
    public final Object b;

    public e(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.m((QueryInterceptorDatabase) this.b);
                return;
            default:
                y_2 holder = (y_2) this.b;
                // A null holder makes run do nothing.
                if (holder != null) {
                    B_2 state = holder.a;
                    state.getClass();
                    View view = holder.b;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The view sizes to its content.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(layoutParams);
                    // The holder's height change is applied first, then a's view, if it exists, is
                    // asked to lay out again.
                    View view2 = state.a.getView();
                    if (view2 != null) {
                        view2.requestLayout();
                    }
                    state.c.a.remove(1);
                    // After remove(1) on state.c.a, f is told that all its data changed, so what
                    // it shows is rebuilt.
                    state.f.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
