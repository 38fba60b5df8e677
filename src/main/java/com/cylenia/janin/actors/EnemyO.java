/*
 * Shuriken that flies in from x 1200 at a given height while spinning, with a warning Signal at
 * the right screen edge until it crosses into view. Its actions, signal and bounds update only
 * while started is set from outside; it plays its sound once on entering the screen and stops past
 * x -110.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class EnemyO extends Actor {

	private Signal signal;
	private Rectangle bounds = new Rectangle();
	public boolean started;
	private boolean soundPending;
	
	public EnemyO(float x, float y){
		init(x,y);
	}
	
	
	public EnemyO init(float x, float y){

		
		soundPending = true;
		setVisible(true);
		setWidth(40);
		setHeight(40);
		setY(y);
		setX(1200);
		setBounds(getX(), getY(), getWidth(), getHeight());
		signal = new Signal(Constants.WIDTH-20, getY());
		clearActions();
		// 2000 units in 3.8 s ends at -800; x -110 is reached after about 2.49 s.
		addAction(Actions.sequence(
				Actions.moveBy(-2000, 0, 3.8f)));
		addAction(Actions.forever(Actions.rotateBy(360, 0.3f)));
		return this;
	}

	public void act(float delta){
		if (soundPending && getX()<Constants.WIDTH && Constants.audio){
			Assets.kunais.play();
			soundPending=false;
		}

		if(started){
			signal.act(delta);	
			super.act(delta);
			updateBounds();
			if(getX()< -110){
				started = false;
			}
		}
	}

	public void draw(Batch batch, float parentAlpha){

		// Also starts the signal's wobble, which act then advances.
		if(getX() > Constants.WIDTH){
			signal.started = true;
			signal.draw(batch, parentAlpha);
		}

		batch.draw(Assets.shu, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1f, 1f, getRotation());

	}

	private void updateBounds(){
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}
	public Rectangle getBounds(){
		return bounds;
	}
}
