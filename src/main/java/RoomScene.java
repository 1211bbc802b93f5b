/*
 * Holds the clickable areas for stages 0, 2 and 3 of a FlightCanvas game and turns clicks into
 * messages, score, inventory flags and state changes on that game. The constructor creates every
 * Hotspot and loads the cabinet images. reset() gives each rectangle its position and each flag
 * its start value; until it runs, every rectangle is 0,0,0,0 and matches only the point (0,0).
 * handleClick tests hotspots by game.stageIndex. setPhase switches the stage-3 items with the
 * light, paint draws opened cabinets in stage 0, and switchImages loads or drops two cabinet
 * images.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 房间场景
public final class RoomScene {
	/**
	 * The owning canvas. Each click result is written into its fields, and its stageIndex chooses
	 * which hotspots respond.
	 */
	public FlightCanvas game;
	// 初始化游戏数据
		// 房间
		public Hotspot[] cabinets = new Hotspot[3];// 三个柜子
		public Hotspot trashBin; // 垃圾桶
		public Hotspot gate; // 大门
		public Hotspot phone; // 电话线
		public Hotspot keyDrawer; // 钥匙柜
		public Hotspot simCard; // 电话卡
		public Hotspot routeMap; // 路线地图
		public Hotspot lamp; // 台灯
		public Hotspot counter; // 接待台
		public Hotspot officeDoor; // 办公室门
		public Hotspot logo; // 标志

		// 公司
		public Hotspot idScanner; // 身份验证
		public Hotspot exitDoor; // 公司门
		public Hotspot fax; // 传真机！
		public Hotspot telephone;// 电话机
		public Hotspot droneControl;// 电脑
		public Hotspot lightSwitch;// 灯开关
		public Hotspot alarmPanel; // 报警器
		public Hotspot sensor;
		public Hotspot chair;// 椅子
		public Hotspot gadget; // 测试器材
		public Hotspot floorPapers; // 文档	
		public Hotspot decoyDrawer; //假抽屉
					
		/**
		 * Static, so it is shared by every RoomScene; the gate sets it to 1 after showing the
		 * welcome, and reset() puts it back to 0.
		 */
		public static int welcomeShown = 0; // 欢迎提示是否已显示


		/**
		 * This class only clears it, in reset(); the two fax branches in stage 3 test it.
		 */
		public boolean intelReceived = false; // 是否从情报人员接到情报



		public boolean faxUsable = false; // 电话挂上后传真机可用
		
		/**
		 * Both fax branches in handleClick require it, so the telephone must be clicked before the
		 * fax does anything.
		 */
		private boolean phoneHungUp = false;// 电话是否已挂上

		/**
		 * Opened-cabinet pictures drawn by paint; switchImages(3) sets entries 1 and 2 to null.
		 */
		private Image[] cabinetImages = new Image[3];

	public RoomScene(FlightCanvas game) {
		// The constructor only creates objects; positions and flags stay zero or false until
		// reset().
		this.game = game;
		// 初始化游戏数据
		// 房间
		
		try {
			// If an image fails to load, the exception ends this loop early, and later cabinets
			// are left null.
			for (int cab = 0; cab < 3; cab++) {
				cabinets[cab] = new Hotspot();
				cabinetImages[cab] = Image.createImage("/guizi" + cab + ".png");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Creates all three hotspots again, so no cabinet is null whichever way the loading loop
		// ended.
		for (int i = 0; i < 3; i++) {
			cabinets[i] = new Hotspot();
		}
			
		trashBin = new Hotspot(); // 垃圾桶
		gate = new Hotspot(); // 大门
		phone = new Hotspot(); // 电话线
		keyDrawer = new Hotspot(); // 钥匙柜
		simCard = new Hotspot(); // 电话卡
		routeMap = new Hotspot(); // 路线地图
		lamp = new Hotspot(); // 台灯
		counter = new Hotspot(); // 接待台
		officeDoor = new Hotspot(); // 办公室门
		logo = new Hotspot(); // 标志

		// 公司
		idScanner = new Hotspot(); // 身份验证
		exitDoor = new Hotspot(); // 公司门
		fax = new Hotspot(); // 传真机！
		telephone = new Hotspot();// 电话机
		droneControl = new Hotspot();// 电脑
		lightSwitch = new Hotspot();// 灯开关
		alarmPanel = new Hotspot(); // 报警器
		sensor = new Hotspot();
		chair = new Hotspot();// 椅子
		gadget = new Hotspot(); // 测试器材
		floorPapers = new Hotspot(); // 文档	
		decoyDrawer = new Hotspot(); //假抽屉
	}

	public void handleClick(int clickX, int clickY) {
		// Tests run in a fixed order, so where rectangles overlap the earlier test wins. Stage 1
		// and any other index reach default and ignore the click.
		switch (game.stageIndex) {
		case 0:
			// 地图
			if (routeMap.contains(clickX, clickY)) {
				game.message = "**航空公司提醒您:"
						+ "到一个陌生的城市最好多看看地图,小心迷路.";
				game.messageVisible = true;
				game.messageFinished = true;
				return;
			}
			if (logo.contains(clickX, clickY)) {
				game.message = "大公司的实力就不一样，连个标都做得很精细。";
				game.messageVisible = true;
				return;
			}
			if (lamp.contains(clickX, clickY)) {
				game.message = "这灯真华丽,但这里这么高应该没东西.";
				game.messageVisible = true;
				return;
			}
			if (counter.contains(clickX, clickY)) {
				game.message = "找了这么久有点累,但现在不能歇.";
				game.messageVisible = true;
				return;
			}
			// 办公室门
			if (officeDoor.contains(clickX, clickY)) {
				// The office door (x 0–18, y 79–134) is tested before the gate (x 13–33, y
				// 97–122). A click at x 15, y 100 therefore shows this text and never reaches the
				// gate.
				game.message = "办公重地游客止步！！！";
				game.messageFinished = true;
				game.messageVisible = true;
				return;
			}
			// 丢弃物柜子
			if (cabinets[0].contains(clickX, clickY) && cabinets[0].enabled) {
				if (!cabinets[0].searched) {
					cabinets[0].searched = true;
					game.message = "里面没有东西哦，再看看别的地方。";
					game.messageFinished = true;
					game.messageVisible = true;
					game.score += 100;
				} else {
					game.message = "已经找过了，里面没东西.";
					game.messageFinished = true;
					game.messageVisible = true;
				}
			}
			if (cabinets[1].contains(clickX, clickY) && cabinets[1].enabled) {
				if (!cabinets[1].searched) {
					cabinets[1].searched = true;
					game.message = "有一瓶1860年86版的XO,可惜现在没有时间品品.";
					game.messageVisible = true;
					game.score += 100;

				} else {
					game.message = "啊，美酒啊，任务结束后带回去庆祝，嘿嘿!";
					game.messageVisible = true;
				}
			}
			// This test must come before the plain locked test below. Otherwise the hint for
			// holding the key would never show.
			if (cabinets[2].contains(clickX, clickY)
					&& !cabinets[2].enabled
					&& game.inventory.key.searched) {
				game.message = " 刚才捡到了把钥匙，试试能不能打开它.";
				game.messageVisible = true;
				return;
			}
			if (cabinets[2].contains(clickX, clickY) && !cabinets[2].enabled) {
				game.message = " 柜子锁着打不开。";
				game.messageVisible = true;
				return;
			}
			// The first open marks the island map found in the inventory. A later click sets state
			// 1, which makes paint draw image 0 in this row instead of image 2.
			if (cabinets[2].contains(clickX, clickY) && cabinets[2].enabled) {
				if (!cabinets[2].searched) {
					cabinets[2].searched = true;
					game.inventory.islandMap.searched = true;
					game.message = "＊＊岛的线路图在这呢！太好了.";
					game.messageVisible = true;
					game.score += 100;
				} else {
					game.message = "有用的东西已经拿到手了!";
					game.messageFinished = true;
					game.messageVisible = true;
					cabinets[2].state = 1;
				}
			}
			// The first search sets inventory.key.searched, which the locked-cabinet hint above
			// tests.
			if (keyDrawer.contains(clickX, clickY)) {
				if (!keyDrawer.searched) {
					keyDrawer.searched = true;
					game.inventory.key.searched = true;
					game.message = "这钥匙挺精致的嘛，陪着这花还不如陪着我呢.";
					game.messageVisible = true;
					game.score += 100;
				} else {
					game.message = "此处已经找过了。";
					game.messageFinished = true;
					game.messageVisible = true;
				}
			}
			// The first click picks up the secretary card. Later clicks ask for the card until
			// inventory.secretaryCard.enabled is true; after that, a click switches the game to
			// PHONE_CALL.
			if (phone.contains(clickX, clickY)) {
				if (phone.searched && game.inventory.secretaryCard.enabled) {
					game.gameState = FlightCanvas.PHONE_CALL;
				} else if (phone.searched && !game.inventory.secretaryCard.enabled) {
					game.message = "请插入电话卡.";
					game.messageFinished = true;
					game.messageVisible = true;
				} else if (!phone.searched) {
					game.message = "谁这么大意把移动秘书卡还插在电话里就走了，先捡起来吧。";
					phone.searched = true;
					game.messageVisible = true;
					game.inventory.secretaryCard.searched = true;
				}
			}
			// 垃圾桶
			if (trashBin.contains(clickX, clickY)) {
				// Gives the business card on the first search only and adds no score, unlike the
				// cabinets and the key drawer.
				if (!trashBin.searched) {
					trashBin.searched = true;
					game.message = "咦。。垃圾桶里还有张名片，收起来吧";
					game.inventory.businessCard.searched = true;
					game.messageVisible = true;
				} else {
					game.message = "此处已经找过了。";
					game.messageFinished = true;
					game.messageVisible = true;
				}
			}
			// 大门
			if (gate.contains(clickX, clickY) && game.inventory.ticket.enabled) {
				// Nothing happens at the gate without inventory.ticket.enabled. With passport and
				// map, the first click shows the welcome and then falls through to the map branch,
				// which raises frameCounter only to 1, so the payment prompt does not follow at
				// once.
				if (game.inventory.passport.enabled && game.inventory.islandMap.enabled
						&& welcomeShown == 0) {
					game.message = "**航空公司欢迎您，祝您旅途愉快！";
					game.messageVisible = true;
					game.messageFinished = true;
					welcomeShown = 1;
					// Restarts the frame count. The welcome appears once until reset().
					game.frameCounter = 0;
				}
				// The passport is checked before the map, so a missing passport is reported even
				// when the map is also missing. A passport without the map ends the game.
				if (!game.inventory.passport.enabled) {
					game.message = "请您出示登机护照！";
					game.messageFinished = true;
					game.messageVisible = true;
					game.gameState = FlightCanvas.PLAY;
					return;
				}
				if (game.inventory.islandMap.enabled) {
					// FlightCanvas's game loop counts frameCounter each frame, so a gate click more
					// than 100 frames after the welcome shows the payment prompt.
					game.frameCounter += 1;
					if (game.frameCounter > 100
							&& game.inventory.passport.enabled) {
						game.showPaymentPrompt();
						return;
					}
				} else if (!game.inventory.islandMap.enabled
						&& game.inventory.passport.enabled) {
					game.message = "你在岛上迷路了。";
					game.messageFinished = true;
					game.messageVisible = true;
					game.gameOver = true;
					return;
				}
			}
			break;
			// 公司
		case 2:
			// 身份认证
			if (idScanner.contains(clickX, clickY)) {
				// idScanner.state counts failed scans made without an enabled card. Starting from
				// 0, three failures raise it to 1, 2 and 3, and a fourth failure sets gameOver.
				if (idScanner.state == 3 && !game.inventory.secretaryCard.enabled) {
					game.message = "你惊动了保安，你被俘虏了。";
					game.messageFinished = true;
					game.messageVisible = true;
					game.gameOver = true;
					return;
				} else if (game.inventory.secretaryCard.enabled) {
					game.gameState = FlightCanvas.PLAY;
					// stageIndex is changed before loadStage() runs. The message points to the
					// light switch, whose setPhase(2) turns on the room's items.
					game.stageIndex = 3;// 核弹室
					game.message = "哇，黑乎乎的，先把灯打开吧，灯在那呢？？";
					game.messageVisible = true;
					game.loadStage();
					return;
				} else {
					idScanner.state += 1;
					game.message = "你没有通过身份验证.";
					game.messageFinished = true;
					game.messageVisible = true;
					game.gameState = FlightCanvas.PLAY;
					return;
				}
			}
			// 点击电话卡
			if (simCard.contains(clickX, clickY)) {
				game.message = "移动秘书卡，一卡在手，万事无忧";
				game.messageFinished = true;
				game.messageVisible = true;
				game.gameState = FlightCanvas.PLAY;
				return;
			}
			// 离开公司
			if (exitDoor.contains(clickX, clickY)) {
				game.message = "任务还没完成，这么容易就放弃了？？这不是我的风格。";
				game.messageVisible = true;
				game.gameState = FlightCanvas.PLAY;
				return;
			}
			break;
		case 3:// 核弹室
			// Each click flips searched and calls setPhase: 2 switches the stage-3 items on, 1
			// switches them off again.
			if (lightSwitch.contains(clickX, clickY)) {// 灯开关
				if (!lightSwitch.searched) {
					lightSwitch.searched = true;
					game.message = "把灯打开干起事情来方便,快点想办法通过电脑使用情报人员一会发来的情报控制无人驾驶机.";
					game.messageVisible = true;
					setPhase(2);
					return;
				}

				else {
					lightSwitch.searched = false;
					game.message = "关了灯就什么都看不见了，还是开了它吧.";
					game.messageVisible = true;
					setPhase(1);
					return;
				}
			}
			// The chair, gadget, papers and decoy drawer answer only while enabled, which only
			// setPhase(2) sets in this class.
			if (chair.contains(clickX, clickY) && chair.enabled) {// 椅子
				game.message = "这椅子摸着感觉还不错。";
				game.messageVisible = true;
				return;
			}					
			// The alarm panel (x 0–8, y 52–62) sits 2 pixels below the light switch (y 40–50). It
			// ends the game on any click, with the light on or off.
			if (alarmPanel.contains(clickX, clickY)) {// 报警器
				game.gameOver = true;// 被抓住
				game.message = "灯和报警器都不分，你被俘虏了.";
				game.messageFinished = true;
				game.messageVisible = true;
				return;
			}
			if (gadget.contains(clickX, clickY) && gadget.enabled) {
				game.message = "高科技仪器，还是别乱摸了。";
				game.messageVisible = true;
				return;
			}
			if (floorPapers.contains(clickX, clickY) && floorPapers.enabled) {
				game.message = "地上还有份材料，不过好像不是什么秘密的东西。";
				game.messageVisible = true;
				return;
			}
			// There is no return here, but this rectangle overlaps none of the telephone, fax or
			// computer areas, so no later test fires for the same click.
			if (decoyDrawer.contains(clickX, clickY) && decoyDrawer.enabled) {
				game.message = "这些分裂组织可真奸阿，还做了几个假抽屉，费了我半天劲才发现。";
				game.messageVisible = true;
			}
			// Works only once: it turns itself off after enabling the fax. This is the only place
			// in this class that sets phoneHungUp and faxUsable to true.
			if (telephone.contains(clickX, clickY) && telephone.enabled) {
				fax.enabled = true;
				faxUsable = true;
				phoneHungUp = true;
				game.message = "先把电话挂上.";
				game.messageVisible = true;
				telephone.enabled = false;
				return;
			}
			// 接传真信号，通过电脑
			if (fax.contains(clickX, clickY) 
					&& fax.enabled
					&& phoneHungUp && !intelReceived) {
				game.message = "只不过是普普通通的传真机而已。";
				game.messageVisible = true;
				return;
			}
			// FlightCanvas sets intelReceived when the computer's first click (state 32) takes
			// the fax signal. This sets intel.searched; using the intel from the items list sets
			// intel.enabled, which the computer check below tests.
			if (fax.contains(clickX, clickY) 
					&& fax.enabled
					&& intelReceived && phoneHungUp) {
				game.inventory.intel.searched = true;
				game.message = "收到情报人员的情报.";
				game.messageVisible = true;
				return;
			}
			// The first click on the computer goes to state 32, where FlightCanvas sets
			// droneControl.searched.
			if (droneControl.contains(clickX, clickY) 
					&& droneControl.enabled
					&& !droneControl.searched) {
				game.gameState = FlightCanvas.COMPUTER;
				return;
			}
			// Each click after the first raises the control level by 1. Starting from 0, the 20th
			// such click reaches 20. It completes the mission only if inventory.intel.enabled is
			// true; otherwise it shows a hint, and later clicks keep counting 21, 22 and so on.
			if (droneControl.contains(clickX, clickY) 
					&& droneControl.enabled
					&& droneControl.searched) {
				droneControl.state += 1;
				game.message = "驾驶无人飞机等级:" + droneControl.state;
				game.messageFinished = true;
				game.messageVisible = true;
				if (droneControl.state >= 20
						&& !game.inventory.intel.enabled) {
					game.message = "现在你已达到控制飞机的等级了.但新手开飞机还是有个人指点才好。";
					game.messageVisible = true;
					game.messageFinished = true;
					return;
				}
				else if (droneControl.state >= 20
						&& game.inventory.intel.enabled) {
					game.gameState = FlightCanvas.MISSION_COMPLETE;
					// Hides the level message set above, so it does not stay up over the
					// mission-complete state.
					game.messageVisible = false;
					return;
				}
			}
			break;
		default:
			break;
		}
	}

	public void paint(Graphics g) {
		// 绘制已打开的柜子
		switch (game.stageIndex) {
		case 0:
			// Rows are drawn bottom to top: cabinet 2 at y 128, cabinet 1 at 116, cabinet 0 at
			// 104. Image 2 is skipped once state is 1, and image 0 is drawn in that row instead.
			if (cabinets[2].searched && cabinets[2].state != 1)
				g.drawImage(cabinetImages[2], 54, 128, Graphics.TOP
						| Graphics.LEFT);
			if (cabinets[1].searched)
				g.drawImage(cabinetImages[1], 54, 116, Graphics.TOP
						| Graphics.LEFT);
			if (cabinets[0].searched)
				g.drawImage(cabinetImages[0], 54, 104, Graphics.TOP
						| Graphics.LEFT);
			if (cabinets[2].state == 1)
				g.drawImage(cabinetImages[0], 54, 128, Graphics.TOP
						| Graphics.LEFT);

			break;
		default:
			break;
		}
	}

	
	/**
	 * Cabinets 0 and 1 start open and cabinet 2 locked. The stage-3 items start disabled until the
	 * light is turned on. game.inventory must already exist, because its intel flag is cleared
	 * here.
	 */
	public void reset() {
		for (int k = 0; k < 3; k++) {
			if (k == 2) {
				this.cabinets[k].enabled = false;
			} else {
				this.cabinets[k].enabled = true;
			}
			this.cabinets[k].state = 0;
			this.cabinets[k].searched = false;
			this.cabinets[k].left = 56;
			this.cabinets[k].right = 74;
			// Rows are 12 px tall: 104–115, 116–127 and 128–139. Edges are inclusive, so each
			// bottom is 1 above the next top, and no click hits two cabinets.
			this.cabinets[k].top = 104 + k * 12;
			this.cabinets[k].bottom = 104 + (k + 1) * 12 - 1;

			// Prints each cabinet's top and bottom to standard output, for example 104 and 115 for
			// cabinet 0.
			System.out.println("TguiZi[" + k + "]"
					+ this.cabinets[k].top);
			System.out.println("TguiZi[" + k + "]"
					+ this.cabinets[k].bottom);
		}

			// welcomeShown is static, so this also resets it for every other RoomScene.
			welcomeShown = 0;
			intelReceived = false;
			faxUsable = false;
			trashBin.searched = false;
			trashBin.enabled = true;
			trashBin.state = 0;
			trashBin.left = 0;
			trashBin.right = 22;
			trashBin.top = 179;
			trashBin.bottom = 207;
			keyDrawer.searched = false;
			keyDrawer.enabled = true;
			keyDrawer.left = 147;
			keyDrawer.right = 156;
			keyDrawer.top = 139;
			keyDrawer.bottom = 149;
			chair.left = 92;
			chair.right = 111;
			chair.top = 100;
			chair.bottom = 127;
			// The chair stays disabled until setPhase(2) enables it with the light.
			chair.enabled = false;
			phone.searched = false;
			phone.enabled = true;
			phone.left = 89;
			phone.right = 99;
			phone.top = 102;
			phone.bottom = 119;
			gate.searched = false;
			gate.enabled = false;
			gate.left = 13;
			gate.right = 33;
			gate.top = 97;
			gate.bottom = 122;
			game.inventory.intel.searched = false;
			idScanner.left = 133;
			idScanner.right = 158;
			idScanner.top = 67;
			idScanner.bottom = 148;
			// Restarts the failed-scan count that ends the game in stage 2.
			idScanner.state = 0;
			simCard.left = 3;
			simCard.right = 32;
			simCard.top = 62;
			simCard.bottom = 114;
			logo.left = 109;
			logo.right = 132;
			logo.top = 70;
			logo.bottom = 100;
			officeDoor.left = 0;
			officeDoor.right = 18;
			officeDoor.top = 79;
			officeDoor.bottom = 134;
			
			 gadget.left = 18;
			 gadget.right = 55;
			 gadget.top = 37;
			 gadget.bottom = 145;
			 gadget.enabled = false;

			 floorPapers.left = 126;
			 floorPapers.right = 146;
			 floorPapers.top = 153;
			 floorPapers.bottom = 167;
			 floorPapers.enabled = false;

			 decoyDrawer.left = 133;
			 decoyDrawer.right = 149;
			 decoyDrawer.top = 121;
			 decoyDrawer.bottom = 146;
			 decoyDrawer.enabled = false;

			 routeMap.left = 105;
			 routeMap.right = 120;
			 routeMap.top = 110;
			 routeMap.bottom = 127;
			 lamp.left = 37;
			 lamp.right = 131;
			 lamp.top = 0;
			 lamp.bottom = 36;
			 counter.left = 160;
			 counter.right = 176;
			 counter.top = 126;
			 counter.bottom = 150;
			 exitDoor.left = 64;
			 exitDoor.right = 110;
			 exitDoor.top = 76;
			 exitDoor.bottom = 128;
			 // With searched false and state 0, the computer's first click after the light is on
			 // opens the COMPUTER state, and the level count restarts.
			 droneControl.searched = false;
			 droneControl.enabled = false;
			 droneControl.left = 120;
			 droneControl.right = 144;
			 droneControl.top = 93;
			 droneControl.bottom = 114;
			 droneControl.state = 0;
			 fax.left = 80;
			 fax.right = 100;
			 fax.top = 154;
			 fax.bottom = 176;
			 fax.enabled = false;
			 fax.searched = false;

			 telephone.enabled = false;
			 telephone.searched = false;
			 telephone.left = 70;
			 telephone.right = 79;
			 telephone.top = 165;
			 telephone.bottom = 178;
			 
			 lightSwitch.left = 0;
			 lightSwitch.right = 8;
			 lightSwitch.top = 40;
			 lightSwitch.bottom = 50;
			 // searched false means the light is off, so the next switch click calls setPhase(2).
			 lightSwitch.searched = false;
			 alarmPanel.left = 0;
			 alarmPanel.right = 8;
			 alarmPanel.top = 52;
			 alarmPanel.bottom = 62;
			 
			 // phoneHungUp is cleared here; faxUsable is cleared above.
			 phoneHungUp = false;
			 
	}

	// 更新阶段：1 关灯，2 开灯
	public void setPhase(int phase) {
		// Only 1 and 2 change anything; any other value leaves every flag as it was.
		if (phase == 1) {
			fax.enabled = false;
			telephone.enabled = false;
			droneControl.enabled = false;
			sensor.enabled = false;
			chair.enabled = false;
			floorPapers.enabled = false;
			gadget.enabled = false;
			decoyDrawer.enabled = false;
		} else if (phase == 2) {
			// The fax comes back only after the telephone click has set faxUsable.
			if (faxUsable) {
				fax.enabled = true;
			}
			floorPapers.enabled = true;
			telephone.enabled = true;
			droneControl.enabled = true;
			sensor.enabled = true;
			chair.enabled = true;
			floorPapers.enabled = true;
			gadget.enabled = true;
			decoyDrawer.enabled = true;
		}
	}
	
	// 0 载入柜子图片，3 释放柜子图片
	public void switchImages(int stage) {
		try {
			// Only entries 1 and 2 are loaded or freed. Entry 0, loaded in the constructor, is
			// kept, so paint's image 0 draws still work. If a load fails in case 0, the loop stops
			// and later entries keep their old values.
			switch(stage){
			case 0:
				for (int cab = 1; cab < 3; cab++) {
					cabinetImages[cab] = Image.createImage("/guizi" + cab + ".png");
				}
				break;
			case 3:
				for (int cab = 1; cab < 3; cab++) {
					cabinetImages[cab] = null;
				}
				// Both references are dropped first, so the collector may reclaim the two images.
				System.gc();
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
