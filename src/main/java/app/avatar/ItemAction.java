package app.avatar;

import unnamed.CommandId;

/** app/avatar's name for unnamed.CommandId: a numbered entry. */
public class ItemAction extends CommandId {
    public ItemAction(int id) {
        super(id);
    }
}
