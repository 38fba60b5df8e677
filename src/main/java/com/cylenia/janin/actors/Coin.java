package com.cylenia.janin.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

/**
 * Coin worth 5 points. It moves with the world and hides itself once it has left the screen, so
 * Level can place it on a recycled bamboo again.
 */
public class Coin extends Actor {
	float animTime;

	public Coin(float x, float y, Bob bob){
		init(x, y);
	}

	public void init(float x, float y){
		// 40 wide, so x - 7 centres it over the 25-wide bamboo.
		setPosition(x, y);
		setWidth(40);
		setHeight(40);
		setVisible(true);
	}

	@Override
	public void act(float delta) {
		moveBy(Constants.SPEED, 0);
		super.act(delta);
		if(getX()<-getWidth())
			setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		animTime += Gdx.graphics.getDeltaTime();
		batch.draw(Assets.coin.getKeyFrame(animTime), getX(), getY(), getWidth(), getHeight());
	}
}
