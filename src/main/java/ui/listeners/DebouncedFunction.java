package ui.listeners;

/**
 * A check box row ({@link #inputHandler}) and the target that its clicks are reported to; while
 * no target is set, getTarget() gives null and clicks are dropped.
 */
public final class DebouncedFunction {
    public final CheckInputHandler inputHandler;
    private Object target;

    public DebouncedFunction(CheckInputHandler inputHandler) {
        this.inputHandler = inputHandler;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }
}
