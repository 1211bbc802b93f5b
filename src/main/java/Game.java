/*
 * Boots the application and switches the display among its screens. The constructor stores the
 * single instance in a static field, shows the splash screen and starts its loader thread, then
 * builds the other canvases. The splash later calls back through that static field to hand over to
 * the flight screen. Each show method sets one prebuilt canvas as current, and the high-score path
 * reloads stored scores first. The lifecycle callbacks are empty, so all setup happens during
 * construction.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Game
extends MIDlet {
    public static Game instance;
    private SplashCanvas splashScreen;
    public FlightCanvas gameScreen;
    public HighScoreCanvas highScoreScreen;
    public IntroCanvas introScreen;
    public HelpCanvas helpScreen;
    public InfoCanvas infoScreen;
    public boolean splashPending = true;

    public Game() {
        // This is set before the splash is built, because the splash's finish method reaches this
        // object only through this field.
        instance = this;
        this.splashScreen = new SplashCanvas(100, 1, 1, 0, 0, "\u6e38\u620f\u88c5\u8f7d\u4e2d...");
        Display.getDisplay(this).setCurrent(this.splashScreen);
        // The loader thread runs while the remaining canvases are constructed. It sleeps about
        // four seconds across its two image phases before it can call back.
        this.splashScreen.startLoading();
        this.gameScreen = new FlightCanvas();
        this.highScoreScreen = new HighScoreCanvas();
        this.introScreen = new IntroCanvas();
        this.helpScreen = new HelpCanvas();
        this.infoScreen = new InfoCanvas();
    }

    public final void quit() {
        this.notifyDestroyed();
    }

    public final void destroyApp(boolean unconditional) {
    }

    public final void pauseApp() {
    }

    public final void startApp() throws MIDletStateChangeException {
    }

    public final void onSplashFinished() {
        // The flag makes the hand-over happen only once, even if the method is called again.
        if (this.splashPending) {
            this.splashScreen = null;
            this.splashPending = false;
            Display.getDisplay(this).setCurrent(this.gameScreen);
        }
    }

    public final void showGame() {
        if (this.gameScreen != null) {
            Display.getDisplay(this).setCurrent(this.gameScreen);
        }
    }

    public final void showHighScores() {
        if (this.highScoreScreen != null) {
            this.highScoreScreen.loadScores();
            Display.getDisplay(this).setCurrent(this.highScoreScreen);
        }
    }

    public final void showIntro() {
        if (this.introScreen != null) {
            Display.getDisplay(this).setCurrent(this.introScreen);
        }
    }

    public final void showHelp() {
        if (this.introScreen != null) {
            Display.getDisplay(this).setCurrent(this.helpScreen);
        }
    }

    public final void showInfo() {
        if (this.infoScreen != null) {
            Display.getDisplay(this).setCurrent(this.infoScreen);
        }
    }

    public final void show(Displayable displayable) {
        Display.getDisplay(this).setCurrent(displayable);
    }
}
