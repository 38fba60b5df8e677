/*
 * Menu title actor sized at 1.15 times the logo region and centred near the top. When the menu's
 * started flag is set, it dips 20 over 0.2 s, then slides up to y 1000 over 0.7 s, leaving the
 * screen.
 */
package com.cylenia.janin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.screens.MainMenu;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class LogoGame extends Actor{
	
	protected MainMenu menu;
	
	public LogoGame(MainMenu mainMenu) {
		menu=mainMenu;
		init();
	}
	
	public void init() {
		 setWidth(Assets.logoMenu.getRegionWidth()*1.15f);
		 setHeight(Assets.logoMenu.getRegionHeight()*1.15f);
		 // y = HEIGHT - height + 9 puts the top edge 9 units above the stage top.
		 setPosition(Constants.WIDTH/2-getWidth()/2, Constants.HEIGHT-getHeight()+9);
		 
		 
		 clearActions();
		 // Clearing lets init replay the exit on a reused actor without stacking actions.
		 addAction(Actions.sequence(Actions.moveBy(0f, -20, 0.2f),Actions.moveTo(getX(), 1000,0.7f)));
	 }
	
	 @Override
		public void act(float delta) {
		 if(menu.started)
			super.act(delta);
		}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		batch.draw(Assets.logoMenu, getX(), getY(), getWidth(), getHeight(), getWidth(), getHeight(), 1, 1,
				 getRotation());
	}

}
