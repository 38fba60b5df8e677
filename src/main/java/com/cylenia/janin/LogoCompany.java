/*
 * Menu actor that shows the company logo at the bottom left. Once the menu's started flag is set,
 * it plays a one-shot exit: a 0.2 s hop up by 20, then a 0.7 s slide to y -90.
 */
package com.cylenia.janin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.screens.MainMenu;
import com.cylenia.janin.utils.Assets;

public class LogoCompany extends Actor {
	protected MainMenu menu;
	
	public LogoCompany(MainMenu mainMenu) {
		menu=mainMenu;
		init();
		
	}
	
	 public void init() {
		 
		 setPosition(20, 10);
		 setWidth(229);
		 setHeight(100);
		 
		 clearActions();
		 // getX is read when the action is built, so it must come after setPosition.
		 addAction(Actions.sequence(Actions.moveBy(0f, 20, 0.2f),Actions.moveTo(getX(), -90,0.7f)));
	 }
	
	 @Override
		public void act(float delta) {
		 // Until started, the action is held and the logo stays put.
		 if(menu.started)
			super.act(delta);
		}

		@Override
	 public void draw(Batch batch, float parentAlpha) {
		
		batch.draw(Assets.logoCompanyMenu, getX(), getY(), getWidth(), getHeight(), getWidth(), getHeight(), 1, 1,
				 getRotation());
	 }
}
