package com.cylenia.janin.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.cylenia.janin.Level;
import com.cylenia.janin.utils.ActionResolver;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

/**
 * Pause toggle for the HUD. It owns a pause menu, adds that menu to the level when built, and
 * shows or hides it on each release.
 */
public class BtnPause extends Button {
    private menuPausa menu;

    public BtnPause(final Level level, final ActionResolver ar){
        menu=new menuPausa(ar);
        level.addActor(menu);
        Skin buttonSkin = new Skin();
        buttonSkin.addRegions(Assets.atlas);
        ButtonStyle style = new ButtonStyle();
        style.up = buttonSkin.getDrawable("pausebut");
        style.down = buttonSkin.getDrawable("pausebut");
        style.checked =  buttonSkin.getDrawable("playbut");
        setStyle(style);
        setHeight(70);
        setWidth(70);
        setPosition(710,400);

        addListener(new InputListener(){


            // Returning true claims the touch, so touchUp is delivered to this listener.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A release off the button is no click: the icon stays, and so do pause and menu.
                if(!getClickListener().isOver(BtnPause.this, x, y))return;
                if(Constants.audio)Assets.tiki.play(.5f);
                // The pause flag and the menu flip together on every click, so the menu is shown
                // exactly when this button has paused the level.
                level.paused=!level.paused;
                menu.switcher();
            }
        });

    }



}
