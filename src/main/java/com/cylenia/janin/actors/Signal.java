/*
 * Warning sign that scrolls with the world by Constants.SPEED and wobbles 20 degrees either way
 * around its center.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class Signal extends Actor{

	public boolean started;
	public Signal(float x, float y){
		started = false;
		setWidth(80);
		setHeight(48);
		setX(x);
		setY(y);
		// 400 wobbles of 0.05 s each last 20 s, and they advance only while started.
		addAction(Actions.repeat(400, Actions.sequence(
				Actions.rotateBy(-20, 0.025f),
				Actions.rotateBy(20, 0.025f)
				)));
	}

	public void act(float delta){
		// Scrolls on each act call even when not started.
		moveBy(Constants.SPEED, 0);
		if(started)
			super.act(delta);
	}
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Assets.danger, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1f, 1f, getRotation());
	}
}
