/*
 * Draws a fixed about page of text on black, and returns to the game screen on key -7.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class InfoCanvas
extends Canvas {
    private Font font;
    private int canvasWidth;
    private int canvasHeight;

    public InfoCanvas() {
        this.setFullScreenMode(true);
        this.canvasWidth = this.getWidth();
        this.canvasHeight = this.getHeight();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    public final void paint(Graphics graphics) {
        graphics.setFont(this.font);
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
        graphics.setColor(255, 255, 255);
        // In MIDP an anchor of 0 counts as top-left; the positions are fixed pixels, not scaled to
        // canvasWidth or canvasHeight.
        graphics.drawString("关于：", 4, 4, 0);
        graphics.drawString("一款点击解谜游戏：", 4, 20, 0);
        graphics.drawString("在机场、公司和核弹室", 4, 37, 0);
        graphics.drawString("里找到线索，阻止原子", 4, 54, 0);
        graphics.drawString("弹的爆炸。", 4, 71, 0);
        graphics.drawString("返 回", 141, 190, 0);
    }

    public final void keyPressed(int keyCode) {
        // Only key -7 returns to the game; every other key is ignored.
        if (keyCode == -7) {
            Game.instance.showGame();
        }
    }
}
