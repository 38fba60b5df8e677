/*
 * Turns left and right input from keys and on-screen buttons into movement for the level's Bob.
 * Press and release calls set flags in a shared key map, and update, called each frame by
 * Level.act, turns them into acceleration or damps velocity when neither or both sides are held. A
 * right press also starts the level.
 */
package com.cylenia.janin;

import com.badlogic.gdx.utils.TimeUtils;
import com.cylenia.janin.actors.Bob.State;
import com.cylenia.janin.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class WorldController {

	public static enum Keys {
		LEFT, RIGHT
	}

	/**
	 * Static, so the flags are shared by every controller and keep their values across level
	 * restarts.
	 */
	public static Map<Keys, Boolean> keys = new HashMap<WorldController.Keys, Boolean>();
	private boolean cancellaDestra;
	private long timer;

	private Level level;

	static {
		keys.put(Keys.LEFT, false);
		keys.put(Keys.RIGHT, false);

	}

	public WorldController(Level level) {
		this.level = level;
	}

	public void leftPressed() {
		keys.put(Keys.LEFT, true);
		// Records which side was pressed last; when both are held, update clears that side.
		cancellaDestra=false;
	}

	public void rightPressed() {
		keys.put(Keys.RIGHT, true);
		cancellaDestra=true;
		// A right press starts the run only while Bob is below y 200.
		if (level.bob.getY() < 200)
			level.started = true;
		// Two right presses within 300 ms cause one double jump; doubleJump allows it once until
		// reset.
		if (TimeUtils.millis() - timer < 300&&(level.doubleJump)) {
			level.bob.setState(State.IDLE);
			level.doubleJump = false;
		}

		timer = TimeUtils.millis();
	}

	public void leftReleased() {
		keys.put(Keys.LEFT, false);

	}

	public void rightReleased() {
		keys.put(Keys.RIGHT, false);

	}

	public void update(float delta) {

		if (keys.get(Keys.LEFT))
			level.bob.acceleration.x = -Constants.ACCELERATION;
		else if (keys.get(Keys.RIGHT))
			level.bob.acceleration.x = Constants.ACCELERATION;
		// With both sides held or neither, the sideways input cancels out: Bob goes idle unless
		// jumping, speed is damped and acceleration is zeroed.
		if ((keys.get(Keys.LEFT) && keys.get(Keys.RIGHT)) || (!keys.get(Keys.LEFT) && !keys.get(Keys.RIGHT))) {
			if (level.bob.state != State.JUMPING)
			level.bob.setState(State.IDLE);
			// Holding both sides while Bob is not idle spends the double jump, sets jump speed to
			// 9.5 and releases the later-pressed side.
			if((keys.get(Keys.LEFT) && keys.get(Keys.RIGHT))&&(level.bob.state != State.IDLE)&&(level.doubleJump)){
				level.bob.setState(State.IDLE);
				Constants.JUMP_SPEED=9.5f;
				if(cancellaDestra) 
				keys.put(Keys.RIGHT, false);
				else 
				keys.put(Keys.LEFT, false);
				level.doubleJump=false;
			}
			level.bob.velocity.x *= Constants.DAMP;
			

			level.bob.acceleration.x = 0;
		}

	}

}
