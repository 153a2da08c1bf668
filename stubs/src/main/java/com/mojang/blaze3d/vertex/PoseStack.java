// Stand-in of Mojang's PoseStack (stubs/): not the game. A stack of translation and scale only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	/** Translation x, y, z and scale x, y, z. */
	public static final class Pose {
		public double tx, ty, tz;
		public float sx = 1.0F, sy = 1.0F, sz = 1.0F;

		private Pose copy() {
			Pose p = new Pose();
			p.tx = tx;
			p.ty = ty;
			p.tz = tz;
			p.sx = sx;
			p.sy = sy;
			p.sz = sz;
			return p;
		}
	}

	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Pose());
	}

	public void pushPose() {
		stack.push(stack.peek().copy());
	}

	public void popPose() {
		if (stack.size() == 1)
			throw new IllegalStateException("popPose with an empty pose stack");
		stack.pop();
	}

	public void translate(double x, double y, double z) {
		Pose p = stack.peek();
		// Offsets use the current scale as the game's matrix product does, but no rotation is
		// tracked.
		p.tx += x * p.sx;
		p.ty += y * p.sy;
		p.tz += z * p.sz;
	}

	public void translate(float x, float y, float z) {
		translate((double) x, (double) y, (double) z);
	}

	public void scale(float x, float y, float z) {
		Pose p = stack.peek();
		p.sx *= x;
		p.sy *= y;
		p.sz *= z;
	}

	public Pose last() {
		return stack.peek();
	}

	public boolean clear() {
		return stack.size() == 1;
	}
}
