// Stand-in of Minecraft's GuiGraphics (stubs/): not the game. blit is recorded in the frame; fills are counted per frame.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import standin.Frame;

public class GuiGraphics {
	private int fills;

	/** fill: rectangle x1,y1 to x2,y2 in ARGB colour (counted, not printed). */
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		// Only counts; the game draws the rectangle.
		fills++;
	}

	/** blit: draws the texture (u, v within a texture of texWidth x texHeight) at x, y with width x height. */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
		// Records a line instead of drawing; u, v and the texture size are ignored.
		Frame.add("gui", "blit " + texture + " " + x + " " + y + " " + width + "x" + height);
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		m_280509_(x1, y1, x2, y2, color);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
		m_280163_(texture, x, y, u, v, width, height, texWidth, texHeight);
	}

	/** Fills since the last flushFrame(). */
	public int fills() {
		return fills;
	}

	/** End of a frame: prints "[gui] fill N" when there were fills, and resets the count. */
	public void flushFrame() {
		if (fills > 0)
			Frame.add("gui", "fill " + fills);
		fills = 0;
	}
}
