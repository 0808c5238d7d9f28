package mlkit.core;

/** The cleanup that a {@link CleanupReference} stands for once its referent has been collected; one shared instance. */
public final class CleanupAction {
  public static final CleanupAction INSTANCE = new CleanupAction();

  private CleanupAction() {
  }
}
