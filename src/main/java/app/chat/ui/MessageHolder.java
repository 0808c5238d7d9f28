package app.chat.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.core.microservices.chat.response.ChatMessage;

/**
 * View holder of one row of the messages list: keeps the message bound to it and the part of it
 * that the row shows (an attachment, for attachment rows), so a click can pass both on.
 */
public abstract class MessageHolder extends RecyclerView.ViewHolder {
    private ChatMessage message;
    private Object extra;
    /** How the row groups with its neighbours: 0 alone, 1 first, 2 middle, 3 last. */
    private int groupType;
    /** The sender's picture, on rows that show one (attachment rows); a click on it opens the sender's card. */
    public View avatar;

    protected MessageHolder(View itemView) {
        super(itemView);
    }

    public void bind(ChatMessage message, Object extra, int groupType) {
        this.message = message;
        this.extra = extra;
        this.groupType = groupType;
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(text(message, extra));
        } else if (itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildAt(1) instanceof TextView) {
            ((TextView) ((ViewGroup) itemView).getChildAt(1)).setText(text(message, extra));
        }
        if (avatar != null) {
            // The user's own and the system's messages show no sender.
            avatar.setVisibility(message.isOwn() || message.isSystem() ? View.GONE : View.VISIBLE);
        }
    }

    /** The text the row shows. */
    protected CharSequence text(ChatMessage message, Object extra) {
        return message.getContent().getValue();
    }

    public ChatMessage getMessage() {
        return message;
    }

    public Object getExtra() {
        return extra;
    }

    public int getGroupType() {
        return groupType;
    }
}
