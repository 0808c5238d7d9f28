/*
 * Forwards each value from an RxJava stream to a Kotlin one-argument function, first casting the
 * function to the handler type the fixed kind names. Kinds 1, 2 and 4 share the pipeline-mapper
 * type, and kinds 3, 5, 6 and 9 share the recycler-update type. The default covers every kind
 * above 9 or below 0. Kind 7 is the only branch without a cast.
 */
package app.callbacks5;

import com.quavenor.chat.viewmodel.SearchRoomViewModel;
import com.quavenor.new_year_theme.snowfall.SnowfallFunction;

import confirmation.marginforex.ui.ConfirmationStateMapper;
import app.callbacks5.PipelineMapper;
import recycler.RecyclerUpdateFunction;

import kotlin.jvm.functions.Function1;

public final class RoutedConsumerH implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    public final Function1 target;

    public RoutedConsumerH(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((ItemMapper) target).invoke(obj);
                break;
            case 1:
                ((PipelineMapper) target).invoke(obj);
                break;
            case 2:
                ((PipelineMapper) target).invoke(obj);
                break;
            case 3:
                SearchRoomViewModel.Companion companion = SearchRoomViewModel.companion;
                ((RecyclerUpdateFunction) target).invoke(obj);
                break;
            case 4:
                ((PipelineMapper) target).invoke(obj);
                break;
            case 5:
                ((RecyclerUpdateFunction) target).invoke(obj);
                break;
            case 6:
                ((RecyclerUpdateFunction) target).invoke(obj);
                break;
            case 7:
                // Calls the Function1 directly, so any function works for kind 7 and no
                // ClassCastException can arise here.
                target.invoke(obj);
                break;
            case 8:
                ((SnowfallFunction) target).invoke(obj);
                break;
            case 9:
                ((RecyclerUpdateFunction) target).invoke(obj);
                break;
            default:
                ((ConfirmationStateMapper) target).invoke(obj);
                break;
        }
    }

}
