/*
 * Runs a timed start-up sequence on its own thread. Two still images are shown for about two
 * seconds each, then a background image stays up while a counter climbs to a maximum. After that
 * it frees its images and tells Game to switch to the flight screen. Phase flags written by the
 * thread decide what paint draws, and each loop pass forces a repaint. startLoading must be called
 * once to start the thread, which the field creates up front.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas
extends Canvas
implements Runnable {
    public int progressMax;
    public int progressStep;
    private int progress = 0;
    private Image background;
    private Image boxImage;
    private Image firstImage;
    private boolean showingFirst = true;
    private boolean showingBox = false;
    private boolean running = false;
    public Thread loaderThread = new Thread(this);

    public SplashCanvas(int progressMax, int n2, int progressStep, int n4, int n5, String loadingText) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        this.setFullScreenMode(true);
        this.progressMax = progressMax;
        this.progressStep = progressStep;
        this.measureScreen();
        this.loadImages();
    }

    private void measureScreen() {
        this.getWidth();
        this.getHeight();
    }

    /**
     * If one image fails to load, the images before it stay loaded and the rest stay null; paint
     * checks each one for null.
     */
    private void loadImages() {
        try {
            this.background = Image.createImage("/niu.png");
            this.boxImage = Image.createImage("/box.png");
            this.firstImage = Image.createImage("/first.png");
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
        }
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        if (this.showingFirst) {
            graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
            if (this.firstImage != null) {
                // The image is centred on the canvas.
                graphics.drawImage(this.firstImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            return;
        }
        if (this.showingBox) {
            graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
            // The counter is zeroed while the box image is shown, so counting starts fresh in the
            // last phase.
            this.progress = 0;
            if (this.boxImage != null) {
                graphics.drawImage(this.boxImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            return;
        }
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(0, 0, 0);
        if (this.background != null) {
            graphics.drawImage(this.background, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public final void startLoading() {
        this.running = true;
        this.loaderThread.start();
    }

    public final void finish() {
        this.running = false;
        this.background = null;
        this.boxImage = null;
        this.firstImage = null;
        this.loaderThread = null;
        Game.instance.onSplashFinished();
    }

    public final void run() {
        while (this.running) {
            try {
                if (this.showingFirst) {
                    Thread.sleep(2000L);
                    this.showingFirst = false;
                    this.showingBox = true;
                } else if (this.showingBox) {
                    Thread.sleep(2000L);
                    this.showingBox = false;
                } else if (Thread.currentThread() == this.loaderThread && this.progress + this.progressStep <= this.progressMax) {
                    this.progress += this.progressStep;
                } else {
                    // finish clears running, so the loop ends after this pass's sleep and repaint,
                    // which then find the images gone. Game's callback runs on this loader thread.
                    this.finish();
                }
                Thread.sleep(10L);
                this.repaint();
                this.serviceRepaints();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
