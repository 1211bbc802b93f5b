import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the real MIDlet once in MicroEmulator's Headless host and waits for the splash to hand
 * over to the game screen; the tests then press keys on Game.instance.gameScreen.
 */
public abstract class GameTestBase {
    @BeforeClass
    public static void startGame() throws Exception {
        if (Game.instance == null) {
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "Game"});
            for (int i = 0; i < 200 && Game.instance.splashPending; ++i) {
                Thread.sleep(50L);
            }
            // The splash hands over to the game screen by itself.
            assertCurrent(Game.instance.gameScreen);
        }
    }

    @Before
    public void newGame() {
        SmsFee.setPaid(false);
        game().messageVisible = false;
        game().newGame();
        Game.instance.showGame();
    }

    static FlightCanvas game() {
        return Game.instance.gameScreen;
    }

    /** Display.setCurrent takes effect on the host's own thread: waits for it, then asserts. */
    static void assertCurrent(Displayable expected) throws InterruptedException {
        Display display = Display.getDisplay(Game.instance);
        for (int i = 0; i < 100 && display.getCurrent() != expected; ++i) {
            Thread.sleep(20L);
        }
        org.junit.Assert.assertSame(expected, display.getCurrent());
    }

    /** Points the cursor at (x, y) and presses 5 there. */
    static void clickAt(int x, int y) {
        game().cursorX = x;
        game().cursorY = y;
        game().keyPressed(Canvas.KEY_NUM5);
    }

    /** Closes the message on screen: the first key shows it whole, the second closes it. */
    static void closeMessage() {
        if (!game().messageFinished) {
            game().keyPressed(Canvas.KEY_POUND);
        }
        game().keyPressed(Canvas.KEY_POUND);
    }

    /** Opens the items list with 0 and uses the held item at the given row with 5. */
    static void useItem(int row) {
        game().keyPressed(Canvas.KEY_NUM0);
        for (int i = 0; i < row; ++i) {
            game().keyPressed(Canvas.KEY_NUM8);
        }
        game().keyPressed(Canvas.KEY_NUM5);
        closeMessage();
    }

    /** Clicks a hotspot and closes the message it shows. */
    static void clickAndClose(int x, int y) {
        clickAt(x, y);
        closeMessage();
    }

    /**
     * Plays the airport up to the gate's welcome: key, map, card, ticket, then passport,
     * ticket and map in use. Held rows then: passport, card, key, map, ticket.
     */
    static void reachGateWelcome() {
        clickAndClose(150, 144); // key drawer
        useItem(1);
        clickAndClose(60, 134); // cabinet 2: the map
        clickAndClose(94, 110); // phone: the card
        useItem(1);
        clickAndClose(94, 110); // phone: the call books the ticket
        useItem(4);
        useItem(0);
        useItem(3);
        clickAndClose(25, 110); // gate
    }

    /** Plays the airport and pays the fee (set paid by the test) to reach the company. */
    static void reachCompany() {
        reachGateWelcome();
        game().frameCounter = 101; // as if 100 frames had passed since the welcome
        clickAt(25, 110);
        SmsFee.setPaid(true);
        game().keyPressed(Canvas.KEY_NUM5);
        closeMessage();
    }

    /** Goes on from the company with the secretary card in use (held rows: passport, card). */
    static void reachBombRoom() {
        reachCompany();
        useItem(1);
        clickAndClose(140, 100); // ID scanner
    }

    static void clearScores() {
        new SaveSettings().save(new int[5], new String[]{"1", "2", "3", "4", "5"}, new byte[2]);
    }

    static int[] storedScores() {
        int[] scores = new int[5];
        new SaveSettings().load(scores, new String[5], new byte[2]);
        return scores;
    }
}
