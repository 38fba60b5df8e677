/*
 * Stage that runs one play session. init rebuilds every actor: scrolling backgrounds, five bamboo
 * platforms, Bob, ground, enemies, coin, HUD and the on-screen buttons. act steps the
 * WorldController every frame, but it advances the other actors only once started is set.
 * Platforms are recycled through changeBamboo, which places a bamboo a random gap after lastBlock
 * in a lane that lastPosY shifts by one step, then spawns enemies and a coin from it. Score
 * counters and the difficulty timer live here for the HUD and the controller to read.
 */
package com.cylenia.janin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.cylenia.janin.actors.Bamboo;
import com.cylenia.janin.actors.Bob;
import com.cylenia.janin.actors.Coin;
import com.cylenia.janin.actors.Enemy;
import com.cylenia.janin.actors.EnemyFlappy;
import com.cylenia.janin.actors.EnemyNajij;
import com.cylenia.janin.actors.EnemyO;
import com.cylenia.janin.actors.Ground;
import com.cylenia.janin.hud.BtnPause;
import com.cylenia.janin.hud.Hud;
import com.cylenia.janin.utils.ActionResolver;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class Level extends Stage {
	public Preferences prefs = Gdx.app.getPreferences("PreferenceName");
	public int punteggio;
	public int bambooTouched, fKilled, nKilled;
	private InfiniteScrollBg background0, background1,background3;
	public Bob bob;
	public Bamboo lastBlock;
	public boolean started;
	public boolean paused=false;
	/**
	 * Lane index, kept within 1..3 by creaBamboo and changeBamboo and passed to each new bamboo.
	 */
	private int lastPosY;
	/**
	 * Time in ms of the last spawn roll. It starts at 0, so the first check in generateEnemy
	 * passes once speed allows.
	 */
	private long enemytime;
	/**
	 * speedup is when speed last rose; speedupfact is the wait in ms before the next rise, growing
	 * by 5000 each time.
	 */
	private long speedup,speedupfact;
	/**
	 * True while Bob still has his one double jump; init restores it and WorldController clears
	 * it.
	 */
	public boolean doubleJump;
	private Coin coin;
	private InfiniteScrollBg cloudA,cloudB;
	private Ground ground;
	private Enemy enemy;
	private EnemyO enemyo;
	private Hud hud;
	ShapeRenderer shapeRenderer;
	private EnemyFlappy enemyFlappy;
	private EnemyNajij najij;
	/**
	 * The controller keeps this stage and reads level.bob only when it is called, so it may be
	 * built before bob is assigned.
	 */
	private WorldController worldController=new WorldController(this);

	public Level(FitViewport viewport,ActionResolver ar) {
		super(viewport);
		coin = new Coin(0, 0,bob);
		lastBlock = new Bamboo(384, 0);
		bob = new Bob(this);
		ground = new Ground(0, 0);
		enemy = new Enemy(0,bob);
		enemyo = new EnemyO(1200,220);
		hud = new Hud(this);
		shapeRenderer=new ShapeRenderer();
		enemyFlappy = new EnemyFlappy(300,bob);
		// najij starts with the constructor's first bamboo; init replaces lastBlock with a fresh
		// one afterwards.
		najij = new EnemyNajij(bob,lastBlock);
		najij.setVisible(false);
		init(ar);
	}
	
	@Override
	public void draw() {
		super.draw();
	}

	public void init(ActionResolver ar) {
		// Removes every actor so a restart begins empty. The reused bob, enemies and coin are all
		// re-added below.
		clear();
		punteggio = 0;
		bambooTouched = 0;
		fKilled=0;
		nKilled=0;
		najij.setVisible(false);
		enemyFlappy.setVisible(false);
		lastPosY = 1;
		doubleJump=true;
		started = false;
		// The speed-up timer starts now, so the first rise comes after 10000 ms.
		speedup=TimeUtils.millis();
		lastBlock = new Bamboo(384, 0);
		speedupfact=10000;
		
		// The speed argument is seconds per loop, so a lower value scrolls faster. background3
		// covers twice the stage width in 45 s, which makes it the quickest layer.
		background0 = new InfiniteScrollBg(getWidth() * 2, 400, Assets.superback, 175f, 65);
		background1 = new InfiniteScrollBg(getWidth() * 2, getHeight()-20f, Assets.monte, 180f, -30);
		background3 = new InfiniteScrollBg(getWidth() * 2, getHeight(), Assets.davanti, 45f, -40);
		cloudA = new InfiniteScrollBg(getWidth(), 200, Assets.cloudB, 80f, 280);
		cloudB = new InfiniteScrollBg(getWidth(), 200, Assets.cloudA, 60f, 280);
		// Add order is draw order: backgrounds first, then platforms and characters, with HUD and
		// buttons last on top.
		addActor(background0);
		addActor(background1);
		addActor(background3);
		addActor(cloudB);
		addActor(cloudA);
		
		// Each bamboo is placed 150 to 250 px after the previous one, starting from the one at x
		// 384. Five gaps of about 200 end near x 1384.
		for (int i = 0; i < 5; i++) {
			creaBamboo();
			
		}
		bob.init();
		bob.jump=true;
		ground.setPosition(0, 0);
		ground.started = true;
		addActor(ground);
		addActor(bob);

		// The basic enemy is reset to x 0 and left unstarted; generateEnemy starts it once speed
		// passes the threshold.
		enemy.init(0,bob);
		enemy.started = false;
		addActor(enemy);

		enemyo.init(1200,220);
		enemyo.started = false;
		enemyo.setVisible(false);
		addActor(enemyo);
		
		addActor(enemyFlappy);
		
		addActor(najij);

		coin.setVisible(false);
		addActor(coin);

		addActor(hud);
		addActor(new BtnPause(this,ar));
		addActor(new Sx());
		addActor(new Dx());
	}

	public void creaBamboo() {
		int changePos = MathUtils.random(1, 2);

		// A float in [0,5) truncated gives 0 to 4.
		int dice = (int) MathUtils.random(0f, 5f);

		// Reads as (changePos == 1 && lastPosY < 3) || lastPosY == 1. Lane 1 always rises to 2,
		// lane 3 always falls to 2, and lane 2 goes to 3 or 1 with equal odds.
		if (changePos == 1 && lastPosY < 3 || lastPosY == 1)
			lastPosY += 1;
		else if (lastPosY > 1)
			lastPosY -= 1;
			// This runs on every call; only the two lane updates above depend on the if.
			Bamboo bamboo = new Bamboo(lastBlock.getX() + (int)MathUtils.random(150f, 250f), lastPosY);
			lastBlock = bamboo;
			bamboo.setMarcio(dice);
			addActor(bamboo);
		
	}
		

	
	@Override
	public void act(float delta) {
		// The controller runs even before the start, so a right press can set started and input
		// still moves Bob.
		worldController.update(delta);
		if (started) {
			bob.started = true;
			// Only the started stage advances every actor; before that, scrolling and enemies stay
			// frozen.
			super.act(delta);
			// Intervals grow 10 s, then 15 s, then 20 s: after the first rise speedupfact is
			// 15000, and the timer restarts at each rise.
			if(TimeUtils.millis()-speedup>speedupfact) {
				speedupfact +=5000;
				Constants.speedUp();
				speedup=TimeUtils.millis();
			}
		} else {
			// Before the start, only Bob is stepped.
			bob.act(delta);

			// This is an exact float check, so jump is cleared only when Bob rests at exactly y
			// 80.
			if (bob.getY() == 80) {
				bob.jump = false;
			}
		}
	}

	public void generateEnemy(Bamboo bamboo,Bamboo previousBlock) {
		// Here lastBlock is still the previous platform, so the enemy appears midway in the gap
		// before the new bamboo.
		if (Constants.SPEED < -2 &&!enemy.started) {
			enemy=enemy.init((bamboo.getX() + lastBlock.getX()) / 2,bob);
			enemy.started = true;
		}
		// At most one roll every 5 s. enemytime resets even when the chosen enemy is busy and
		// nothing spawns.
		if (Constants.SPEED < -2 &&TimeUtils.millis() - enemytime > 5000) {
		// Gives 0, 1 or 2, inclusive. Each branch spawns only if its enemy is free: enemyo not
		// started, or flappy or najij with morto set.
		int random=MathUtils.random(0, 2);
			if (!enemyo.started && random==0) {
				enemyo=enemyo.init(1200, MathUtils.random(150, 250));
				enemyo.started = true;
			}else if (random==1) {
				if (enemyFlappy.morto) {
					enemyFlappy.init(300);
					enemyFlappy.started = true;
				}
			}else if(najij.morto&&random==2) {
				najij.started=true;
				// najij is placed from previousBlock, the platform before the one being recycled.
				najij.init(previousBlock);
			}
			enemytime = TimeUtils.millis();
		}
	}

	
	/**
	 * Reuses an existing bamboo rather than creating one. The gap is 200 to 250 px, tighter than
	 * the 150 to 250 of the initial set.
	 */
	public void changeBamboo(Bamboo bamboo) {
		int changePos = MathUtils.random(1, 2);

		int dice = (int) MathUtils.random(0f, 5f);

		if (changePos == 1 && lastPosY < 3 || lastPosY == 1)
			lastPosY += 1;
		else if (lastPosY > 1)
			lastPosY -= 1;
		bamboo.init(lastBlock.getX() + (int)MathUtils.random(200f, 250f), lastPosY);
		
		// Must run before lastBlock is updated below, because generateEnemy reads lastBlock as the
		// previous platform.
		generateEnemy(bamboo,lastBlock);
		bamboo.setMarcio(dice);
		generateMoney(bamboo);
		lastBlock = bamboo;
	}
	
		private void generateMoney(Bamboo bamboo) {
		// random(0, 0) always yields 0, so a coin goes on each recycled bamboo whenever the coin
		// is not visible.
		int dice = MathUtils.random(0, 0);
		
		if (dice == 0&&!coin.isVisible()) {
		
			// The coin is placed 7 px left of the bamboo, at a y equal to the bamboo's height.
			coin.init(bamboo.getX()-7, bamboo.getHeight());

		}
	}

	public void addPunteggio() {
		punteggio++;
		bambooTouched++;
	}

	public int getPunteggio() {
		return punteggio;
	}


	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Any touch release clears Bob's shot flag before the stage dispatches the event.
		bob.shot = false;
		return super.touchUp(screenX, screenY, pointer, button);
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Arrow keys call the same controller methods as the on-screen buttons, so keyboard and
		// touch share one key state.
		if (keyCode == Keys.LEFT)
			worldController.leftPressed();
		
		if (keyCode == Keys.RIGHT)
			worldController.rightPressed();

		return super.keyDown(keyCode);
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.LEFT)
			worldController.leftReleased();
	
		if (keycode == Keys.RIGHT)
			worldController.rightReleased();
		return super.keyUp(keycode);
	}
	
	/**
	 * Outlines, in yellow, every actor whose class is exactly Bamboo (a subclass would not match)
	 * and then Bob's bounds, using the stage camera.
	 */
	public void drawRect() {
		shapeRenderer.setProjectionMatrix(getCamera().combined);
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(1, 1, 0, 1);
		for (Actor a : getActors()) {
			if (a.getClass() == Bamboo.class) {
				Rectangle rec = (((Bamboo) a).getBounds());
				shapeRenderer.rect(rec.x, rec.y, rec.width, rec.height);
			}
		}
		shapeRenderer.rect(bob.getBounds().x, bob.getBounds().y, bob.getBounds().width, bob.getBounds().height);
		shapeRenderer.end();
	}
	
	 /**
	  * Right button, 100 by 82 at x 700. Returning true from touchDown makes the stage send the
	  * matching touchUp here, which releases right.
	  */
	 public class Dx extends Button {
		 public Dx(){
			
			 	Skin  buttonSkin = new Skin ();
			    buttonSkin.addRegions(Assets.atlas);

			    ButtonStyle style = new ButtonStyle ();
			    // The same drawable is used for up and down, so a press shows no visual change.
			    style .up = buttonSkin.getDrawable("dx");
			    style .down = buttonSkin.getDrawable("dx");
			 
			    setStyle(style);
			    setHeight(82);
			    setWidth(100);
			    setPosition(700,0);
			    
			
			 addListener(new InputListener() {
				 
				 @Override
			        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
					 worldController.rightPressed();
			            
			            return true;
			        }
			
			        @Override
			        public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			        	worldController.rightReleased();
			        }
			        
			    });
		 }
	 }
	 
	 
	 /**
	  * Left button, mirroring Dx at x 0 and driving the left controls.
	  */
	 public class Sx extends Button{
		 public Sx() {
			 
			Skin buttonSkin = new Skin();
			buttonSkin.addRegions(Assets.atlas);

		    ButtonStyle style = new ButtonStyle ();
		    style .up = buttonSkin.getDrawable("sx");
		    style .down = buttonSkin.getDrawable("sx");
		 
		    setStyle(style);
		    setHeight(82);
		    setWidth(100);
		    setPosition(0,0);
		   
		    
		
			 addListener(new InputListener() {
				 
				 @Override
			        public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
					
					 worldController.leftPressed();
			            
			            return true;
			        }
			
			        @Override
			        public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			        	worldController.leftReleased();
			        }
			    });
			 
		 }
		 
	 }
	
}
