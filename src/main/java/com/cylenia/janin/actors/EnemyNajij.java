/*
 * Enemy that lurks at the foot of a Bamboo and strikes when Bob's bounds overlap that bamboo. It
 * attacks once per Bob reset, using bob.hittable as the marker, and can be shot by tapping, which
 * calls Bob.shot and plays a knock-back before hiding.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class EnemyNajij extends Actor {
	private boolean attacking;
	private float animTime;
	private Bamboo bamboo;
	private Bob bob;
	public boolean started;
	public boolean morto;

	public EnemyNajij(Bob bob, Bamboo b){
		this.bob = bob;
		init(b);
		started = false;
		// Overrides the morto=false set by init, so a new enemy stays inert until init runs again.
		morto = true;
	}
	public void init(Bamboo b){
		setRotation(0);
		bamboo = b;
		attacking = false;
		setX(b.getX()-50);
		setY(-55);
		setHeight(150);
		setWidth(150);
		setOrigin(50, 50);
		setVisible(true);
		morto=false;
		addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				if(!morto){
					if(Constants.audio)
						Assets.shot.play();
					alertbob();
					 // After a 0.15 s pause it flies 60 right and 90 up while turning -130
					 // degrees, then drops 100 and hides.
					 addAction(Actions.sequence(Actions.moveBy(0,0,0.15f),Actions.parallel(Actions.moveBy(60,90,0.6f),Actions.rotateBy(-130,0.2f)),Actions.moveBy(0, -100, 0.6f),Actions.visible(false)
								));
					morto = true;
				}
								return true;

			}
		});
	}
	private void alertbob(){
		bob.shot(this);
	}
	@Override
	public void act(float delta) {
		if(started){
			// Fires once: bob.hittable becomes true below and Bob.init clears it.
			if(this.isVisible() && bob.getBounds().overlaps(bamboo.getBounds()) && bob.hittable== false
					&& !morto){
				if(Constants.audio)
					Assets.janinHit.play();
				addAction(Actions.moveBy(0,160,0.1f));
				attacking = true;
				bob.crash();
				bob.hittable = true;
			}
			moveBy(Constants.SPEED, 0);
			// Actions, including the pop-up and death animations, run only while started.
			super.act(delta);
		}
		if(getX()<-50){
			morto=true;
			setVisible(false);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(!attacking){	
			batch.draw(Assets.najij, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}
		else{
			// animTime advances only while attacking, so the attack animation starts at its first
			// frame.
			animTime += Gdx.graphics.getDeltaTime();
			batch.draw(Assets.najijattack.getKeyFrame(animTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

		}
	}
}
