/*
 * Forwards each accepted value to the stored callback and drops its return value. Kind 1 casts the
 * callback to Collector, and every other kind casts it to StreamMapper.
 */
package chat.room.messages;

import app.flow.StreamMapper;

import com.quavenor.chat.viewmodel.RoomViewModel;

import collectors.Collector;

import functions.Consumer2;

import kotlin.jvm.functions.Function1;

public final class RoomConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public RoomConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        Function1 fn = callback;
        // Kinds 0 and 2 and any value other than 1 share the same cast, so only kind 1 changes
        // behaviour.
        switch (kind) {
            case 0: {
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ((StreamMapper) fn).invoke(obj);
                return;
            }
            case 1: {
                ((Collector) fn).invoke(obj);
                return;
            }
            case 2: {
                ((StreamMapper) fn).invoke(obj);
                return;
            }
            default: {
                ((StreamMapper) fn).invoke(obj);
            }
        }
    }
}
