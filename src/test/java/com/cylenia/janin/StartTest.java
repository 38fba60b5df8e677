/*
 * Tests the start of the game: the Loading splash and its opening music handing over to the menu,
 * the menu's Facebook, Exit and Play buttons, and a few Level and GameScreen calls meant for other
 * code.
 */
package com.cylenia.janin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cylenia.janin.screens.Loading;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;
import org.junit.jupiter.api.Test;

class StartTest extends GameTest {

	@Test
	void splashPlaysOpeningThenShowsMenu() {
		// Loading builds menu and gamed in its constructor, so both exist before the first frame.
		assertInstanceOf(Loading.class, game.getScreen());
		assertNotNull(game.menu);
		assertNotNull(game.gamed);
		verify(Assets.opening).play();
		// Forty frames of 0.1 s keep the splash. By sixty frames the logo has no actions left, so
		// the opening music stops, the menu is set and the menu music plays.
		frames(40, 0.1f);
		assertInstanceOf(Loading.class, game.getScreen());
		frames(20, 0.1f);
		assertSame(game.menu, game.getScreen());
		verify(Assets.opening).stop();
		verify(Assets.menump3).play();
	}

	@Test
	void menuFacebookExitAndPlay() {
		toMenu();
		Stage stage = game.menu.stage;
		// The tap at 735,45 hits Facebook, which opens the page URI and stops the menu music. The
		// tap at 413,60 hits Exit.
		tap(stage, 735, 45);
		verify(Gdx.net).openURI("fb://page/000000000000000");
		verify(Assets.menump3).stop();

		assertExits(() -> tap(stage, 413, 60));

		Level lv = game.gamed.lv;
		// Score 9 and paused are set before Play to check that entering the game resets both. One
		// 0.1 s frame still shows the menu, so the switch is not immediate; half-second frames
		// then reach the game.
		lv.punteggio = 9;
		lv.paused = true;
		tap(stage, 413, 185);
		frames(1, 0.1f);
		assertSame(game.menu, game.getScreen());
		for (int i = 0; i < 20 && game.getScreen() == game.menu; i++)
			frames(1, 0.5f);
		assertSame(game.gamed, game.getScreen());
		assertEquals(0, lv.punteggio);
		assertFalse(lv.paused);

		// back to the menu with audio off: no music, and Facebook and Play work again
		Constants.audio = false;
		clearInvocations(Assets.menump3);
		// setMenuPrincipal is the game screen's way back to the menu.
		game.gamed.setMenuPrincipal();
		verify(Assets.menump3, never()).play();
		tap(stage, 735, 45);
		verify(Gdx.net, times(2)).openURI("fb://page/000000000000000");
		enterGame();
		assertSame(game.gamed, game.getScreen());
	}

	@Test
	void callsForOtherCode() {
		// reset(gamed) makes gamed the current screen, and showPause adds the given actor to the
		// Level stage.
		game.reset(game.gamed);
		assertSame(game.gamed, game.getScreen());
		Level lv = game.gamed.lv;
		Actor actor = new Actor();
		game.gamed.showPause(actor);
		assertSame(lv, actor.getStage());
		// shapeRenderer is swapped for a spy so that drawRect's rect calls can be counted.
		lv.shapeRenderer = spy(lv.shapeRenderer);
		lv.drawRect();
		// five bamboo blocks and Bob
		verify(lv.shapeRenderer, times(6)).rect(anyFloat(), anyFloat(), anyFloat(), anyFloat());
	}
}
