/*
 * Flying enemy group that players shoot by tapping. init places it at x 820 and arms a touch
 * listener; act scrolls it while started and retires it once it passes x -60. A tap on a live
 * enemy calls Bob.shot, plays a fall animation and sets morto so it counts once.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class EnemyFlappy extends Group {
	float animTime;
	private Rectangle bounds;
	public boolean morto;
	public boolean started;
	private Bob bob;

	public EnemyFlappy(float y, Bob bob){
		this.bob = bob;
		started = false;
		// Starts dead and without bounds; init must run before getBounds returns a rectangle.
		morto = true;
	}

	private void alertbob(){
		bob.shot(this);
	}

	public void init(float y){
		setVisible(true);
		setX(820);
		morto=false;
		// Each init adds another listener, but they share morto, so one tap still scores once.
		addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				if(!morto){
					if(Constants.audio)
						Assets.shot.play();
					// A fresh Rectangle that the next started act refills with the current
					// position.
					bounds = new Rectangle();
					alertbob();
					addAction(Actions.sequence(Actions.moveBy(0,0,0.15f),Actions.rotateTo(90,0.02f),Actions.moveBy(0, -400, 1),Actions.visible(false)
							));

					morto= true;
				}
				return true;

			}
		});
		setY(y);
		setWidth(80);
		setHeight(80);
		bounds = new Rectangle(this.getX(), this.getY() , this.getWidth(), this.getHeight());
		setVisible(true);
		setRotation(0);
	}
	public void act(float delta) {
		super.act(delta);
		if(started){
			moveBy(Constants.SPEED-0.1f, 0);
			updateBounds();
		}
		if(getX()<-60){
			morto = true;
			setVisible(false);
		}
	}

	public void draw(Batch batch, float parentAlpha) {
		animTime += Gdx.graphics.getDeltaTime();
		batch.draw(Assets.flappy.getKeyFrame(animTime), getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1f, 1f, getRotation());
	}

	private void updateBounds(){
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}
	public Rectangle getBounds() {
		return bounds;
	}


}
