/*
 * Abstract Panel subtype with no members of its own, used as a shared base type.
 */
package unnamed;

public abstract class BaseScreen extends Panel {}
