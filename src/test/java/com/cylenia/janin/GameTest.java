package com.cylenia.janin;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cylenia.janin.actors.Bamboo;
import com.cylenia.janin.screens.MainMenu;
import com.cylenia.janin.stubs.PlayGamesStandIn;
import com.cylenia.janin.utils.Constants;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.invocation.InvocationOnMock;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the real BounceBTO in a headless application: a mocked GL20, an 800x480 screen, audio
 * whose music and sounds are mocks, and empty preferences for each test.
 */
abstract class GameTest {
	BounceBTO game;
	PlayGamesStandIn gpgs;
	Preferences prefs;

	@BeforeAll
	static void headless() {
		if (Gdx.app == null)
			new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.gl = Gdx.gl20 = mock(GL20.class, GameTest::gl);
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.audio = mock(Audio.class, inv -> mock(inv.getMethod().getReturnType()));
		Gdx.net = mock(Net.class);
	}

	private static Object gl(InvocationOnMock inv) throws Throwable {
		String name = inv.getMethod().getName();
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
			((IntBuffer) inv.getArgument(2)).put(0, 1);
		if (name.startsWith("glCreate"))
			return 1;
		if (inv.getMethod().getReturnType() == String.class)
			return "";
		return RETURNS_DEFAULTS.answer(inv);
	}

	@BeforeEach
	void newGame() {
		prefs = Gdx.app.getPreferences("PreferenceName");
		prefs.clear();
		prefs.flush();
		Constants.resetConstants();
		Constants.audio = true;
		Constants.JUMP_SPEED = 11f;
		Constants.DAMP = 0.95f;
		WorldController.keys.put(WorldController.Keys.LEFT, false);
		WorldController.keys.put(WorldController.Keys.RIGHT, false);
		gpgs = spy(new PlayGamesStandIn());
		game = new BounceBTO(gpgs);
		game.create();
	}

	void frames(int n, float delta) {
		for (int i = 0; i < n; i++)
			game.getScreen().render(delta);
	}

	void frame() {
		frames(1, 1 / 60f);
	}

	/** A tap at stage coordinates, whose y grows upward. */
	static void tap(Stage stage, float x, float y) {
		stage.touchDown((int) x, (int) (480 - y), 0, 0);
		stage.touchUp((int) x, (int) (480 - y), 0, 0);
	}

	static void press(Level lv, int key) {
		lv.keyDown(key);
		lv.keyUp(key);
	}

	void toMenu() {
		for (int i = 0; i < 20 && !(game.getScreen() instanceof MainMenu); i++)
			frames(1, 1f);
	}

	/** Through the splash and the menu's Play, up to the game screen's first frame. */
	Level enterGame() {
		toMenu();
		tap(game.menu.stage, 413, 185);
		for (int i = 0; i < 20 && game.getScreen() == game.menu; i++)
			frames(1, 0.5f);
		return game.gamed.lv;
	}

	/** As enterGame, then one frame that lands Bob at y 80 and a tap that closes the tutorial. */
	Level play() {
		Level lv = enterGame();
		frames(1, 0.6f);
		if (lv.paused)
			tap(lv, 745, 435);
		return lv;
	}

	/** Starts the run with the right arrow. */
	static void start(Level lv) {
		press(lv, Keys.RIGHT);
	}

	/** Places Bob and his hit box. */
	static void put(Level lv, float x, float y) {
		lv.bob.setPosition(x, y);
		lv.bob.update(0);
	}

	/**
	 * Sends one bamboo off the screen and puts lastBlock at x 500, so that the next frame brings
	 * it back on screen; returns it.
	 */
	static Bamboo recycle(Level lv) {
		Bamboo near = actors(lv, Bamboo.class).get(0);
		near.setX(500);
		lv.lastBlock = near;
		Bamboo gone = actors(lv, Bamboo.class).get(1);
		gone.setX(-30);
		return gone;
	}

	@SuppressWarnings("unchecked")
	static <T extends Actor> List<T> actors(Stage stage, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Actor a : stage.getActors())
			if (a.getClass() == type)
				found.add((T) a);
		return found;
	}

	/** Runs the tap with Gdx.app a mock, and checks that the tap asked it to exit. */
	static void assertExits(Runnable tap) {
		Application app = Gdx.app;
		Gdx.app = mock(Application.class);
		try {
			tap.run();
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
	}

	static void set(Object o, String field, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(o, value);
	}
}
