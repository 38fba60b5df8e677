/*
 * Tests enemies. They only start once SPEED has gone past its first value, a tap kills a Najij or
 * a flying Flappy for 5 points, a Flappy already in flight is not sent back when a bamboo is
 * recycled, and touching any enemy sets Bob's hittable flag.
 */
package com.cylenia.janin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.RandomXS128;
import com.cylenia.janin.actors.Bamboo;
import com.cylenia.janin.actors.Bob;
import com.cylenia.janin.actors.Enemy;
import com.cylenia.janin.actors.EnemyFlappy;
import com.cylenia.janin.actors.EnemyNajij;
import com.cylenia.janin.actors.EnemyO;
import com.cylenia.janin.utils.Constants;
import org.junit.jupiter.api.Test;

class EnemiesTest extends GameTest {

	/** Seeds the game's random so that the enemy roll of the next recycled bamboo is roll. */
	static void nextRoll(int roll) {
		// Tries seeds from 0 upward. For each seed it skips three nextFloat draws, which are taken
		// to come before the enemy choice, until nextInt(3) gives roll, then reseeds the shared
		// MathUtils random with that seed.
		long seed = 0;
		while (true) {
			RandomXS128 r = new RandomXS128(seed);
			r.nextFloat();
			r.nextFloat();
			r.nextFloat();
			if (r.nextInt(3) == roll)
				break;
			seed++;
		}
		MathUtils.random.setSeed(seed);
	}

	@Test
	void enemiesPastSpeedTwoAndTappingNajijKillsIt() {
		Level lv = play();
		start(lv);
		Enemy kunai = actors(lv, Enemy.class).get(0);
		// At the starting speed, a recycled bamboo leaves the kunai unstarted.
		recycle(lv);
		frame();
		assertFalse(kunai.started);

		// -2.25f is the first step past -2. With roll 2, the recycled bamboo brings a visible
		// Najij.
		Constants.SPEED = -2.25f;
		nextRoll(2);
		recycle(lv);
		frame();
		assertTrue(kunai.started);
		EnemyNajij najij = actors(lv, EnemyNajij.class).get(0);
		assertTrue(najij.isVisible());
		// A tap at the Najij's x + 75, y 40 scores 5, counts one kill and throws one shuriken. The
		// same tap again adds nothing, so a dead Najij can't score twice.
		tap(lv, najij.getX() + 75, 40);
		assertEquals(5, lv.punteggio);
		assertEquals(1, lv.nKilled);
		assertEquals(1, actors(lv, Bob.Shuriken.class).size());
		tap(lv, najij.getX() + 75, 40);
		assertEquals(5, lv.punteggio);
	}

	@Test
	void aFlyingFlappyIsNotSentBackAndATapKillsIt() throws Exception {
		Level lv = play();
		start(lv);
		Constants.SPEED = -2.25f;
		nextRoll(1);
		recycle(lv);
		frame();
		EnemyFlappy flappy = actors(lv, EnemyFlappy.class).get(0);
		// 820 is where a rolled Flappy first appears, just right of the 800-wide screen.
		assertEquals(820, flappy.getX());
		frames(20, 1 / 60f);
		float x = flappy.getX();

		set(lv, "enemytime", 0L);
		nextRoll(1);
		recycle(lv);
		frame();
		assertTrue(flappy.getX() < x);

		// A tap at x + 10, y + 40 hits the Flappy, giving 5 points and one fKilled.
		tap(lv, flappy.getX() + 10, flappy.getY() + 40);
		assertEquals(5, lv.punteggio);
		assertEquals(1, lv.fKilled);
	}

	@Test
	void touchingAnEnemyCrashesBob() {
		Level lv = play();
		start(lv);
		frame();
		Rectangle r = lv.bob.getBounds();

		// a flappy only hits while Bob is left of it
		EnemyFlappy flappy = actors(lv, EnemyFlappy.class).get(0);
		flappy.init(300);
		// Placed 20 left of Bob's box, so Bob is right of it and hittable stays false.
		flappy.setPosition(r.x - 20, r.y);
		frame();
		assertFalse(lv.bob.hittable);

		Enemy kunai = actors(lv, Enemy.class).get(0);
		// A kunai placed on the corner of Bob's box sets hittable.
		kunai.setPosition(r.x, r.y);
		frame();
		assertTrue(lv.bob.hittable);

		// the shuriken's box is 20 below where it is drawn
		lv.bob.hittable = false;
		// The kunai goes to y -400 so that it can't cause the next hit. The EnemyO, placed 10
		// above the top of Bob's box, must hit on its own.
		kunai.setY(-400);
		r = lv.bob.getBounds();
		actors(lv, EnemyO.class).get(0).setPosition(r.x, r.y + r.height + 10);
		frame();
		assertTrue(lv.bob.hittable);

		// Najij leaps when Bob touches its bamboo
		lv.bob.hittable = false;
		Bamboo b = actors(lv, Bamboo.class).get(0);
		EnemyNajij najij = actors(lv, EnemyNajij.class).get(0);
		// The Najij is started by hand on the first bamboo, and Bob is put on that bamboo's top at
		// x - 35, height - 30.
		najij.init(b);
		najij.started = true;
		put(lv, b.getX() - 35, b.getHeight() - 30);
		frame();
		assertTrue(lv.bob.hittable);
	}
}
