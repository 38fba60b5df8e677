/*
 * Entry game object: loads the shared assets, opens the loading screen, and lets screens switch
 * the active screen through reset. The resolver passed in is kept in ar for screens to reach.
 */
package com.cylenia.janin;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.cylenia.janin.screens.GameScreen;
import com.cylenia.janin.screens.Loading;
import com.cylenia.janin.screens.MainMenu;
import com.cylenia.janin.utils.ActionResolver;
import com.cylenia.janin.utils.Assets;

public class BounceBTO extends Game {
	public ActionResolver ar;
	public MainMenu menu;
	public GameScreen gamed;

	public  BounceBTO(ActionResolver ars){
		ar=ars;
	}

	@Override
	public void create () {
		Assets.load();
		setScreen(new Loading(this));
	}

	public void reset(Screen _screen) {
		this.setScreen(_screen);
	}

	@Override 
	public void dispose () {
		// Releases the shared assets loaded in create when the game shuts down.
		Assets.dispose();
	}
}
