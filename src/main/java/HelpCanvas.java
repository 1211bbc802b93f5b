/*
 * Full-screen canvas that paints a fixed black page of white text lines and returns to the flight
 * screen on one key.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpCanvas
extends Canvas {
    private Font font;
    private int canvasWidth;
    private int canvasHeight;

    public HelpCanvas() {
        this.setFullScreenMode(true);
        // The size is read once, after full-screen mode is switched on, and reused for the
        // background fill on every paint.
        this.canvasWidth = this.getWidth();
        this.canvasHeight = this.getHeight();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    public final void paint(Graphics graphics) {
        graphics.setFont(this.font);
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, this.canvasWidth, this.canvasHeight);
        graphics.setColor(255, 255, 255);
        graphics.drawString("\u64cd\u4f5c\u8bf4\u660e\uff1a", 4, 4, 0);
        // Lines sit 17 pixels apart from y = 20 down to y = 156, at fixed coordinates that do not
        // scale with the canvas size.
        graphics.drawString("\u4e0a\uff1a2\u3001\u65b9\u5411\u952e", 4, 20, 0);
        graphics.drawString("\u4e0b\uff1a8\u3001\u65b9\u5411\u952e", 4, 37, 0);
        graphics.drawString("\u5de6\uff1a4\u3001\u65b9\u5411\u952e", 4, 54, 0);
        graphics.drawString("\u53f3\uff1a6\u3001\u65b9\u5411\u952e", 4, 71, 0);
        graphics.drawString("\u786e\u8ba4\uff1a5\u3001\u5bfc\u822a\u786e\u8ba4\u952e", 4, 88, 0);
        graphics.drawString("\u7269\u54c1\uff1a0", 4, 105, 0);
        graphics.drawString("\u58f0\u97f3\uff1a*", 4, 122, 0);
        graphics.drawString("\u83dc\u5355\uff1a\u53f3\u8f6f\u952e", 4, 139, 0);
        graphics.drawString("\u6682\u505c\uff1a\u5de6\u8f6f\u952e", 4, 156, 0);
        // The last label is drawn at a fixed point, x = 141, y = 190.
        graphics.drawString("\u8fd4 \u56de", 141, 190, 0);
    }

    public final void keyPressed(int keyCode) {
        // Only key code -7 leaves this screen; every other key is ignored.
        if (keyCode == -7) {
            Game.instance.showGame();
        }
    }
}
