/*
 * Ground block drawn at twice the Assets.block region size that scrolls by Constants.SPEED each
 * frame while started and keeps getBounds current.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class Ground extends Actor {

	private Rectangle bounds = new Rectangle();
	public boolean started = true;
	
	public Ground(float x, float y){	
		setPosition(x, y);
		setWidth(Assets.block.getRegionWidth()*2);
		setHeight(Assets.block.getRegionHeight()*2);

		setBounds(getX(), getY(), getWidth(), getHeight());

	}

	@Override
	public void act(float delta) {
		if(started){
			moveBy(Constants.SPEED,0);
			updateBounds();	
			// Once the block is a full width past the left edge, started turns off and it stops
			// moving.
			if(getX()<-Assets.block.getRegionWidth()*2){
				started= false;
			}
			super.act(delta);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		// The size doubles as the origin, so any rotation pivots on the top-right corner.
		batch.draw(Assets.block, getX(), getY(), getWidth(), getHeight(), getWidth(), getHeight(), 1f, 1f, getRotation());

	}
	private void updateBounds(){
		bounds.set(getX(), getY(), getWidth(), getHeight());
		
	}
	public Rectangle getBounds() {
		return bounds;
	}
}
