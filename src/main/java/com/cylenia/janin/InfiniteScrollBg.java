/*
 * Actor that scrolls a texture endlessly to the left. It draws the image twice, side by side,
 * while a looping action slides the actor from x = width to 0 over speed seconds and then snaps it
 * back.
 */
package com.cylenia.janin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class InfiniteScrollBg extends Actor {
	TextureRegion immagine;

	public InfiniteScrollBg(float width, float height, TextureRegion _immagine,float speed, float y) {
		setY(y);
		setWidth(width);
		immagine=_immagine;
		setHeight(height);
		setPosition(width, y);
	
		// The instant jump back to width puts the left copy exactly where the right copy sat at x
		// = 0, so the reset shows no seam.
		addAction(Actions.forever(Actions.sequence(Actions.moveTo(0, getY(), speed),Actions.moveTo(getWidth(), getY()))));
	}
	
	public void init(float width, float height, TextureRegion _immagine,float speed, float y) {
		setY(y);
		setWidth(width);
		immagine=_immagine;
		setHeight(height);
		setPosition(width, y);
		
		clearActions();
		// Clearing first stops a reused actor from running two scroll loops at once.
		addAction(Actions.forever(Actions.sequence(Actions.moveTo(0, getY(), speed),Actions.moveTo(getWidth(), getY()))));
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The left copy covers the area that the right copy has uncovered while moving left.
		batch.draw(immagine, getX() - getWidth(), getY(), getWidth(), getHeight());
		batch.draw(immagine, getX(), getY(), getWidth(), getHeight());
	}
}
