package app.avatar;

/** app/avatar's name for unnamed.Static: the registry of loaded classes. */
public class Static extends unnamed.Static {
}
