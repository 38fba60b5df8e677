/*
 * Tests what happens when Bob falls out of a started run. It checks the saved best score and kill
 * counts, the score submission and achievement unlocks seen by the spied PlayGamesStandIn, the
 * reset of speed and score, and the HUD's Score and Best texts.
 */
package com.cylenia.janin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;
import org.junit.jupiter.api.Test;

import java.util.Set;

class EndOfRunTest extends GameTest {

	/**
	 * Clears Bob's actions before dropping him to y -150, so no action moves him again before the
	 * next frame.
	 */
	static void fall(Level lv) {
		lv.bob.clearActions();
		lv.bob.setY(-150);
	}

	@Test
	void fallSavesScoreAndKillsSendsThemAndStartsANewRun() {
		Level lv = play();
		start(lv);
		// Signed in, so the end of this run also submits the score and unlocks achievements; the
		// next test shows that neither happens while signed out.
		gpgs.signedIn = true;
		lv.punteggio = 120;
		lv.bambooTouched = 12;
		lv.fKilled = 1;
		lv.nKilled = 2;
		// After the fall, SPEED is expected back at -2f, the value it has before any speed-up.
		Constants.SPEED = -3f;
		fall(lv);
		frame();
		assertEquals(120, prefs.getInteger("highScore"));
		assertEquals(1, prefs.getInteger("ef"));
		assertEquals(2, prefs.getInteger("en"));
		verify(gpgs).submitScoreGPGS(120);
		assertEquals(Set.of("ACHIEVEMENT_ID_01", "ACHIEVEMENT_ID_02", "ACHIEVEMENT_ID_05", "ACHIEVEMENT_ID_10",
				"ACHIEVEMENT_ID_13"), gpgs.unlocked);
		assertEquals(-2f, Constants.SPEED);
		assertEquals(0, lv.punteggio);
		assertFalse(lv.started);
		assertTrue(lv.bob.getY() > 0);
	}

	@Test
	void bestKeptUnlessBeatenAndThresholdsCountFromTheirBound() {
		Level lv = play();
		start(lv);
		// The saved best of 200 beats this run's 150, so highScore is kept and nothing is
		// submitted. The saved en of 19 is added to the second fall's nKilled of 1, giving 20.
		prefs.putInteger("highScore", 200);
		prefs.putInteger("en", 19);
		lv.punteggio = 150;
		fall(lv);
		frame();
		assertEquals(200, prefs.getInteger("highScore"));
		verify(gpgs, never()).submitScoreGPGS(anyInt());
		assertTrue(gpgs.unlocked.isEmpty());

		// Second fall in the same level: 300 now beats the saved 200 and replaces it. As the test
		// name says, a threshold counts as reached when a total sits exactly on it.
		gpgs.signedIn = true;
		lv.punteggio = 300;
		lv.bambooTouched = 30;
		lv.nKilled = 1;
		fall(lv);
		frame();
		assertEquals(300, prefs.getInteger("highScore"));
		assertEquals(20, prefs.getInteger("en"));
		assertEquals(Set.of("ACHIEVEMENT_ID_01", "ACHIEVEMENT_ID_02", "ACHIEVEMENT_ID_03", "ACHIEVEMENT_ID_05",
				"ACHIEVEMENT_ID_06", "ACHIEVEMENT_ID_10", "ACHIEVEMENT_ID_11"), gpgs.unlocked);
	}

	@Test
	void hudShowsScoreAndTheCurrentScoreAsBestWhileItBeatsTheSavedOne() {
		Level lv = play();
		prefs.putInteger("highScore", 5);
		// Assets.font is replaced with a spy so that the text and position of each draw call can
		// be verified.
		Assets.font = spy(Assets.font);
		lv.punteggio = 3;
		frame();
		verify(Assets.font).draw(any(Batch.class), eq("    Score: 3"), eq(10f), eq(470f));
		// With a saved best of 5 and a score of 3, Best shows 5. Once the score reaches 7, Best
		// shows 7 even though nothing has been saved yet.
		verify(Assets.font).draw(any(Batch.class), eq("    Best: 5"), eq(450f), eq(470f));
		lv.punteggio = 7;
		frame();
		verify(Assets.font).draw(any(Batch.class), eq("    Best: 7"), eq(450f), eq(470f));
	}
}
