/*
 * Plays the airport stage through real key presses on the running game: cursor moves, hotspot
 * messages and scores, items unlocking hotspots, message typing, a loss that reaches the
 * high-score table, and the payment prompt in both outcomes. Each test starts from the state that
 * newGame leaves.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class AirportTest extends GameTestBase {
    @Test
    public void splashHandsOverToTheGameScreen() {
        assertFalse(Game.instance.splashPending);
        assertEquals(0, FlightCanvas.stageIndex);
        assertEquals(FlightCanvas.PLAY, game().gameState);
    }

    @Test
    public void cursorMovesWithNumberKeysAndArrows() {
        int x = game().cursorX, y = game().cursorY;
        game().keyPressed(Canvas.KEY_NUM4);
        // On the emulator, -2 maps to the DOWN game action, as the y + 3 check shows.
        game().keyPressed(-2);
        assertEquals(x - 3, game().cursorX);
        assertEquals(y + 3, game().cursorY);
    }

    @Test
    public void hotspotClickShowsItsMessageAndScores() {
        clickAt(150, 144); // the key drawer
        assertTrue(game().messageVisible);
        assertEquals("这钥匙挺精致的嘛，陪着这花还不如陪着我呢.", game().message);
        assertEquals(100, game().score);
        assertTrue(game().inventory.key.searched);
        closeMessage();
        clickAt(60, 116); // the row where cabinets 0 and 1 meet: one cabinet, one score
        assertEquals(200, game().score);
    }

    @Test
    public void theKeyUnlocksCabinetTwoWhichHoldsTheMap() {
        clickAndClose(150, 144);
        clickAndClose(60, 134);
        assertFalse(game().inventory.islandMap.searched);
        // Row 1 here is the key, as the enabled check confirms.
        useItem(1);
        assertTrue(game().inventory.key.enabled);
        clickAt(60, 134);
        assertTrue(game().inventory.islandMap.searched);
        // Two scoring events of 100 each along the way.
        assertEquals(200, game().score);
    }

    @Test
    public void phoneWithTheCardInUseBooksTheTicket() {
        // The first phone click gives the card; without the card in use, the second books nothing.
        clickAndClose(94, 110);
        clickAndClose(94, 110);
        assertFalse(game().inventory.ticket.searched);
        useItem(1);
        clickAt(94, 110);
        assertTrue(game().inventory.ticket.searched);
        // afterClick has turned the PHONE_CALL state back into play and shown the booking message.
        assertEquals(FlightCanvas.PLAY, game().gameState);
        assertTrue(game().messageVisible);
    }

    @Test
    public void messageIsTypedOutThenShownWholeThenClosed() throws Exception {
        clickAt(94, 110);
        assertFalse(game().messageFinished);
        game().keyPressed(Canvas.KEY_POUND);
        assertTrue(game().messageFinished);
        assertTrue(game().messageVisible);
        game().keyPressed(Canvas.KEY_POUND);
        assertFalse(game().messageVisible);
        // Up to 100 waits of 50 ms give the frame thread time to type the new message out at two
        // characters a frame.
        clickAt(10, 190);
        for (int i = 0; i < 100 && !game().messageFinished; ++i) {
            Thread.sleep(50L);
        }
        assertTrue(game().messageFinished);
        assertTrue(game().messageVisible);
    }

    @Test
    public void lostAtTheGateTheScoreGoesIntoTheTable() throws Exception {
        clearScores();
        clickAndClose(150, 144); // 100 for the key
        clickAndClose(94, 110);
        useItem(1);
        clickAndClose(94, 110);
        // No map was found, so row 3 is the ticket; the map is not in use, and the gate loses the
        // game.
        useItem(3);
        useItem(0);
        clickAt(25, 110);
        assertTrue(game().gameOver);
        assertEquals("你在岛上迷路了。", game().message);
        closeMessage();
        // Closing the message after gameOver stores the 100 points and resets the game before the
        // table screen appears.
        assertCurrent(Game.instance.highScoreScreen);
        assertEquals(0, game().score);
        assertFalse(game().gameOver);
        assertEquals(100, storedScores()[0]);
        Game.instance.highScoreScreen.keyPressed(-7);
        assertCurrent(game());
    }

    @Test
    public void theTableKeepsTheFiveHighestInOrder() {
        int top = storedScores()[0];
        for (int i = 1; i <= 6; ++i) {
            // Each new score beats every score in the table, so it goes in first; after six, only
            // the last five remain, highest first.
            Game.instance.highScoreScreen.addScore(top + i);
        }
        assertArrayEquals(new int[]{top + 6, top + 5, top + 4, top + 3, top + 2}, storedScores());
    }

    @Test
    public void paymentPromptUnpaidStaysAtTheAirportAndPaidReachesTheCompany() throws Exception {
        reachGateWelcome();
        // Straight after the welcome, the gate click stays in play.
        clickAt(25, 110);
        assertEquals(FlightCanvas.PLAY, game().gameState);
        // The frame counter must pass 100, about five seconds of frames, before the gate offers
        // payment.
        while (game().frameCounter <= 100) {
            Thread.sleep(50L);
        }
        clickAt(25, 110);
        assertEquals(FlightCanvas.PAYMENT, game().gameState);
        game().keyPressed(Canvas.KEY_NUM5);
        assertEquals("支付没有成功，你还留在机场。", game().message);
        assertEquals(0, FlightCanvas.stageIndex);
        closeMessage();
        clickAt(25, 110);
        assertEquals(FlightCanvas.PAYMENT, game().gameState);
        SmsFee.setPaid(true);
        game().keyPressed(Canvas.KEY_NUM5);
        assertEquals(2, FlightCanvas.stageIndex);
        assertEquals(FlightCanvas.PLAY, game().gameState);
    }
}
