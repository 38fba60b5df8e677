/*
 * Tests pausing. The tutorial pauses only the first game while the preferences last. The button at
 * 745,435 freezes the level and opens a menuPausa with four children, whose buttons switch audio,
 * sign in or show the leaderboard, and exit.
 */
package com.cylenia.janin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.cylenia.janin.hud.menuPausa;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;
import org.junit.jupiter.api.Test;

class PauseTest extends GameTest {

	@Test
	void tutorialPausesTheFirstGameOnly() {
		Level lv = enterGame();
		frame();
		assertTrue(lv.paused);
		assertEquals(1, actors(lv, Tutorial.class).size());
		tap(lv, 745, 435);
		assertFalse(lv.paused);
		assertTrue(actors(lv, Tutorial.class).isEmpty());
		frame();
		assertFalse(lv.paused);

		// A second BounceBTO reads the same preferences the first game wrote to, so its game
		// starts without the tutorial.
		game = new BounceBTO(gpgs);
		game.create();
		lv = enterGame();
		frame();
		assertFalse(lv.paused);
		assertTrue(actors(lv, Tutorial.class).isEmpty());
	}

	@Test
	void pauseFreezesTheLevelAndItsMenuSwitchesAudioAndLeaderboard() {
		Level lv = play();
		start(lv);
		menuPausa menu = actors(lv, menuPausa.class).get(0);
		tap(lv, 745, 435);
		assertTrue(lv.paused);
		assertEquals(4, menu.getChildren().size);
		float y = lv.bob.getY();
		frames(5, 1 / 60f);
		assertEquals(y, lv.bob.getY());

		// audio off is silent, the click is heard when it comes back on
		clearInvocations(Assets.tiki);
		// The audio button is at 215,215. Turning audio off plays no tiki click; turning it back
		// on plays the click at volume 0.5.
		tap(lv, 215, 215);
		assertFalse(Constants.audio);
		verify(Assets.tiki, never()).play(anyFloat());
		tap(lv, 215, 215);
		assertTrue(Constants.audio);
		verify(Assets.tiki).play(0.5f);

		// While signed out, the first tap at 410,200 only signs in. loginGPGS sets signedIn, so
		// the second tap opens the leaderboard.
		tap(lv, 410, 200);
		verify(gpgs).loginGPGS();
		verify(gpgs, never()).getLeaderboardGPGS();
		tap(lv, 410, 200);
		verify(gpgs).getLeaderboardGPGS();

		assertExits(() -> tap(lv, 590, 215));

		// Unpausing empties the menu, and Bob moves again in the next frames.
		tap(lv, 745, 435);
		assertFalse(lv.paused);
		assertEquals(0, menu.getChildren().size);
		frames(5, 1 / 60f);
		assertNotEquals(y, lv.bob.getY());
	}
}
