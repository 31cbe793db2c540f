package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The phone's text prompt. OK keeps the entered text in textField.text and runs the prompt's
 * action; both buttons return to the game canvas.
 */
public final class InputDialog implements CommandListener {
    public static final class Field {
        public String text = "";
    }

    public final Field textField = new Field();
    final Command ok = new Command("OK", Command.OK, 1);
    private final Command cancel = new Command(Labels.BACK, Command.BACK, 2);
    private Screen action;

    /** Opens the prompt for up to maxLines lines of text. */
    public final void show(String title, Screen action, int maxLines) {
        this.action = action;
        TextBox box = new TextBox(title, "", 16 * maxLines, TextField.ANY);
        box.addCommand(ok);
        box.addCommand(cancel);
        box.setCommandListener(this);
        main.GameMidlet.display().setCurrent(box);
    }

    public final void commandAction(Command c, Displayable d) {
        main.GameMidlet.display().setCurrent(Display.instance);
        if (c == ok) {
            textField.text = ((TextBox) d).getString();
            action.confirm();
        }
    }
}
