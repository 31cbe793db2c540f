package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sprites by id, loaded from /id.png; missing art is a blank placeholder of one icon frame.
 */
public class Resources {
    private static final Hashtable sprites = new Hashtable();

    public static Sprite getSprite(short id) {
        Integer key = new Integer(id);
        Sprite sp = (Sprite) sprites.get(key);
        if (sp == null) {
            Image image;
            try {
                image = Image.createImage("/" + id + ".png");
            } catch (Exception e) {
                image = Image.createImage(Icons.frameWidth, Icons.frameHeight);
                Graphics g = image.getGraphics();
                g.setColor(0xC0C0C0);
                g.drawRect(0, 0, Icons.frameWidth - 1, Icons.frameHeight - 1);
            }
            sprites.put(key, sp = new Sprite(image));
        }
        return sp;
    }

    /** The shop entry of an item template, or null. */
    public static Entry findItem(int templateId) {
        return Navigator.findEntry(templateId);
    }
}
