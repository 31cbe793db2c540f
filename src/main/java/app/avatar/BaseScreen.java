/*
 * Abstract type that adds no members of its own to Screen.
 */
package app.avatar;

public abstract class BaseScreen extends Screen
{

}
