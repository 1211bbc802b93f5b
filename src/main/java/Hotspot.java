/**
 * 互动热点类，表示游戏场景中的一个互动区域
 */
public final class Hotspot {

	// 热点区域坐标
	public int left;

	public int top;

	public int right;

	public int bottom;

	// 用于控制互动状态，例如是否已搜索、是否已激活
	public boolean searched;

	public boolean enabled;

	// 状态变量，可用于实现简单的状态机逻辑
	public int state;

	/**
	 * 判断一个点是否在热点区域内。
	 */
	public boolean contains(int px, int py) {
		// All four edges are inclusive, so a point on the border counts as inside.
		return px >= left && px <= right && py >= top && py <= bottom;
	}
}
