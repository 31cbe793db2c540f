/*
 * Shows a tabbed grid of menu items, five columns wide, drawn over the screen that was current on
 * entry, with a movable cursor, a message area or tooltip and a quantity popup. setup hands in one
 * item vector per tab, and updateLayout turns the current tab's size into row counts and a
 * list-view viewport. processInput moves the cursor, switches tabs or changes the popup quantity,
 * and each change runs updateSelection to pick the item that the select command activates. Cursor,
 * tab, popup and message state are static and shared with other classes, so setup must run before
 * updateLayout, updateAnimation or paint, since the per-tab arrays stay null until then.
 */
package app.game;

import app.game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import unnamed.Display;

public final class ItemGridScreen extends BaseScreen {
   /**
    * Lazily created by getInstance and dropped by clears, so the next getInstance builds a fresh
    * screen and recomputes the layout.
    */
   public static ItemGridScreen instance;
   private static String[] tabNames;
   /**
    * Set to screen height plus 50 on entry and halved toward zero by updateAnimation.
    */
   private int slideOffset;
   /**
    * Side of one square cell in pixels: 30 times scale, but 24 on screens narrower than 150 and 35
    * in layout mode 1.
    */
   public static int cellSize;
   private static int gridX;
   public static int gridTop;
   public static int panelWidth;
   private static int lineHeight;
   public static int panelHeight;
   /**
    * Total grid rows including padding rows, never fewer than visibleRows once updateLayout has
    * seen a non-null tab.
    */
   private static int rows;
   /**
    * Either 5 (large tab without header) or 2 (small tab, busy, or any header, leaving room for
    * messages below).
    */
   public static int visibleRows;
   private int lastSelectTime = 0;
   public static int currentTab;
   private int tabCount;
   public Vector[] tabItems;
   private Vector fallbackItems;
   /**
    * Per-tab item copied into selected by updateAnimation; setup allocates it with every entry
    * null.
    */
   MenuItem[] tabFocus;
   private boolean[] tabHasHeader;
   private String[] tabHeaders;
   public boolean busy = false;
   public static boolean needsRefresh;
   public static boolean hasHeader;
   /**
    * Set by UP on the top row to move focus onto the tab bar: LEFT and RIGHT then switch tabs, the
    * cursor frame is hidden and the other tabs get state 4 until DOWN clears it.
    */
   private static boolean edgeLock;
   private static int popupWidth;
   private static int popupHeight;
   private static String popupText;
   /**
    * Set to 5 when a quantity button fires and counted down once per processInput while the popup
    * is open; passed to drawQuantityPopup.
    */
   private int plusPressTimer;
   private int minusPressTimer;
   public static String pendingText;
   /**
    * Index into the current tab's items; row is cursor / columns and column is cursor % columns,
    * and it may point past the last item into a padding cell.
    */
   public static int cursor;
   public static boolean popupOpen;
   /**
    * Popup quantity, kept in 0..99 by wrapping.
    */
   private static int quantity;
   /**
    * Either minus half a cell or zero; subtracting it from the viewport height shows an extra half
    * row in the two-row layout.
    */
   public static int gridOffset;
   /**
    * Lines shown under the grid or in the tooltip; each carries its width measured once when
    * added.
    */
   private static Vector messages;
   /**
    * Screen captured on entry, drawn underneath, given forwarded events and re-entered by goBack.
    */
   private static BaseScreen baseScreen;
   private boolean compact;
   private int tooltipWidth = 80 * BaseCanvas.scale;
   /**
    * Five for item tabs, one when the current tab's vector is null and only its fallback item is
    * shown.
    */
   private static int columns;
   private static int headerHeight;

   public static ItemGridScreen getInstance() {
      if (instance == null) {
         instance = new ItemGridScreen();
      }

      return instance;
   }

   /**
    * Records the screen current on entry as the one to draw under this grid and return to.
    */
   public final void onEnter() {
      baseScreen = GameState2.currentScreen;
      this.slideOffset = GameState2.screenHeight + 50;
      this.lastSelectTime = GameState2.now();
      needsRefresh = true;
      popupWidth = 86;
      // Layout modes widen the popup by 40 per step, so mode 1 gives 126.
      if (GameState2.layoutMode != 0) {
         popupWidth = 86 + 40 * GameState2.layoutMode;
      }

      hasHeader = false;
      super.onEnter();
   }

   /**
    * Command 0 goes back and 1 activates the item under the cursor; 7 to 11 open an item through
    * ItemController from different source lists, each index checked against its list's size first;
    * 12 and 13 do nothing.
    */
   public final void onCommand(int command, int index) {
      switch(command) {
      case 0 -> this.goBack();
      case 1 -> {
         if (cursor < this.tabItems[currentTab].size()) {
            ((MenuItem)this.tabItems[currentTab].elementAt(cursor)).linkedItem.activate();
            this.updateSelection();
         }
      }
      case 7 -> {
         ItemController.prepare();
         ItemController.openItem(index, 0);
      }
      case 8 -> {
         if (index < ItemData.refs.size()) {
            ItemRef ref = (ItemRef)ItemData.refs.elementAt(index);
            ItemController.prepare();
            ItemController.openRef(ref);
         }
      }
      case 9 -> {
         if (index < ItemData.defs.size()) {
            ItemDef def = (ItemDef)ItemData.defs.elementAt(index);
            ItemController.prepare();
            ItemController.openItem(def.id, 4);
         }
      }
      case 10 -> {
         if (index < ItemController.slots.size()) {
            ItemSlot slot = (ItemSlot)ItemController.slots.elementAt(index);
            ItemController.prepare();
            ItemController.openSlot(slot.id, slot.amount);
         }
      }
      case 11 -> {
         if (index < ItemController.ownedSlots.size()) {
            // The def looked up from the owned slot's id supplies both the id and the amount
            // passed on.
            ItemDef def = ItemController.findDef(((ItemSlot)ItemController.ownedSlots.elementAt(index)).id);
            ItemController.prepare();
            ItemController.openSlot(def.id, def.amount);
         }
      }
      case 12 -> {
      }
      case 13 -> {
      }
      case 15 -> {
         // Index 0 sends choice 0 and index 1 sends 102; in both cases the screen then closes.
         byte[] choices = new byte[]{0, 102};
         // The first choice is only sent when no earlier choice is pending.
         if (index != 0 || GameState.lastChoice == -1) {
            MoveRules.reset();
            MoveRules.sendChoice(choices[index]);
         }

         getInstance().goBack();
      }
      }

   }

   public final void forwardEvent(int command, int index) {
      baseScreen.forwardEvent(command, index);
   }

   /**
    * A first call only closes an open quantity popup; the next one leaves the grid, re-enters the
    * base screen and, in modes 25 or 57 with dialogs enabled, opens a ChoiceDialog.
    */
   public final void goBack() {
      if (popupOpen) {
         popupOpen = false;
      } else {
         GameState2.listView.ready = false;
         this.busy = false;
         baseScreen.onEnter();
         if (GameState2.dialogsEnabled) {
            if (GameState.mode == 25 && ChoiceDialog.stage != 0) {
               GameState2.dialog = new ChoiceDialog();
               // Stage 2 is advanced to 3 before the dialog opens on the current move state.
               if (ChoiceDialog.stage == 2) {
                  ChoiceDialog.stage = 3;
               }

               GameState2.dialog.open(MoveRules.state);
               GameMidlet.app.nextScene = Scenes.choiceScene;
            } else if (GameState.mode == 57) {
               GameState2.dialog = new ChoiceDialog();
               GameState2.dialog.openAlternate(MoveRules.state);
            }

         }
      }
   }

   /**
    * Command codes 0 and 1 match the back and activate cases in onCommand.
    */
   public final void createItems() {
      this.backItem = new MenuItem(Strings.backLabel, 0);
      this.actionItem = new MenuItem(Strings.selectLabel, 1);
   }

   /**
    * cellSize must be settled before computeLayout, which sizes the panel and grid from it.
    */
   public ItemGridScreen() {
      lineHeight = BaseCanvas.rowHeight;
      cellSize = 30 * BaseCanvas.scale;
      if (GameState2.screenWidth < 150) {
         cellSize = 24;
      }

      if (GameState2.layoutMode == 1) {
         cellSize = 35;
      }

      computeLayout();
      this.createItems();
      // With scale 1 and layout mode 0 this is 25 + 40 + 0 = 65; with scale 2 it is 0 + 40 + 10 =
      // 50.
      popupHeight = 25 * (2 - BaseCanvas.scale) + 40 * (GameState2.layoutMode + 1) + 10 * (BaseCanvas.scale - 1);
   }

   /**
    * Centres the five columns horizontally, e.g. cellSize 30 puts gridX at screenCenterX - 75, and
    * centres the panel vertically in the height left after the title.
    */
   public static void computeLayout() {
      panelWidth = cellSize * 5 + 11 + BaseCanvas.pad + 2;
      panelHeight = cellSize * 6 + 10 + BaseCanvas.pad;
      gridX = GameState2.screenCenterX - cellSize * 5 / 2;
      gridTop = (GameState2.screenHeight - BaseScreen.titleHeight) / 2 - panelHeight / 2;
   }

   public static int getQuantity() {
      return quantity;
   }

   public static void openPopup() {
      popupOpen = true;
      updatePopupText();
   }

   public static boolean isPopupOpen() {
      return popupOpen;
   }

   /**
    * Null text is ignored.
    */
   public static void addMessage(String text) {
      if (text != null) {
         messages.addElement(new Message(text, GameState2.font.stringWidth(text)));
      }

   }

   /**
    * names needs an entry for every tab, since updateLayout reads tabNames[currentTab] after each
    * tab switch; the per-tab arrays are sized from items.
    */
   public final void setup(String[] names, Vector[] items, Vector fallback) {
      currentTab = 0;
      this.tabItems = items;
      this.tabFocus = new MenuItem[items.length];
      this.tabHasHeader = new boolean[items.length];
      this.tabHeaders = new String[items.length];
      this.fallbackItems = fallback;
      tabNames = names;
      System.out.println((new StringBuffer("addElement: ")).append(this.tabItems.length).toString());
      this.tabCount = this.tabItems.length;
      popupOpen = false;
      HudLayout.getInstance().setup(tabNames[currentTab], panelWidth, panelHeight, this.tabCount);
      this.updateLayout();
   }

   /**
    * Always resets the cursor to 0. With 17 items and no header: 17 / 5 = 3 rows, so 5 are
    * visible; the remainder 2 adds a row to make 4, then padding raises it to 5. With 8 items: 1
    * row gives 2 visible, the remainder makes 2 rows. An empty tab gets 2 rows of empty cells.
    */
   public final void updateLayout() {
      cursor = 0;
      headerHeight = 0;
      if (hasHeader || this.tabHasHeader[currentTab]) {
         headerHeight = BaseCanvas.rowHeight;
      }

      if (this.tabItems[currentTab] != null) {
         if ((rows = this.tabItems[currentTab].size() / 5) >= 3 && !this.busy && !hasHeader && !this.tabHasHeader[currentTab]) {
            visibleRows = 5;
         } else {
            visibleRows = 2;
         }

         if (this.tabItems[currentTab].size() % 5 != 0) {
            ++rows;
         }

         if (rows < visibleRows) {
            rows = visibleRows;
         }
      }

      // A null tab counts as one entry, the fallback item drawn in its place.
      int itemCount = 1;
      if (this.tabItems[currentTab] == null) {
         columns = 1;
      } else {
         itemCount = this.tabItems[currentTab].size();
         columns = 5;
      }

      gridOffset = -cellSize / 2;
      if (visibleRows > 2 || hasHeader || this.tabHasHeader[currentTab]) {
         gridOffset = 0;
      }

      // The viewport starts below the tab strip and, when a header is shown, below that header
      // row.
      GameState2.listView.configure(gridX, HudLayout.getInstance().top + HudLayout.tabHeight + BaseCanvas.pad + (!hasHeader && !this.tabHasHeader[currentTab] ? 0 : headerHeight), cellSize, cellSize, columns * cellSize, rows * cellSize, 5 * cellSize, visibleRows * cellSize - gridOffset, itemCount);
      this.updateSelection();
      HudLayout.getInstance().setTitle(tabNames[currentTab], currentTab);
   }

   public final void updateAnimation() {
      baseScreen.updateAnimation();
      if (this.slideOffset != 0) {
         // Halves the distance each call with a flooring shift, e.g. 370, 185, 92, 46, 23, 11, 5,
         // 2, 1, 0.
         this.slideOffset += -this.slideOffset >> 1;
      }

      // For -1 the shift gives 0 and the value would never move, so it is snapped to zero.
      if (this.slideOffset == -1) {
         this.slideOffset = 0;
      }

      if (this.tabItems[currentTab] != null) {
         int count = this.tabItems[currentTab].size();

         // Items are refreshed every call while needsRefresh is set; only clearMessages clears it.
         for(int i = 0; i < count; ++i) {
            if (needsRefresh) {
               ((MenuItem)this.tabItems[currentTab].elementAt(i)).update();
            }
         }
      }

      if (this.tabFocus[currentTab] != null) {
         this.selected = this.tabFocus[currentTab];
      } else {
         this.selected = null;
      }

   }

   public static void setupFonts() {
      GameMidlet.labelKey = "frp1qr";
      Config.secondKey = "frp2qr";
      HudLayout.labelText = GameState2.formatText(GameMidlet.labelKey, -2);
   }

   /**
    * With the popup open, input changes only the quantity or confirms; otherwise the arrows move
    * the cursor, cross tabs at the row ends and enter or leave the tab bar.
    */
   public final void processInput() {
      int tabStep;
      if (popupOpen) {
         if (GameState2.isKeyDown(Display.LEFT)) {
            this.adjustQuantity(-1);
            this.minusPressTimer = 5;
         } else if (GameState2.isKeyDown(Display.RIGHT)) {
            this.adjustQuantity(1);
            this.plusPressTimer = 5;
         }

         // Any tap above the bottom inset clears tapPending, so the tab-bar check in this call
         // never sees it.
         if (GameState2.isTapped(0, 0, GameState2.screenWidth, GameState2.screenHeight - GameState2.bottomInset)) {
            GameState2.tapPending = false;
         }

         if (GameState2.touchActive) {
            // The popup is centred under the cursor's cell and clamped so its left edge stays 5
            // pixels inside the screen and its right edge inside the screen width.
            int popupX = cursor % columns * cellSize;
            int popupY = (cursor / columns + 1) * cellSize;
            if (popupX + cellSize / 2 - popupWidth / 2 + gridX + 5 < 0) {
               popupX = -cellSize / 2 + popupWidth / 2 - gridX - 5;
            } else if (popupX + cellSize / 2 - popupWidth / 2 + popupWidth + gridX > GameState2.screenWidth) {
               popupX = GameState2.screenWidth - popupWidth - cellSize / 2 + popupWidth / 2 - gridX;
            }

            popupX += gridX;
            popupY += gridTop + HudLayout.tabHeight + BaseCanvas.pad;
            // A quarter of the popup's inner height, used to place the button row.
            int rowStep = popupHeight - 2 * BaseCanvas.pad;
            rowStep /= 4;
            popupY += BaseCanvas.pad + 8;
            int buttonX = popupX + cellSize / 2 - 35 * (GameState2.layoutMode + 1) / 2 - 2 - 10 - 10 * BaseCanvas.scale;
            int buttonY = popupY + rowStep / 2 + rowStep + BaseCanvas.gap / 2;
            // Left button is minus, the one 35 * (mode + 1) to its right is plus, and a tap in the
            // gap between them activates the selected item.
            if (GameState2.isTapped(buttonX, buttonY - 15 * BaseCanvas.scale - 5, 20 + 20 * BaseCanvas.scale, 30 * BaseCanvas.scale)) {
               this.adjustQuantity(-1);
               this.minusPressTimer = 5;
            } else if (GameState2.isTapped(buttonX + 35 * (GameState2.layoutMode + 1), buttonY - 15 * BaseCanvas.scale - 5, 20 + 20 * BaseCanvas.scale, 30 * BaseCanvas.scale)) {
               this.adjustQuantity(1);
               this.plusPressTimer = 5;
            } else if (GameState2.isTapped(buttonX + 20 + 20 * BaseCanvas.scale, buttonY - 15 * BaseCanvas.scale - 5, buttonX + 35 * (GameState2.layoutMode + 1) - (buttonX + 20 + 20 * BaseCanvas.scale), 30 * BaseCanvas.scale)) {
               this.actionItem.activate();
            }
         }

         if (this.minusPressTimer > 0) {
            --this.minusPressTimer;
         }

         if (this.plusPressTimer > 0) {
            --this.plusPressTimer;
         }
      } else {
         if (GameState2.isKeyDown(Display.RIGHT)) {
            // On the last column, with a single column, or while on the tab bar, RIGHT changes tab
            // instead; switchTab resets the cursor to 0 through updateLayout.
            if (cursor % columns == columns - 1 || columns == 1 || edgeLock) {
               this.switchTab(1);
            } else {
               ++cursor;
            }

            GameState2.listView.select(cursor);
            this.updateSelection();
         } else if (GameState2.isKeyDown(Display.LEFT)) {
            if (cursor % columns == 0 || columns == 1 || edgeLock) {
               this.switchTab(-1);
            } else {
               --cursor;
            }

            GameState2.listView.select(cursor);
            this.updateSelection();
         } else if (GameState2.isKeyDown(Display.UP)) {
            if (this.tabItems[currentTab] != null && this.tabItems[currentTab].size() > 0 && !edgeLock) {
               // On the top row UP enters the tab bar rather than moving.
               if (cursor / columns > 0) {
                  cursor -= columns;
               } else {
                  for(int i = 0; i < this.tabItems.length; ++i) {
                     if (i != currentTab) {
                        HudLayout.getInstance().setTabState(4, i);
                     }
                  }

                  edgeLock = true;
               }
            }

            GameState2.listView.select(cursor);
            this.updateSelection();
         } else if (GameState2.isKeyDown(Display.DOWN)) {
            if (edgeLock) {
               edgeLock = false;

               for(int i = 0; i < this.tabItems.length; ++i) {
                  if (i != currentTab) {
                     HudLayout.getInstance().setTabState(0, i);
                  }
               }
            } else if (columns > 1 && cursor / columns + 1 < rows) {
               cursor += columns;
            }

            GameState2.listView.select(cursor);
            this.updateSelection();
         }

         // A tab-bar tap reports a step, and the tap is consumed after the switch.
         if (GameState2.tapPending && (tabStep = HudLayout.getInstance().pollTabChange()) != 0) {
            this.switchTab(tabStep);
            GameState2.tapPending = false;
         }
      }

      super.processInput();
   }

   /**
    * Wraps at both ends: 0 minus 1 becomes 99 and 99 plus 1 becomes 0.
    */
   private void adjustQuantity(int delta) {
      quantity += delta;
      if (quantity < 0) {
         quantity = 99;
      }

      if (quantity > 99) {
         quantity = 0;
      }

      this.updateSelection();
      updatePopupText();
   }

   /**
    * Selecting the cell that is already selected activates it unless noActivate is set; ignored
    * while the popup is open.
    */
   public final void setCursor(int index, boolean noActivate) {
      if (!popupOpen) {
         if (cursor == index && this.actionItem != null && !noActivate) {
            this.actionItem.activate();
         }

         cursor = index;
         this.updateSelection();
      }
   }

   /**
    * Tab 1 prices from ItemData.defs and any other tab from the catalog, both indexed by cursor
    * and multiplied by quantity. Width is text width plus 16, at least 86 times scale, but any
    * nonzero layout mode fixes it at 86 + 40 per mode.
    */
   private static void updatePopupText() {
      if (currentTab == 1) {
         ItemDef def = (ItemDef)ItemData.defs.elementAt(cursor);
         popupText = GameState2.formatAmounts(def.cost * quantity, def.altCost * quantity, true);
      } else {
         popupText = GameState2.formatAmounts(ItemData.catalog[cursor].costs[0] * quantity, ItemData.catalog[cursor].costs[1] * quantity, true);
      }

      popupWidth = GameState2.font.stringWidth(popupText) + 16 + 30 * GameState2.layoutMode;
      if (popupWidth < 86 * BaseCanvas.scale) {
         popupWidth = 86 * BaseCanvas.scale;
      }

      if (GameState2.layoutMode != 0) {
         popupWidth = 86 + 40 * GameState2.layoutMode;
      }

   }

   /**
    * With tabCount 3, tab 2 plus 1 wraps to 0 and tab 0 minus 1 wraps to 2.
    */
   public final void switchTab(int step) {
      currentTab += step;
      if (currentTab == this.tabCount) {
         currentTab = 0;
      }

      if (currentTab < 0) {
         currentTab = this.tabCount - 1;
      }

      this.updateLayout();
   }

   /**
    * Picks the item under the cursor, else the tab's fallback item, else null, which leaves the
    * select command with nothing to activate.
    */
   public final void updateSelection() {
      if (this.tabItems[currentTab] != null && cursor < this.tabItems[currentTab].size()) {
         this.actionItem = (MenuItem)this.tabItems[currentTab].elementAt(cursor);
      } else if (this.fallbackItems != null && currentTab < this.fallbackItems.size()) {
         this.actionItem = (MenuItem)this.fallbackItems.elementAt(currentTab);
      } else {
         this.actionItem = null;
      }

      needsRefresh = true;
      this.lastSelectTime = GameState2.now();
   }

   public final void setCompact(boolean compact) {
      this.compact = compact;
   }

   /**
    * Draws in layers: base screen, background, tab bar, optional header, cells, items, the message
    * area or tooltip, then the popup on top.
    */
   public final void paint(Graphics graphics) {
      baseScreen.drawScreen(graphics);
      GameState2.drawBackground(graphics);
      HudLayout.getInstance().paint(graphics);
      graphics.setColor(0);
      // Origin moves to the grid's top-left corner below the tab strip; later drawing is relative
      // to it.
      graphics.translate(gridX, HudLayout.getInstance().top + HudLayout.tabHeight + BaseCanvas.pad);
      if (hasHeader) {
         String label = GameState2.formatAmounts(GameMidlet.game.stats[0], GameMidlet.game.stats[2], true);
         GameState2.textRenderer.drawString(graphics, label, 0, 0, 0);
         graphics.translate(0, headerHeight);
      }

      if (this.tabItems[currentTab] != null) {
         if (this.tabHasHeader[currentTab]) {
            GameState2.textRenderer.drawString(graphics, this.tabHeaders[currentTab], 0, 0, 0);
            graphics.translate(0, headerHeight);
         }

         // Clips to the visible rows and shifts by the list view's scroll so rows scroll within
         // the viewport.
         graphics.setClip(0, 0, 5 * cellSize, visibleRows * cellSize - gridOffset);
         graphics.translate(0, -ListView.scrollY);

         // Empty cell frames are drawn for every row, padding rows included.
         for(int i = 0; i < rows * columns; ++i) {
            HudLayout.drawCell(graphics, cellSize * (i % columns), cellSize * (i / columns), cellSize, cellSize);
         }

         if (!this.compact && !edgeLock) {
            HudLayout.drawCursor(3 + cursor % columns * cellSize, cursor / columns * cellSize + 3, cellSize - 5, cellSize - 5, AvatarThemes.getPaletteColor6(), graphics);
         }

         int size = this.tabItems[currentTab].size();
         // Only items in the visible rows plus one are painted: with scrollY 45 and cellSize 30,
         // first is 5 and last is 5 + 6 * 5 = 35, capped at the item count.
         int first = ListView.scrollY / cellSize * columns;
         if (first < 0) {
            first = 0;
         }

         int last;
         if ((last = ListView.scrollY / cellSize * columns + (visibleRows + 1) * columns) > this.tabItems[currentTab].size()) {
            last = this.tabItems[currentTab].size();
         }

         for(int i = first; i < last && i < size; ++i) {
            ((MenuItem)this.tabItems[currentTab].elementAt(i)).paint(graphics, cellSize * (i % columns), cellSize * (i / columns));
         }

         // Cancels the scroll and, when gridOffset is negative, moves the origin down half a cell
         // for the area below the grid.
         graphics.translate(0, ListView.scrollY - gridOffset);
         graphics.setClip(0, 0, panelWidth - 9, panelHeight);
         // The two-row layout shows messages below the grid; with a header and a portrait, the
         // portrait fills the left side and 80 pixels are kept free of text.
         if (visibleRows == 2) {
            if (hasHeader && MoveRules.portrait != null) {
               graphics.translate(0, headerHeight);
               graphics.setColor(10674392);
               graphics.fillTriangle(30 * BaseCanvas.scale, visibleRows * cellSize - (BaseCanvas.scale == 2 ? 10 : 0), 8 * BaseCanvas.scale, visibleRows * cellSize + 40 * BaseCanvas.scale, 30 * BaseCanvas.scale + 22 * BaseCanvas.scale, visibleRows * cellSize + 40 * BaseCanvas.scale);
               graphics.setColor(13364969);
               graphics.fillArc(8 * BaseCanvas.scale, visibleRows * cellSize + 40 * BaseCanvas.scale - 10 * BaseCanvas.scale, 44 * BaseCanvas.scale, 20 * BaseCanvas.scale, 0, 360);
               MoveRules.portrait.draw(graphics, 30 * BaseCanvas.scale, visibleRows * cellSize + 45 * BaseCanvas.scale, false);
               graphics.translate(60 * BaseCanvas.scale, 0);
            }

            if (messages != null && cursor < this.tabItems[currentTab].size()) {
               int reserved = hasHeader ? 80 : 0;
               graphics.setClip(0, visibleRows * cellSize, panelWidth - reserved + 5, panelHeight);

               for(int i = 0; i < messages.size(); ++i) {
                  Message message = (Message)messages.elementAt(i);
                  int shift = 0;
                  // Lines wider than the space are fitted and shifted left by their scroll offset
                  // when that offset is not negative.
                  if (message.width > panelWidth + 5 - reserved) {
                     message.fit(panelWidth + 5 - reserved);
                     if (message.scrollOffset >= 0) {
                        shift = message.scrollOffset;
                     }
                  }

                  GameState2.textRenderer.drawString(graphics, message.text, 2 - shift, visibleRows * cellSize + i * lineHeight, 0);
               }
            }
         } else {
            // The five-row layout instead shows messages in a tooltip under the cursor's cell.
            if (GameState2.now() - this.lastSelectTime > 0 && !popupOpen && messages != null && cursor < this.tabItems[currentTab].size()) {
               int tipX = cursor % columns * cellSize - this.tooltipWidth / 2 + cellSize / 2;
               int tipY = (cursor / columns + 1) * cellSize - ListView.scrollY + 5;
               int tipHeight = messages.size() * BaseCanvas.rowHeight + (BaseCanvas.pad << 1) + 8;
               // Keep the tooltip on screen: flip it above the cell or clamp it to the edges.
               if (tipY + tipHeight + gridTop + 12 > GameState2.screenHeight) {
                  tipY -= tipHeight + cellSize + 10;
               }

               if (tipY + gridTop < 0) {
                  tipY = -gridTop;
               }

               if (tipX + gridX + 5 + this.tooltipWidth > GameState2.screenWidth) {
                  tipX = GameState2.screenWidth - (gridX + 5 + this.tooltipWidth);
               } else if (tipX + gridX < 0) {
                  tipX = -gridX;
               }

               graphics.setClip(tipX, tipY, this.tooltipWidth, tipHeight * BaseCanvas.scale);
               GameState2.popupRenderer.drawFrame(graphics, tipX, tipY, this.tooltipWidth, tipHeight, HudLayout.colors[2], HudLayout.colors[3], 1);
               int textX = tipX + BaseCanvas.pad;
               int textY = tipY + (BaseCanvas.pad - BaseCanvas.rowHeight / 2);

               for(int i = 0; i < messages.size(); ++i) {
                  Message message = (Message)messages.elementAt(i);
                  int shift = 0;
                  if (message.width > this.tooltipWidth + 5) {
                     message.fit(this.tooltipWidth);
                     if (message.scrollOffset >= 0) {
                        shift = message.scrollOffset;
                     }
                  }

                  GameState2.textRenderer.drawString(graphics, message.text, textX - shift, textY + 5 + i * lineHeight, 0);
               }
            }
         }

         // The popup is drawn last so it covers the grid and tooltip.
         if (popupOpen) {
            GameState2.drawBackground(graphics);
            graphics.translate(gridX, GameState2.listView.y);
            GameState2.popupRenderer.drawQuantityPopup(graphics, cursor, columns, cellSize, popupWidth, popupHeight, currentTab, quantity, popupText, this.minusPressTimer, this.plusPressTimer);
         }
      } else {
         // A null tab shows only its fallback item in place of the grid.
         graphics.setClip(-5, 0, panelWidth - 10, panelHeight);
         ((MenuItem)this.fallbackItems.elementAt(currentTab)).paint(graphics, 0, 0);
      }

      // The base screen's own layer is skipped while a dialog exists, is active and is not
      // visible.
      if (GameState2.dialog == null || ChoiceDialog.visible || !ChoiceDialog.active) {
         super.paint(graphics);
      }

   }

   /**
    * Clearing also stops the per-item refresh in updateAnimation, and the popup price is
    * recomputed while it is open.
    */
   public static void clearMessages() {
      needsRefresh = false;
      messages.removeAllElements();
      if (popupOpen) {
         updatePopupText();
      }

   }

   /**
    * Resets every static to zero or null, including messages, so cinitclone must run again before
    * addMessage or clearMessages.
    */
   public static void clears() {
      instance = null;
      tabNames = null;
      gridX = 0;
      gridTop = 0;
      panelWidth = 0;
      panelHeight = 0;
      cellSize = 0;
      columns = 0;
      rows = 0;
      visibleRows = 0;
      lineHeight = 0;
      headerHeight = 0;
      currentTab = 0;
      pendingText = null;
      cursor = 0;
      popupOpen = false;
      quantity = 0;
      gridOffset = 0;
      messages = null;
      baseScreen = null;
      needsRefresh = false;
      hasHeader = false;
      edgeLock = false;
      popupWidth = 0;
      popupHeight = 0;
      popupText = null;
   }

   static {
      Static.regClass(100);
      cinitclone();
   }

   /**
    * Restores the defaults that clears zeroes: five columns and visible rows, a new empty message
    * list and an empty popup text.
    */
   public static void cinitclone() {
      columns = 5;
      visibleRows = 5;
      cursor = 0;
      popupOpen = false;
      quantity = 0;
      gridOffset = 0;
      messages = new Vector();
      needsRefresh = false;
      hasHeader = false;
      edgeLock = false;
      popupWidth = 0;
      popupText = "";
   }
}
