/*
 * A singleton panel that shows several pages of MenuItem grids, five cells wide, on top of
 * whichever panel was current when it was entered, and moves a cursor across cells and pages by
 * key and touch. setPages installs the pages. refreshLayout then works out rows, visible rows and
 * scroll offset for the current page and configures Display.pageGrid, and refreshCursor picks the
 * selected item. A preview mode shows a quantity picker (0 to 99) whose text scales the selected
 * entry's dimensions by that quantity. Most state is static and shared with other classes:
 * cinitclone sets the defaults, and clears zeroes or nulls every static field.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

public final class PageMenu extends Panel {
   /**
    * Built lazily by getInstance; clears sets it to null, so the next getInstance call builds a
    * fresh panel.
    */
   public static PageMenu instance;
   private static String[] pageTitles;
   /**
    * Left edge of the grid, chosen so the five cells are centred on Display.centerX.
    */
   private static int offsetX;
   public static int offsetY;
   public static int panelWidth;
   public static int panelHeight;
   public static int cellSize;
   private static int columns;
   private static int rows;
   /**
    * Either 5 or 2, chosen in refreshLayout; together with scrollOffset it sets the viewport
    * height.
    */
   public static int visibleRows;
   private static int lineHeight;
   private static int topMargin;
   public static int currentPage;
   /**
    * Length of pages; changePage wraps the page index against it.
    */
   private int pageCount;
   public Vector[] pages;
   /**
    * Holds one MenuItem per page index; it is selected when the cursor is past the page's last
    * item, and painted when a page's vector is null.
    */
   private Vector fallbackPages;
   /**
    * Per-page item that tick makes the active item; setPages allocates the array with every slot
    * null.
    */
   MenuItem[] pageViews;
   /**
    * A true flag draws the page's name above the grid and reserves topMargin for it; setPages
    * allocates the array all false.
    */
   private boolean[] locked;
   private String[] pageNames;
   public static String pendingText;
   public static int cursor;
   public static boolean previewMode;
   /**
    * Kept within 0 to 99 by adjustQuantity.
    */
   private static int quantity;
   /**
    * Either -cellSize/2 or 0; subtracting it from the viewport height adds half a cell when
    * negative.
    */
   public static int scrollOffset;
   /**
    * Text lines drawn under a two-row grid or in the hover box; after clears it is null until
    * cinitclone runs again, and addMessage needs it non-null.
    */
   private static Vector messages;
   /**
    * Panel that was current when enter ran; it is drawn underneath, ticked, sent events, and
    * re-entered by goBack.
    */
   private static Panel subView;
   private int animOffset;
   /**
    * Time of the last cursor refresh; paint shows the hover box only once the clock has moved past
    * it.
    */
   private int lastTick = 0;
   public boolean dialogOpen = false;
   public static boolean needsRefresh;
   public static boolean hasHeader;
   /**
    * True after UP from the top row moves focus to the header tabs; while set, LEFT and RIGHT
    * change page and the cursor box is hidden.
    */
   private static boolean scrolling;
   private static int previewWidth;
   private static int previewHeight;
   private static String previewText;
   /**
    * Frame counters set to 5 when an arrow is used and counted down in update; they are passed to
    * drawPreview.
    */
   private int leftArrowTimer;
   private int rightArrowTimer;
   private boolean hidden = false;
   private int previewMaxWidth = 80 * Form.scale;


   static {
      // Passes 100 to Static.regClass, then applies the same defaults cinitclone sets.
      Static.regClass(100);
      cinitclone();
   }

   public static void cinitclone() {
      columns = 5;
      visibleRows = 5;
      cursor = 0;
      previewMode = false;
      quantity = 0;
      scrollOffset = 0;
      messages = new Vector();
      needsRefresh = false;
      hasHeader = false;
      scrolling = false;
      previewWidth = 0;
      previewText = "";
   }

   public static PageMenu getInstance() {
      if(instance == null) {
         instance = new PageMenu();
      }
      return instance;
   }

   /**
    * subView must be captured before anything else, because paint, tick, onEvent and goBack all
    * use it. animOffset starts 50 px below the screen height and tick halves it toward zero. The
    * preview width is 86, or 86 + 40 * sizeMode otherwise, so sizeMode 1 gives 126.
    */
   public final void enter() {
      subView = Display.currentPanel;
      this.animOffset = Display.height + 50;
      this.lastTick = Display.currentTime();
      needsRefresh = true;
      previewWidth = 86;
      if(Display.sizeMode != 0) {
         previewWidth = 86 + 40 * Display.sizeMode;
      }

      hasHeader = false;
      super.enter();
   }

   /**
    * Command 0 goes back and 1 invokes the item under the cursor. Commands 7 to 11 reset the
    * Navigator and open a target indexed by arg, each only after a bounds check; an out-of-range
    * arg falls to the break and does nothing. Command 15 presses a key and goes back.
    */
   public final void onCommand(int command, int arg) {
      switch(command) {
      case 0:
         this.goBack();
         return;
      case 1:
         // The cursor can sit past the last item on padded rows; nothing is invoked there.
         if(cursor < this.pages[currentPage].size()) {
            ((MenuItem)this.pages[currentPage].elementAt(cursor)).handler.invoke();
            // Re-reads the selection from the page vector and restarts the hover-box timing.
            this.refreshCursor();
         }
         return;
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 14:
      default:
         break;
      case 7:
         Navigator.reset();
         Navigator.openAt(arg, 0);
         return;
      case 8:
         if(arg < Catalog.savedPages.size()) {
            Page page = (Page)Catalog.savedPages.elementAt(arg);
            Navigator.reset();
            Navigator.openPage(page);
            return;
         }
         break;
      case 9:
         if(arg < Catalog.items.size()) {
            Entry entry = (Entry)Catalog.items.elementAt(arg);
            Navigator.reset();
            Navigator.openAt(entry.index, 4);
            return;
         }
         break;
      case 10:
         if(arg < Navigator.recents.size()) {
            Link link = (Link)Navigator.recents.elementAt(arg);
            Navigator.reset();
            Navigator.openLink(link.id, link.slot);
            return;
         }
         break;
      case 11:
         if(arg < Navigator.favorites.size()) {
            // Favorites hold Links; the id is resolved to an Entry, whose index and offset are
            // then opened.
            Entry entry = Navigator.findEntry(((Link)Navigator.favorites.elementAt(arg)).id);
            Navigator.reset();
            Navigator.openLink(entry.index, entry.offset);
            return;
         }
         break;
      case 12:
      case 13:
         return;
      case 15:
         // arg must be 0 or 1 because it indexes this two-element array. arg 1 always presses 102,
         // while arg 0 presses 0 only when Game.pendingKey is not -1. goBack runs in every case.
         byte[] keys = new byte[]{0, 102};
         if(arg != 0 || Game.pendingKey == -1) {
            Controls.reset();
            Controls.press(keys[arg]);
         }

         getInstance().goBack();
         break;
      }

   }

   public final void onEvent(int type, int value) {
      subView.onEvent(type, value);
   }

   /**
    * Works in two levels: if a preview is open, only the preview closes. Otherwise the grid's
    * dirty flag and dialogOpen are cleared and subView is re-entered. With Display.hasBack set,
    * state 25 with a non-zero phase starts a transition toward the MAIN screen, and state 57 runs
    * a transition without queuing a screen.
    */
   public final void goBack() {
      if(previewMode) {
         previewMode = false;
      } else {
         Display.pageGrid.dirty = false;
         this.dialogOpen = false;
         subView.enter();
         if(Display.hasBack) {
            if(Game.state == 25 && Transition.phase != 0) {
               Display.transition = new Transition();
               // Phase 2 is moved to 3 before the transition starts.
               if(Transition.phase == 2) {
                  Transition.phase = 3;
               }

               Display.transition.start(Controls.context);
               GameMidlet.instance.nextScreen = Screens.MAIN;
            } else {
               if(Game.state == 57) {
                  Display.transition = new Transition();
                  Display.transition.run(Controls.context);
               }

            }
         }
      }
   }

   /**
    * The codes 0 and 1 match onCommand's back and invoke cases.
    */
   public final void initSoftkeys() {
      this.backItem = new MenuItem(Labels.BACK, 0);
      super.selectedItem = new MenuItem(Labels.NEXT, 1);
   }

   /**
    * cellSize is 30 * scale, 24 on screens narrower than 150 px, and 35 in sizeMode 1; the later
    * check wins. previewHeight with scale 1 and sizeMode 0 is 25 + 40 + 0 = 65, and with scale 2
    * and sizeMode 1 it is 0 + 80 + 10 = 90.
    */
   public PageMenu() {
      lineHeight = Form.rowHeight;
      cellSize = 30 * Form.scale;
      if(Display.width < 150) {
         cellSize = 24;
      }

      if(Display.sizeMode == 1) {
         cellSize = 35;
      }

      computeLayout();
      this.initSoftkeys();
      previewHeight = 25 * (2 - Form.scale) + 40 * (Display.sizeMode + 1) + 10 * (Form.scale - 1);
   }

   /**
    * With cellSize 30 and padding p, panelWidth is 150 + 13 + p and panelHeight is 180 + 10 + p.
    * offsetX is centerX - 75, and offsetY centres the panel in the area above Panel.contentHeight.
    */
   public static void computeLayout() {
      panelWidth = cellSize * 5 + 11 + Form.padding + 2;
      panelHeight = cellSize * 6 + 10 + Form.padding;
      offsetX = Display.centerX - cellSize * 5 / 2;
      offsetY = (Display.height - Panel.contentHeight) / 2 - panelHeight / 2;
   }

   public static int getQuantity() {
      return quantity;
   }

   public static void enablePreview() {
      previewMode = true;
      updatePreviewText();
   }

   public static boolean isPreviewMode() {
      return previewMode;
   }

   /**
    * A null text is ignored. The pixel width is measured once here, and paint compares it with the
    * available width to decide whether to shift the line.
    */
   public static void addMessage(String text) {
      if(text != null) {
         messages.addElement(new Message(text, Display.font.textWidth(text)));
      }

   }

   /**
    * titles must have an entry for every page index, since pageTitles[currentPage] is read here
    * and in refreshLayout. The per-page arrays are reallocated on each call, so any earlier lock
    * flags, names and views are dropped.
    */
   public final void setPages(String[] titles, Vector[] pageItems, Vector fallbacks) {
      currentPage = 0;
      this.pages = pageItems;
      this.pageViews = new MenuItem[pageItems.length];
      this.locked = new boolean[pageItems.length];
      this.pageNames = new String[pageItems.length];
      this.fallbackPages = fallbacks;
      pageTitles = titles;

      System.out.println("addElement: "+this.pages.length);

      this.pageCount = this.pages.length;
      previewMode = false;
      Header.getInstance().setPageInfo(pageTitles[currentPage], panelWidth, panelHeight, this.pageCount);
      this.refreshLayout();
   }

   /**
    * rows is the item count divided by 5, rounded up, then raised to visibleRows. For 12 items:
    * 12/5 = 2, which is under 3, so visibleRows is 2; the remainder 2 raises rows to 3. For 15
    * items: 3 full rows give visibleRows 5, and rows is padded from 3 to 5. A dialog, a header or
    * a lock forces the two-row view.
    */
   public final void refreshLayout() {
      int itemCount = 1;
      cursor = 0;
      topMargin = 0;
      if(hasHeader || this.locked[currentPage]) {
         topMargin = Form.rowHeight;
      }

      if(this.pages[currentPage] != null) {
         rows = this.pages[currentPage].size() / 5;
         if(rows >= 3 && !this.dialogOpen && !hasHeader && !this.locked[currentPage]) {
            visibleRows = 5;
         } else {
            visibleRows = 2;
         }

         if(this.pages[currentPage].size() % 5 != 0) {
            ++rows;
         }

         if(rows < visibleRows) {
            rows = visibleRows;
         }
      }

      // A null page keeps itemCount at 1 and uses one column, so the grid holds a single cell for
      // the fallback item.
      if(this.pages[currentPage] == null) {
         columns = 1;
      } else {
         itemCount = this.pages[currentPage].size();
         columns = 5;
      }

      // Only the short view without a header or lock gets the half-cell extension; with cellSize
      // 30 the viewport becomes 2 * 30 + 15 = 75 px tall.
      scrollOffset = -cellSize / 2;
      if(visibleRows > 2 || hasHeader || this.locked[currentPage]) {
         scrollOffset = 0;
      }

      PageGrid grid = Display.pageGrid;
      int left = offsetX;
      int top = Header.getInstance().headerY + Header.headerHeight + Form.padding;
      // The grid origin sits below the header plus padding, and drops by topMargin when a title or
      // lock line is drawn above it.
      int margin = hasHeader || this.locked[currentPage]?topMargin:0;
      grid.setGrid(left, top + margin, cellSize, cellSize, cellSize * columns, cellSize * rows, cellSize * 5, visibleRows * cellSize - scrollOffset, itemCount);
      this.refreshCursor();
      Header.getInstance().setTitle(pageTitles[currentPage], currentPage);
   }

   /**
    * The arithmetic shift rounds down, so a positive offset reaches 0 (370, 185, 92, ... 2, 1, 0),
    * but -1 would map to itself forever; the check below snaps it to 0.
    */
   public final void tick() {
      subView.tick();
      if(this.animOffset != 0) {
         this.animOffset += -this.animOffset >> 1;
      }

      if(this.animOffset == -1) {
         this.animOffset = 0;
      }

      // Items tick only while needsRefresh is set; refreshCursor and enter set it, and
      // clearMessages clears it.
      if(this.pages[currentPage] != null) {
         int size = this.pages[currentPage].size();

         for(int i = 0; i < size; ++i) {
            if(needsRefresh) {
               ((MenuItem)this.pages[currentPage].elementAt(i)).tick();
            }
         }
      }

      if(this.pageViews[currentPage] != null) {
         super.activeItem = this.pageViews[currentPage];
      } else {
         super.activeItem = null;
      }

   }

   /**
    * Stores two key strings and reads the header font name using the first key with -2.
    */
   public static void initStrings() {
      GameMidlet.fontKeyA = "frp1qr";
      Fonts.fontKeyB = "frp2qr";
      Header.fontName = Display.readString(GameMidlet.fontKeyA, -2);
   }

   /**
    * Preview mode steps the quantity with LEFT and RIGHT or with taps near the selected cell.
    * Normal mode moves the cursor, switches pages at row edges, and moves focus between the grid
    * and the header tabs.
    */
   public final void update() {
      if(previewMode) {
         if(Display.isKeyDown(Display.LEFT)) {
            this.adjustQuantity(-1);
            this.leftArrowTimer = 5;
         } else if(Display.isKeyDown(Display.RIGHT)) {
            this.adjustQuantity(1);
            this.rightArrowTimer = 5;
         }

         // A tap anywhere above the bottom inset consumes the touch flag.
         if(Display.isTapped(0, 0, Display.width, Display.height - Display.bottomInset)) {
            Display.hasTouch = false;
         }

         if(Display.touchActive) {
            // Places the preview box one row below the selected cell, using the same coordinates
            // paint uses for the cursor.
            int cellX = cursor % columns * cellSize;
            int cellY = (cursor / columns + 1) * cellSize;
            // keep the preview box inside the screen horizontally
            if(cellX + cellSize / 2 - previewWidth / 2 + offsetX + 5 < 0) {
               cellX = -cellSize / 2 + previewWidth / 2 - offsetX - 5;
            } else if(cellX + cellSize / 2 - previewWidth / 2 + previewWidth + offsetX > Display.width) {
               cellX = Display.width - previewWidth - cellSize / 2 + previewWidth / 2 - offsetX;
            }

            int left = cellX + offsetX;
            int top = cellY + (offsetY + Header.headerHeight + Form.padding);
            // Splits the box's inner height into quarters to place the arrow row vertically.
            int quarter = (previewHeight - (Form.padding << 1)) / 4;
            int bodyTop = top + (Form.padding + 8);
            // The left arrow hit box starts here and the right one 35 * (sizeMode + 1) px further;
            // the strip between them invokes the selected item. The checks are else-if, so the
            // left box wins where areas overlap.
            int arrowX = left + cellSize / 2 - 35 * (Display.sizeMode + 1) / 2 - 2 - 10 - 10 * Form.scale;
            int arrowY = bodyTop + quarter / 2 + quarter + Form.bottomGap / 2;
            if(Display.isTapped(arrowX, arrowY - 15 * Form.scale - 5, 20 + 20 * Form.scale, 30 * Form.scale)) {
               this.adjustQuantity(-1);
               this.leftArrowTimer = 5;
            } else if(Display.isTapped(arrowX + 35 * (Display.sizeMode + 1), arrowY - 15 * Form.scale - 5, 20 + 20 * Form.scale, 30 * Form.scale)) {
               this.adjustQuantity(1);
               this.rightArrowTimer = 5;
            } else if(Display.isTapped(arrowX + 20 + 20 * Form.scale, arrowY - 15 * Form.scale - 5, arrowX + 35 * (Display.sizeMode + 1) - (arrowX + 20 + 20 * Form.scale), 30 * Form.scale)) {
               super.selectedItem.invoke();
            }
         }

         if(this.leftArrowTimer > 0) {
            this.leftArrowTimer--;
         }

         if(this.rightArrowTimer > 0) {
            this.rightArrowTimer--;
         }
      } else {
         if(Display.isKeyDown(Display.RIGHT)) {
            // The cursor moves within the row unless it is in the last column, the page has one
            // column, or focus is on the tabs. Otherwise the page changes, and because
            // refreshLayout resets the cursor to 0, the grid cursor is set to 0.
            if(cursor % columns != columns - 1 && columns != 1 && !scrolling) {
               ++cursor;
            } else {
               this.changePage(1);
            }

            Display.pageGrid.setCursor(cursor);
            this.refreshCursor();
         } else if(Display.isKeyDown(Display.LEFT)) {
            if(cursor % columns != 0 && columns != 1 && !scrolling) {
               --cursor;
            } else {
               this.changePage(-1);
            }

            Display.pageGrid.setCursor(cursor);
            this.refreshCursor();
         } else if(Display.isKeyDown(Display.UP)) {
            if(this.pages[currentPage] != null && this.pages[currentPage].size() > 0 && !scrolling) {
               // On the top row, UP moves focus to the tabs and marks every other tab with state
               // 4; DOWN later restores them to state 0.
               if(cursor / columns <= 0) {
                  for(int i = 0; i < this.pages.length; ++i) {
                     if(i != currentPage) {
                        Header.getInstance().setTabState(4, i);
                     }
                  }

                  scrolling = true;
               } else {
                  cursor -= columns;
               }
            }

            Display.pageGrid.setCursor(cursor);
            this.refreshCursor();
         } else if(Display.isKeyDown(Display.DOWN)) {
            if(scrolling) {
               scrolling = false;

               for(int i = 0; i < this.pages.length; ++i) {
                  if(i != currentPage) {
                     Header.getInstance().setTabState(0, i);
                  }
               }
            } else if(columns > 1 && cursor / columns + 1 < rows) {
               cursor += columns;
            }

            Display.pageGrid.setCursor(cursor);
            this.refreshCursor();
         }

         int direction;
         // A non-zero direction from the header's touch polling switches page, and the touch flag
         // is then consumed.
         if(Display.hasTouch && (direction = Header.getInstance().pollInput()) != 0) {
            this.changePage(direction);
            Display.hasTouch = false;
         }
      }

      super.update();
   }

   // steps the quantity, wrapping within 0..99
   private void adjustQuantity(int delta) {
      // Stepping down from 0 gives 99 and stepping up from 99 gives 0.
      if((quantity += delta) < 0) {
         quantity = 99;
      }

      if(quantity > 99) {
         quantity = 0;
      }

      this.refreshCursor();
      updatePreviewText();
   }

   /**
    * Ignored while previewing. Choosing the index that is already selected invokes the selected
    * item, unless silent is set.
    */
   public final void setCursor(int index, boolean silent) {
      if(!previewMode) {
         if(cursor == index && super.selectedItem != null && !silent) {
            super.selectedItem.invoke();
         }

         cursor = index;
         this.refreshCursor();
      }
   }

   private static void updatePreviewText() {
      Entry entry;
      // cursor must be a valid index into Catalog.items on page 1 and into Catalog.templates
      // elsewhere. Sizes scale with quantity: width 3, height 2 and quantity 4 give 12 by 8; a
      // quantity of 0 gives 0 by 0.
      if(currentPage == 1) {
         previewText = Display.formatValue((entry = (Entry)Catalog.items.elementAt(cursor)).width * quantity, entry.height * quantity, true);
      } else {
         previewText = Display.formatValue(Catalog.templates[cursor].dimensions[0] * quantity, Catalog.templates[cursor].dimensions[1] * quantity, true);
      }

      // The width is the text width plus 16 plus 30 * sizeMode, with a minimum of 86 * scale; for
      // example a 50 px text at scale 1 gives 66, raised to 86. A non-zero sizeMode then replaces
      // it with 86 + 40 * sizeMode.
      if((previewWidth = Display.font.textWidth(previewText) + 16 + 30 * Display.sizeMode) < 86 * Form.scale) {
         previewWidth = 86 * Form.scale;
      }

      if(Display.sizeMode != 0) {
         previewWidth = 86 + 40 * Display.sizeMode;
      }

   }

   public final void changePage(int delta) {
      // Wrapping assumes a step of one: +1 from the last page gives 0, and -1 from page 0 gives
      // pageCount - 1.
      if((currentPage += delta) == this.pageCount) {
         currentPage = 0;
      }

      if(currentPage < 0) {
         currentPage = this.pageCount - 1;
      }

      this.refreshLayout();
   }

   public final void refreshCursor() {
      // When the cursor is past the last item, the page's fallback entry (null for none) is
      // selected. Resetting lastTick also gates the hover box drawn in paint.
      if(this.pages[currentPage] != null && cursor < this.pages[currentPage].size()) {
         super.selectedItem = (MenuItem)this.pages[currentPage].elementAt(cursor);
      } else if(this.fallbackPages != null && currentPage < this.fallbackPages.size()) {
         super.selectedItem = (MenuItem)this.fallbackPages.elementAt(currentPage);
      } else {
         super.selectedItem = null;
      }

      needsRefresh = true;
      this.lastTick = Display.currentTime();
   }

   public final void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   /**
    * Layers are drawn as subView, overlay, header, then the grid. Translations build up from the
    * grid origin: the header line, the lock line, and then a grid viewport shifted up by
    * PageGrid.scrollY.
    */
   public final void paint(Graphics g) {
      subView.draw(g);
      Display.drawOverlay(g);
      Header.getInstance().drawHeader(g);
      g.setColor(0);
      g.translate(offsetX, Header.getInstance().headerY + Header.headerHeight + Form.padding);
      if(hasHeader) {
         // The header line formats scores[0] and scores[2] of the player.
         String title = Display.formatValue(GameMidlet.player.scores[0], GameMidlet.player.scores[2], true);
         Display.labelFont.drawText(g, title, 0, 0, 0);
         g.translate(0, topMargin);
      }

      if(this.pages[currentPage] != null) {
         if(this.locked[currentPage]) {
            Display.labelFont.drawText(g, this.pageNames[currentPage], 0, 0, 0);
            g.translate(0, topMargin);
         }

         g.setClip(0, 0, 5 * cellSize, visibleRows * cellSize - scrollOffset);
         g.translate(0, -PageGrid.scrollY);

         // Backgrounds are drawn for every cell in rows * columns, padded rows included, before
         // any items.
         for(int i = 0; i < rows * columns; ++i) {
            int cellX = cellSize * (i % columns);
            int cellY = cellSize * (i / columns);
            Header.drawCell(g, cellX, cellY, cellSize, cellSize);
         }

         if(!this.hidden && !scrolling) {
            // The cursor box is inset 3 px and is 5 px smaller than the cell.
            Header.drawCursor(3 + cursor % columns * cellSize, cursor / columns * cellSize + 3, cellSize - 5, cellSize - 5, AvatarTheme.getThemeColor6(), g);
         }

         int count = this.pages[currentPage].size();
         int first;
         // Only rows from the one at scrollY through visibleRows + 1 rows later are painted. With
         // cellSize 30 and scrollY 65, the first item is 2 * 5 = 10 and the last bound is 10 + 6 *
         // 5 = 40, capped at the item count.
         if((first = PageGrid.scrollY / cellSize * columns) < 0) {
            first = 0;
         }

         int last;
         if((last = PageGrid.scrollY / cellSize * columns + (visibleRows + 1) * columns) > this.pages[currentPage].size()) {
            last = this.pages[currentPage].size();
         }

         for(; first < last && first < count; ++first) {
            ((MenuItem)this.pages[currentPage].elementAt(first)).paint(g, cellSize * (first % columns), cellSize * (first / columns));
         }

         // Undoes the scroll shift and moves down by -scrollOffset, so a half-cell offset pushes
         // the content below down by half a cell.
         g.translate(0, PageGrid.scrollY - scrollOffset);
         g.setClip(0, 0, panelWidth - 9, panelHeight);
         if(visibleRows == 2) {
            if(hasHeader && Controls.icon != null) {
               g.translate(0, topMargin);
               g.setColor(10674392);
               // With a header and an icon, a triangle and an ellipse are drawn behind
               // Controls.icon; the shift of 60 * scale then starts the messages to the right of
               // it.
               g.fillTriangle(30 * Form.scale, visibleRows * cellSize - (Form.scale == 2?10:0), 8 * Form.scale, visibleRows * cellSize + 40 * Form.scale, 30 * Form.scale + 22 * Form.scale, visibleRows * cellSize + 40 * Form.scale);
               g.setColor(13364969);
               g.fillArc(8 * Form.scale, visibleRows * cellSize + 40 * Form.scale - 10 * Form.scale, 44 * Form.scale, 20 * Form.scale, 0, 360);
               Controls.icon.draw(g, 30 * Form.scale, visibleRows * cellSize + 45 * Form.scale, false);
               g.translate(60 * Form.scale, 0);
            }

            if(messages != null && cursor < this.pages[currentPage].size()) {
               // With a header, 80 px are taken off the message clip width.
               int reserved = hasHeader?80:0;
               g.setClip(0, visibleRows * cellSize, panelWidth - reserved + 5, panelHeight);

               for(int i = 0; i < messages.size(); ++i) {
                  Message message = (Message)messages.elementAt(i);
                  int shift = 0;
                  // A line wider than the space is advanced each frame and drawn moved left by its
                  // shift whenever that shift is non-negative.
                  if(message.width > panelWidth + 5 - reserved) {
                     message.advance(panelWidth + 5 - reserved);
                     if(message.shift >= 0) {
                        shift = message.shift;
                     }
                  }

                  Display.labelFont.drawText(g, message.text, 2 - shift, visibleRows * cellSize + i * lineHeight, 0);
               }
            }
         } else {
            // The hover box needs time to have passed since the last cursor refresh, no preview,
            // and a cursor on a real item.
            if(Display.currentTime() - this.lastTick > 0 && !previewMode && messages != null && cursor < this.pages[currentPage].size()) {
               int boxX = cursor % columns * cellSize - this.previewMaxWidth / 2 + cellSize / 2;
               int boxY = (cursor / columns + 1) * cellSize - PageGrid.scrollY + 5;
               int boxHeight = messages.size() * Form.rowHeight + (Form.padding << 1) + 8;
               // flip the box above the cell when it would leave the screen
               if(boxY + boxHeight + offsetY + 12 > Display.height) {
                  boxY -= boxHeight + cellSize + 10;
               }

               // The box is clamped so it never starts above the screen top.
               if(boxY + offsetY < 0) {
                  boxY = -offsetY;
               }

               // The box is kept inside the screen horizontally, checking the right edge before
               // the left.
               if(boxX + offsetX + 5 + this.previewMaxWidth > Display.width) {
                  boxX = Display.width - (offsetX + 5 + this.previewMaxWidth);
               } else if(boxX + offsetX < 0) {
                  boxX = -offsetX;
               }

               g.setClip(boxX, boxY, this.previewMaxWidth, boxHeight * Form.scale);
               Display.previewRenderer.drawPanel(g, boxX, boxY, this.previewMaxWidth, boxHeight, Header.colors[2], Header.colors[3], 1);
               int textX = boxX + Form.padding;
               int textY = boxY + (Form.padding - Form.rowHeight / 2);

               for(int i = 0; i < messages.size(); ++i) {
                  Message message = (Message)messages.elementAt(i);
                  int shift = 0;
                  if(message.width > this.previewMaxWidth + 5) {
                     message.advance(this.previewMaxWidth);
                     if(message.shift >= 0) {
                        shift = message.shift;
                     }
                  }

                  Display.labelFont.drawText(g, message.text, textX - shift, textY + 5 + i * lineHeight, 0);
               }
            }
         }

         if(previewMode) {
            Display.drawOverlay(g);
            // The preview is drawn relative to the grid's top edge.
            g.translate(offsetX, Display.pageGrid.gridY);
            Display.previewRenderer.drawPreview(g, cursor, columns, cellSize, previewWidth, previewHeight, currentPage, quantity, previewText, this.leftArrowTimer, this.rightArrowTimer);
         }
      } else {
         // A null page paints only its fallback item, clipped from 5 px left of the origin.
         g.setClip(-5, 0, panelWidth - 10, panelHeight);
         ((MenuItem)this.fallbackPages.elementAt(currentPage)).paint(g, 0, 0);
      }

      // The base panel is skipped only while a transition exists, is visible, and is not busy.
      if(Display.transition == null || Transition.busy || !Transition.visible) {
         super.paint(g);
      }
   }

   /**
    * Also stops item ticking, and recomputes the preview text when previewing.
    */
   public static void clearMessages() {
      needsRefresh = false;
      messages.removeAllElements();
      if(previewMode) {
         updatePreviewText();
      }

   }

   /**
    * Nulls instance, messages and subView among the statics; cinitclone must run before addMessage
    * is used again.
    */
   public static void clears() {
      instance = null;
      pageTitles = null;
      offsetX = 0;
      offsetY = 0;
      panelWidth = 0;
      panelHeight = 0;
      cellSize = 0;
      columns = 0;
      rows = 0;
      visibleRows = 0;
      lineHeight = 0;
      topMargin = 0;
      currentPage = 0;
      pendingText = null;
      cursor = 0;
      previewMode = false;
      quantity = 0;
      scrollOffset = 0;
      messages = null;
      subView = null;
      needsRefresh = false;
      hasHeader = false;
      scrolling = false;
      previewWidth = 0;
      previewHeight = 0;
      previewText = null;
   }

}
