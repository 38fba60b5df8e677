package com.cylenia.janin.screens;

import static com.cylenia.janin.utils.Constants.HEIGHT;
import static com.cylenia.janin.utils.Constants.WIDTH;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.cylenia.janin.BounceBTO;
import com.cylenia.janin.MyStage;
import com.cylenia.janin.logo;
import com.cylenia.janin.utils.Assets;

/**
 * Splash screen. It shows the logo fade with the opening music, builds the menu and game screens,
 * and sets the menu once the fade is over.
 */
public class Loading implements Screen {
	private BounceBTO bto;
	private MyStage stage;
	private logo lg;

	public Loading(BounceBTO bt){
		bto=bt;
		stage=new MyStage(new FitViewport(WIDTH, HEIGHT));
		lg=new logo();
		stage.addActor(lg);
		bto.menu=new MainMenu(bto);
		bto.gamed=new GameScreen(bto);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();

		// The logo's fade in and out is its only action, so no actions left means it is over.
		if(!lg.hasActions()){
			Assets.opening.stop();
			bto.setScreen(bto.menu);
		}
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}

	@Override
	public void show() {
		Assets.opening.play();
	}

	@Override
	public void hide() {
		stage.dispose();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}
}
