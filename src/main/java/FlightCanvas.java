/*
 * Runs the in-game screen: a background thread steps one frame every 50 ms and repaints, while key
 * events are routed first by whether a message is open and then by gameState. Key handling and the
 * frame step are synchronized on this canvas. A click goes to RoomScene.handleClick, which may
 * change the score, the inventory, gameState or gameOver, and afterClick then turns the
 * PHONE_CALL, COMPUTER and MISSION_COMPLETE states into a message. The items list, menu, payment
 * prompt, pause box and message are painted as a box at the bottom of the screen, over the room.
 * Closing a message after gameOver records the score, restarts with newGame and shows the
 * high-score screen.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;

/**
 * The game screen. A loop thread counts frameCounter once a frame and repaints; keys move the
 * cursor, click through the RoomScene, and answer the message box, the items list and the
 * payment prompt.
 */
public final class FlightCanvas
extends Canvas
implements Runnable {
    // gameState values. RoomScene sets PLAY, COMPUTER, PHONE_CALL and MISSION_COMPLETE too.
    public static final int PLAY = 30;
    public static final int COMPUTER = 32;
    /**
     * ITEMS, PAYMENT, MENU and PAUSED are set only in this class; each makes keyPressed send keys
     * to its own handler and makes paint draw its own box.
     */
    public static final int ITEMS = 34;
    public static final int PAYMENT = 35;
    public static final int MENU = 36;
    public static final int PAUSED = 37;
    public static final int PHONE_CALL = 39;
    public static final int MISSION_COMPLETE = 41;

    /**
     * Kept in the same order as items(), so one index from heldItems picks both a flag set and its
     * name; the two lists must keep the same length and order.
     */
    private static final String[] ITEM_NAMES = {"护照", "移动秘书卡", "钥匙", "线路图", "名片", "机票", "情报"};
    /**
     * menuKey acts on rows 1 to 4; row 0 only returns to play.
     */
    private static final String[] MENU_NAMES = {"继续游戏", "游戏说明", "高分榜", "关于", "退出"};
    /**
     * Pixels the cursor moves for each key press or repeat.
     */
    private static final int CURSOR_STEP = 3;

    /**
     * Static, so the tests read it through the class; paint takes the stage label and the dark
     * background from it, and paymentKey moves it straight from 0 to 2.
     */
    public static int stageIndex = 0;
    public String message = "";
    public boolean messageVisible = false;
    public boolean messageFinished = false;
    public int score = 0;
    /**
     * A flag set's searched means the item is held, and enabled means it is in use.
     */
    public InputFlags inventory = new InputFlags();
    public int gameState = PLAY;
    /**
     * Only nextFrame advances it, so it stops while the game is paused.
     */
    public int frameCounter = 0;
    public boolean gameOver = false;
    public RoomScene room;
    public int cursorX;
    public int cursorY;
    public boolean soundOn = false;
    /**
     * How many characters of message paint shows while the message types out; only closeMessage
     * resets it.
     */
    private int shownChars = 0;
    private int selectedItem = 0;
    private int selectedMenu = 0;
    private Font font;
    private int canvasWidth;
    private int canvasHeight;

    public FlightCanvas() {
        // Full-screen mode is set before the size is read, so the width and height cover the whole
        // display.
        this.setFullScreenMode(true);
        this.canvasWidth = this.getWidth();
        this.canvasHeight = this.getHeight();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // The room must exist before newGame runs, because newGame calls room.reset.
        this.room = new RoomScene(this);
        this.newGame();
        // The thread starts last, so its first frame sees a game that is fully set up.
        new Thread(this).start();
    }

    public final void newGame() {
        this.score = 0;
        stageIndex = 0;
        this.gameOver = false;
        this.cursorX = this.canvasWidth / 2;
        this.cursorY = this.canvasHeight / 2;
        this.room.reset();
        this.loadStage();
    }

    /**
     * Sets up the stage at stageIndex by resetting the inventory flags, switching the room images
     * and returning to play; newGame and a successful payment both use it.
     */
    public final void loadStage() {
        this.inventory.resetFlags();
        this.room.switchImages(stageIndex);
        this.gameState = PLAY;
    }

    public final void showPaymentPrompt() {
        this.gameState = PAYMENT;
    }

    /**
     * messageFinished and shownChars are left as closeMessage last set them, so a new message
     * types out from its first character.
     */
    private void showMessage(String text) {
        this.message = text;
        this.messageVisible = true;
    }

    public final void run() {
        while (true) {
            this.nextFrame();
            this.repaint();
            try {
                // The 50 ms sleep gives about 20 frames a second, so a message types at about 40
                // characters a second and 100 frames take about five seconds.
                Thread.sleep(50L);
            }
            catch (InterruptedException interruptedException) {
                // An interrupt ends the loop, and with it the thread.
                return;
            }
        }
    }

    /**
     * Synchronized with the key handlers, so a key press never sees a frame that is half done.
     */
    private synchronized void nextFrame() {
        // While paused, both the frame counter and the message typing stop.
        if (this.gameState == PAUSED) {
            return;
        }
        ++this.frameCounter;
        if (this.messageVisible && !this.messageFinished) {
            // The message is typed out two characters a frame.
            this.shownChars += 2;
            // For example, a 15-character message finishes on the eighth frame, when shownChars
            // reaches 16; paint clips the text to the message's length.
            if (this.shownChars >= this.message.length()) {
                this.messageFinished = true;
            }
        }
    }

    protected final synchronized void keyPressed(int keyCode) {
        // The game action lets the arrow and fire keys work alongside the number keys.
        int action = this.getGameAction(keyCode);
        if (this.soundOn && (keyCode == Canvas.KEY_NUM5 || action == Canvas.FIRE)) {
            try {
                // Plays MIDI note 72 for 80 ms at volume 60, only for a click with 5 or fire.
                Manager.playTone(72, 80, 60);
            }
            catch (Exception exception) {
                // No sound device: the game goes on silent.
            }
        }
        // The order of checks matters: an open message takes every key first, then the ITEMS,
        // PAYMENT and MENU boxes, then pause. Only in plain play do keys reach the soft keys, the
        // sound toggle, the click, the items list and the cursor.
        if (this.messageVisible) {
            // The first key shows a message being typed whole, the next closes it.
            if (!this.messageFinished) {
                this.messageFinished = true;
            } else {
                this.closeMessage();
            }
        } else if (this.gameState == ITEMS) {
            this.itemsKey(keyCode, action);
        } else if (this.gameState == PAYMENT) {
            this.paymentKey(keyCode, action);
        } else if (this.gameState == MENU) {
            this.menuKey(keyCode, action);
        } else if (this.gameState == PAUSED) {
            // A key pressed while paused only resumes the game; it is not also taken as a move or
            // a click.
            this.gameState = PLAY;
        } else if (keyCode == -7) {
            this.selectedMenu = 0;
            this.gameState = MENU;
        } else if (keyCode == -6) {
            this.gameState = PAUSED;
        } else if (keyCode == Canvas.KEY_STAR) {
            this.soundOn = !this.soundOn;
            this.showMessage(this.soundOn ? "声音：开" : "声音：关");
        } else if (keyCode == Canvas.KEY_NUM5 || action == Canvas.FIRE) {
            // handleClick may set the score, the inventory, gameOver or a state that afterClick
            // handles, so afterClick must run right after it.
            this.room.handleClick(this.cursorX, this.cursorY);
            this.afterClick();
        } else if (keyCode == Canvas.KEY_NUM0) {
            this.selectedItem = 0;
            this.gameState = ITEMS;
        } else {
            this.moveCursor(keyCode, action);
        }
        // Repaints at once rather than waiting for the next frame.
        this.repaint();
    }

    protected final synchronized void keyRepeated(int keyCode) {
        // A held key only moves the cursor, and only in plain play with no message open; every
        // other state needs separate presses.
        if (!this.messageVisible && this.gameState == PLAY) {
            this.moveCursor(keyCode, this.getGameAction(keyCode));
            this.repaint();
        }
    }

    /**
     * Each move is clamped to the canvas: for example, from x = 1 a left press gives max(0, -2) =
     * 0. Keys that are not directions change nothing.
     */
    private void moveCursor(int keyCode, int action) {
        if (keyCode == Canvas.KEY_NUM2 || action == Canvas.UP) {
            this.cursorY = Math.max(0, this.cursorY - CURSOR_STEP);
        } else if (keyCode == Canvas.KEY_NUM8 || action == Canvas.DOWN) {
            this.cursorY = Math.min(this.canvasHeight - 1, this.cursorY + CURSOR_STEP);
        } else if (keyCode == Canvas.KEY_NUM4 || action == Canvas.LEFT) {
            this.cursorX = Math.max(0, this.cursorX - CURSOR_STEP);
        } else if (keyCode == Canvas.KEY_NUM6 || action == Canvas.RIGHT) {
            this.cursorX = Math.min(this.canvasWidth - 1, this.cursorX + CURSOR_STEP);
        }
    }

    /**
     * The states RoomScene leaves behind a click.
     */
    private void afterClick() {
        if (this.gameState == PHONE_CALL) {
            // The ticket is marked as held and play resumes; the message is all the player sees of
            // the call.
            this.inventory.ticket.searched = true;
            this.showMessage("电话订票成功，机票已经拿到了。");
            this.gameState = PLAY;
        } else if (this.gameState == COMPUTER) {
            // The computer starts the drone program and takes the fax signal.
            this.room.droneControl.searched = true;
            this.room.intelReceived = true;
            this.showMessage("电脑启动了无人驾驶机控制程序，传真信号也接通了。");
            this.gameState = PLAY;
        } else if (this.gameState == MISSION_COMPLETE) {
            this.showMessage("在情报人员的指点下，无人驾驶机摧毁了原子弹，任务完成！");
            this.gameOver = true;
        }
    }

    /**
     * Resetting the typing state lets the next message start from nothing.
     */
    private void closeMessage() {
        this.messageVisible = false;
        this.messageFinished = false;
        this.shownChars = 0;
        if (this.gameOver) {
            // The score is recorded before newGame sets it back to zero.
            Game.instance.highScoreScreen.addScore(this.score);
            this.newGame();
            Game.instance.showHighScores();
        }
    }

    private InputFlags.FlagSet[] items() {
        // The order here matches ITEM_NAMES.
        return new InputFlags.FlagSet[]{this.inventory.passport, this.inventory.secretaryCard, this.inventory.key, this.inventory.islandMap, this.inventory.businessCard, this.inventory.ticket, this.inventory.intel};
    }

    /**
     * The indexes, into items() and ITEM_NAMES, of the items held: the rows of the items list.
     */
    private Vector heldItems() {
        InputFlags.FlagSet[] items = this.items();
        Vector held = new Vector();
        // For example, with the passport, card and key held the list is 0, 1, 2, so row 2 is the
        // key; rows shift as more items are found.
        for (int i = 0; i < items.length; ++i) {
            if (items[i].searched) {
                held.addElement(new Integer(i));
            }
        }
        return held;
    }

    private void itemsKey(int keyCode, int action) {
        Vector held = this.heldItems();
        // The selection moves before the fire check, so a single key either moves the selection or
        // uses an item.
        this.selectedItem = this.select(this.selectedItem, held.size(), keyCode, action);
        if (keyCode == Canvas.KEY_NUM5 || action == Canvas.FIRE) {
            // The row maps back through held to the index into items() and ITEM_NAMES.
            int i = ((Integer)held.elementAt(this.selectedItem)).intValue();
            InputFlags.FlagSet item = this.items()[i];
            // Using an item only sets enabled; nothing here turns it off again.
            item.enabled = true;
            if (item == this.inventory.key) {
                // Using the key also unlocks the room's third cabinet.
                this.room.cabinets[2].enabled = true;
            }
            this.showMessage("使用了" + ITEM_NAMES[i] + "。");
            this.gameState = PLAY;
        } else if (keyCode == Canvas.KEY_NUM0 || keyCode == -7) {
            this.gameState = PLAY;
        }
    }

    /**
     * Up and down move a list's selection, round from one end to the other.
     */
    private int select(int selected, int count, int keyCode, int action) {
        if (keyCode == Canvas.KEY_NUM2 || action == Canvas.UP) {
            // count is added before subtracting so the remainder never goes negative: with 5 rows,
            // up from 0 gives (0 + 4) % 5 = 4, and down from 4 gives 0.
            return (selected + count - 1) % count;
        }
        if (keyCode == Canvas.KEY_NUM8 || action == Canvas.DOWN) {
            return (selected + 1) % count;
        }
        return selected;
    }

    private void menuKey(int keyCode, int action) {
        this.selectedMenu = this.select(this.selectedMenu, MENU_NAMES.length, keyCode, action);
        if (keyCode == Canvas.KEY_NUM5 || action == Canvas.FIRE) {
            // Play is restored before switching screens, so coming back from any of them lands in
            // play.
            this.gameState = PLAY;
            if (this.selectedMenu == 1) {
                Game.instance.showIntro();
            } else if (this.selectedMenu == 2) {
                Game.instance.showHighScores();
            } else if (this.selectedMenu == 3) {
                Game.instance.showInfo();
            } else if (this.selectedMenu == 4) {
                Game.instance.quit();
            }
        } else if (keyCode == -7) {
            this.gameState = PLAY;
        }
    }

    private void paymentKey(int keyCode, int action) {
        if (keyCode == Canvas.KEY_NUM5 || action == Canvas.FIRE) {
            // The answer from SmsFee.pay decides the outcome; on success the stage jumps straight
            // from 0 to 2.
            if (SmsFee.pay()) {
                stageIndex = 2;
                // loadStage also sets PLAY, which closes the payment box.
                this.loadStage();
                this.showMessage("支付成功，飞机起飞了。");
            } else {
                this.gameState = PLAY;
                this.showMessage("支付没有成功，你还留在机场。");
            }
        } else if (keyCode == -7) {
            this.gameState = PLAY;
        }
    }

    protected final void paint(Graphics graphics) {
        graphics.setFont(this.font);
        // Stage 3 stays black until the room's light switch is marked searched.
        graphics.setColor(stageIndex == 3 && !this.room.lightSwitch.searched ? 0 : 0x304860);
        graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
        this.room.paint(graphics);
        graphics.setColor(255, 255, 255);
        // One label for stage 0, one for stage 2, and a third for any other stage, such as 3.
        graphics.drawString(stageIndex == 0 ? "机场" : stageIndex == 2 ? "公司" : "核弹室", 2, 2, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("分数:" + this.score, this.canvasWidth - 2, 2, Graphics.TOP | Graphics.RIGHT);
        graphics.setColor(255, 255, 0);
        // A yellow cross reaching 4 pixels each way marks the cursor.
        graphics.drawLine(this.cursorX - 4, this.cursorY, this.cursorX + 4, this.cursorY);
        graphics.drawLine(this.cursorX, this.cursorY - 4, this.cursorX, this.cursorY + 4);
        // At most one state box is drawn; the message box is drawn last so that it covers it.
        if (this.gameState == ITEMS) {
            InputFlags.FlagSet[] items = this.items();
            Vector held = this.heldItems();
            Vector lines = new Vector();
            for (int n = 0; n < held.size(); ++n) {
                int i = ((Integer)held.elementAt(n)).intValue();
                lines.addElement(ITEM_NAMES[i] + (items[i].enabled ? "（使用中）" : ""));
            }
            this.paintBox(graphics, "物品：", lines, this.selectedItem);
        } else if (this.gameState == PAYMENT) {
            // -1 marks no row as selected.
            this.paintBox(graphics, "短信支付", this.wrap("继续前往需要发送短信支付信息费。按5确认支付，右软键返回机场。"), -1);
        } else if (this.gameState == MENU) {
            Vector lines = new Vector();
            for (int i = 0; i < MENU_NAMES.length; ++i) {
                lines.addElement(MENU_NAMES[i]);
            }
            this.paintBox(graphics, "菜单", lines, this.selectedMenu);
        } else if (this.gameState == PAUSED) {
            this.paintBox(graphics, "暂停", this.wrap("按任意键继续"), -1);
        }
        if (this.messageVisible) {
            // While typing, only the first shownChars characters are shown, capped at the
            // message's length.
            String text = this.messageFinished ? this.message : this.message.substring(0, Math.min(this.shownChars, this.message.length()));
            this.paintBox(graphics, null, this.wrap(text), -1);
        }
    }

    /**
     * A black box at the bottom of the screen with a title line, when there is one, and the
     * lines below it; the selected line is marked.
     */
    private void paintBox(Graphics graphics, String title, Vector lines, int selected) {
        // For example, with a 12 px font lineHeight is 14; a title plus five menu rows makes 6
        // rows, so the box is 6 × 14 + 8 = 92 px tall and starts 92 px above the bottom.
        int lineHeight = this.font.getHeight() + 2;
        int rows = lines.size() + (title == null ? 0 : 1);
        int top = this.canvasHeight - rows * lineHeight - 8;
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, top, this.canvasWidth, this.canvasHeight - top);
        graphics.setColor(255, 255, 255);
        graphics.drawRect(0, top, this.canvasWidth - 1, this.canvasHeight - top - 1);
        int y = top + 4;
        if (title != null) {
            graphics.drawString(title, 4, y, Graphics.TOP | Graphics.LEFT);
            y += lineHeight;
        }
        for (int i = 0; i < lines.size(); ++i) {
            graphics.drawString((i == selected ? "> " : "") + lines.elementAt(i), 4, y, Graphics.TOP | Graphics.LEFT);
            y += lineHeight;
        }
    }

    private Vector wrap(String text) {
        Vector lines = new Vector();
        int start = 0;
        for (int i = 0; i < text.length(); ++i) {
            // Greedy wrapping: a line grows until adding character i would pass the width less an
            // 8 px margin, and then i starts the next line. The remainder is always added as the
            // last line, so empty text gives one empty line.
            if (this.font.substringWidth(text, start, i + 1 - start) > this.canvasWidth - 8) {
                lines.addElement(text.substring(start, i));
                start = i;
            }
        }
        lines.addElement(text.substring(start));
        return lines;
    }
}
