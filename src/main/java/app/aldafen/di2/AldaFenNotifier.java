package app.aldafen.di2;

/** What tells the user about changes of their deposit bonus, as the bonus component hands it out. */
public interface AldaFenNotifier {
}
