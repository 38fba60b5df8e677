/*
 * Splash actor filling the stage. Its alpha goes to 0, fades in over 2.5 s and fades out over 2.5
 * s, and draw tints the batch with that colour. It shows frame 0 of fdz for the first 2300 ms
 * after construction and frame 1 afterwards.
 */
package com.cylenia.janin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.TimeUtils;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class logo extends Actor {
	public boolean started = true;

	public double timer = TimeUtils.millis();

	public logo() {

		setWidth(Constants.WIDTH);
		setHeight(Constants.HEIGHT);
		setBounds(getX(), getY(), getWidth(), getHeight());

		// fadeOut(0) sets alpha to 0 at once, so the fade-in starts from invisible.
		addAction(Actions.sequence(Actions.fadeOut(0), Actions.fadeIn(2.5f), Actions.fadeOut(2.5f)));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());

		// timer - now > -2300 holds while less than 2300 ms have passed since the actor was built.
		if (timer - TimeUtils.millis() > -2300)
			batch.draw(Assets.fdz.getKeyFrame(0), getX(), getY(), getWidth(), getHeight(), getWidth(), getHeight(), 1, 1,
					getRotation());
		else
			batch.draw(Assets.fdz.getKeyFrame(1), getX(), getY(), getWidth(), getHeight(), getWidth(), getHeight(), 1, 1,
					getRotation());
		// Restores white so later draws in the batch are not tinted by this fade.
		batch.setColor(Color.WHITE);
	}

}
