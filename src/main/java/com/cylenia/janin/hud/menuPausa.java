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

/**
 * Overlay with the pause panel and three buttons. It has children only while active, and act and
 * draw do nothing otherwise.
 */
public class menuPausa extends Group {
    private MenuP menup;
    protected ActionResolver ar;
    private boolean active;
    private TextureAtlas buttonsAtlas;
    private Skin buttonASkin;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;

    public menuPausa(ActionResolver ar) {
        this.ar=ar;
        active=false;
        menup=new MenuP();
        buttonsAtlas = Assets.atlas;
        buttonASkin = new Skin();
        buttonASkin.addRegions(buttonsAtlas);
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = buttonASkin.getDrawable("homebut");
        style.down = buttonASkin.getDrawable("homebut");
        buttonA = new Button(style);
        buttonA.setHeight(70);
        buttonA.setWidth(70);
        buttonA.setPosition(555,180);

        buttonA.addListener(new InputListener(){


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The home button ends the application through Gdx.app.exit instead of changing
                // screen.
                Gdx.app.exit();
            }
        });

        Button.ButtonStyle styleB = new Button.ButtonStyle();
        styleB.up = buttonASkin.getDrawable("audiobutton");
        styleB.down = buttonASkin.getDrawable("audiobutton");
        styleB.checked = buttonASkin.getDrawable("audiobut");

        buttonB = new Button(styleB);
        buttonB.setHeight(70);
        buttonB.setWidth(70);
        buttonB.setPosition(180,180);

        buttonB.addListener(new InputListener(){


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Audio is flipped before the click sound, so the click is heard only when audio
                // has just been turned on.
                Constants.audio=!Constants.audio;
                if(Constants.audio)Assets.tiki.play(.5f);

            }
        });

        Button.ButtonStyle styleC = new Button.ButtonStyle();
        styleC.up = buttonASkin.getDrawable("leaderboard");
        styleC.down = buttonASkin.getDrawable("leaderboard");

        buttonC = new Button(styleC);
        buttonC.setHeight(70);
        buttonC.setWidth(70);
        buttonC.setPosition(375,165);

        buttonC.addListener(new InputListener(){


            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(Constants.audio){
                    Assets.tiki.play(.5f);
                }
                // When not signed in, the first tap only starts login; the leaderboard opens on a
                // later tap.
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
     * The panel is added first so the buttons draw on top of it. Every call flips active, so the
     * calls must alternate with pausing and unpausing.
     */
    public void switcher(){
        if(!active){
            addActor(menup);
            addActor(buttonA);
            addActor(buttonB);
            addActor(buttonC);


        }
        else {
            removeActor(buttonA);
            removeActor(buttonB);
            removeActor(buttonC);
            removeActor(menup);
        }
        active=!active;
    }

    public class MenuP extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Resets the tint so the panel keeps full colour even though GameScreen turns the
            // batch gray while paused.
            batch.setColor(Color.WHITE);

            // A 500x280 panel at (153,110) in the 800x480 world, centred near (403,250).
            batch.draw(Assets.pausa,
                    153, 110, 0, 0, 500, 280, 1, 1, 0);

        }
    }
}
