package brands

/**
 * The brands the app serves, each with the [link] of its tournaments terms page (a brand with no
 * page of its own falls back to the other's; see AgreementLinksBuilderImpl.resolveLink).
 */
enum class Brand(val link: String) {
    PRIMARY("https://brand-one.example/tournaments/terms"),
    SECONDARY("https://brand-two.example/tournaments/terms"),
}
