/*
 * Tests the running game: starting the run and steering with the arrows or a tap, scoring on
 * bamboo tops, recycling bamboo ahead at new heights, the timed speed-ups, double and combined
 * jumps, and the coin on a recycled bamboo. Each test begins from play(), and all but the first
 * call start() at once.
 */
package com.cylenia.janin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.TimeUtils;
import com.cylenia.janin.actors.Bamboo;
import com.cylenia.janin.actors.Bob;
import com.cylenia.janin.actors.Coin;
import com.cylenia.janin.utils.Constants;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Set;

class RunTest extends GameTest {

	@Test
	void rightStartsTheRunWhileBobIsLowAndArrowsSteer() {
		Level lv = play();
		Bamboo first = actors(lv, Bamboo.class).get(0);
		float x0 = first.getX();
		// At y 250 Bob is too high for the right arrow to start the run. Back at 80, a tap at
		// 750,41 starts it.
		lv.bob.setY(250);
		start(lv);
		assertFalse(lv.started);
		lv.bob.setY(80);
		tap(lv, 750, 41);
		assertTrue(lv.started);
		frames(10, 1 / 60f);
		assertTrue(lv.bob.getY() > 80);
		// Ten frames later Bob has risen and the first bamboo has moved left with SPEED.
		assertTrue(first.getX() < x0);
		lv.keyDown(Keys.RIGHT);
		frames(5, 1 / 60f);
		assertTrue(lv.bob.velocity.x > 0);
		lv.keyUp(Keys.RIGHT);
		lv.keyDown(Keys.LEFT);
		frames(10, 1 / 60f);
		assertTrue(lv.bob.velocity.x < 0);
	}

	@Test
	void landingScoresOncePerBambooOnlyOnItsTop() {
		Level lv = play();
		start(lv);
		frame();
		Bamboo b = actors(lv, Bamboo.class).get(0);
		float top = b.getHeight();
		// Bob's box starts 10 above his y: 5 below the 64-unit window is a side hit
		put(lv, b.getX() - 35, top - 64 - 10 - 5);
		frame();
		assertEquals(0, lv.punteggio);

		// Put at height - 30 and falling at -5, Bob lands on the top: 1 point, one bambooTouched,
		// and a bounce above 10. Landing on the same bamboo again gives no point.
		put(lv, b.getX() - 35, top - 30);
		lv.bob.velocity.y = -5;
		frame();
		assertEquals(1, lv.punteggio);
		assertEquals(1, lv.bambooTouched);
		assertTrue(lv.bob.velocity.y > 10);
		put(lv, b.getX() - 35, top - 30);
		frame();
		assertEquals(1, lv.punteggio);

		Bamboo rotten = actors(lv, Bamboo.class).get(1);
		rotten.setMarcio(0);
		// A landing on this bamboo after setMarcio(0) still scores, bringing the total to 2.
		put(lv, rotten.getX() - 35, rotten.getHeight() - 30);
		frame();
		assertEquals(2, lv.punteggio);
		// it tips over, drops out of sight to the left and comes back as the newest block
		frames(20, 1 / 60f);
		assertTrue(rotten.getRotation() > 0);
		frames(20, 1 / 60f);
		assertSame(rotten, lv.lastBlock);
	}

	@Test
	void blocksLeavingTheScreenComeBackAheadAtANewHeight() {
		Level lv = play();
		start(lv);
		// Seed 1 makes the 20 recycles repeatable. Each one sends a bamboo to x -30 and expects it
		// back as lastBlock, 200 to 250 ahead of the previous last block, at a different height
		// from 45 to 135.
		MathUtils.random.setSeed(1);
		Set<Float> heights = new HashSet<Float>();
		for (int i = 0; i < 20; i++) {
			// i % 5 cycles through the five bamboo blocks, so each block is recycled four times.
			Bamboo b = actors(lv, Bamboo.class).get(i % 5);
			Bamboo last = lv.lastBlock;
			b.setX(-30);
			frame();
			assertSame(b, lv.lastBlock);
			float gap = b.getX() - last.getX();
			assertTrue(gap >= 200 && gap <= 250, "gap " + gap);
			assertNotEquals(last.getHeight(), b.getHeight());
			assertTrue(b.getHeight() >= 45 && b.getHeight() <= 135);
			assertTrue(b.isVisible());
			heights.add(b.getHeight());
		}
		// every level comes back, the lowest too
		assertEquals(Set.of(45f, 90f, 135f), heights);
	}

	@Test
	void speedUpAfterTenSecondsThenEachWaitFiveLonger() throws Exception {
		Level lv = play();
		start(lv);
		set(lv, "speedup", TimeUtils.millis() - 9_900);
		frame();
		assertEquals(-2f, Constants.SPEED);
		set(lv, "speedup", TimeUtils.millis() - 10_100);
		frame();
		assertEquals(-2.25f, Constants.SPEED);
		set(lv, "speedup", TimeUtils.millis() - 14_900);
		frame();
		assertEquals(-2.25f, Constants.SPEED);
		set(lv, "speedup", TimeUtils.millis() - 15_100);
		frame();
		assertEquals(-2.5f, Constants.SPEED);
	}

	@Test
	void twoRightPressesWithin300msGiveOneDoubleJump() throws Exception {
		Level lv = play();
		start(lv);
		// The 350 ms sleep takes start()'s own right press out of the 300 ms window, so the next
		// press is a single jump.
		Thread.sleep(350);
		frames(5, 1 / 60f);
		press(lv, Keys.RIGHT);
		assertEquals(Bob.State.JUMPING, lv.bob.state);
		// A second press within 300 ms sets the state to IDLE, and the next frame gives an upward
		// velocity above 10. A third press is then a plain jump again.
		press(lv, Keys.RIGHT);
		assertEquals(Bob.State.IDLE, lv.bob.state);
		frame();
		assertTrue(lv.bob.velocity.y > 10);
		press(lv, Keys.RIGHT);
		assertEquals(Bob.State.JUMPING, lv.bob.state);
	}

	@Test
	void bothHeldGiveTheLowerJumpOnce() throws Exception {
		Level lv = play();
		start(lv);
		Thread.sleep(350);
		frames(5, 1 / 60f);
		// Holding left and right together lowers JUMP_SPEED from the 11 set in newGame to 9.5, and
		// one frame later Bob rises at just under 9.5.
		lv.keyDown(Keys.LEFT);
		lv.keyDown(Keys.RIGHT);
		frame();
		assertEquals(9.5f, Constants.JUMP_SPEED);
		assertTrue(lv.bob.velocity.y > 9 && lv.bob.velocity.y < 9.5f);
		// the key pressed last is dropped, so left steers on
		assertFalse(WorldController.keys.get(WorldController.Keys.RIGHT));
		assertTrue(WorldController.keys.get(WorldController.Keys.LEFT));
	}

	@Test
	void recycledBambooCarriesTheCoinWorthFive() {
		Level lv = play();
		start(lv);
		// The recycled bamboo brings the coin 7 left of the bamboo's x, which centres the 40-wide
		// coin on the 25-wide bamboo, and sets it at the bamboo's top.
		Bamboo b = recycle(lv);
		frame();
		Coin coin = actors(lv, Coin.class).get(0);
		assertTrue(coin.isVisible());
		assertEquals(b.getX() - 7, coin.getX());
		assertEquals(b.getHeight(), coin.getY());

		// while it shows, the next recycled bamboo leaves it where it is
		actors(lv, Bamboo.class).get(2).setX(-30);
		frame();
		assertEquals(b.getX() - 7, coin.getX());

		// Bob put 35 left and 5 below the coin picks it up for 5 points and hides it. A hidden
		// coin gives nothing a second time.
		put(lv, coin.getX() - 35, coin.getY() - 5);
		frame();
		assertEquals(5, lv.punteggio);
		assertFalse(coin.isVisible());
		put(lv, coin.getX() - 35, coin.getY() - 5);
		frame();
		assertEquals(5, lv.punteggio);
	}
}
