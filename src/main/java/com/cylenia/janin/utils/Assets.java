/*
 * Holds the game's shared audio, font, texture atlas, regions and animations in static fields that
 * the rest of the code reads directly. load() must run before any screen is built, since the menu
 * buttons build their skins from atlas. load() creates every object, and dispose() releases all of
 * the audio, the atlas and the font. Regions and animations point into the atlas textures, so they
 * become unusable after dispose() and need no freeing of their own.
 */
package com.cylenia.janin.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public static BitmapFont font;
	public static TextureAtlas atlas;

	public static Music menump3;
	public static Music opening;
	
	public static Sound kunais;
	public static Sound tiki;
	public static Sound janinHit;
	public static Sound jump;
	public static Sound pickup;
	public static Sound shot;
	public static Sound death;

	
	public static TextureRegion block;
	public static TextureRegion marcio;
	public static TextureRegion bamboo;
	public static TextureRegion leaves;
	public static TextureRegion pausa;
	public static TextureRegion paused;
	public static TextureRegion tutorial;
	public static TextureRegion danger;
	public static TextureRegion hud;
	public static TextureRegion shu;


	public static TextureRegion logoCompanyMenu;
	public static TextureRegion logoMenu;
	public static TextureRegion playbut;
	public static TextureRegion classbut;
	public static TextureRegion sfondoMenu;
	public static TextureRegion superback;
	public static TextureRegion sfondoPat;
	public static TextureRegion cloudA;
	public static TextureRegion cloudB;

	public static TextureRegion pause;
	public static TextureRegion audiobut;
	public static TextureRegion homebut;
	public static TextureRegion pausebut;
	public static TextureRegion monte;
	public static TextureRegion najij;
	public static TextureRegion bozzo;
	public static TextureRegion davanti;

	public static TextureRegion mul;
	public static TextureRegion bboo;
	public static TextureRegion scud;
	public static TextureRegion spup;

	public static TextureRegion spdn;



	public static Animation<TextureRegion> kunai;
	public static Animation<TextureRegion> fdz;
	public static Animation<TextureRegion> najijattack;
	public static Animation<TextureRegion> bobattack;
	public static Animation<TextureRegion> coin;
	public static Animation<TextureRegion> bobStanding;
	public static Animation<TextureRegion> bobJumping;
	public static Animation<TextureRegion> flappy;
	public static Animation<TextureRegion> powerup;
	public static Animation<TextureRegion> slot;




	public static void load(){


		// Internal files are read from the packaged assets, and looping keeps the menu track
		// repeating until a screen stops it.
		menump3 = Gdx.audio.newMusic(Gdx.files.internal("menu.ogg"));
		menump3.setLooping(true);

		tiki=Gdx.audio.newSound(Gdx.files.internal("tiki.wav"));
		kunais=Gdx.audio.newSound(Gdx.files.internal("kunai.wav"));
		janinHit=Gdx.audio.newSound(Gdx.files.internal("janinHit.wav"));
		death=Gdx.audio.newSound(Gdx.files.internal("death.wav"));
		jump=Gdx.audio.newSound(Gdx.files.internal("jump.wav"));
		pickup=Gdx.audio.newSound(Gdx.files.internal("pickup.wav"));
		opening=Gdx.audio.newMusic(Gdx.files.internal("opening.ogg"));
		shot=Gdx.audio.newSound(Gdx.files.internal("shot.ogg"));
		




		// Every region below comes from this one atlas; findRegion returns null for a name the
		// atlas lacks, and the problem then shows up only where that region is drawn.
		atlas = new TextureAtlas(Gdx.files.internal("imageset.atlas"));
		pausa=atlas.findRegion("menupausa");
		sfondoMenu=atlas.findRegion("background");
		logoMenu=atlas.findRegion("logo");
		logoCompanyMenu=atlas.findRegion("logoCompany");
		sfondoPat=atlas.findRegion("sfondoMenu");
		// The false argument leaves glyphs unflipped, and the 0.7 scale shrinks all text drawn
		// with this font.
		font=new BitmapFont(Gdx.files.internal("data/fero.fnt"),false);
		font.getData().setScale(0.7f);
		block=atlas.findRegion("block");
		tutorial=atlas.findRegion("tutorial");
		
		// Frame durations are in seconds: at 0.08 s per frame, a state time of 0.20 s gives
		// 0.20/0.08 = 2.5, so frame index 2 on the forward pass. LOOP_PINGPONG plays the frames
		// forward, then back, and repeats.
		kunai=new Animation(0.08f, atlas.findRegions("kunai"));
		kunai.setPlayMode(PlayMode.LOOP_PINGPONG);
		
		// No play mode is set for these, so they keep the default NORMAL mode: they run once and
		// then hold the last frame.
		najijattack=new Animation(0.02f, atlas.findRegions("najijattack"));
		bobattack=new Animation(0.08f, atlas.findRegions("janinShot"));

		coin=new Animation(0.08f, atlas.findRegions("coin"));
		coin.setPlayMode(PlayMode.LOOP_PINGPONG);
		
		bobStanding=new Animation(0.09f, atlas.findRegions("bobStanding"));
		bobStanding.setPlayMode(PlayMode.LOOP);
		
		// LOOP_REVERSED runs the frames from last to first and repeats.
		bobJumping=new Animation(0.08f, atlas.findRegions("car"));
		bobJumping.setPlayMode(PlayMode.LOOP_REVERSED);
		
		flappy=new Animation(0.1f, atlas.findRegions("flappy"));
		flappy.setPlayMode(PlayMode.LOOP_PINGPONG);
		
		powerup=new Animation(0.08f, atlas.findRegions("revive"));
		powerup.setPlayMode(PlayMode.LOOP_REVERSED);
		
		slot=new Animation(0.08f, atlas.findRegions("slot"));
		slot.setPlayMode(PlayMode.LOOP);
		
		bamboo=atlas.findRegion("midBlock");
		leaves=atlas.findRegion("leaves");
		danger=atlas.findRegion("danger");
		marcio=atlas.findRegion("marcio");
		hud=atlas.findRegion("hud");
		shu=atlas.findRegion("shuriken");
		classbut=atlas.findRegion("leaderboard");
		monte=atlas.findRegion("monte");
		najij=atlas.findRegion("najij");
		bozzo=atlas.findRegion("bozzo");
		davanti=atlas.findRegion("davanti");
		superback=atlas.findRegion("superback");
		cloudA=atlas.findRegion("cloudA");
		cloudB=atlas.findRegion("cloudB");
		mul=atlas.findRegion("multipier");
		bboo=atlas.findRegion("bigboo");
		scud=atlas.findRegion("scudo");
		spup=atlas.findRegion("speedup");
		spdn=atlas.findRegion("speeddown");
		pause=atlas.findRegion("pause");
		// This one is also left in NORMAL mode, playing once at 0.08 s per frame.
		fdz=new Animation(0.08f, atlas.findRegions("logofdz"));
		
		
		homebut=atlas.findRegion("homebut");
		audiobut=atlas.findRegion("audiobut");
		pausebut=atlas.findRegion("pausebut");
		playbut=atlas.findRegion("playbut");
		paused=atlas.findRegion("paused");


	}
	/**
	 * Releases each native resource that load() created. Calling it before load() throws on the
	 * null fields, and no asset may be used afterwards.
	 */
	public static void dispose(){

		atlas.dispose();
		font.dispose();
		menump3.dispose();
		opening.dispose();


		tiki.dispose();
		kunais.dispose();
		janinHit.dispose();
		jump.dispose();
		pickup.dispose();
		shot.dispose();
		death.dispose();


	}


}
