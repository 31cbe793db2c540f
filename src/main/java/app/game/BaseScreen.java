/*
 * Abstract subclass of BaseCanvas that adds no members.
 */
package app.game;

public abstract class BaseScreen extends BaseCanvas {

}
