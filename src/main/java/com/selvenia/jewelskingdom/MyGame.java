/*
 * Root libGDX game that holds the shared SpriteBatch, a custom shader and player progress in
 * static fields backed by libGDX Preferences. create calls getState to load the unlocked level,
 * per-level stars and high scores, coins and the sound switches into these statics and into
 * GameScreen and Menu_Screen, then shows Splash. saveState and saveSound write the values back,
 * each group to its own preferences file.
 */
package com.selvenia.jewelskingdom;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.selvenia.jewelskingdom.screen.GameScreen;
import com.selvenia.jewelskingdom.screen.Menu_Screen;

public class MyGame extends Game {
    /**
     * Set once by the constructor; on Android it is the launcher activity.
     */
    public AdmobAdService adService;



	public static int gameLevel=0;

	public static int TempLevel=0;

	/**
	 * Evaluates to 130 because TempLevel is declared, and so initialised, first; both arrays get
	 * 130 slots indexed from 0.
	 */
	public static int TotalLevel=TempLevel+130;
	public static int starArray[]=new int [TotalLevel];
	public static int highscoreArray[]=new int[TotalLevel];


	public SpriteBatch batch;
	public ShaderProgram shaderProgram;

	public static boolean BackButtonPressed=false;

    public MyGame(AdmobAdService adService) {
        this.adService = adService;
    }

	public static void saveSound(){
		// Both switches are kept beside the progress, where getState reads them back.
		Preferences soundPrefs= Gdx.app.getPreferences("My_state4");
		soundPrefs.putBoolean("Music", Menu_Screen.Music);
		soundPrefs.putBoolean("Sound", Menu_Screen.SoundOff);
		soundPrefs.flush();
	}


	public static void getState(){
        Preferences levelPrefs= Gdx.app.getPreferences("My_state");
        Preferences starPrefs= Gdx.app.getPreferences("My_state1");
        Preferences highScorePrefs= Gdx.app.getPreferences("My_state2");
        Preferences coinPrefs= Gdx.app.getPreferences("My_state3");

        // Missing keys leave the defaults in place, so a first run keeps level 0 and zeroed
        // arrays.
        if(levelPrefs.contains("GameLevel")){
            gameLevel= levelPrefs.getInteger("GameLevel");
        }

        // stars per level
        for(int i=0;i<TotalLevel;i++){
            if(starPrefs.contains("sa"+i)){
                // Counts are stored as decimal strings and parsed back; the contains check guards
                // against the null default.
                starArray[i]=Integer.parseInt(starPrefs.getString("sa"+i,null));
            }
        }
		// high score per level
		for(int i=0;i<TotalLevel;i++){
			if(highScorePrefs.contains("hs"+i)){
				highscoreArray[i]=Integer.parseInt(highScorePrefs.getString("hs"+i,null));
			}
		}

		if(coinPrefs.contains("lc")){
			GameScreen.levelcoin=Integer.parseInt(coinPrefs.getString("lc",null));
		}

		Preferences soundPrefs= Gdx.app.getPreferences("My_state4");
		Menu_Screen.Music=soundPrefs.getBoolean("Music", Menu_Screen.Music);
		Menu_Screen.SoundOff=soundPrefs.getBoolean("Sound", Menu_Screen.SoundOff);

    }

	public static void saveState(){

		// When an earlier level is replayed, the higher unlocked level is kept and every slot
		// below levelno is rewritten from the in-memory arrays; for example gameLevel 5 with
		// levelno 3 writes GameLevel 5 plus sa0 to sa2 and hs0 to hs2.
		if(gameLevel>GameScreen.levelno){
			Preferences levelPrefs= Gdx.app.getPreferences("My_state");
			levelPrefs.putInteger("GameLevel",gameLevel);

			Preferences starPrefs= Gdx.app.getPreferences("My_state1");
			for(int i=0;i<=GameScreen.levelno-1;i++){
			starPrefs.putString("sa"+i,String.valueOf(starArray[i]));
			}

			Preferences highScorePrefs= Gdx.app.getPreferences("My_state2");
			for(int i=0;i<=GameScreen.levelno-1;i++){
				highScorePrefs.putString("hs"+i,String.valueOf(highscoreArray[i]));
			}

			Preferences coinPrefs= Gdx.app.getPreferences("My_state3");
			coinPrefs.putString("lc",String.valueOf(GameScreen.levelcoin));

			levelPrefs.flush();
			starPrefs.flush();
			highScorePrefs.flush();
			coinPrefs.flush();
		}else{
			// Otherwise levelno becomes the unlocked level, and only slot levelno minus one is
			// written from GameScreen's current stars and score; for example levelno 3 writes sa2
			// and hs2.
			Preferences levelPrefs= Gdx.app.getPreferences("My_state");
			levelPrefs.putInteger("GameLevel",GameScreen.levelno);

			Preferences starPrefs= Gdx.app.getPreferences("My_state1");
			starPrefs.putString("sa"+(GameScreen.levelno-1),String.valueOf(GameScreen.countStar));

			Preferences highScorePrefs= Gdx.app.getPreferences("My_state2");
			highScorePrefs.putString("hs"+(GameScreen.levelno-1),String.valueOf(GameScreen.levelScore));

			Preferences coinPrefs= Gdx.app.getPreferences("My_state3");
			coinPrefs.putString("lc",String.valueOf(GameScreen.levelcoin));

			levelPrefs.flush();
			starPrefs.flush();
			highScorePrefs.flush();
			coinPrefs.flush();


		}

	}






	@Override
	public void create () {

		// Runs before any screen exists, so screens see the restored progress and sound settings.
		getState();

		// The vertex stage passes colour and texture coordinates through and projects the
		// position; the fragment stage samples the texture with a bias uniform and tints it by the
		// vertex colour, using mediump floats on GL ES.
		shaderProgram = new ShaderProgram("attribute vec4 a_position;\n" +
			"attribute vec4 a_color;\n" +
			"attribute vec2 a_texCoord0;\n" +
			"uniform mat4 u_projTrans;\n" +
			" \n" +
			"varying vec4 vColor;\n" +
			"varying vec2 vTexCoord;\n" +
			"void main() {\n" +
			"\tvColor = a_color;\n" +
			"\tvTexCoord = a_texCoord0;\n" +
			"\tgl_Position =  u_projTrans * a_position;\n" +
			"}",
			"#ifdef GL_ES\n" +
				"#define LOWP lowp\n" +
				"precision mediump float;\n" +
				"#else\n" +
				"#define LOWP \n" +
				"#endif\n" +
				"varying LOWP vec4 vColor;\n" +
				"varying vec2 vTexCoord;\n" +
				"uniform sampler2D u_texture;\n" +
				"uniform float bias;\n" +
				"void main() {\n" +
				"\tvec4 texColor = texture2D(u_texture, vTexCoord, bias);\n" +
				"\t\n" +
				"\tgl_FragColor = texColor * vColor;\n" +
				"}"
		);
		if(shaderProgram.isCompiled() == false) {
			Gdx.app.log("ShaderLessons", "Could not compile shaders: " + shaderProgram.getLog());
			Gdx.app.exit();
		}



		batch = new SpriteBatch();


		this.setScreen(new Splash(this));



	}


}
