package app.aldafen.di2;

/** The deposit bonus data kept on the device, with the {@link #useCase} it was made with. */
public final class AldaFenLocalRepository {

    public final AldaFenUseCase useCase;

    public AldaFenLocalRepository(AldaFenUseCase useCase) {
        this.useCase = useCase;
    }
}
