/*
 * On each living-entity tick, a TheHarasserSilhouetteAltEntity scans for players within 16 blocks
 * whose view faces it and for whom m_142582_ passes, then calls m_146870_ on itself. The scan
 * stops after the first such player. The public execute(Entity) runs the same check without an
 * event.
 */
package net.mcreator.theharasser.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class THSAExtraProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * The event argument goes unused by the private overload, so passing null changes nothing.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof TheHarasserSilhouetteAltEntity) {
			Level world = entity.m_20193_();
			if (world.m_5776_()) return;
			
			double radius = 16;
			// Procura jogadores próximos
			List<Player> players = world.m_6443_(Player.class, entity.m_20191_().m_82400_(radius), player -> true);
			// The box query can include players in its corners beyond 16 blocks, hence the
			// separate distance check.
			for (Player player : players) {
				// Verifica se o jogador está próximo o suficiente
				if (player.m_20270_(entity) <= radius) {
					// Verifica se a entidade está na cone de visão do jogador (90° direita/esquerda)
					Vec3 lookVec = player.m_20154_();
					Vec3 toEntity = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
					// Angle is the arc cosine of the dot product in degrees: a dot of 0.5 gives 60
					// and passes, while 0 gives 90 and fails.
					double angle = Math.acos(lookVec.m_82526_(toEntity)) * 180.0 / Math.PI;
					if (angle < 90.0) {
						// Verifica se o jogador pode ver a entidade (LOS)
						if (player.m_142582_(entity)) {
							entity.m_146870_();
							// Break so m_146870_ runs at most once per tick.
							break;
						}
					}
				}
			}
		}
	}
}
