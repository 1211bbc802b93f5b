/*
 * Shows a five-row table of names and scores, returning to the flight screen on one key. A
 * SaveSettings instance loads and updates the table through arrays that this canvas owns.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HighScoreCanvas
extends Canvas {
    public static final Font scoreFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font font;
    private int canvasWidth;
    private int canvasHeight;
    private SaveSettings scoreStore;
    public byte[] ranks = new byte[]{1, 1};
    /**
     * Until loadScores runs, the table shows these defaults: scores of zero against names 1 to 5.
     */
    private int[] scores = new int[]{0, 0, 0, 0, 0};
    private String[] names = new String[]{"1", "2", "3", "4", "5"};

    public HighScoreCanvas() {
        this.setFullScreenMode(true);
        this.canvasWidth = this.getWidth();
        this.canvasHeight = this.getHeight();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.scoreStore = new SaveSettings();
    }

    public final void loadScores() {
        // The arrays themselves are handed to the store, so paint shows whatever the store leaves
        // in them. Game calls this before each display of the screen.
        this.scoreStore.load(this.scores, this.names, this.ranks);
    }

    public final void addScore(int score) {
        this.scoreStore.addScore(score, this.scores, this.names, this.ranks);
    }

    public final void paint(Graphics graphics) {
        graphics.setFont(this.font);
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
        graphics.setColor(255, 255, 255);
        // The title is centred horizontally at y = 4.
        graphics.drawString("\u9ad8\u5206\u699c", this.canvasWidth / 2, 4, Graphics.HCENTER | Graphics.TOP);
        graphics.drawString("\u8fd4 \u56de", 141, 190, 0);
        graphics.setFont(scoreFont);
        graphics.setColor(0xFFFF00);
        int n = 0;
        while (n < this.names.length) {
            // Each name is drawn character by character in 15-pixel slots starting at x = 40. A
            // space is skipped but keeps its slot, so "A B" puts A at 40 and B at 70.
            for (int i = 0; i < this.names[n].length(); ++i) {
                if (this.names[n].charAt(i) == ' ') continue;
                graphics.drawChar(this.names[n].charAt(i), 40 + i * 15, 40 + 27 * n, Graphics.TOP | Graphics.LEFT);
            }
            // Row n sits at y = 40 + 27n, so the fifth row is at y = 148, with its score
            // left-aligned at x = 100.
            graphics.drawString("" + this.scores[n], 100, 40 + 27 * n, Graphics.TOP | Graphics.LEFT);
            ++n;
        }
    }

    public final void keyPressed(int keyCode) {
        if (keyCode == -7) {
            Game.instance.showGame();
        }
    }
}
