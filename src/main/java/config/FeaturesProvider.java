package config;

/** The app's features, under the name the config helpers use; the same as {@link features.FeaturesProvider}. */
public interface FeaturesProvider extends features.FeaturesProvider {
}
