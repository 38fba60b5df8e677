/*
 * Runs one game session: unless the level is paused, each frame checks collisions, advances the
 * level and recycles bamboo, then draws the level. Collisions change the score, jump state and
 * Bob's hit flag. When Bob falls out of view, the run's stats go to preferences and to Google Play
 * Games if signed in, and the level is rebuilt.
 */
package com.cylenia.janin.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.cylenia.janin.BounceBTO;
import com.cylenia.janin.Level;
import com.cylenia.janin.Tutorial;
import com.cylenia.janin.actors.Bamboo;
import com.cylenia.janin.actors.Bob;
import com.cylenia.janin.actors.Coin;
import com.cylenia.janin.actors.Enemy;
import com.cylenia.janin.actors.EnemyFlappy;
import com.cylenia.janin.actors.EnemyO;
import com.cylenia.janin.actors.Ground;
import com.cylenia.janin.hud.BtnPlay;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

import java.util.Iterator;

public class GameScreen implements Screen {
    public BounceBTO bto;
    public Level lv;
    /**
     * The bamboo last scored on, so standing on the same bamboo over many frames adds points only
     * once.
     */
    private Actor prevC;
    private Preferences prefs;


    public GameScreen(final BounceBTO bto) {
        this.prefs = Gdx.app.getPreferences("PreferenceName");
        this.bto=bto;
        lv=new Level(new FitViewport(Constants.WIDTH,Constants.HEIGHT),bto.ar);

    }
    public void render(float delta) {

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0f,0f,0f,1f);

        // Collisions are tested before act, so they use positions from the previous frame's
        // movement; paused frames skip all three steps and tint the batch gray instead.
        if (!lv.paused) {
            testCollisions();
            lv.act(delta);
            removeGoneActors();

        }else{
            lv.getBatch().setColor(Color.GRAY);
        }
        lv.draw();
        // the tutorial is shown only once, on first play
        if(prefs.getInteger("ciccio")!=-1) {
            // getInteger returns 0 for a missing key, so on the first run the value differs from
            // -1 and the tutorial shows; writing -1 makes later frames and runs skip it. Pausing
            // takes effect from the next frame, and BtnPlay unpauses.
            lv.paused = true;
            Tutorial tut = new Tutorial();
            lv.addActor(tut);

            lv.addActor(new BtnPlay(lv, this, tut).playButton);
            prefs.putInteger("ciccio", -1);
            prefs.flush();
        }

    }


    private void removeGoneActors() {
        Iterator<Actor> iter = lv.getActors().iterator();

        while (iter.hasNext()) {
            Actor a = iter.next();

            if (a.getClass() == Bamboo.class) {
                Bamboo m = (Bamboo) a;

                // A bamboo is handed back to the level once its right edge reaches 0, for example
                // x of -80 with width 80.
                if (m.getX() + m.getWidth() <= 0) {

                    lv.changeBamboo(m);
                }

            }

        }

        if(lv.bob.getY()<-100) {
            // The death sound plays only if Bob has not already been hit, since hits play their
            // own sound.
            if(Constants.audio&&!lv.bob.hittable)Assets.death.play(.2f);
            if(prefs.getInteger("highScore")<lv.getPunteggio()) {
                prefs.putInteger("highScore", lv.getPunteggio());
                prefs.flush();
            }

            // Kill counts accumulate across runs, so the achievement checks below use lifetime
            // totals, not this run's.
            prefs.putInteger("ef",prefs.getInteger("ef")+lv.fKilled);
            prefs.flush();

            prefs.putInteger("en",prefs.getInteger("en")+lv.nKilled);
            prefs.flush();

            if(bto.ar.getSignedInGPGS()){
                bto.ar.submitScoreGPGS(lv.getPunteggio());
                bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_01");
                // Thresholds are cumulative: a score of 320 unlocks ACHIEVEMENT_ID_02 and _03 but
                // not _04, while _01 unlocks on every signed-in run.
                if(lv.getPunteggio()>=100)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_02");
                if(lv.getPunteggio()>=300)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_03");
                if(lv.getPunteggio()>=500)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_04");
                if(lv.bambooTouched>=10)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_05");
                if(lv.bambooTouched>=30)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_06");
                if(lv.bambooTouched>=50)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_07");
                if(lv.bambooTouched>=100)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_08");
                if(lv.bambooTouched>=200)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_09");
                if(prefs.getInteger("en")>=1)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_10");
                if(prefs.getInteger("en")>=20)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_11");
                if(prefs.getInteger("en")>=50)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_12");
                if(prefs.getInteger("ef")>=1)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_13");
                if(prefs.getInteger("ef")>=20)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_14");
                if(prefs.getInteger("ef")>=50)bto.ar.unlockAchievementGPGS("ACHIEVEMENT_ID_15");
            }
            Constants.resetConstants();
            lv.init(bto.ar);

        }
    }

    /**
     * Builds each actor's box from its position and size and compares it with Bob's bounds; for
     * each actor, only the first matching branch applies.
     */
    private void testCollisions() {
        Rectangle r1 = lv.bob.getBounds();

        for (Actor b : lv.getActors()) {
            Rectangle r2 = new Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight());

            // EnemyO boxes are shifted 20 units down, so it collides lower than it draws.
            if (b.getClass() == EnemyO.class)r2.setY(r2.getY()-20);
            if(!r1.overlaps(r2))continue;




            // A landing needs Bob unhit and his bottom within the bamboo's top 64 units: for a
            // bamboo at y 0 with height 300, Bob's y must exceed 236.
            if ((!lv.bob.hittable && b.getClass() == Bamboo.class) && (r1.y > (r2.getY()+r2.getHeight()-64))) {
                Constants.DAMP=0.3f;
                lv.doubleJump=true;
                Bamboo bamboo = (Bamboo) b;
                bamboo.touched();
                lv.bob.state=Bob.State.IDLE;
                if(bamboo.isMarcio())bamboo.crash();

                // score only once per bamboo landed on
                if(b!=prevC){
                    lv.addPunteggio();
                    prevC = b;

                }



            }
            else if((b.getClass() == Coin.class)&&(b.isVisible())){

                // Hiding the coin makes the isVisible test fail on later frames, so each coin pays
                // 5 only once.
                lv.punteggio+=5;
                if(Constants.audio)Assets.pickup.play();
                b.setVisible(false);


            }

            else if(((b.getClass() == Ground.class)) && (lv.bob.getY()<70)){
                lv.bob.state=Bob.State.IDLE;
                Constants.JUMP_SPEED=11f;
                lv.doubleJump=true;

            }


            else if((!Constants.scudo&&b.getClass() == Enemy.class)&&(!lv.bob.hittable) ||
                    (!Constants.scudo&&b.getClass() == EnemyO.class)&&(!lv.bob.hittable) ||
                    (!Constants.scudo&&b.getClass() == EnemyFlappy.class)&&(!lv.bob.hittable)&&(r1.x<b.getX())) {

                // In the enclosing test && binds tighter than ||, so each enemy type is its own
                // case, and EnemyFlappy counts only while Bob's left edge is left of its x; a
                // hidden EnemyFlappy passes that test but triggers nothing here.
                if((b.getClass() == EnemyFlappy.class)&&(b.isVisible())) {
                    b.addAction(Actions.moveTo(r1.x-10, r1.y + r1.height / 2, .1f));

                  lv.bob.crash();

                if(Constants.audio)Assets.janinHit.play();
                // Setting hittable marks Bob as already hit; every enemy and landing test requires
                // it false, so later frames ignore enemies and bamboo.
                lv.bob.hittable=true;
                  System.out.println("qui");
                }else if(b.getClass() != EnemyFlappy.class) {
                    System.out.println("e qui");
                    lv.bob.crash();

                    if(Constants.audio)Assets.janinHit.play();
                    lv.bob.hittable = true;
                }
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        lv.getViewport().update(width, height);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(lv);
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void dispose() {
        lv.dispose();
    }

    public void showPause(Actor actor){
        lv.addActor(actor);
    }

    public void setMenuPrincipal() {
        bto.setScreen(bto.menu);
    }

    public void pause() {}

    public void resume() {}
}
