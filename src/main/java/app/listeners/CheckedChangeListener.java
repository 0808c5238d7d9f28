/*
 * Relays a compound button's user-driven check changes to the owning view holder's item click
 * callback, passing the item bound to this listener and the new checked state.
 */
package app.listeners;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationItemViewHolder owner;
    public final NotificationItem callback;

    public CheckedChangeListener(NotificationItemViewHolder owner, NotificationItem callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user, not programmatic ones
        if (buttonView.isPressed()) {
            Function2<NotificationItem, Boolean, Unit> onItemClick = this.owner.onItemClick;
            // Boxed because the Kotlin Function2 takes a Boolean object. The holder's callback is
            // read on each change, so a replaced callback takes effect without a new listener.
            Boolean checked = isChecked;
            onItemClick.invoke(this.callback, checked);
        }
    }

}
