package app.avatar;

import unnamed.SwapRules;
import unnamed.SwapSlot;

/** app/avatar's name for unnamed.SwapRules: may these two swap. */
public class MergeHelper extends SwapRules {
    public static boolean canCombine(SwapSlot[] pair) {
        return canSwap(pair);
    }
}
