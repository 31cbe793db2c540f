package unnamed;

/**
 * Whether two board cells may swap: next to each other in a row or a column, and of different
 * kinds on the board as it was at the last reset.
 */
public class SwapRules {
    private static short[] kinds = new short[64];

    public static void reset() {
        for (int i = 0; i < 64; i++) kinds[i] = Selection.board[i / 8][i % 8].kind;
    }

    public static boolean canSwap(SwapSlot[] pair) {
        int a = pair[0].id, b = pair[1].id;
        int d = Math.abs(a - b);
        return (d == 8 || d == 1 && a / 8 == b / 8) && kinds[a] != kinds[b];
    }
}
