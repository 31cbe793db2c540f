package app.avatar;

import unnamed.Text;

/** app/avatar's name for unnamed.Text: splits a string. */
public class NetworkUtil extends Text {
}
