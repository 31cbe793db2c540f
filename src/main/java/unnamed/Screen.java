package unnamed;

/**
 * The action interface: what a menu entry, a dialog button or a prompt runs.
 */
public interface Screen {
    void confirm();
}
