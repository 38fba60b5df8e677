/*
 * Kunai that waits 400 units below the screen and rises once Bob comes within 150 units
 * horizontally, showing a warning Signal at its column while still below 0. Scrolling happens on
 * every act; the rise and the signal's wobble advance only after triggering, and both stop once Y
 * passes 1000.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class Enemy extends Actor{
	float animTime;
	private Signal signal;
	private Rectangle bounds;
	private Bob bob;
	public boolean started;
	private boolean triggered;
	private boolean soundPending;

	public Enemy(float x, Bob bob){
		init(x, bob);
	}
	public Enemy init(float x, Bob bob){
		soundPending = true;
		started = true;
		bounds = new Rectangle();
		setWidth(40);
		setHeight(40);
		setY(-400);
		setX(x);
		triggered=false;
		clearActions();
		// Runs only after triggering: 2000 units over 3 s, from -400 past 1000 after 2.1 s.
		addAction(Actions.moveBy(0,  2000, 3));
		setBounds(getX(), getY(), getWidth(), getHeight());
		this.bob = bob;
		signal = new Signal(getX(), 90);
		return this;
	}

	public void act(float delta) {

		// soundPending makes the launch sound play once, when the kunai first rises above 0.
		if(soundPending && getY()>0 && Constants.audio){
			Assets.kunais.play();
			soundPending=false;
		}

		moveBy(Constants.SPEED, 0);
		updateBounds();
		if(started){
			if(getY()>1000){
				started = false;
				signal.started = false;
			}			
			if(triggered){
				super.act(delta);
				signal.started = true;
			}
			// Also true once the kunai is behind Bob, since the difference is then negative.
			if(getX() - bob.getX() < 150)
				triggered = true;
			signal.act(delta);
		}
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		animTime += Gdx.graphics.getDeltaTime();

		if(this.getY()<0 && signal.started)
			signal.draw(batch, parentAlpha);

		batch.draw(Assets.kunai.getKeyFrame(animTime), getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1f, 1f, -90);

	}
	private void updateBounds(){
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}
	public Rectangle getBounds() {
		return bounds;
	}

}
