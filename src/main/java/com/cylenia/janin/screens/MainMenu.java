/*
 * Runs the title screen on a scene2d Stage fitted to an 800x480 view. The constructor puts the
 * background, the logos, Bob and three inner-class buttons into one clipped Table, and render
 * advances and draws the stage each frame. A touch-up on the play button sets the shared started
 * flag. Render then turns that flag into a one-time slide of the buttons off to the right and an
 * upward move of Bob. Once Bob's y passes 700, render stops the menu music, readies the level held
 * by the BounceBTO instance and switches to its game screen, while hide() resets every piece so
 * the sequence can run again.
 */
package com.cylenia.janin.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.cylenia.janin.utils.Assets.menump3;
import static com.cylenia.janin.utils.Constants.HEIGHT;
import static com.cylenia.janin.utils.Constants.WIDTH;
import static com.cylenia.janin.utils.Constants.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.cylenia.janin.BounceBTO;
import com.cylenia.janin.LogoCompany;
import com.cylenia.janin.LogoGame;
import com.cylenia.janin.SfondoMenu;
import com.cylenia.janin.actors.Bob;
import com.cylenia.janin.utils.Assets;

public class MainMenu implements Screen{

	public Stage stage;
	private SfondoMenu sfondo;
	private LogoCompany logoCompany;
	private LogoGame logoGame;
	private Table buttons;
	private BtnPlay play;
	private BtnExit exit;
	private BtnFacebook fb;
	/**
	 * Set only by the play button's touch-up and cleared in hide(); render reads it every frame.
	 */
	public boolean started=false;
	private Bob bob;
	private BounceBTO bto;
	/**
	 * Stays 0 until the button slide has been queued, then becomes 1, so the slide actions are
	 * added once per visit instead of every frame.
	 */
	private int cont;




	public MainMenu(BounceBTO bt){

		bob = new Bob();
		bob.setPosition(70, 97);
		bob.setVisible(false);

		bto=bt;
		stage=new Stage(new FitViewport(WIDTH, HEIGHT));
		cont=0;
		sfondo=new SfondoMenu();
		logoCompany=new LogoCompany(this);
		logoGame=new LogoGame(this);
		buttons=new Table();
		buttons.setBounds(0, 0, WIDTH, HEIGHT);
		// Clipping keeps children drawn only inside the 800x480 table area while the buttons slide
		// out past its edge.
		buttons.setClip(true);

		// Input is routed to this stage here and again in show(), so the buttons get touches even
		// if another screen took input in between.
		Gdx.input.setInputProcessor(stage);




		// Children draw in the order they are added: the background first, then the logos, then
		// Bob, and the buttons added by their constructors on top.
		buttons.addActor(sfondo);
		buttons.addActor(logoCompany);
		buttons.addActor(logoGame);
		buttons.addActor(bob);
		
		play=new BtnPlay(this, buttons);
		exit=new BtnExit(this,buttons);
		fb= new BtnFacebook(buttons);
		
		stage.addActor(buttons);
	}








	@Override
	public void render(float delta) {

		//Clear the display
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
		
		if(started){
			if(cont==0){
				// Each button first backs 20 units left, then travels 1000 right, with staggered
				// times (0.2/0.25/0.3 s, then 0.7/0.75/0.8 s) so play leaves first and exit last.
				// Play rests at x 338 (400-75+13), so it ends at 1318, past the 800-wide view.
				play.button.addAction(sequence(moveBy(-20, 0, 0.2f),moveBy(1000, 0, 0.7f)));
				fb.button.addAction(sequence(moveBy(-20, 0, 0.25f),moveBy(1000, 0, 0.75f)));
				exit.button.addAction(sequence(moveBy(-20, 0, 0.3f),moveBy(1000, 0, 0.8f)));
				cont=1;
			}
			// Runs on every frame while started, aiming Bob at y 1000, which carries him past the
			// 700 check below.
			bob.jump=true;
			bob.addAction(moveTo(bob.getX(), 1000, 1.5f));
		}
		// 700 lies above the 480-high view, so the screen changes only after Bob has left the
		// visible area.
		if(bob.getY()>700){
			if(audio){
				menump3.stop();
			}
			
			// The level is initialised and unpaused before setScreen, so the game screen starts
			// from a fresh, running state.
			bto.gamed.lv.init(bto.ar);
			bto.gamed.lv.paused=false;
			bto.setScreen(bto.gamed);
		}
	}








	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}








	@Override
	public void show() {
		// Music starts only when the audio flag is on, while hide() and pause() stop it
		// unconditionally.
		if(audio){
			menump3.play();
		}
		Gdx.input.setInputProcessor(stage);

	}








	/**
	 * Puts flags, bob, logos and the play/exit/facebook buttons back to their starting state, so the
	 * next visit replays the intro. cont must return to 0 or the button slide would not be queued
	 * again. The stage is kept for that visit and freed only in dispose().
	 */
	@Override
	public void hide() {
		started=false;
		bob.init();
		bob.setPosition(60, 54);
		bob.clearActions();
		cont=0;
		sfondo.init();
		logoCompany.init();
		logoGame.init();
		play.clear();
		exit.clear();
		fb.clear();
		menump3.stop();

	}








	@Override
	public void pause() {
		// resume() is empty, so after a pause the music stays silent until show() runs again.
		menump3.stop();
	}








	@Override
	public void resume() {

	}








	@Override
	public void dispose() {
		// Only the stage is freed here, because the textures and sounds belong to Assets and are
		// released by Assets.dispose().
		stage.dispose();
	}


	public class BtnExit{

		protected MainMenu menu;
		private TextureAtlas buttonsAtlas;
		private Skin buttonSkin;
		public Button button;


		/**
		 * Builds its own Skin from the shared atlas, using the "menu" region when up and "menup"
		 * while pressed, then adds the button to the given table.
		 */
		public BtnExit(MainMenu mainMenu, Table buttons){
			menu=mainMenu;
			buttonsAtlas=Assets.atlas;
			buttonSkin=new Skin();
			buttonSkin.addRegions(buttonsAtlas);
			ButtonStyle style=new ButtonStyle();
			style.up=buttonSkin.getDrawable("menu");
			style.down=buttonSkin.getDrawable("menup");
			button=new Button(style);
			button.setHeight(70);
			button.setWidth(150);
			button.setPosition(WIDTH/2-button.getWidth()/2+13, 45);
			// clear() replaces the y of 45 just set with the resting y of 25, the same spot hide()
			// restores on each visit.
			clear();
			button.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {

					// Returning true claims the touch, which scene2d requires before it delivers
					// touchUp to this listener.
					return true;

				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					if(audio){
						Assets.tiki.play(0.5f);
					}
					// Plays the click when audio is on, then asks the application to quit.
					Gdx.app.exit();
				}
			});


			buttons.addActor(button);
		}
		public void clear(){
			button.clearActions();
			button.setPosition(WIDTH/2-button.getWidth()/2+13, 25);
		}
	}



	private class BtnPlay {


		protected MainMenu menu;
		private TextureAtlas buttonsAtlas;
		private Skin buttonSkin;
		public Button button;


		public BtnPlay(MainMenu mainMenu, Table buttons){
			menu=mainMenu;
			buttonsAtlas=Assets.atlas;
			buttonSkin=new Skin();
			buttonSkin.addRegions(buttonsAtlas);
			ButtonStyle style=new ButtonStyle();
			style.up=buttonSkin.getDrawable("play");
			style.down=buttonSkin.getDrawable("playp");
			button=new Button(style);
			button.setHeight(70);
			button.setWidth(150);
			clear();
			button.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {

					return true;

				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					// Only raises the flag; render() performs the slide animation and the screen
					// change.
					menu.started=true;
					if(audio){
						Assets.tiki.play(0.5f);
					}
				}
			});


			buttons.addActor(button);
		}

		public void clear(){
			button.clearActions();
			// Resting spot is x 338, y 150, above the exit button at 25.
			button.setPosition(WIDTH/2-button.getWidth()/2+13, 150);
		}
	}


	private class BtnFacebook {


		private TextureAtlas buttonsAtlas;
		private Skin buttonSkin;
		public Button button;


		public BtnFacebook(Table buttons){

			buttonsAtlas=Assets.atlas;
			buttonSkin=new Skin();
			buttonSkin.addRegions(buttonsAtlas);
			ButtonStyle style=new ButtonStyle();
			style.up=buttonSkin.getDrawable("fbup");
			style.down=buttonSkin.getDrawable("fbdw");
			button=new Button(style);
			button.setHeight(70);
			button.setWidth(70);
			clear();
			button.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {

					return true;

				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button){
					if(audio){
						Assets.tiki.play(0.5f);
					}
					// Opens this fixed URI through the platform, then stops the menu music whether
					// or not the audio flag is on.
					Gdx.net.openURI("fb://page/000000000000000");
					Assets.menump3.stop();
				}
			});


			buttons.addActor(button);
		}

		public void clear(){
			button.clearActions();
			// Sits at a fixed 700,10 in the lower right instead of the computed centre used by the
			// other two buttons.
			button.setPosition(700,10);
		}
	}






}
