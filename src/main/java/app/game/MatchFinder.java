/*
 * Scans the first 8 rows and columns of the grid, flattened into 64 kinds with index = row * 8 +
 * col, and stores one hint as the pair hintFrom (the cell to move) and hintTo (the cell it swaps
 * into). The constructor runs the search once, so the getters describe the board as it was then.
 * hintTo stays -1 when no pattern is found. A static deadline, when set above zero, ends the
 * application at the next search after it has passed.
 */
package app.game;

import app.game.main.GameMidlet;

// Looks for a swap of two cells that lines up three equal cells: rows first, then columns.
public final class MatchFinder {
   private final Cell[][] cells;
   /**
    * Each matching pattern overwrites these, so the last one found in the scan wins.
    */
   int hintFrom = 0;
   int hintTo = -1;
   public static long deadline;

   public MatchFinder(Cell[][] cells) {
      this.cells = cells;
      this.findHint();
   }

   private void findHint() {
      // Once the deadline has passed the application quits.
      if(deadline > 0L && System.currentTimeMillis() >= deadline) {
         GameMidlet.instance.notifyDestroyed();
      }

      short[] kinds = new short[64];
      int pos = 0;

      int row;
      for(row = 0; row < 8; ++row) {
         for(int col = 0; col < 8; ++col) {
            kinds[pos++] = this.cells[row][col].kind;
         }
      }

      pos = 0;

      for(row = 0; row < 8; ++row) {
         for(int k = 0; k < 8; ++k) {
            // A pair at pos and pos+1 in one row; k < 7 keeps pos+1 in the same row. For example,
            // if row 0 has equal kinds at cells 1, 3 and 4, then k = 3 and pos-2 = 1 matches, so
            // the hint moves cell 1 into cell 2.
            if(k < 7 && kinds[pos] == kinds[pos + 1]) {
               if(k > 1 && kinds[pos] == kinds[pos - 2]) {
                  this.hintFrom = pos - 2;
                  this.hintTo = pos - 1;
               }

               if(k < 5 && kinds[pos] == kinds[pos + 3]) {
                  this.hintFrom = pos + 3;
                  this.hintTo = pos + 2;
               }

               if(row > 0) {
                  // pos-9 is the row above, one column left of the pair, and it drops into pos-1;
                  // pos-6 is the row above, two columns right, and it drops into pos+2.
                  if(k > 0 && kinds[pos] == kinds[pos - 9]) {
                     this.hintFrom = pos - 9;
                     this.hintTo = pos - 1;
                  }

                  if(k < 6 && kinds[pos] == kinds[pos - 6]) {
                     this.hintFrom = pos - 6;
                     this.hintTo = pos + 2;
                  }
               }

               if(row < 7) {
                  // These mirror the checks above for the row below: pos+7 moves into pos-1 and
                  // pos+10 moves into pos+2.
                  if(k > 0 && kinds[pos] == kinds[pos + 7]) {
                     this.hintFrom = pos + 7;
                     this.hintTo = pos - 1;
                  }

                  if(k < 6 && kinds[pos] == kinds[pos + 10]) {
                     this.hintFrom = pos + 10;
                     this.hintTo = pos + 2;
                  }
               }
            }

            // Equal kinds with a gap at pos+1; a third one directly above (pos-7) or below (pos+9)
            // the gap fills it.
            if(k < 6 && kinds[pos] == kinds[pos + 2]) {
               if(row > 0 && kinds[pos] == kinds[pos - 7]) {
                  this.hintFrom = pos - 7;
                  this.hintTo = pos + 1;
               }

               if(row < 7 && kinds[pos] == kinds[pos + 9]) {
                  this.hintFrom = pos + 9;
                  this.hintTo = pos + 1;
               }
            }

            ++pos;
         }
      }

      // Columns are searched only when the row pass found nothing.
      if(this.hintTo == -1) {
         pos = 0;

         for(int scanRow = 0; scanRow < 8; ++scanRow) {
            for(int scanCol = 0; scanCol < 8; ++scanCol) {
               // A vertical pair at pos and pos+8; a third equal kind two rows away, or diagonally
               // next to the cell beyond either end, is moved into that end cell (pos-8 or
               // pos+16).
               if(scanRow < 7 && kinds[pos] == kinds[pos + 8]) {
                  if(scanRow > 1 && kinds[pos] == kinds[pos - 16]) {
                     this.hintFrom = pos - 16;
                     this.hintTo = pos - 8;
                  }

                  if(scanRow < 5 && kinds[pos] == kinds[pos + 24]) {
                     this.hintFrom = pos + 24;
                     this.hintTo = pos + 16;
                  }

                  if(scanRow > 0) {
                     if(scanCol > 0 && kinds[pos] == kinds[pos - 9]) {
                        this.hintFrom = pos - 9;
                        this.hintTo = pos - 8;
                     }

                     if(scanCol < 7 && kinds[pos] == kinds[pos - 7]) {
                        this.hintFrom = pos - 7;
                        this.hintTo = pos - 8;
                     }
                  }

                  if(scanRow < 6) {
                     if(scanCol > 0 && kinds[pos] == kinds[pos + 15]) {
                        this.hintFrom = pos + 15;
                        this.hintTo = pos + 16;
                     }

                     if(scanCol < 7 && kinds[pos] == kinds[pos + 17]) {
                        this.hintFrom = pos + 17;
                        this.hintTo = pos + 16;
                     }
                  }
               }

               // Equal kinds two rows apart with a gap at pos+8; the neighbour left of the gap
               // (pos+7) or right of it (pos+9) fills it.
               if(scanRow < 6 && kinds[pos] == kinds[pos + 16]) {
                  if(scanCol > 0 && kinds[pos] == kinds[pos + 7]) {
                     this.hintFrom = pos + 7;
                     this.hintTo = pos + 8;
                  }

                  if(scanCol < 7 && kinds[pos] == kinds[pos + 9]) {
                     this.hintFrom = pos + 9;
                     this.hintTo = pos + 8;
                  }
               }

               ++pos;
            }

            // Once row 4 or any later row finishes with a hint, scanning stops; until then, later
            // matches can still replace an earlier hint.
            if(scanRow > 3 && this.hintTo != -1) {
               return;
            }
         }

      }
   }

   public final int getHintFrom() {
      return this.hintFrom;
   }

   public final int getHintTo() {
      return this.hintTo;
   }

   /**
    * A deadline of zero turns the quit check off; clears() does the same.
    */
   public static void cinitclone() {
      deadline = 0L;
   }

   public static void clears() {
      deadline = 0L;
   }

   static {
      // Runs when the class loads, so the deadline starts at zero.
      Static.regClass(2);
      cinitclone();
   }
}
