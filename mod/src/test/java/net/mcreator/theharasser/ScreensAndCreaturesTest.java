/*
 * Exercises the client-visible events and the mod's creatures: knocking at the nearest door or
 * window, the night-only face and hallucination screens, the eyes-digging encounter, target
 * filtering, animation syncing and the render output of every type. An event is armed by setting
 * its config switch and a vars() timer near zero. Ticks are then run and the printed output or the
 * last frame's lines are searched. Creatures come from /summon and are taken off the end of the
 * world's entity list, and rendering is read back through RENDER.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import standin.Frame;
import standin.Out;

class ScreensAndCreaturesTest extends Game {
	/**
	 * Group 1 is the entity path, group 2 the animation file name and group 3 what is playing.
	 * Only whole lines match.
	 */
	static final Pattern RENDER = Pattern.compile("\\[render\\] the_harasser:(\\w+) model=\\S+ texture=\\S+ animation=the_harasser:animations/(\\w+)\\.animation\\.json playing=\\[(.*)\\]");

	/**
	 * Sorted, so every test visits the types in the same order; indexOf on this list finds a
	 * type's entity again later.
	 */
	static List<String> harassers() {
		return BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(k -> k.getNamespace().equals("the_harasser")).map(ResourceLocation::getPath).sorted().toList();
	}

	/**
	 * Treats the last entity in the world list as the one just summoned. This holds only if the
	 * command appended exactly one entity and nothing else was added in between.
	 */
	static Entity summon(String id, double x, double z) {
		host.command("/summon the_harasser:" + id + " " + x + " 65.0 " + z);
		List<Entity> all = host.level.world().entities;
		return all.get(all.size() - 1);
	}

	static boolean drawn(String text) {
		return Frame.last().stream().anyMatch(l -> l.contains(text));
	}

	/**
	 * Returns the matcher for the first render line of that path in the last frame, or fails with
	 * the whole frame in the message.
	 */
	static Matcher rendered(String id) {
		for (String line : Frame.last()) {
			Matcher m = RENDER.matcher(line);
			if (m.matches() && m.group(1).equals(id))
				return m;
		}
		throw new AssertionError(id + " not drawn: " + Frame.last());
	}

	/**
	 * Reads a public field by reflection, because each type has its own entity class and none is
	 * named here.
	 */
	static Object field(Entity e, String name) throws Exception {
		return e.getClass().getField(name).get(e);
	}

	@Test
	void doorKnockingSoundsAtTheNearestDoor() {
		TheHarasserCfgConfiguration.DOORS_KNOCKING.set(true);
		set(-3, 65, 2, "minecraft:oak_door");
		set(6, 65, 5, "minecraft:oak_door");
		// The timer starts at 2 so it runs out within the 5 ticks. The door at -3 65 2 (about 3.6
		// away) is nearer than the one at 6 65 5 (about 7.8), so the sound must come from it.
		vars().doors_knocking_timer = 2;
		assertTrue(tickUntil("[sound] the_harasser:door_knocking BLOCKS 1.0 1.0 at -3 65 2", 5));
	}

	@Test
	void windowKnockingSoundsAtTheNearestGlassBlockOrPane() {
		TheHarasserCfgConfiguration.WINDOWS_KNOCKING.set(true);
		set(-2, 65, 4, "minecraft:glass_pane");
		set(6, 66, 6, "minecraft:glass");
		// The pane (about 4.5 away) beats the glass block. Once the pane is air, the next firing
		// must move to the block, which shows that both kinds count.
		vars().knocking_windows_timer = 2;
		assertTrue(tickUntil("[sound] the_harasser:windows_knocking BLOCKS 1.0 1.0 at -2 65 4", 5));
		set(-2, 65, 4, "minecraft:air");
		vars().knocking_windows_timer = 2;
		assertTrue(tickUntil("[sound] the_harasser:windows_knocking BLOCKS 1.0 1.0 at 6 66 6", 5));
	}

	@Test
	void noKnockingWithoutADoorOrWindowWithin8() {
		TheHarasserCfgConfiguration.DOORS_KNOCKING.set(true);
		TheHarasserCfgConfiguration.WINDOWS_KNOCKING.set(true);
		set(9, 65, 0, "minecraft:oak_door");
		set(0, 65, -9, "minecraft:glass");
		// Each block is 9 away on one axis, past the reach of 8.
		vars().doors_knocking_timer = 2;
		vars().knocking_windows_timer = 2;
		host.tick(5);
		// A timer above its start of 2 after 5 ticks means it reached zero and was refilled, so
		// the event ran but found nothing to knock on.
		assertTrue(vars().doors_knocking_timer > 5 && vars().knocking_windows_timer > 5, "both timers fired");
		assertFalse(printed("[sound] the_harasser:door_knocking") || printed("[sound] the_harasser:windows_knocking"));
	}

	@Test
	void approachingFaceAtNightShowsFrames1Then0Then2Then0() {
		TheHarasserCfgConfiguration.APPROACHING_FACE.set(true);
		night();
		vars().approaching_face_timer = 2;
		// Starts with frame 0 and records only changes, so the list is the order of distinct
		// frames: none, 01, none, 02, none.
		List<Integer> frames = new ArrayList<>(List.of(0));
		for (int i = 0; i < 40; i++) {
			host.tick();
			int frame = drawn("approaching_face_01.png") ? 1 : drawn("approaching_face_02.png") ? 2 : 0;
			if (frame != frames.get(frames.size() - 1))
				frames.add(frame);
		}
		assertTrue(printed("[sound] the_harasser:face_is_approaching MASTER 255.0 1.0 at 0 65 0"));
		assertEquals(List.of(0, 1, 0, 2, 0), frames);
	}

	@Test
	void hallucinationsAtNightAreDrawnWhileTheyLastThenTheirSoundIsStopped() {
		TheHarasserCfgConfiguration.HALLUCINATIONS.set(true);
		night();
		vars().hallucinations_timer = 2;
		assertTrue(tickUntil("[sound] the_harasser:hallucinations MASTER 255.0 1.0 at 0 65 0", 5));
		assertTrue(drawn("hallucinations_screen.png"));
		// Marks the output size so the check below looks only at lines printed during the next 135
		// ticks.
		int start = lines().size();
		// After 135 more ticks the screen must still show with no stopsound yet. Within 50 further
		// ticks the screen is gone and the stopsound has run.
		host.tick(135);
		assertTrue(drawn("hallucinations_screen.png"));
		assertFalse(lines().subList(start, lines().size()).contains("[command] stopsound @a * the_harasser:hallucinations"));
		host.tick(50);
		assertFalse(drawn("hallucinations_screen.png"));
		assertTrue(printed("[command] stopsound @a * the_harasser:hallucinations"));
	}

	@Test
	void noFaceAndNoHallucinationsByDay() {
		TheHarasserCfgConfiguration.APPROACHING_FACE.set(true);
		TheHarasserCfgConfiguration.HALLUCINATIONS.set(true);
		vars().approaching_face_timer = 2;
		vars().hallucinations_timer = 2;
		host.tick(10);
		assertFalse(printed("[sound] the_harasser:face_is_approaching") || printed("[sound] the_harasser:hallucinations"));
	}

	@Test
	void eyesDiggingEncounterLooksThenGlitchesTheScreenAndGoes() {
		TheHarasserCfgConfiguration.EYES_DIGGING_ENCOUNTER.set(true);
		TheHarasserCfgConfiguration.EYES_DIGGING_SPAWN_CHANCE.set(1.0);
		set(0, 66, 2, "minecraft:stone");
		// Breaking the stone at head height with chance 1.0 must spawn the eyes at the block's
		// centre, 0.5 66.0 2.5.
		host.breakBlock(new BlockPos(0, 66, 2));
		assertTrue(printed("[spawn] the_harasser:the_harasser_eyes_digging_encounter at 0.5 66.0 2.5"));
		Entity eyes = host.level.world().entities.get(host.level.world().entities.size() - 1);
		host.tick();
		// The encounter stands at z 2.5, and its m_20154_ vector must point toward negative z,
		// toward Dev.
		assertTrue(eyes.m_20154_().z < -0.5, "looks at the player");
		// Nine ticks after the spawn nothing has happened yet. The tenth must make m_213877_ true
		// and start the fill.
		host.tick(8);
		assertFalse(eyes.m_213877_() || drawn("[gui] fill"));
		host.tick();
		assertTrue(eyes.m_213877_() && drawn("[gui] fill"));
		String fills = Frame.last().stream().filter(l -> l.startsWith("[gui] fill ")).findFirst().get();
		// The number after "[gui] fill " must be at most 1100 for one frame.
		assertTrue(Integer.parseInt(fills.substring(11)) <= 1100, "one red fill and its specks a frame: " + fills);
		assertTrue(printed("[effect] minecraft:darkness 120 1 on Dev") && printed("[sound] the_harasser:eyes_glitch MASTER 32.0 1.0 at 0 66 2"));
		// The fill must still show 13 ticks later and be gone one tick after that.
		host.tick(13);
		assertTrue(drawn("[gui] fill"), "the glitch lasts the 15 ticks asked");
		host.tick();
		assertFalse(drawn("[gui] fill"));
	}

	@Test
	void noEyesUnlessTheChanceHitsForABlockAtHeadHeight() {
		TheHarasserCfgConfiguration.EYES_DIGGING_ENCOUNTER.set(true);
		// This first head-height break runs before the chance is raised and must not spawn. After
		// the chance is raised, breaks at 65 and 67, and at 64 in another column, must not spawn
		// either.
		host.breakBlock(new BlockPos(0, 66, 2));
		TheHarasserCfgConfiguration.EYES_DIGGING_SPAWN_CHANCE.set(1.0);
		host.breakBlock(new BlockPos(0, 65, 2));
		host.breakBlock(new BlockPos(0, 67, 2));
		host.breakBlock(new BlockPos(0, 64, 1));
		assertFalse(printed("[spawn] the_harasser:the_harasser_eyes_digging_encounter"));
	}

	@Test
	void mobsDoNotTurnOnAnyOfThe17Harassers() {
		// The first summon targets Dev. Every harasser then offered as a target must be refused,
		// leaving Dev as the target, while null is still accepted.
		Mob mob = (Mob) summon("the_harasser", 0.5, -10.5);
		mob.setTarget(host.player);
		for (String id : harassers()) {
			mob.setTarget((LivingEntity) summon(id, 5.5, -10.5));
			assertSame(host.player, mob.getTarget(), id);
		}
		mob.setTarget(null);
		assertNull(mob.getTarget());
	}

	@Test
	void aSyncedAnimationIsHandedOnceToEachHarassersProcedureController() throws Exception {
		List<Entity> all = new ArrayList<>();
		// Each type gets its own x, two blocks apart.
		for (String id : harassers())
			all.add(summon(id, 0.5 + 2 * all.size(), -20.5));
		host.tick();
		for (Entity e : all) {
			// Builds the walk name from the animation file in the entity's render line; for
			// example animations/harasser.animation.json gives animation.harasser.walk.
			String walk = "animation." + rendered(EntityType.getKey(e.getType()).getPath()).group(2) + ".walk";
			e.getClass().getMethod("setAnimation", String.class).invoke(e, walk);
		}
		host.tick();
		// After one tick each entity's animationprocedure holds the walk, getSyncedAnimation is
		// back to undefined and the renderer plays the walk, so the synced value was used once.
		for (Entity e : all) {
			Matcher m = rendered(EntityType.getKey(e.getType()).getPath());
			String walk = "animation." + m.group(2) + ".walk";
			assertEquals(walk, field(e, "animationprocedure"), m.group(1));
			assertEquals("undefined", e.getClass().getMethod("getSyncedAnimation").invoke(e));
			assertEquals(walk, m.group(3), m.group(1));
		}
		// indexOf on the sorted ids finds the_harasser's entity because all was filled in that
		// same order. Thirty ticks later its procedure is empty and the renderer is back on idle.
		Entity watch = all.get(harassers().indexOf("the_harasser"));
		host.tick(30);
		assertEquals("empty", field(watch, "animationprocedure"));
		assertEquals("animation.harasser.idle", rendered("the_harasser").group(3));
	}

	@Test
	void spottedGlowIsDrawnWhileSeenAndTheRoamerWalksOnlyUnseen() {
		// The roamer 6 ahead in z and the second form beside it are both in view after one tick,
		// so both glow layers are drawn.
		Entity roaming = summon("the_harasser_roaming", 0.5, 6.5);
		summon("the_harasser_second_form", -2.5, 6.5);
		host.tick();
		assertTrue(drawn("[render] the_harasser:the_harasser_roaming layer eyes(the_harasser:textures/entities/spotted_face.png)"));
		assertTrue(drawn("[render] the_harasser:the_harasser_second_form layer eyes(the_harasser:textures/entities/harasser_second_form_glow.png)"));
		// m_20189_ must not change during 600 ticks while the roamer is watched.
		double z = roaming.m_20189_();
		host.tick(600);
		assertEquals(z, roaming.m_20189_());
		// A yaw of 180 turns Dev away, so no layer lines are drawn. The loop stops at the first
		// change of m_20189_, giving up after 2000 ticks.
		host.look(180, 0);
		host.tick();
		assertFalse(drawn(" layer "));
		for (int i = 0; i < 2000 && roaming.m_20189_() == z; i++)
			host.tick();
		assertTrue(roaming.m_20189_() != z, "walks once unseen");
	}

	@Test
	void eachHarasserIsDrawnWithItsModelAnimationAndTexture() {
		// All types are summoned at one spot. Each needs a render line, and no "[render] missing"
		// line may appear anywhere in the output.
		for (String id : harassers())
			summon(id, -20.5, -20.5);
		host.tick();
		harassers().forEach(ScreensAndCreaturesTest::rendered);
		assertFalse(Out.lines().stream().anyMatch(l -> l.startsWith("[render] missing")));
	}
}
