package app.aldafen.di2;

/** What is known about the user's current deposit bonus, as the bonus component hands it out. */
public interface AldaFenStatusInfo {
}
