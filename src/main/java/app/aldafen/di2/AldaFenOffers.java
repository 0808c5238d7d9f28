package app.aldafen.di2;

/** The deposit bonus offers the user can take, as the bonus component hands it out. */
public interface AldaFenOffers {
}
