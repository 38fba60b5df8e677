/*
 * Scrolling bamboo obstacle drawn as a stack of tiles misura units tall, with a leaves overlay
 * unless bloccomarcio is set. Instances are reused: init resets size, flags, rotation and actions,
 * then act shifts the stalk by Constants.SPEED per frame and refreshes the rectangle that
 * getBounds returns.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class Bamboo extends Actor {

	private Rectangle bounds = new Rectangle();
	private float misura; 
	private boolean bloccomarcio;

	public Bamboo(float x, float height) {	
		misura =45;
		init(x, height);
	}

	public void init(float x, float height){

		clearActions();
		setPosition(x, 0);
		setWidth(Constants.BAMBOOWIDTH);
		// The height argument counts tiles: 3 gives 135 units, which draw splits into tiles at y
		// 0, 45 and 90.
		setHeight(height * misura );

		bloccomarcio = false;
		//to reset 
		setRotation(0);
		setVisible(true);

		setBounds(getX(), getY(), getWidth(), getHeight());

	}

	@Override
	public void act(float delta) {
		moveBy(Constants.SPEED,0);
		updateBounds();
		super.act(delta);
	}
	public void crash(){
		clearActions();
		// Tilts 25 degrees over half a second, then hides the stalk and parks it at x -20.
		addAction(Actions.sequence(Actions.rotateBy(25,0.5f),Actions.visible(false),
				Actions.moveTo(-20,0)
				));
	}
	public void touched(){
		// Writes a shared global, so the next jump Bob starts uses a speed of 11.
		Constants.JUMP_SPEED=11;
		// Four left-right shakes of 5 units, 0.05 s each, about 0.2 s in all.
		addAction(Actions.repeat(4,Actions.sequence(
				Actions.moveBy(-5,0,0.025f),
				Actions.moveBy(5,0,0.025f)
				)));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for(int i=0; i< getHeight()/misura;i++){
			if(!bloccomarcio){
				batch.draw(Assets.bamboo, getX(), i*misura + getY(), getX(), getY(), getWidth(), misura, 1f, 1f, getRotation());
			}
			else{
				batch.draw(Assets.marcio, getX(), i*misura + getY(), getX(), getY(), getWidth(), misura, 1f, 1f, getRotation());

			}
		}
		if(!bloccomarcio){
			batch.draw(Assets.leaves, getX()-13, -10, 0, 0, 50, getHeight()+25, 1f, 1f, getRotation());
		}

		
	}
	private void updateBounds(){
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}
	public Rectangle getBounds() {
		return bounds;
	}
	public void setMarcio(int marcio){

		// Only 0 sets the flag; other values leave it as is, and only init clears it.
		if(marcio == 0)
			bloccomarcio = true;

	}
	public boolean isMarcio(){

		return bloccomarcio;
	}
}
