package layout;

/** The layout of the data a screen shows; a provider.SpecResolver makes a spec builder for it. */
public interface Layout {
}
