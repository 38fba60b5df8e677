/*
 * Static help overlay: act does nothing, and draw writes fixed lines of text with the shared font
 * at set positions.
 */
package com.cylenia.janin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cylenia.janin.utils.Assets;

public class Tutorial extends Actor {
	
	@Override
	public void act(float delta) {}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Assets.font.draw(batch,"Welcome to Janin!",220, 420);
		Assets.font.draw(batch, "Left/Right side tap = go Left/Right ",50, 340);
		Assets.font.draw(batch, "Double tap = Double Jump! ",150, 280);
		Assets.font.draw(batch, "1 bamboo = 1 point ",220, 220);
		Assets.font.draw(batch, "1 coin = 5 points ",250, 160);
		Assets.font.draw(batch, "Tap to kill enemy = 5 points ",140, 100);
		// Shrinks the shared font to 0.6 for the tip line, then sets it to 0.75, which leaves the
		// font at 0.75 for any later text.
		Assets.font.getData().setScale(0.6f);
		Assets.font.draw(batch, "Tip: press jump when Janin is touching a bamboo!",0, 30);
		Assets.font.getData().setScale(0.75f);
	}
}
