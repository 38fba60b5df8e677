/*
 * Draws the running score and best score as text each frame, reading both from the level instead
 * of keeping a copy. The best shown is the current score once it passes the stored "highScore"
 * preference: a score of 42 over a stored 30 shows 42.
 */
package com.cylenia.janin.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cylenia.janin.Level;
import com.cylenia.janin.utils.Assets;

public class Hud extends Actor {
    private Level lv;

    public Hud(Level lv) {
        this.lv=lv;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Assets.font.draw(batch, "    Score: " + lv.punteggio, 10, 470);
        if(lv.punteggio>lv.prefs.getInteger("highScore"))Assets.font.draw(batch, "    Best: " + lv.punteggio, 450, 470);
        else Assets.font.draw(batch, "    Best: " + lv.prefs.getInteger("highScore"), 450, 470);
    }
}
