/*
 * Menu background. It draws the full-size backdrop fixed at the origin, then a pattern scaled to
 * 1.5 times that drifts diagonally. The pattern is drawn twice, at x and one scaled width to its
 * left, so the area behind its moving edge stays filled.
 */
package com.cylenia.janin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class SfondoMenu extends Actor{
	public SfondoMenu() {
	init();	
	}
	
	public void init() {
			setPosition(100, 0);
			setWidth(Constants.WIDTH);
			setHeight(Constants.HEIGHT);
			clearActions();
			// Each cycle moves the pattern 480 right and 480 down over 80 s, then back over 80 s,
			// forever, starting from the offset (100, 0).
			addAction(Actions.forever(Actions.sequence(Actions.moveBy(480, -480, 80),Actions.moveBy(-480, 480, 80))));
	}

	@Override
	public void act(float delta) {
	  super.act(delta);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The backdrop ignores the actor's position, so only the pattern moves.
		batch.draw(Assets.sfondoMenu, 0, 0, getWidth(), getHeight(), getWidth(), getHeight(), 1, 1,
				getRotation());
		batch.draw(Assets.sfondoPat,getX() , getY(),Assets.sfondoPat.getRegionWidth()*1.5f, Assets.sfondoPat.getRegionHeight()*1.5f);
		batch.draw(Assets.sfondoPat, getX()-Assets.sfondoPat.getRegionWidth()*1.5f, getY(),Assets.sfondoPat.getRegionWidth()*1.5f, Assets.sfondoPat.getRegionHeight()*1.5f);
	}
}
