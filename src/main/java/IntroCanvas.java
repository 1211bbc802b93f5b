/*
 * Shows a full-screen page of story text in white on black and leaves it on any key. The
 * constructor switches to full screen before reading the screen size, and paint uses that size for
 * the background and the centred title. The body lines sit at fixed positions, 17 pixels apart
 * from y=20. keyPressed calls Game.instance.showHelp() whatever key code arrives.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//显示游戏说明界面类
public final class IntroCanvas extends Canvas {
	private Font font;

	private int width;

	private int height;

	public IntroCanvas() {
		// Full-screen mode is set first so that getWidth and getHeight give the whole screen.
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}
	
	public void paint(Graphics g) {
		g.setFont(font);
		g.setColor(0x00000000);
		g.fillRect(0, 0, width, height);
		
		g.setColor(0x00ffffff);		
		g.drawString("游戏说明：",width / 2,4,Graphics.HCENTER|Graphics.TOP);		
		g.drawString("在这个看似平静的世界上",4,20,Graphics.TOP|Graphics.LEFT);
		g.drawString(",到处充满了恐怖组织的",4,37,Graphics.TOP|Graphics.LEFT);
		g.drawString("陷阱和威胁，xx国家的反",4,54,Graphics.TOP|Graphics.LEFT);
		g.drawString("动分裂势力准备投放原子",4,71,Graphics.TOP|Graphics.LEFT);
		g.drawString("弹以实现其统治国家的阴",4,88,Graphics.TOP|Graphics.LEFT);
		g.drawString("谋。你作为一名拆弹专家，",4,105,Graphics.TOP|Graphics.LEFT);
		g.drawString("必须在三分钟之内完成使",4,122,Graphics.TOP|Graphics.LEFT);
		g.drawString("命，阻止原子弹的爆炸,",4,139,Graphics.TOP|Graphics.LEFT);
		g.drawString("以拯救无辜的平民。这是",4,156,Graphics.TOP|Graphics.LEFT);
		g.drawString("一场正义与邪恶的较量.",4,173,Graphics.TOP|Graphics.LEFT);
	     g.drawString("按任意键继续．．．",88,190,Graphics.HCENTER|Graphics.TOP);
	}
	
	public void keyPressed(int keyCode) {
		Game.instance.showHelp();
	}

}
