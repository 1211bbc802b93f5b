/*
 * Checks the screens around the game: the menu reaching the intro, help, high-score and about
 * screens and each coming back, quit ending the MIDlet, pause freezing the frame counter, and star
 * toggling the sound.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ScreensTest extends GameTestBase {
    /** Opens the menu with the right soft key, moves down to the row and chooses it. */
    static void choose(int row) {
        // Key -7 opens the menu, and 8 steps down through its rows.
        game().keyPressed(-7);
        for (int i = 0; i < row; ++i) {
            game().keyPressed(Canvas.KEY_NUM8);
        }
        game().keyPressed(Canvas.KEY_NUM5);
    }

    @Test
    public void menuReachesEachScreenAndEachLeadsBack() throws Exception {
        game().keyPressed(-7);
        assertEquals(FlightCanvas.MENU, game().gameState);
        // Row 0 only returns to play.
        game().keyPressed(Canvas.KEY_NUM5);
        assertEquals(FlightCanvas.PLAY, game().gameState);
        choose(1);
        assertCurrent(Game.instance.introScreen);
        // Key 1 on the intro screen leads on to the help screen.
        Game.instance.introScreen.keyPressed(Canvas.KEY_NUM1);
        assertCurrent(Game.instance.helpScreen);
        Game.instance.helpScreen.keyPressed(-7);
        assertCurrent(game());
        choose(2);
        assertCurrent(Game.instance.highScoreScreen);
        Game.instance.highScoreScreen.keyPressed(-7);
        assertCurrent(game());
        choose(3);
        assertCurrent(Game.instance.infoScreen);
        // Keys other than -7 leave the about screen showing.
        Game.instance.infoScreen.keyPressed(Canvas.KEY_NUM5);
        assertCurrent(Game.instance.infoScreen);
        Game.instance.infoScreen.keyPressed(-7);
        assertCurrent(game());
    }

    @Test
    public void quitEndsTheMidlet() throws Exception {
        Game quitted = Game.instance;
        choose(4);
        Thread.sleep(500L);
        // After quitting, the emulator no longer runs this MIDlet, so the instance is cleared and
        // the game is started again for the tests that follow.
        assertNotSame(quitted, org.microemu.MIDletBridge.getCurrentMIDlet());
        Game.instance = null;
        startGame();
    }

    @Test
    public void pauseHoldsTheGameUntilAKey() throws Exception {
        clickAt(94, 110);
        // With a message open, the first -6 shows it whole and the second closes it; only the
        // third pauses.
        game().keyPressed(-6);
        assertTrue(game().messageVisible);
        game().keyPressed(-6);
        game().keyPressed(-6);
        assertEquals(FlightCanvas.PAUSED, game().gameState);
        int frames = game().frameCounter;
        int x = game().cursorX;
        Thread.sleep(300L);
        // While paused, a repeated key neither moves the cursor nor restarts the frame count.
        game().keyRepeated(Canvas.KEY_NUM6);
        assertEquals(frames, game().frameCounter);
        assertEquals(x, game().cursorX);
        // This press only resumes, so the cursor stays where it was.
        game().keyPressed(Canvas.KEY_NUM6);
        assertEquals(FlightCanvas.PLAY, game().gameState);
        assertEquals(x, game().cursorX);
        Thread.sleep(300L);
        assertTrue(game().frameCounter > frames);
    }

    @Test
    public void starTurnsTheSoundOnAndOff() {
        boolean before = game().soundOn;
        game().keyPressed(Canvas.KEY_STAR);
        assertEquals(!before, game().soundOn);
        // The message reports the new setting, whatever the sound was set to before.
        assertEquals(before ? "声音：关" : "声音：开", game().message);
        closeMessage();
        clickAt(150, 144);
        assertTrue(game().messageVisible);
        closeMessage();
        game().keyPressed(Canvas.KEY_STAR);
        assertEquals(before, game().soundOn);
    }
}
