package app.game;

/** app/game's name for unnamed.Static: the registry of loaded classes. */
public final class Static extends unnamed.Static {
}
