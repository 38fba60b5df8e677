/*
 * Holds the pause menu: a background panel plus home, audio and leaderboard buttons, which are
 * children of this group only while the menu is active. switcher adds or removes all four together
 * and flips the active flag, and act and draw do nothing while the menu is inactive. The buttons
 * exit the app, flip the global audio flag, or open the Google Play Games leaderboard through the
 * action resolver, starting sign-in first when needed.
 */
package com.cylenia.janin.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.cylenia.janin.utils.ActionResolver;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class menuPausa extends Group {
    private MenuP panel;
    protected ActionResolver ar;
    /**
     * Starts false, so the menu stays hidden until the first switcher call, and only switcher
     * changes it.
     */
    private boolean active;
    private TextureAtlas buttonsAtlas;
    private Skin buttonSkin;
    public Button homeButton;
    public Button audioButton;
    public Button leaderboardButton;

    public menuPausa(ActionResolver ar) {
        this.ar=ar;
        active=false;
        panel=new MenuP();
        buttonsAtlas = Assets.atlas;
        buttonSkin = new Skin();
        buttonSkin.addRegions(buttonsAtlas);
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = buttonSkin.getDrawable("homebut");
        style.down = buttonSkin.getDrawable("homebut");
        homeButton = new Button(style);
        homeButton.setHeight(70);
        homeButton.setWidth(70);
        homeButton.setPosition(555,180);

        homeButton.addListener(new InputListener(){


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            // Releasing closes the whole application through libGDX, not just the menu.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.exit();
            }
        });

        Button.ButtonStyle audioStyle = new Button.ButtonStyle();
        audioStyle.up = buttonSkin.getDrawable("audiobutton");
        audioStyle.down = buttonSkin.getDrawable("audiobutton");
        // Button toggles its own checked state on each click, so this drawable shows after every
        // odd click, apart from the audio flag the listener below flips.
        audioStyle.checked = buttonSkin.getDrawable("audiobut");

        audioButton = new Button(audioStyle);
        audioButton.setHeight(70);
        audioButton.setWidth(70);
        audioButton.setPosition(180,180);

        audioButton.addListener(new InputListener(){


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The flag flips before the sound check, so the click sound plays only when audio
                // has just been turned on.
                Constants.audio=!Constants.audio;
                if(Constants.audio)Assets.tiki.play(.5f);

            }
        });

        Button.ButtonStyle leaderboardStyle = new Button.ButtonStyle();
        leaderboardStyle.up = buttonSkin.getDrawable("leaderboard");
        leaderboardStyle.down = buttonSkin.getDrawable("leaderboard");

        leaderboardButton = new Button(leaderboardStyle);
        leaderboardButton.setHeight(70);
        leaderboardButton.setWidth(70);
        leaderboardButton.setPosition(375,165);

        leaderboardButton.addListener(new InputListener(){


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(Constants.audio){
                    Assets.tiki.play(.5f);
                }
                // When the player is signed in, the leaderboard opens; otherwise this only starts
                // sign-in, so a second tap is needed to see it.
                if (ar.getSignedInGPGS()) {
                    ar.getLeaderboardGPGS();
                } else {
                    ar.loginGPGS();
                }

            }
        });



    }

    @Override
    public void act(float delta) {
        if(active)super.act(delta);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(active)super.draw(batch, parentAlpha);
    }

    /**
     * Adding the panel first makes it draw beneath the buttons. Removing the children instead of
     * hiding them also keeps the buttons from receiving touches while the menu is closed.
     */
    public void switcher(){
        if(!active){
            addActor(panel);
            addActor(homeButton);
            addActor(audioButton);
            addActor(leaderboardButton);


        }
        else {
            removeActor(homeButton);
            removeActor(audioButton);
            removeActor(leaderboardButton);
            removeActor(panel);
        }
        active=!active;
    }

    public class MenuP extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Resets the gray tint the game screen sets on the batch while paused, so the panel,
            // which covers 500 by 280 from 153,110, draws in full color.
            batch.setColor(Color.WHITE);

            batch.draw(Assets.pausa,
                    153, 110, 0, 0, 500, 280, 1, 1, 0);

        }
    }
}
