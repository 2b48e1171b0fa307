/*
 * Runs the level-complete popup, drawn each frame by onlevelcompleted: tweens and particles
 * advance, the board is dimmed, a panel with home and next buttons pops in, and once a slide
 * counter finishes, stars are awarded one by one with sounds and glow effects while two gold
 * sprites zig-zag across trailing bursts. Reset, called by the constructor, rebuilds effects and
 * sprites for each showing. onTouchDown only latches a press; the next onlevelcompleted call acts
 * on it, raising saved stars, high score and unlocked level in MyGame, adding bonus coins and
 * switching GameScreen onward.
 */
package com.selvenia.jewelskingdom.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.SpriteAccessor;
import com.selvenia.jewelskingdom.controller.TweenAnimation;

public class LevelComplete {
	/**
	 * Touch position latched by onTouchDown and tested again by onlevelcompleted when it acts on a
	 * button; reset to 0 once a button is handled.
	 */
	public static int touchX, touchY;
	/**
	 * Cleared when a home or next press is processed and set again only by Reset, so a popup acts
	 * on one press.
	 */
	public static boolean canClickButton;

/**
 * Latch set by onTouchDown once a button is hit; while it is set, further touches are ignored
 * until onlevelcompleted clears it.
 */
public static boolean buttonPressed;
/**
 * Recomputed each frame in onlevelcompleted and added to GameScreen.levelcoin when a button is
 * handled.
 */
public int bonusCoins;
/**
 * Slide counter advanced by GameScreen.xspeed until it reaches screenW / 2 + 229; the star row
 * stays hidden until then.
 */
public float startx=0;
//************************** Star Array Animation ******************************//
public static boolean up;
/**
 * Set when the slide finishes; gates both the star row and the star award timing.
 */
public static boolean isScreenSet;
/**
 * Index of the star slot being awarded, advanced by drawStarAward.
 */
public static int shownStars;
/**
 * Countdown to the next star, lowered by 5 per call in drawStarAward.
 */
public float starDelay;
public static int leftGap,reservedCounter;
public static int starNumber=1;
public static boolean[] StarShowTime = new boolean[3];
//************************** Particle Effects  *******************// 
  public ParticleEffect leftBurst;  
  public ParticleEffect leftSparkle;
  public ParticleEffect rightBurst;  
  public ParticleEffect rightSparkle;
  /**
   * Nine effects all loaded from the same circle1 file; drawStarAward draws entries 0, 2 and 4.
   */
  public ParticleEffect[] starEffects;
  public Texture goldBonus;
     public int pulseFrame;
    public int scoreFrame;
   
    public TweenAnimation animation;
    /**
     * Drives every tween in this class; tweens only move while onlevelcompleted calls update.
     */
    public TweenManager tweenManager;
    public SpriteAccessor popAccessor, leftAccessor,  rightAccessor;
    
    
    /**
     * One flag per star-award sound, so each sound plays at most once per Reset.
     */
    public boolean awardPendingZero,awardPendingOne,awardPendingTwo;
    public LevelComplete() {
    	// One and a half sevenths of screenW, e.g. screenW 700 gives 100 + 50 = 150, which is 30
    	// calls at 5 per call.
    	starDelay = GameScreen.screenW / 7 + GameScreen.screenW / 7 / 2;
    	animation=new TweenAnimation();
    	tweenManager=new TweenManager();
    	
    	// Registers the accessor for every libGDX Sprite, which the Tween.to and Tween.set calls
    	// here need to animate Sprite targets.
    	Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    	popAccessor = new SpriteAccessor();
    	leftAccessor =new SpriteAccessor();
    	rightAccessor =new SpriteAccessor();
		Reset();
	}
	
	
    /**
     * Prepares a new showing: clears counters and sprites, re-arms the button and the sounds, and
     * rebuilds the particle effects and the gold sprites.
     */
    public void Reset() {
		
		pulseFrame = 0;
		scoreFrame = 0;
		bonusCoins = 0;
		// Marks the animation initialized so the first onlevelcompleted call adds the panel and
		// button pop sprites.
		animation.setInitialized(true);
		animation.Clear();
		canClickButton = true;
		awardPendingZero=true;
		awardPendingOne=true;
		awardPendingTwo=true;
		// The effects and gold texture of the previous Reset are released before new ones load.
		if (goldBonus != null) {
			leftBurst.dispose();
			leftSparkle.dispose();
			rightBurst.dispose();
			rightSparkle.dispose();
			for (ParticleEffect effect : starEffects)
				effect.dispose();
			goldBonus.dispose();
		}
		//======== Initilize Particle Effect ======/
		leftBurst=new ParticleEffect();
		leftSparkle=new ParticleEffect();
        rightBurst=new ParticleEffect();
		rightSparkle=new ParticleEffect();
	    starEffects = new ParticleEffect[9];
		
	    // All nine star effects are loaded and started in the same way whatever the index.
	    for(int i=0;i<starEffects.length;i++){
	    			if(i<3){
	    				starEffects[i]=new ParticleEffect();
	    				// ParticleEffect.load reads the effect file and looks up its images in the
	    				// data/particles directory.
	    				starEffects[i].load(Gdx.files.internal("data/particles/circle1"),Gdx.files.internal("data/particles"));
	    				starEffects[i].start();
	    			}else if(i>=3 && i<6){
	    				starEffects[i]=new ParticleEffect();
	    				starEffects[i].load(Gdx.files.internal("data/particles/circle1"),Gdx.files.internal("data/particles"));
	    				starEffects[i].start();
	    			}else if(i>=6 && i<=8){
	    				starEffects[i]=new ParticleEffect();
	    				starEffects[i].load(Gdx.files.internal("data/particles/circle1"),Gdx.files.internal("data/particles"));
	    				starEffects[i].start();
	    			}
	    }
	  
		leftBurst.load(Gdx.files.internal("data/particles/levelcomplete"), Gdx.files.internal("data/particles"));
		leftBurst.start();

		leftSparkle.load(Gdx.files.internal("data/particles/levelcomplete1"), Gdx.files.internal("data/particles"));
		leftSparkle.start();

		rightBurst.load(Gdx.files.internal("data/particles/levelcomplete"), Gdx.files.internal("data/particles"));
		rightBurst.start();

		rightSparkle.load(Gdx.files.internal("data/particles/levelcomplete1"), Gdx.files.internal("data/particles"));
		rightSparkle.start();
		
		
		//===========  Init Gold Animation =========//
		goldBonus = new Texture(Gdx.files.internal("data/gold.png"));			
		TextureRegion gold=new TextureRegion(goldBonus);
		// The left gold sprite starts at (0, 0) and tweens upward.
		addLeftSprite(animation, leftAccessor, gold,"gold", 0 , 0);
		
		// The right gold sprite starts at (480, 1000) and tweens downward.
		addRightSprite(animation, rightAccessor, gold,"gold", 480, 1000);
		
	
	
	
	}
    /**
     * Adds the sprite under key, stores (x, y) as its point, hands the sprite and position to acc,
     * and starts its upward tween; addRightSprite differs only in starting the downward tween.
     */
    public final void addLeftSprite(TweenAnimation anim, SpriteAccessor acc, TextureRegion region, String key, float x, float y) {
		
		anim.addSprite(region, key);
		anim.AddPoints(x, y);
		acc.setValues(anim.getSprite(key), SpriteAccessor.CPOS_XY, x, y);	

		moveSpriteUp(anim.getSprite(key));
	}
    public final void addRightSprite(TweenAnimation anim, SpriteAccessor acc, TextureRegion region, String key, float x, float y) {
		
		anim.addSprite(region, key);
		anim.AddPoints(x, y);
		acc.setValues(anim.getSprite(key), SpriteAccessor.CPOS_XY, x, y);	

		moveSpriteDown(anim.getSprite(key));
	}
    /**
     * Only records the press: the level change itself happens on the next onlevelcompleted call.
     */
    public void onTouchDown(int screenX,int screenY) {
		
		if (!buttonPressed)
		{
			touchX=screenX;
			touchY=screenY;
			
		    // Home & Next Button 
	        Rectangle homeButtonBounds=new Rectangle(45,220,80,80);
	        
	        
	        // Rectangle.contains includes the edges, so home covers x 45 to 125 and y 220 to 300;
	        // the next rectangle covers x 320 to 400.
	        if(homeButtonBounds.contains(screenX, screenY)){
	        	GameScreen.homeButtonPressed=true;
	        	// Click sound plays only when Menu_Screen.SoundOff is false; stop() first restarts a
	        	// sound that is already playing.
	        	if(!Menu_Screen.SoundOff)
	        	{
	        	Assets.button_click.stop();
				Assets.button_click.play();
	        	}
	        }
	        else if(new Rectangle(320,220,80,80).contains(screenX, screenY)){
	        	GameScreen.nextButtonPressed=true;
	        	if(!Menu_Screen.SoundOff)
	        	{
	        	Assets.button_click.stop();
				Assets.button_click.play();
	        	}
	        }
	        
	        // The latch is set only when either GameScreen flag is set, so a touch outside both
	        // buttons leaves the popup waiting.
	        if(GameScreen.homeButtonPressed){
	        	buttonPressed=true;
	        }else if(GameScreen.nextButtonPressed){
	        	buttonPressed=true;
	        }
		}
		}
    public void onlevelcompleted(SpriteBatch spriteBatch) {
    	// Every tween and particle effect advances by the same frame delta before anything is
    	// drawn.
    	tweenManager.update(Gdx.graphics.getDeltaTime());
    		leftBurst.update(Gdx.graphics.getDeltaTime());
    		leftSparkle.update(Gdx.graphics.getDeltaTime());  
    		rightBurst.update(Gdx.graphics.getDeltaTime());
    		rightSparkle.update(Gdx.graphics.getDeltaTime());  
    		for(int i=0;i< starEffects.length;i++)
    		starEffects[i].update(Gdx.graphics.getDeltaTime());
    	 
    		
    		
    		pulseFrame ++;
		    scoreFrame++;
    	
		    
		   
		     

			// pulseFrame reaches 2 on the second call and then alternates 3, 2; scoreFrame reaches
			// 49 on the 49th call and then cycles 50, 49, so the gates below stay open once
			// reached.
			if (pulseFrame > 3) {
		    	pulseFrame = 2;
		    }

		   if (scoreFrame > 50){
		    	scoreFrame = 49;
		    }
		    // Assets.transparent is stretched from x -57 across screenW + 114 and to screenH + 64
		    // tall, covering the board behind the popup.
		    spriteBatch.draw(Assets.transparent, -57, 0, 57 + (GameScreen.screenW+57), GameScreen.screenH+64);
			
			
		    
		    
		
		
		// The high score for index levelno - 1 is raised on every frame, before the button paths
		// repeat the same check.
		if(MyGame.highscoreArray[GameScreen.levelno-1]<GameScreen.levelScore)
	     {
	    	 MyGame.highscoreArray[GameScreen.levelno-1]=GameScreen.levelScore;
	     }
			
		// *************** Level Completed Popup Text **************** //
		  if (animation.isInitialized()) {
		    	
		    	
		    	// Reached only on the first call after Reset, since the flag is cleared later in
		    	// this method.
		    	addPopSprite(animation,Assets.alert1, "Assets.alert1", 10, 200);
		    	addPopSprite(animation,Assets.homes, "Assets.homes", 45, 220);
		    	addPopSprite(animation,Assets.next, "Assets.next", 320, 220);
		    }
		  if (pulseFrame >= 2) {
		    	
		    	// Drawn from the second call on, at their stored points with forced sizes, while
		    	// their pop tweens scale and fade them in.
		    	drawAnimatedSprite(animation,spriteBatch, "Assets.alert1", animation.getIndex("Assets.alert1"), true, 459, 459);
		    	drawAnimatedSprite(animation,spriteBatch, "Assets.homes", animation.getIndex("Assets.homes"), true, 80, 80);
		    	drawAnimatedSprite(animation,spriteBatch, "Assets.next", animation.getIndex("Assets.next"), true, 80, 80);
		    	
		    }
		 // ********************************* Pop Up Text ********************** //
		    
		   
		    Assets.font.getData().setScale(0.4f);
		    if ( scoreFrame >= 49) {
		    	Assets.font.draw(spriteBatch, "Score", 50, 390);
		    }
		    // E.g. screenW 480 and xspeed 20 give a target of 469: startx steps from 0 to 460 over
		    // 23 calls, then the 24th call snaps it to 469 and sets isScreenSet.
		    if (this.startx <= (GameScreen.screenW / 2) + 229) {
	            if (((GameScreen.screenW / 2) + 229) - this.startx > GameScreen.xspeed) {
	                this.startx += GameScreen.xspeed;
	                leftGap += GameScreen.xspeed;
	                GameScreen.isTouchEnable = true;
	            } else {
	                this.startx = (GameScreen.screenW / 2) + 229;
	                leftGap = 0;
	                GameScreen.isTouchEnable = true;
	                isScreenSet = true;
	            }
	        }
		   //******************************* Home or Next Button ******************************** //
		     if (buttonPressed) {
		    	 
			       // Clears the GameScreen flag that raised the latch; the stored touch decides
			       // below which action runs.
			       if(GameScreen.homeButtonPressed){	
			    	    GameScreen.homeButtonPressed=false;
			       }else if(GameScreen.nextButtonPressed){
			    	   GameScreen.nextButtonPressed=false;
			       }
			    	
			    	    

			        Rectangle homeButtonBounds=new Rectangle(45,220,80,80);
			        // canClickButton keeps this block from running a second time before the next
			        // Reset.
			        if(homeButtonBounds.contains(touchX, touchY) && canClickButton){
				        buttonPressed=false;
				        canClickButton=false;
				        startx=0;
		                int finishedLevel = GameScreen.levelno;
		                int unlockedLevel = MyGame.gameLevel;
		               
		                // E.g. finishing levelno 5 while MyGame.gameLevel is 4 raises gameLevel to
		                // 5; any other pair leaves it unchanged.
		                if (finishedLevel - 1 == unlockedLevel) {
		                	unlockedLevel=unlockedLevel+1;
		                	MyGame.gameLevel=unlockedLevel;
		                }
		                
		                
		               // Saved stars and high score are only ever raised, never lowered.
		               if ( MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar) {
		            	   MyGame.starArray[GameScreen.levelno-1] = GameScreen.countStar;
		               }
		               
		               
		               if(MyGame.highscoreArray[GameScreen.levelno-1]<GameScreen.levelScore)
		               {
		            	   MyGame.highscoreArray[GameScreen.levelno-1]=GameScreen.levelScore;
			           }  
		               
		               // Bonus coins are added before MyGame.saveState, and MyGame.getState runs
		               // right after the save.
		               GameScreen.levelcoin += bonusCoins;
		               MyGame.saveState();
		               MyGame.getState();
		               // These flags hand control back to GameScreen: leave the popup, set up a
		               // level again and return to the level screen.
		               GameScreen.CurrentGameScreen=false;
		               GameScreen.initLevelPending=true;
		               GameScreen.returnToLevelScreen=true;
		               GameScreen.levelCompleteShown=false;
		               GameScreen.isLevelCompleteScreen=false;
		               GameScreen.canDetectTouch=true;
		               
		               // Clears the touch and the star row state for the next showing.
		               touchX=0;
		               touchY=0;
		               shownStars=0;
		               isScreenSet=false;
		               // Background music is stopped only when the Music option is on.
		               if (Menu_Screen.Music) {
		            	   GameScreen.gsbgm.stop(); 
						}
			        }else{	                 
			        	Rectangle nextButtonBounds=new Rectangle(330,220,80,80);
				        // Same unlock, star, score and coin steps as the home path, but it calls
				        // GameScreen.nextLevel and does not set returnToLevelScreen.
				        if(nextButtonBounds.contains(touchX, touchY) && canClickButton){
				        	canClickButton=false;
				        	startx=0;
				        	buttonPressed=false;
			                int finishedLevel = GameScreen.levelno;
			                int unlockedLevel = MyGame.gameLevel;
			               
			                if (finishedLevel - 1 == unlockedLevel) {
			                	unlockedLevel=unlockedLevel+1;
			                	MyGame.gameLevel=unlockedLevel;
			                }
			                
			                 
			                if (MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar) {
			                	 MyGame.starArray[GameScreen.levelno-1] = GameScreen.countStar;
			                }
			                
			                if(MyGame.highscoreArray[GameScreen.levelno-1]<GameScreen.levelScore)
				               {
				            	   MyGame.highscoreArray[GameScreen.levelno-1]=GameScreen.levelScore;
					           }  
			                

       	                    GameScreen.levelcoin += bonusCoins;
       	                    MyGame.saveState();
       	                    MyGame.getState();
       	                    GameScreen.isLevelCompleteScreen=false;
                            GameScreen.levelCompleteShown=false;
                       
						   GameScreen.nextLevel();
                            GameScreen.initLevelPending=true;
				               touchX=0;
				               touchY=0;
				               shownStars=0;
				               isScreenSet=false;
			        	}
			    }
		    }
		    

		    if (MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar && MyGame.highscoreArray[GameScreen.levelno-1]<GameScreen.levelScore){  	
		    		bonusCoins = GameScreen.countStar * 50+20;  	
		    }
		    
		   
		    // When the earned stars beat the saved count, the bonus is 50 per star, e.g. 3 stars
		    // give 150; this runs after the check above, so its value is the one kept.
		    if (MyGame.starArray[GameScreen.levelno-1] < GameScreen.countStar)  
			{	
		    	bonusCoins = GameScreen.countStar * 50;
		    }
		    
		   
		    if (bonusCoins > 0)
		    {
		    	animation.setInitialized(true);
		    	if (animation.isInitialized())
		         {
		    	  animation.setInitialized(false);
		    	  addPopSprite(animation,Assets.coin, "Assets.coin", 180, 360);
		         }
		     }

		 	// Score, the High Score label and the saved high score appear from the 49th call on,
		 	// at font scale 0.4.
		 	if(scoreFrame>=49){
		 		Assets.font.draw(spriteBatch, "" + GameScreen.levelScore, 50, 360); 
		 	 	Assets.font.draw(spriteBatch, "High Score", 275, 390);
		 	 	Assets.font.draw(spriteBatch, MyGame.highscoreArray[GameScreen.levelno-1] + "", 320, 360);
		 	}
		

			// Restores scale 1 so later text drawn with Assets.font is not shrunk.
			Assets.font.getData().setScale(1);
		  	
		   // ********************************* Star Array Animation *************** //
		  	this.animation.setInitialized(false);
		  	drawStarRow(spriteBatch);
		 
	    
			    // Each burst and sparkle is moved to its accessor's position and restarted on
			    // every call before drawing.
			    leftBurst.setPosition(leftAccessor.getX(), leftAccessor.getY());
			    leftBurst.start();
			    leftSparkle.setPosition(leftAccessor.getX(), leftAccessor.getY());
			    leftSparkle.start();
			    
			    rightBurst.setPosition(rightAccessor.getX(), rightAccessor.getY());
			    rightBurst.start();
			    rightSparkle.setPosition(rightAccessor.getX(), rightAccessor.getY());
			    rightSparkle.start();
			    leftBurst.draw(spriteBatch);
			    leftSparkle.draw(spriteBatch);
			    rightBurst.draw(spriteBatch);
			    rightSparkle.draw(spriteBatch);
		    
		
    }
    /**
     * Sends the sprite on a 5 s Catmull-Rom zig-zag between x 0 and 480, rising through y 200,
     * 400, 600 and 800 to (0, 1200), after a 0.5 s delay; repeatYoyo with count 0 plays it once.
     */
    public final void moveSpriteUp (Sprite sprite) {
		  // The tween engine rejects more waypoints than this global limit, so it has to be set
		  // before the four waypoint calls.
		  Tween.setWaypointsLimit(5);
		    
		  Tween.to(sprite, SpriteAccessor.CPOS_XY, 5f).waypoint(480,200).waypoint(0,400).waypoint(480,600).waypoint(0,800).target(0,1200).ease(Quad.INOUT).path(TweenPaths.catmullRom).repeatYoyo(0, 0.2f).delay(0.5f).start(tweenManager);
		
	}
    /**
     * Mirror of moveSpriteUp: from y 800 down through 600, 400 and 200 to (480, -300), below the
     * bottom of the screen.
     */
    public final void moveSpriteDown (Sprite sprite) {
		  Tween.setWaypointsLimit(5);
		    
		  Tween.to(sprite, SpriteAccessor.CPOS_XY, 5f).waypoint(480,800).waypoint(0,600).waypoint(480,400).waypoint(0,200).target(480,-300).ease(Quad.INOUT).path(TweenPaths.catmullRom).repeatYoyo(0, 0.2f).delay(0.5f).start(tweenManager);
		
	}
    public final void drawStarRow(SpriteBatch spriteBatch) {
		 
        // Nothing is drawn until the slide sets isScreenSet.
        if (isScreenSet) {
            // Draw 3 star for normal Style

            for (int i = 0; i <= 2; i++) {
            	 // Three slots at x 80, 180 and 280; the middle one sits 20 pixels higher, at y
            	 // 450.
            	 if(i==1){
	                   
            		 spriteBatch.draw(GameScreen.starRegions[1], i * 100 + 80, 450);
	                }else{
	                	spriteBatch.draw(GameScreen.starRegions[1], i * 100 + 80, 430);
	                }
                

            }


            // drawStarAward runs while shownStars is below countStar; with countStar 0 it never
            // runs.
            if (shownStars < GameScreen.countStar) {
            	drawStarAward(spriteBatch, shownStars);
            }

            // Slots below shownStars get starRegions[0] drawn over the starRegions[1] slot images.
            for (int i = 0; i < shownStars; i++) {
            	if(i==1){
                spriteBatch.draw(GameScreen.starRegions[0], i * 100 + 80, 450);
            	}else{
            		spriteBatch.draw(GameScreen.starRegions[0], i * 100 + 80, 430);
            	}
            }

           
        }
       
    }
    /**
     * Times the star awards and draws the current award with its glow, its particle effect and its
     * one-shot sound.
     */
    public final void drawStarAward(SpriteBatch spriteBatch, int index) {

    	if (isScreenSet) {

            // When the delay runs out, shownStars advances and the delay restarts, but shownStars
            // is held at countStar - 1, e.g. 3 earned stars stop it at 2, so the last award keeps
            // drawing.
            if(this.starDelay > 0){
                this.starDelay = this.starDelay - 5;
            } else {
                shownStars++;
                if(shownStars >= GameScreen.countStar)
                    shownStars = GameScreen.countStar - 1;
                
                this.starDelay = GameScreen.screenW / 7 + GameScreen.screenW / 7 / 2;
                
            }

           
            if (shownStars < GameScreen.countStar) {
            	// Second star: glow and star raised to match the middle slot, with effect 4 at
            	// (230, 500).
            	if (shownStars == 1) {
                    if (!Menu_Screen.SoundOff && awardPendingOne) {
                        awardPendingOne=false;
                        Assets.star_award.stop();
                        Assets.star_award.play();
                    }  	
                   
                 
                            spriteBatch.draw(GameScreen.glowRegions[0], shownStars * 100 + 80 -25, 425);  
                            spriteBatch.draw(GameScreen.starRegions[0], shownStars * 100 + 80, 450);
                            starEffects[4].setPosition(230, 500);
                            starEffects[4].draw(spriteBatch);
               
                	
                }
 
            	// Always true here, so its sound plays on the first call; it draws at the current
            	// shownStars slot at y 430, with effect 0 at (80, 430).
            	if (shownStars >= 0) {
                    if (!Menu_Screen.SoundOff && awardPendingZero) {
                    	awardPendingZero=false;
                        Assets.star_award.stop();
                        Assets.star_award.play();
                    }       	
                    
                            spriteBatch.draw(GameScreen.glowRegions[0], shownStars * 100 + 80 -25, 405);  
                            spriteBatch.draw(GameScreen.starRegions[0], shownStars * 100 + 80, 430);
                            starEffects[0].setPosition(80, 430);
                            starEffects[0].draw(spriteBatch);
               
                	
                }

            	// From shownStars 2 on, the glow and effect 2 follow the third slot's x.
            	if (shownStars >=2) {
                    if (!Menu_Screen.SoundOff && awardPendingTwo) {
                        awardPendingTwo=false;
                        Assets.star_award.stop();
                        Assets.star_award.play();
                    }  	
                    
                            spriteBatch.draw(GameScreen.glowRegions[0], shownStars * 100 + 80 -25, 405);  
                            spriteBatch.draw(GameScreen.starRegions[0], shownStars * 100 + 80, 430);
                            starEffects[2].setPosition(shownStars * 100 + 80, 430);
                            starEffects[2].draw(spriteBatch);
               
                	
                }  
              
            }
            
        }
  
   
        
    	
    }
   
  

    
    /**
     * Sets the position to (0,0), the scale to (10,10), and rotation and opacity to 0. After
     * startDelay it eases opacity and scale to 1 together over one second.
     */
    public final Timeline createAppearTimeline(Sprite sprite, int startPos, float startDelay, float stayDelay) {
        // Returned unstarted; addPopSprite nests it in a sequence that it starts on tweenManager.
        return Timeline.createSequence()
                .push(Tween.set(sprite, SpriteAccessor.POS_XY).target(0, 0))
                .push(Tween.set(sprite, SpriteAccessor.SCALE_XY).target(10, 10))
                .push(Tween.set(sprite, SpriteAccessor.ROTATION).target(0))
                .push(Tween.set(sprite, SpriteAccessor.OPACITY).target(0))
                .pushPause(startDelay)
                .beginParallel()
                    .push(Tween.to(sprite, SpriteAccessor.OPACITY, 1f).target(1).ease(Quart.INOUT))
                    .push(Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1, 1).ease(Quart.INOUT))
                .end();
    }
    
    /**
     * Stores the sprite and its point, then starts its appear timeline after 0.2 s; the POS_XY
     * target of (0, 0) does not decide where it shows, since drawAnimatedSprite sets the position
     * from the stored point on each draw.
     */
    public final void addPopSprite(TweenAnimation anim, TextureRegion region, String key, float x, float y) {
		anim.addSprite(region, key);
        anim.AddPoints(x, y);
        popAccessor.setValues(anim.getSprite(key), SpriteAccessor.POS_XY, x, y);
        
        Timeline.createSequence()
        .push(createAppearTimeline(anim.getSprite(key), 0, 0.2f, 1.4f))
        .start(tweenManager);
        
    }
    
    
    public final void drawAnimatedSprite(TweenAnimation anim, SpriteBatch spriteBatch, String key, int pointIndex, boolean scaleSprite, float w, float h) {
    	
    	
		 // pointIndex selects the stored point for this key. When scaleSprite is set, setBounds also
		 // forces the size to w by h.
		 anim.getSprite(key).setPosition(anim.getX(pointIndex), anim.getY(pointIndex));
			
			if (scaleSprite) {
				// Sprite.setBounds changes size, not scale, so the SCALE_XY tween still shows on
				// top of the forced size.
				anim.getSprite(key).setBounds(anim.getX(pointIndex), anim.getY(pointIndex), w, h);
			}
			anim.getSprite(key).draw(spriteBatch);
	}

}
