package config;

/** Marks a type that is handed out as a screen configuration and carries no data of its own. */
public interface Marker {
}
