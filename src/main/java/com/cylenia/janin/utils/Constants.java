/*
 * Gathers the fixed 800x480 view size and physics values together with mutable run state such as
 * speed and power-up flags; resetConstants restores that state between runs.
 */
package com.cylenia.janin.utils;

public class Constants {
	public static final float WIDTH=800f;
	public static final float HEIGHT=480f;
	// Position and Dimensions
	public static final int UNIT=64;
	public static final float ACCELERATION = 27f;
	public static final float GRAVITY=-24f;
	
	// Gameplay values
	public static float DAMP=0.95f;
	public static float JUMP_SPEED=11f;
	public static float SPEED=-2f;
	/**
	 * Computed once at class load as 2+5 = 7; speedUp and resetConstants leave it unchanged.
	 */
	public static float MAX_VEL=-SPEED+5;
	public static float BAMBOOWIDTH=25.333334f;
	public static boolean night=false;
	public static boolean magneto=false;
	public static int	multipier=1;
	public static boolean scudo=false;

	
	
	public static boolean audio=true;
	
	/**
	 * SPEED is negative, so each call moves it further from zero: -2, then -2.25, then -2.5.
	 */
	public static void speedUp(){
		SPEED-=0.25f;
	}
	
	public static void resetConstants(){
		SPEED = -2f;
		night=false;
		magneto=false;
		multipier=1;
		scudo=false;
		BAMBOOWIDTH=25.333334f;
	}
	
}
