/*
 * Builds a standalone play button that resumes a level paused for the tutorial. The constructor
 * styles a 70 by 70 button from the shared atlas and places it at 710,400, the same spot the pause
 * button uses. On release, the listener clears the level's paused flag through the screen, then
 * takes both the tutorial and the button itself off the stage.
 */
package com.cylenia.janin.hud;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.cylenia.janin.Tutorial;
import com.cylenia.janin.screens.GameScreen;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

/**
 * This is not an actor itself. The caller adds playButton to the stage, and it removes itself
 * after a single tap.
 */
public class BtnPlay {
    private Stage stg;
    private GameScreen gs;
    private Tutorial tut;
    private TextureAtlas buttonsAtlas;
    private Skin buttonSkin;
    public Button playButton;

    public BtnPlay(Stage stg,final GameScreen gs,final Tutorial tut) {
        this.stg=stg;
        this.gs=gs;
        this.tut=tut;

        buttonsAtlas = Assets.atlas;
        buttonSkin = new Skin();
        buttonSkin.addRegions(buttonsAtlas);
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = buttonSkin.getDrawable("playbut");
        style.down = buttonSkin.getDrawable("pausebut");
        playButton = new Button(style);
        playButton.setHeight(70);
        playButton.setWidth(70);
        playButton.setPosition(710,400);

        playButton.addListener(new InputListener(){


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            // Because touchDown returned true, this runs for any release of a touch that began on
            // the button, even one ending off it, since there is no isOver check.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(Constants.audio)Assets.tiki.play(.5f);
                gs.lv.paused=false;

                tut.remove();
                playButton.remove();


            }
        });

    }
}
