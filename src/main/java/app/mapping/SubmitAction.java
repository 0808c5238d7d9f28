/*
 * Reads the current title and text from the two Compose MutableState holders when invoked and
 * calls onSubmit with them in that order. Because the values are read at call time, edits made
 * after construction are seen. Both values are cast to String.
 */
package app.mapping;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitAction implements Function0 {

    public final Function2 onSubmit;
    public final MutableState titleState;
    public final MutableState textState;

    public SubmitAction(Function2 onSubmit, MutableState titleState, MutableState textState) {
        this.onSubmit = onSubmit;
        this.titleState = titleState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        String title = (String) titleState.getValue();
        String text = (String) textState.getValue();
        onSubmit.invoke(title, text);
        return Unit.INSTANCE;
    }
}
