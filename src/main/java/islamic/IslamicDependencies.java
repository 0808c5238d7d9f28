package islamic;

/**
 * The requests of the islamic (swap-free) account, as the islamic repository is given them
 * ({@link com.quavenor.islamic.data.IslamicRequestsImpl} is the app's).
 */
public interface IslamicDependencies {
}
