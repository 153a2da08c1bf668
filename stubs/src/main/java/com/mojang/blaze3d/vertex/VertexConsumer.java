// Stand-in of Mojang's VertexConsumer (stubs/): not the game. Nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
