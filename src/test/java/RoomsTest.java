/*
 * Plays the company and bomb-room stages, reached through the helpers: the ID scanner's three
 * refusals before a capture, the card opening the bomb room, the light, telephone, computer and
 * fax leading to mission complete, and the alarm capture.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RoomsTest extends GameTestBase {
    @Test
    public void scannerRefusesThreeTimesThenTheFourthIsACapture() {
        reachCompany();
        assertEquals(2, FlightCanvas.stageIndex);
        clickAt(20, 90);
        assertEquals("移动秘书卡，一卡在手，万事无忧", game().message);
        closeMessage();
        // Without the card in use, the scanner refuses three times; the fourth try is the capture
        // checked below.
        for (int i = 0; i < 3; ++i) {
            clickAt(140, 100);
            assertEquals("你没有通过身份验证.", game().message);
            assertFalse(game().gameOver);
            closeMessage();
        }
        clickAt(140, 100);
        assertTrue(game().gameOver);
        assertEquals("你惊动了保安，你被俘虏了。", game().message);
    }

    @Test
    public void theCardInUseOpensTheBombRoom() {
        reachCompany();
        assertTrue(game().inventory.secretaryCard.searched);
        clickAt(140, 100);
        closeMessage();
        // Row 1 is the secretary card, since the rows held are the passport and then the card.
        useItem(1);
        clickAt(140, 100);
        assertEquals(3, FlightCanvas.stageIndex);
        assertEquals(FlightCanvas.PLAY, game().gameState);
    }

    @Test
    public void bombRoomFromTheLightToTheMissionComplete() throws Exception {
        clearScores();
        reachBombRoom();
        assertEquals(3, FlightCanvas.stageIndex);
        // In the dark the chair shows nothing.
        clickAt(100, 110); // chair, in the dark
        assertFalse(game().messageVisible);
        clickAndClose(4, 45); // light on
        clickAt(100, 110);
        assertEquals("这椅子摸着感觉还不错。", game().message);
        closeMessage();
        // The light is switched off and then on again; while it is off, the telephone is not
        // enabled.
        clickAndClose(4, 45); // light off
        assertFalse(game().room.telephone.enabled);
        clickAndClose(4, 45);
        clickAndClose(75, 170); // telephone: the fax is on
        clickAt(130, 100); // computer
        assertTrue(game().room.droneControl.searched);
        assertTrue(game().room.intelReceived);
        assertEquals(FlightCanvas.PLAY, game().gameState);
        closeMessage();
        clickAndClose(90, 160); // fax
        assertTrue(game().inventory.intel.searched);
        useItem(1);
        // With the intel in use, 19 more computer clicks leave the game running, and the 20th
        // completes the mission.
        for (int level = 1; level < 20; ++level) {
            clickAndClose(130, 100);
        }
        assertFalse(game().gameOver);
        clickAt(130, 100);
        assertTrue(game().gameOver);
        int score = game().score;
        closeMessage();
        assertCurrent(Game.instance.highScoreScreen);
        assertEquals(score, storedScores()[0]);
        // Closing the final message ran newGame, so the stage is back to 0.
        assertEquals(0, FlightCanvas.stageIndex);
    }

    @Test
    public void theAlarmIsACapture() {
        reachBombRoom();
        clickAt(4, 57);
        assertTrue(game().gameOver);
        assertEquals("灯和报警器都不分，你被俘虏了.", game().message);
    }
}
