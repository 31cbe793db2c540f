package app.avatar;

/** app/avatar's name for unnamed.Labels: the softkey labels. */
public class Captions extends unnamed.Labels {
    public static final String backLabel = BACK, firstLabel = NEXT;
}
