package app.aldafen.di2;

/**
 * The deposit bonus use case as the bonus app component hands it out: each one is made on its own
 * and holds no state, so none is shared between the gateway and the local repository.
 */
public final class AldaFenUseCase {

    public AldaFenUseCase() {
    }
}
