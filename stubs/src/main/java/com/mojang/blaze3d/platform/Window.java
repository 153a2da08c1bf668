// Stand-in of Mojang's Window (stubs/): not the game. Only the GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
	private final int guiScaledWidth;
	private final int guiScaledHeight;

	/**
	 * The game computes this size from the framebuffer and GUI scale.
	 */
	public Window(int guiScaledWidth, int guiScaledHeight) {
		this.guiScaledWidth = guiScaledWidth;
		this.guiScaledHeight = guiScaledHeight;
	}

	/** getGuiScaledWidth */
	public int m_85445_() {
		return guiScaledWidth;
	}

	/** getGuiScaledHeight */
	public int m_85446_() {
		return guiScaledHeight;
	}

	public int getGuiScaledWidth() {
		return m_85445_();
	}

	public int getGuiScaledHeight() {
		return m_85446_();
	}
}
