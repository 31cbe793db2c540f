package unnamed;

import main.GameMidlet;

/**
 * Match-3 grid solver. Scans the 8x8 board for a gem swap that would
 * create a line of 3 and keeps it as a "hint".
 *
 * Constructor takes the gem grid, then findHint() runs immediately.
 * getHintFrom()/getHintTo() return the cell indices to swap (0-63).
 * If no match exists, hintTo stays -1.
 */
public final class MatchFinder {
    /**
     * Stays 0 when nothing is found; only hintTo == -1 means no hint.
     */
    int hintFrom = 0;
    int hintTo = -1;

    private final Gem[][] grid;

    public MatchFinder(Gem[][] grid) {
        this.grid = grid;
        findHint();
    }

    // Time after which the game quits; 0 disables the check
    public static long expireTime = 0;

    private void findHint() {
        // Only a positive value enables this; the scan below still runs after the call.
        if (expireTime > 0 && System.currentTimeMillis() >= expireTime) GameMidlet.instance.notifyDestroyed();
        // Row-major copy, so cell (r, c) is index r*8+c. The grid must be at least 8x8 with no
        // null gems.
        short[] types = new short[64];
        int idx = 0;
        for (int r = 0; r < 8; r++)
            for (int c = 0; c < 8; c++)
                types[idx++] = grid[r][c].kind;

        // Pass 1: equal gems next to each other or one apart in a row
        int pos = 0;
        // Each later match overwrites the earlier one, so the hint is the last match in scan
        // order.
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++, pos++) {
                if (c < 7 && types[pos] == types[pos+1]) {
                    // match on columns pos,pos+1;
                    // check 3rd in row to the left of pos, to the right of pos+1
                    if (c > 1 && types[pos] == types[pos-2]) {
                        // For example, pos 10 (row 1, col 2) pairs with 11, and a match at 8 moves
                        // into 9.
                        hintFrom = pos-2; hintTo = pos-1;
                    }
                    if (c < 5 && types[pos] == types[pos+3]) {
                        hintFrom = pos+3; hintTo = pos+2;
                    }
                    // 3rd in row above/below, next to either end
                    if (r > 0) {
                        // pos-9 is up-left of the pair and drops into pos-1. pos-6 is up-right of
                        // the pair's far end and drops into pos+2.
                        if (c > 0 && types[pos] == types[pos-9]) {
                            hintFrom = pos-9; hintTo = pos-1;
                        }
                        if (c < 6 && types[pos] == types[pos-6]) {
                            hintFrom = pos-6; hintTo = pos+2;
                        }
                    }
                    if (r < 7) {
                        // pos+7 is down-left and rises into pos-1; pos+10 rises into pos+2.
                        if (c > 0 && types[pos] == types[pos+7]) {
                            hintFrom = pos+7; hintTo = pos-1;
                        }
                        if (c < 6 && types[pos] == types[pos+10]) {
                            hintFrom = pos+10; hintTo = pos+2;
                        }
                    }
                }
                // Gap pattern: the gem above or below the middle cell pos+1 fills the hole.
                if (c < 6 && types[pos] == types[pos+2]) {
                    if (r > 0 && types[pos] == types[pos-7]) {
                        hintFrom = pos-7; hintTo = pos+1;
                    }
                    if (r < 7 && types[pos] == types[pos+9]) {
                        hintFrom = pos+9; hintTo = pos+1;
                    }
                }
            }
        }
        // A row hint takes priority, so column matches are never scanned.
        if (hintTo != -1) return;

        // Pass 2: the same along columns
        pos = 0;
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++, pos++) {
                // Mirrors pass 1 with +8 per row; the column bounds (c > 0, c < 7) guard the
                // diagonal neighbours.
                if (r < 7 && types[pos] == types[pos+8]) {
                    if (r > 1 && types[pos] == types[pos-16]) {
                        hintFrom = pos-16; hintTo = pos-8;
                    }
                    if (r < 5 && types[pos] == types[pos+24]) {
                        hintFrom = pos+24; hintTo = pos+16;
                    }
                    if (r > 0) {
                        if (c > 0 && types[pos] == types[pos-9]) {
                            hintFrom = pos-9; hintTo = pos-8;
                        }
                        if (c < 7 && types[pos] == types[pos-7]) {
                            hintFrom = pos-7; hintTo = pos-8;
                        }
                    }
                    if (r < 6) {
                        if (c > 0 && types[pos] == types[pos+15]) {
                            hintFrom = pos+15; hintTo = pos+16;
                        }
                        if (c < 7 && types[pos] == types[pos+17]) {
                            hintFrom = pos+17; hintTo = pos+16;
                        }
                    }
                }
                if (r < 6 && types[pos] == types[pos+16]) {
                    if (c > 0 && types[pos] == types[pos+7]) {
                        hintFrom = pos+7; hintTo = pos+8;
                    }
                    if (c < 7 && types[pos] == types[pos+9]) {
                        hintFrom = pos+9; hintTo = pos+8;
                    }
                }
            }
            // Once rows 0 to 4 are done, any hint found ends the scan, so matches in lower rows
            // cannot replace it.
            if (r > 3 && hintTo != -1) return;
        }
    }

    static {
        Static.regClass(2);
        cinitclone();
    }
    public final int getHintFrom() { return hintFrom; }
    public final int getHintTo() { return hintTo; }

    /**
     * Both methods set expireTime back to 0, which turns the expiry check off.
     */
    public static void cinitclone() { expireTime = 0L; }

    public static void clears() { expireTime = 0L; }
}
