/*
 * Shows a paged grid of menu items, five columns wide, over the screen that was current when it
 * was entered, and keeps that screen ticking and painted underneath. setPages supplies the item
 * vectors for each page and the fallback items. updateLayout then works out the row counts and
 * clip, sets up the shared UIHelper.gridCursor and calls refreshCursor to choose the focused item.
 * updateInput moves the selection between cells and pages, or steps a 0–99 quantity while the
 * popup is open, and handleAction dispatches the commands. render paints the base screen, header,
 * cells, visible items, selection and a message strip or floating message box, then the popup.
 * Most state is static, so other classes share it; clears wipes it and cinitclone seeds the
 * defaults at class load.
 */
package app.avatar;

import app.avatar.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GridMenuScreen extends BaseScreen {

    static {
       // Passes 100 to Static.regClass, then seeds the static defaults so they hold values before
       // getInstance first runs.
       Static.regClass(100);
       cinitclone();
    }

    /**
     * Only selection, popup, quantity, message and flag statics are reset here; cellSize, offsets
     * and panel sizes come from the constructor and computeLayout.
     */
    public static void cinitclone() {
        columns = 5;
        visibleRows = 5;
        selected = 0;
        popupOpen = false;
        quantity = 0;
        clipAdjust = 0;
        messages = new Vector();
        needsRefresh = false;
        hasHeader = false;
        boundaryReached = false;
        popupWidth = 0;
        popupText = "";
    }



   /**
    * Lazily builds the single screen; after clears nulls instance, the next call runs the
    * constructor's layout again.
    */
   public static GridMenuScreen getInstance() {
		if (instance == null)
			instance = new GridMenuScreen();
		return instance;
    }

    /**
     * Must run while the screen to return to is still UIHelper.currentScreen, because it becomes
     * the background for painting, ticking and handleBack. Popup width starts at 86 and grows by
     * 40 per tier, so tier 2 gives 166.
     */
    public final void enter() {
		baseScreen = UIHelper.currentScreen;
		bounce = UIHelper.screenHeight + 50;
		lastTime = UIHelper.nowTicks();
		needsRefresh = true;
		popupWidth = 86;
		if (UIHelper.tier != 0) {
			popupWidth = 86 + 40 * UIHelper.tier;
		}
		hasHeader = false;
		super.enter();
    }
    /**
     * Maps a command id to an action; for cases 8 to 11, data indexes the list named in that case
     * and is ignored when it is not below that list's size.
     */
    public final void handleAction(int command, int data) {
		switch (command) {
		case 0:
			handleBack();
			return;
		case 1:// use
			// A selection on an empty padding cell does nothing; after an item's action,
			// refreshCursor re-reads focus from the page as it stands.
			if (selected < pages[pageIndex].size()) {
				MenuItem item = (MenuItem) pages[pageIndex].elementAt(selected);
				item.action.run();
				refreshCursor();
			}
			return;
		case 7:
			Actions.reset();
			Actions.openItem(data, 0);
			return;
		case 8:
			if (data < Catalog.recipes.size()) {
				Recipe recipe = (Recipe) Catalog.recipes.elementAt(data);
				Actions.reset();
				Actions.openRecipe(recipe);
			}
			return;
		case 9:
			if (data < Catalog.entries.size()) {

				Entry entry = (Entry) Catalog.entries.elementAt(data);
				Actions.reset();
				Actions.openItem(entry.id, 4);
			}
			return;
		case 10:
			if (data < Actions.shopListings.size()) {
				Listing listing = (Listing) Actions.shopListings.elementAt(data);
				Actions.reset();
				Actions.openList(listing.entryId, listing.count);
			}
			return;
		case 11:
			if (data < Actions.tradeListings.size()) {
				Listing listing = (Listing) Actions.tradeListings.elementAt(data);
				// A trade listing is resolved through findEntry, and openList gets that entry's
				// price rather than the listing's count.
				int entryId = listing.entryId;
				Entry entry = Actions.findEntry(entryId);
				Actions.reset();
				Actions.openList(entry.id, entry.price);
			}
			return;
		case 12:
		// Commands 12 and 13 are accepted with no effect.
		case 13:
			return;
		case 15:
            // data picks an id from this two-entry table: data 1 always shows its tip, data 0 only
            // when Mode.pendingIndex is -1, and in every case the screen then backs out.
            byte[] ids = new byte[]{0, 102};
            if( (data != 0) || (Mode.pendingIndex == -1) )
            {
				Tips.reset();
				Tips.show(ids[data]);
            }
			getInstance().handleBack();
		}
	}
    public final void forwardInput(int first, int second) {
		baseScreen.forwardInput(first, second);
    }
    public final void handleBack() {
		// The first back press only closes an open popup; a later one leaves the grid.
		if (popupOpen)
        {
			popupOpen = false;
			return;
        }
		UIHelper.gridCursor.active = false;
		locked = false;
		baseScreen.enter();
		// In mode 25 with a nonzero stage the intro starts through start(), moving stage 2 to 3,
		// and the next scene is set to the game; in mode 57 begin() is used and the scene is not
		// changed.
		if (UIHelper.introPending && Mode.current == 25 && Intro.stage != 0) {
            UIHelper.activeIntro = new Intro();
            if (Intro.stage == 2)
                Intro.stage = 3;
            UIHelper.activeIntro.start(Tips.source);
            GameMidlet.midlet.nextScene = Scenes.game;

            return;
        }
		
		
		if (UIHelper.introPending) {
            if (Mode.current == 57) {
                Intro intro = new Intro();
                UIHelper.activeIntro = intro;
                intro.begin(Tips.source);
            }
        }
    }
    public final void initWidgets() {
		backItem = new MenuItem(Captions.backLabel, 0);
		super.focus = new MenuItem(Captions.firstLabel, 1);
    }
    /**
     * Cell size is 30 per scale step, 24 on screens narrower than 150, and 35 on tier 1, which
     * overrides the narrow case. popupHeight at scale 1 and tier 0 is 25 + 40 + 0 = 65; at scale 2
     * and tier 1 it is 0 + 80 + 10 = 90.
     */
    public GridMenuScreen() {
		lineHeight = Screen.itemHeight;
		cellSize = 30 * Screen.scale;
		if (UIHelper.screenWidth < 150)
        {
            cellSize = 24;
        }
		if (UIHelper.tier == 1) {
			cellSize = 35;
		}
		computeLayout();
		initWidgets();
		popupHeight = 25 * (2 - Screen.scale) + 40 * (UIHelper.tier + 1) + 10 * (Screen.scale - 1);
    }

    /**
     * Derives the panel from cellSize, so cellSize must be set first. With cellSize 30 and a
     * margin of 4, panelWidth is 150+11+4+2 = 167 and panelHeight is 180+10+4 = 194. offsetX
     * centres five columns on UIHelper.centerX, and offsetY centres the panel in the height left
     * above Screen.baseHeight.
     */
    public static void computeLayout() {
		panelWidth = cellSize * 5 + 11 + Screen.margin + 2;
		panelHeight = cellSize * 6 + 10 + Screen.margin;
		offsetX = UIHelper.centerX - cellSize * 5 / 2;
		offsetY = (UIHelper.screenHeight - Screen.baseHeight) / 2 - panelHeight / 2;
    }

    public static int getQuantity() {
		return quantity;
    }

    public static void openPopup() {
		popupOpen = true;
		refreshPopupText();
    }

    public static boolean isPopupOpen() {
		return popupOpen;
    }

    /**
     * Null strings are dropped; the width is measured once here and stored with the text so render
     * can tell when a line needs fitting.
     */
    public static void addMessage(String string) {
		if (string != null) {
			Message message = new Message(string, UIHelper.font.width(string));
			messages.addElement(message);
		}
    }
    /**
     * Every per-page array is sized to pages.length, and titles needs at least that many entries.
     * pageLocked starts all false and pageWidgets all null. titles is static, so this replaces the
     * titles for every reader. The view returns to page 0 with the popup closed.
     */
    public final void setPages(String[] titles, Vector[] pages,
			Vector fallbackPages) {
		pageIndex = 0;
		this.pages = pages;
		pageWidgets = new MenuItem[pages.length];
		pageLocked = new boolean[pages.length];
		pageTitles = new String[pages.length];
		this.fallbackPages = fallbackPages;
		this.titles = titles;
		System.out.println("addElement: " + this.pages.length);

		pageCount = this.pages.length;
		popupOpen = false;
		HeaderBar.getInstance().setup(GridMenuScreen.titles[pageIndex],
				panelWidth, panelHeight, pageCount);

		updateLayout();
    }
    /**
     * Each call puts the selection back on the first cell. rows is the item count divided by five,
     * rounded up and never below visibleRows. Five rows are visible only with at least three full
     * rows and no lock or header. Example: 17 items give 3 full rows, so visibleRows is 5 and rows
     * goes from 4 up to 5; 7 items give visibleRows 2 and rows 2. On a null page rows keeps its
     * previous value.
     */
    public final void updateLayout() {
		selected = 0;
		headerHeight = 0;
		if (hasHeader || pageLocked[pageIndex]) {
			headerHeight = Screen.itemHeight;
		}
		if (pages[pageIndex] != null) {
			rows = pages[pageIndex].size() / 5;
			if (rows >= 3 && !locked && !hasHeader
					&& !pageLocked[pageIndex]) {
				visibleRows = 5;
			} else {
				visibleRows = 2;
			}
			if (pages[pageIndex].size() % 5 != 0) {
				rows++;
			}
			if (rows < visibleRows) {
				rows = visibleRows;
			}
		}
		int cellCount = 1;
		if (pages[pageIndex] == null) {
			columns = 1;
		} else {
			cellCount = pages[pageIndex].size();
			columns = 5;
		}
		// In plain two-row mode clipAdjust is minus half a cell and is subtracted from the view
		// height, so with cellSize 30 the view is 60+15 = 75 pixels tall.
		clipAdjust = -GridMenuScreen.cellSize / 2;
		if (visibleRows > 2 || hasHeader || pageLocked[pageIndex]) {
			clipAdjust = 0;
		}
		GridCursor cursor = UIHelper.gridCursor;
		int worldOriginX = GridMenuScreen.offsetX;
		// This origin matches the translate in render, pushed down by headerHeight when a header
		// line or page title sits above the grid.
		int worldOriginY = HeaderBar.getInstance().headerY + HeaderBar.headerGap + Screen.margin
				+ ((!hasHeader && !pageLocked[pageIndex]) ? 0 : headerHeight);
		int cellW = GridMenuScreen.cellSize;
		int cellH = GridMenuScreen.cellSize;
		int contentW = GridMenuScreen.cellSize * columns;
		int contentH = GridMenuScreen.cellSize * rows;
		int viewW = GridMenuScreen.cellSize * 5;
		int viewH = visibleRows * GridMenuScreen.cellSize - clipAdjust;
		cursor.setup(worldOriginX, worldOriginY, cellW, cellH, contentW, contentH,
				viewW, viewH, cellCount);
		refreshCursor();
		HeaderBar.getInstance().setTitle(titles[pageIndex], pageIndex);
    }
    public final void tick() {
		baseScreen.tick();
		// ease the slide-in offset toward zero
		if (bounce != 0) {
			// Halves the offset each tick: 100 goes 50, 25, 12, 6, 3, 1, 0.
			bounce += -bounce >> 1;
		}
		// An arithmetic shift rounds negative offsets so they stall at -1, because 1 >> 1 is 0;
		// this snaps that case to zero.
		if (bounce == -1) {
			bounce = 0;
		}
		// Items tick only while needsRefresh is set; refreshCursor sets it and resetMessages
		// clears it.
		if (pages[pageIndex] != null) {
			int size = pages[pageIndex].size();
			for (int i = 0; i < size; i++) {
				if (needsRefresh) {
					MenuItem item = (MenuItem) pages[pageIndex]
							.elementAt(i);
					item.tick();
				}
			}
		}
		if (pageWidgets[pageIndex] != null) {
			highlighted = pageWidgets[pageIndex];
		} else {
			highlighted = null;
		}
    }

    /**
     * Stores two fixed keys and derives HeaderBar.hintText from the first through
     * UIHelper.transform with -2.
     */
    public static void initStrings() {
		GameMidlet.hintKey = "frp1qr";
		Labels.secondLabel = "frp2qr";
		HeaderBar.hintText = UIHelper.transform(GameMidlet.hintKey, -2);
	}

    public final void updateInput() {
		if (popupOpen)
        {
			// popup quantity stepper
			if (UIHelper.isPressed(UIHelper.LEFT))
            {
				changeQuantity(-1);
				leftFlash = 5;
            }
			else if (UIHelper.isPressed(UIHelper.RIGHT))
            {
				changeQuantity(1);
				rightFlash = 5;
            }
			if (UIHelper.hitTest(0, 0, UIHelper.screenWidth,
					UIHelper.screenHeight - UIHelper.bottomMargin)) {
				UIHelper.tapped = false;
			}
			if (UIHelper.pointerActive) {
				// Places the hit areas from the selected cell: one row below it, moved sideways so
				// a popup of popupWidth stays on screen. The minus area is at spinnerX, the plus
				// area is 35*(tier+1) further right, and a tap between them activates focus.
				int popupX = selected % columns * cellSize;
				int popupY = (selected / columns + 1) * cellSize;
				if (popupX + cellSize / 2 - popupWidth / 2 + offsetX + 5 < 0) {
					popupX = -(cellSize / 2) + popupWidth / 2 - offsetX
							- 5;
				} else if (popupX + cellSize / 2 - popupWidth / 2
						+ popupWidth + offsetX > UIHelper.screenWidth) {
					popupX = UIHelper.screenWidth - popupWidth - cellSize
							/ 2 + popupWidth / 2 - offsetX;
				}
				int spinnerX = offsetX + popupX;
				int spinnerY = offsetY + HeaderBar.headerGap + Screen.margin + popupY;
				int rowHeight = (popupHeight - (Screen.margin << 1))
						/ 4;
				spinnerY += Screen.margin + 8;
				spinnerX += cellSize / 2 - 35 * (UIHelper.tier + 1) / 2 - 2 - 10
						- 10 * Screen.scale;
				spinnerY += rowHeight / 2 + rowHeight
						+ Screen.footerHeight / 2;
				if (UIHelper.hitTest(spinnerX, spinnerY - 15 * Screen.scale - 5,
						20 + 20 * Screen.scale, 30 * Screen.scale)) {
					changeQuantity(-1);
					leftFlash = 5;
				} else if (UIHelper.hitTest(spinnerX + 35
						* (UIHelper.tier + 1), spinnerY - 15 * Screen.scale - 5, 20
						+ 20 * Screen.scale, 30 * Screen.scale)) {
					changeQuantity(1);
					rightFlash = 5;
				} else if (UIHelper.hitTest(spinnerX + 20 + 20 * Screen.scale,
						spinnerY - 15 * Screen.scale - 5, spinnerX + 35
								* (UIHelper.tier + 1) - (spinnerX + 20
								+ 20 * Screen.scale), 30 * Screen.scale)) {
					focus.activate();
				}
			}
			// Flash counters are set to 5 on each step and count down once per input update.
			if (leftFlash > 0) {
				leftFlash--;
			}
			if (rightFlash > 0) {
				rightFlash--;
			}
        } else {
			// grid navigation mode
			if (UIHelper.isPressed(UIHelper.RIGHT)) {
				if (selected % columns == columns - 1 || columns == 1
						|| boundaryReached) {
					changePage(1);
				} else {
					selected++;
				}
				UIHelper.gridCursor.moveTo(selected);
				refreshCursor();
			} else if (UIHelper.isPressed(UIHelper.LEFT)) {
				if (selected % columns == 0 || columns == 1 || boundaryReached) {
					changePage(-1);
				} else {
					selected--;
				}
				UIHelper.gridCursor.moveTo(selected);
				refreshCursor();
			} else if (UIHelper.isPressed(UIHelper.UP)) {
				// Up from the top row moves focus into the header: it sends 4 to every other page
				// tab and hides the cell selection. Up on a null or empty page only re-syncs the
				// cursor.
				if (pages[pageIndex] == null
						|| pages[pageIndex].size() <= 0 || boundaryReached) {
				} else if (selected / columns <= 0) {
					for (int i = 0; i < pages.length; i++) {
						if (i != pageIndex)
                        {
							HeaderBar.getInstance().send(4, i);
                        }
					}
					boundaryReached = true;
				} else {
					selected -= columns;
				}
				UIHelper.gridCursor.moveTo(selected);
				refreshCursor();
			} else if (UIHelper.isPressed(UIHelper.DOWN)) {
				// Down first leaves the header, sending 0 to the other tabs. Otherwise it moves
				// down while another row exists; rows includes padding, so the selection can land
				// past the last item, where refreshCursor falls back.
				if (boundaryReached) {
					boundaryReached = false;
					for (int i = 0; i < pages.length; i++) {
						if (i != pageIndex)
                        {
							HeaderBar.getInstance().send(0, i);
                        }
					}
				} else if (columns > 1 && selected / columns + 1 < rows) {
					selected += columns;
				}
				UIHelper.gridCursor.moveTo(selected);
				refreshCursor();
			}
			if (UIHelper.tapped) {
				// A tap the header turns into a nonzero page delta changes page and is consumed.
				int pageDelta = HeaderBar.getInstance().poll();
				if (pageDelta != 0) {
					changePage(pageDelta);
					UIHelper.tapped = false;
				}
			}
		}
		super.updateInput();
    }

    /**
     * The quantity wraps within 0..99, so -1 from 0 gives 99 and +1 from 99 gives 0.
     */
    private void changeQuantity(int delta) {
		quantity += delta;
		if (quantity < 0) {
			quantity = 99;
		}
		if (quantity > 99) {
			quantity = 0;
		}
		refreshCursor();
		refreshPopupText();
    }
    /**
     * Picking the already selected cell again activates its focus unless force is set; while the
     * popup is open, selection is frozen.
     */
    public final void setSelected(int index, boolean force) {
		if (popupOpen) {
			return;
		}
		if (selected == index && super.focus != null && !force) {
			super.focus.activate();
		}
		selected = index;
		refreshCursor();
    }
    /**
     * On page 1 the cost is the entry's width and height times quantity; other pages use the row's
     * two costs, so costs 5 and 2 at quantity 3 give 15 and 6. Width is text width + 16 + 30*tier
     * with a floor of 86*scale, but any nonzero tier fixes it at 86+40*tier.
     */
    private static void refreshPopupText() {
		if (pageIndex == 1) {
			Entry entry = (Entry) Catalog.entries.elementAt(selected);
			int w = entry.width * quantity;
			int h = entry.height * quantity;
			popupText = UIHelper.formatCost(w, h, true);
		} else {
			int cost0 = Catalog.rows[selected].costs[0] * quantity;
			int cost1 = Catalog.rows[selected].costs[1] * quantity;
			popupText = UIHelper.formatCost(cost0, cost1, true);
		}
		popupWidth = UIHelper.font.width(popupText) + 16 + 30
				* UIHelper.tier;
		if (popupWidth < 86 * Screen.scale) {
			popupWidth = 86 * Screen.scale;
		}
		if (UIHelper.tier != 0) {
			popupWidth = 86 + 40 * UIHelper.tier;
		}
    }
    /**
     * Only stepping exactly onto pageCount or below zero is wrapped, so deltas of one stay in
     * range; updateLayout then resets the selection to the first cell.
     */
    public final void changePage(int delta) {
		pageIndex += delta;
		if (pageIndex == pageCount) {
			pageIndex = 0;
		}
		if (pageIndex < 0) {
			pageIndex = pageCount - 1;
		}
		updateLayout();
    }
    public final void refreshCursor() {
		// Past the last item, or on a null page, focus moves to the page's fallback item, or to
		// none where that item is null.
		if (pages[pageIndex] == null
				|| selected >= pages[pageIndex].size()) {
			if (fallbackPages == null
					|| pageIndex >= fallbackPages.size()) {
				super.focus = null;
			} else {
				super.focus = (MenuItem) fallbackPages.elementAt(pageIndex);
			}
		} else {
			super.focus = (MenuItem) pages[pageIndex].elementAt(selected);
		}
		// Sets needsRefresh and stamps lastTime, which render compares with nowTicks before
		// showing the floating message box.
		needsRefresh = true;
		lastTime = UIHelper.nowTicks();

    }
    public final void setPaused(boolean paused) {
		this.paused = paused;
    }
    public final void render(Graphics g) {
		baseScreen.paint(g);
		UIHelper.drawFrame(g);
		HeaderBar.getInstance().render(g);
		g.setColor(0);
		// Moves the origin to the grid's top-left under the header; every later coordinate is
		// relative to it.
		g.translate(offsetX, HeaderBar.getInstance().headerY + HeaderBar.headerGap + Screen.margin);
		if (hasHeader) {
			String headerText = UIHelper.formatCost(
					GameMidlet.midlet.labels[0],
					GameMidlet.midlet.labels[2], true);
			UIHelper.textDrawer.draw(g, headerText, 0, 0, 0);
			g.translate(0, headerHeight);
		}
		// A null page shows its fallback item alone, clipped to the panel.
		if (pages[pageIndex] == null) {
			g.setClip(-5, 0, panelWidth - 10, panelHeight);
			MenuItem item = (MenuItem) fallbackPages
					.elementAt(pageIndex);
			item.render(g, 0, 0);
		} else {
			if (pageLocked[pageIndex]) {
				UIHelper.textDrawer.draw(g, pageTitles[pageIndex], 0,
						0, 0);
				g.translate(0, headerHeight);
			}
			g.setClip(0, 0, 5 * GridMenuScreen.cellSize,
					visibleRows * GridMenuScreen.cellSize - clipAdjust);
			// Shifts to scrolled grid coordinates. The translate after the items reverses it.
			g.translate(0, -GridCursor.scrollY);
			// Paints a background for every cell, including padding cells past the last item.
			for (int i = 0; i < rows * GridMenuScreen.columns; i++) {
				int x = GridMenuScreen.cellSize * (i % GridMenuScreen.columns);
				int y = GridMenuScreen.cellSize * (i / GridMenuScreen.columns);
				int w = GridMenuScreen.cellSize;
				int h = GridMenuScreen.cellSize;
				HeaderBar.drawCell(g, x, y, w, h);
			}
			// The selection is inset 3 pixels and 5 smaller than the cell, and is hidden while
			// paused or while focus is up in the header.
			if (!paused && !boundaryReached) {
				int x = 3 + selected % GridMenuScreen.columns * GridMenuScreen.cellSize;
				int y = selected / GridMenuScreen.columns * GridMenuScreen.cellSize + 3;
				int sw = GridMenuScreen.cellSize - 5;
				int sh = GridMenuScreen.cellSize - 5;
				int color = ThemeMenu.borderColor();
				HeaderBar.drawSelection(x, y, sw, sh, color, g);
			}
			int size = pages[pageIndex].size();
			// Renders only the rows from the first scrolled-in row through visibleRows+1 rows.
			// With scrollY 60, cellSize 30 and visibleRows 2, first is 10 and last is 10+15 = 25,
			// capped at the item count.
			int first = GridCursor.scrollY / GridMenuScreen.cellSize * GridMenuScreen.columns;
			if (first < 0) {
				first = 0;
			}
			int last = GridCursor.scrollY / GridMenuScreen.cellSize * GridMenuScreen.columns + (visibleRows + 1)
					* GridMenuScreen.columns;
			if (last > pages[pageIndex].size()) {
				last = pages[pageIndex].size();
			}
			for (int i = first; i < last && i < size; i++) {
				MenuItem item = (MenuItem) pages[pageIndex].elementAt(i);
				int x = GridMenuScreen.cellSize * (i % GridMenuScreen.columns);
				int y = GridMenuScreen.cellSize * (i / GridMenuScreen.columns);
				item.render(g, x, y);
			}
			// The net shift is -clipAdjust, so in two-row mode the content below starts under the
			// extended half row.
			g.translate(0, GridCursor.scrollY - clipAdjust);
			g.setClip(0, 0, panelWidth - 9, panelHeight);
			// In two-row mode the area under the grid shows an optional tip graphic, which shifts
			// later text 60*scale right, then one message per line, each fitted and scrolled when
			// wider than the clip.
			if (visibleRows == 2) {
				if (hasHeader && Tips.tip != null) {
					int x = 30 * Screen.scale;
					int y = visibleRows * GridMenuScreen.cellSize;
					g.translate(0, headerHeight);
					g.setColor(0xA2E0D8);
					g.fillTriangle(
							x,
							y - (Screen.scale == 2 ? 10 : 0),
							x - 22 * Screen.scale,
							y + 40 * Screen.scale,
							x + 22 * Screen.scale,
							y + 40 * Screen.scale);
					g.setColor(0xCBEEE9);
					g.fillArc(x - 22 * Screen.scale, y + 40 * Screen.scale - 10
							* Screen.scale, 44 * Screen.scale, 20 * Screen.scale, 0,
							360);
					Tips.tip.draw(g, x, y + 45 * Screen.scale, false);
					g.translate(60 * Screen.scale, 0);
				}
				if (messages != null
						&& selected < pages[pageIndex].size()) {
					int clipHeight = visibleRows * GridMenuScreen.cellSize;
					int inset = hasHeader ? 80 : 0;
					int clipW = panelWidth - inset + 5;
					g.setClip(0, clipHeight, clipW, panelHeight);
					for (int i = 0; i < messages.size(); i++) {
						Message msg = (Message) messages.elementAt(i);
						int scrollOffset = 0;
						if (msg.width > clipW) {
							msg.fit(clipW);
							if (msg.scroll >= 0) {
								scrollOffset = msg.scroll;
							}
						}
						int lx = 2 - scrollOffset;
						int ly = clipHeight + i * lineHeight;
						UIHelper.textDrawer.draw(g, msg.text, lx, ly, 0);
					}
				}
			} else if (UIHelper.nowTicks() - lastTime > 0 && !popupOpen && messages != null
					&& selected < pages[pageIndex].size()) {
				int boxX = selected % GridMenuScreen.columns * GridMenuScreen.cellSize - minPopupWidth / 2 + GridMenuScreen.cellSize
						/ 2;
				int boxY = (selected / GridMenuScreen.columns + 1) * GridMenuScreen.cellSize
						- GridCursor.scrollY + 5;
				int boxH = messages.size() * Screen.itemHeight + (Screen.margin << 1) + 8;
				if (boxY + boxH + offsetY + 12 > UIHelper.screenHeight) {
					boxY -= boxH + GridMenuScreen.cellSize + 10;
				}
				if (boxY + offsetY < 0) {
					boxY = -offsetY;
				}
				if (boxX + offsetX + 5 + minPopupWidth > UIHelper.screenWidth) {
					boxX = UIHelper.screenWidth
							- (offsetX + 5 + minPopupWidth);
				} else if (boxX + offsetX < 0) {
					boxX = -offsetX;
				}
				g.setClip(boxX, boxY, minPopupWidth, boxH * Screen.scale);
				UIHelper.popupRenderer.drawBox(g, boxX, boxY, minPopupWidth, boxH,
						HeaderBar.frameBox[2], HeaderBar.frameBox[3], 1);
				int textX = boxX + Screen.margin;
				int textY = boxY + (Screen.margin - Screen.itemHeight / 2);
				for (int i = 0; i < messages.size(); i++) {
					Message msg = (Message) messages.elementAt(i);
					int scrollOffset = 0;
					if (msg.width > minPopupWidth + 5) {
						msg.fit(minPopupWidth);
						if (msg.scroll >= 0) {
							scrollOffset = msg.scroll;
						}
					}
					UIHelper.textDrawer.draw(g, msg.text, textX - scrollOffset,
							textY + 5 + i * lineHeight, 0);
				}
			}
			// The popup is drawn last, on top of everything, anchored at the grid cursor's top.
			if (popupOpen) {
				UIHelper.drawFrame(g);
				g.translate(offsetX, UIHelper.gridCursor.top);
				UIHelper.popupRenderer.drawPopup(g, selected,
						GridMenuScreen.columns, GridMenuScreen.cellSize, popupWidth, 
						popupHeight, pageIndex, quantity, popupText, leftFlash,
						rightFlash);
			}
		}
		// The base screen's own render is skipped while an intro is active and not done.
		if (UIHelper.activeIntro == null || Intro.done
				|| !Intro.active)
		{
			super.render(g);
		}
    }
    /**
     * Clearing needsRefresh also stops item ticking; an open popup recomputes its text and width.
     */
    public static void resetMessages() {
		needsRefresh = false;
		messages.removeAllElements();
		if (popupOpen) {
			refreshPopupText();
		}
    }
    /**
     * Drops the singleton and zeroes the shared statics, so the next getInstance rebuilds the
     * layout through the constructor.
     */
    public static void clears() {
		instance = null;
		titles = null;
		offsetX = 0;
		offsetY = 0;
		panelWidth = 0;
		panelHeight = 0;
		cellSize = 0;
		columns = 0;
		rows = 0;
		visibleRows = 0;
		lineHeight = 0;
		headerHeight = 0;
		pageIndex = 0;
		lastText = null;
		selected = 0;
		popupOpen = false;
		quantity = 0;
		clipAdjust = 0;
		messages = null;
		baseScreen = null;
		needsRefresh = false;
		hasHeader = false;
		boundaryReached = false;
		popupWidth = 0;
		popupHeight = 0;
		popupText = null;
	}

    /**
     * Slide-in offset that tick eases toward zero.
     */
    private int bounce;
    private int lastTime = 0;
    public boolean locked = false;
    public static GridMenuScreen instance;
    private static String[] titles;
    private static int offsetX;
    public static int offsetY;
    public static int panelWidth;
    public static int panelHeight;
    public static int cellSize;
    private static int columns;
    private static int rows;
    public static int visibleRows;
    private static int lineHeight;
    private static int headerHeight;
    public static int pageIndex;
    private int pageCount;
    /**
     * One item vector per page; a null entry means the page shows its fallback item instead.
     */
    public Vector[] pages;
    private Vector fallbackPages;
    MenuItem[] pageWidgets;
    private boolean[] pageLocked;
    private String[] pageTitles;
    public static String lastText;
    public static int selected;
    public static boolean popupOpen;
    private static int quantity;
    /**
     * Zero, or minus half a cell in plain two-row mode; it is subtracted from the clip height and
     * undone by the final render translate.
     */
    public static int clipAdjust;
    private static Vector messages;
    private static Screen baseScreen;
    public static boolean needsRefresh;
    public static boolean hasHeader;
    /**
     * True while focus sits in the header tabs after pressing up from the top row.
     */
    private static boolean boundaryReached;
    private static int popupWidth;
    private static int popupHeight;
    private static String popupText;
    private int leftFlash;
    private int rightFlash;
    /**
     * Fixed width of the floating message box; lines wider than it plus 5 are fitted and scrolled.
     */
    private int minPopupWidth = 80 * Screen.scale;
    private boolean paused = false;
}
