/*
 * Player actor that, while started, scrolls with the world, jumps when its state is set to IDLE
 * and falls under Constants.GRAVITY while JUMPING. act runs the jump state machine on velocity,
 * then update applies that velocity scaled to 60 frames per second and clamps X to the screen. A
 * Level-built Bob can shoot: shot spawns a Shuriken that flies to the target and adds to the
 * level's punteggio and kill counts.
 */
package com.cylenia.janin.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylenia.janin.Level;
import com.cylenia.janin.utils.Assets;
import com.cylenia.janin.utils.Constants;

public class Bob extends Actor {
	public enum State {IDLE , JUMPING};
	public Vector2 acceleration;
	public Rectangle bounds;

	public Vector2 velocity;
	public boolean hittable;
	public boolean started;
	public boolean jump;
	public State state;

	private State prevState;
	private Level level;
	float animTime;
	public boolean shot;

	public Bob(){
		acceleration = new Vector2();
		bounds = new Rectangle();

		hittable = false;
		started = false;
		jump = false;
		setWidth(128);
		setHeight(128);

		setBounds(getX(), getY(), getWidth(), getHeight());

		velocity = new Vector2(0, 0);
		state = State.IDLE;
		prevState = State.JUMPING;

		// With level left null, shot needs a Bob made with the Level constructor.
		level = null;
	}
	public Bob(Level level){
		acceleration = new Vector2();
		bounds = new Rectangle();

		setWidth(128);
		setHeight(128);

		setBounds(getX(), getY(), getWidth(), getHeight());

		velocity = new Vector2(0, 0);
		state = State.IDLE;
		prevState = State.JUMPING;

		this.level = level;
	}

	public void init(){

		started = false;
		jump = false;
		hittable = false;
		setColor(Color.WHITE);
		setWidth(128);
		setHeight(128);
		setRotation(0);
	
		setX(0);
		clearActions();
		// The action captures its start position on the first act, so the setY(1000) below makes
		// Bob drop from 1000 to 80 over half a second.
		addAction(Actions.moveTo(getX(), 80, 0.5f));
		started = false;
		acceleration.set(0, 0);

		velocity = new Vector2(0, 0);
		state = State.IDLE;
		prevState = State.JUMPING;

		setY(1000);

		setBounds(getX(), getY(), getWidth(), getHeight());
		velocity.set(0,0);



	}

	public void crash(){
		if(Constants.audio)
		Assets.death.play(0.15f);
		clearActions();
		addAction(Actions.forever(
				Actions.parallel(Actions.rotateBy(-360,1),
				Actions.fadeOut(1))
				));
	}

	public void act(float delta){

		if(started){
			moveBy(Constants.SPEED, 0);
			// Checked before prevState is updated, so each new IDLE plays the jump sound once;
			// prevState starts as JUMPING, so the first jump is heard too.
			if(state == State.IDLE && state!= prevState){
				if(Constants.audio)
				Assets.jump.play();
			}
			if(state!= prevState){
				prevState = state;
			}

			// IDLE lasts one frame: it turns into JUMPING with an upward velocity of
			// Constants.JUMP_SPEED.
			if(state == State.IDLE){
				state = State.JUMPING;
				Constants.DAMP = 0.95f;
				velocity.y = Constants.JUMP_SPEED;

			}
			if(state == State.JUMPING){
				acceleration.y = Constants.GRAVITY;
				acceleration.x *= delta;
				acceleration.y *= delta;
				velocity.add(acceleration.x, acceleration.y);
				// The horizontal cap follows scroll speed: a SPEED of -2 gives 5.5, and velocity.x
				// is clamped to -5.5..5.5.
				Constants.MAX_VEL = -Constants.SPEED+3.5f;
				if(velocity.x > Constants.MAX_VEL)velocity.x = Constants.MAX_VEL ;
				if(velocity.x < -Constants.MAX_VEL){
					velocity.x = -Constants.MAX_VEL ;

				}
			}
		}
		super.act(delta);
		update(delta);
	}

	public void update(float delta){
		animTime += Gdx.graphics.getDeltaTime();
		// Velocity is in units per 1/60 s frame: velocity.y of 10 with delta 1/30 moves 20 units.
		setPosition(getX()+velocity.x*60*delta, getY()+velocity.y*60*delta);
		updateBounds();

		if(getX()<-25)setX(-25);
		if(getX()>Constants.WIDTH-getBounds().width)setX(Constants.WIDTH-getBounds().width);

	}
	private void updateBounds(){
		// Hitbox inset from the 128 sprite: 38 wide and 103 tall, starting 35 right and 10 up.
		bounds.set(getX()+35, getY()+10, getWidth() - 90, getHeight()-25);
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {

		// shot is not cleared here, so after one shot the attack animation keeps playing.
		if(!shot){
			if(!started && !jump){
				batch.draw(Assets.bobStanding.getKeyFrame(animTime), getX(), getY(),getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1f, 1f, getRotation());
			}
			else{
				batch.draw(Assets.bobJumping.getKeyFrame(animTime), getX(), getY(),getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1f, 1f, getRotation());
			}
		}
		else{
			batch.draw(Assets.bobattack.getKeyFrame(animTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
	public Rectangle getBounds() {
		return bounds;
	}

	public void setState(State state) {
		this.state = state;
	}

	public State getState() {
		return state;
	}
	public void shot(Actor enemy){
		//Shoot and update score
		level.addActor(new Shuriken(this, enemy));
		shot = true;
		level.punteggio+=5;	
		// Exact class match, so subclasses of either enemy add to neither count.
		if(enemy.getClass() == EnemyFlappy.class)level.fKilled ++;
		if(enemy.getClass() == EnemyNajij.class)level.nKilled ++;



	}
	public class Shuriken extends Actor {
		public Shuriken(Bob bob, Actor enemy){
			setX(bob.getX()+ bob.getWidth()/2);
			setY(bob.getY()+ bob.getHeight()/2);
			setHeight(35);
			setWidth(35);
			setOrigin(getWidth()/2, getHeight()/2);
			// Measured between the two actors' lower-left corners; at 2000 units per second, 500
			// units takes 0.25 s.
			double distanza = Math.sqrt(Math.pow(enemy.getX()-bob.getX(), 2)+Math.pow(enemy.getY() - bob.getY(), 2));
			addAction(Actions.sequence(Actions.moveTo(enemy.getX(), enemy.getY() + 30, (float)distanza/2000f),
					Actions.removeActor())
					);
			addAction(Actions.forever(Actions.rotateBy(360,0.05f)));
		}
		public void draw(Batch batch, float parentAlpha) {

			batch.draw(Assets.shu, getX(), getY(),getOriginX(), getOriginY(), getWidth(), getHeight(), 1f, 1f, getRotation());

		}
	}

}
