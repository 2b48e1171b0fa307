/*
 * Draws the level-failed popup each frame and handles taps on its home and retry buttons.
 * onlevelFailed runs once per frame. On the first call after Reset it registers every sprite with
 * the TweenAnimation and starts its intro timeline; on later calls it only draws the sprites at
 * their recorded points. A tap sets a static latch plus GameScreen's home or retry flag. The frame
 * loop then advances the static startx toward an end point and, when it gets there, resets
 * GameScreen's flags for either a return to the level screen or a replay of the level. Static
 * fields are shared with GameScreen and LevelComplete.
 */
package com.selvenia.jewelskingdom.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.SpriteAccessor;
import com.selvenia.jewelskingdom.controller.TweenAnimation;

public class LevelFailed {
	 /**
	  * Counts calls to onlevelFailed, but is held between 2 and 3 after the first few frames;
	  * drawing waits until it reaches 2.
	  */
	 public int frameCount=0;
		/**
		 * Static latch set once a button is hit. While it is true, later touches are ignored and
		 * the exit slide runs; it is cleared only when that slide finishes.
		 */
		public  static boolean buttonPressed=false;
		public TweenAnimation animation;
		public TweenManager tweenManager;
		public float elapsedTime;
		public SpriteAccessor spriteAccessor;
		/**
		 * Coordinates of the accepted tap, kept so the frame loop can later tell which button
		 * started the exit.
		 */
		public static int touchX=0,touchY=0;
		/**
		 * Static slide position shared across instances. It grows by GameScreen.xspeed per frame
		 * and goes back to 0 when a button action completes.
		 */
		public static float startx=0;
		///////////////////////////////////////////////////// levelFailed
		public LevelFailed() {
			animation = new TweenAnimation();
			tweenManager = new TweenManager();
			// Registers the accessor globally for every Sprite, which the Tween.set and Tween.to
			// calls on sprites rely on.
			Tween.registerAccessor(Sprite.class, new SpriteAccessor());
			spriteAccessor = new SpriteAccessor();
			Reset();
		}
		/**
		 * Call this before the popup is shown again. It marks the animation as initialized and
		 * clears it, so the next onlevelFailed call adds all sprites and restarts their intros,
		 * and the frame count and text delay start from zero.
		 */
		public void Reset() {
			frameCount = 0;
			elapsedTime = 0;
			animation.setInitialized(true);
			animation.Clear();
		}
		/**
		 * Sets the sprite's position, scale, rotation and opacity, waits delay seconds, then tweens
		 * opacity and scale together to 1 over one second with Quart in-out easing.
		 */
		public final Timeline buildTimeline(Sprite target, int type, float delay, float duration) {
			return Timeline.createSequence()
				.push(Tween.set(target, SpriteAccessor.POS_XY).target(0, 0))
				.push(Tween.set(target, SpriteAccessor.SCALE_XY).target(10, 10))
				.push(Tween.set(target, SpriteAccessor.ROTATION).target(0))
				.push(Tween.set(target, SpriteAccessor.OPACITY).target(0))
				.pushPause(delay).beginParallel()
				.push(Tween.to(target, SpriteAccessor.OPACITY, 1).target(1).ease(Quart.INOUT))
				.push(Tween.to(target, SpriteAccessor.SCALE_XY, 1).target(1, 1).ease(Quart.INOUT))
				.end();
		}
		/**
		 * Does nothing while a button action is latched. The tap is stored even when it hits no
		 * button, and the click plays only when SoundOff is false.
		 */
		public void onTouchDown(int x,int y) 
		{
			if(buttonPressed==false){
			touchX=x;
			touchY=y;
			Rectangle buttonBounds;
			// Same origin as the home sprite's recorded point and the same 80x80 draw size, so the
			// hit area matches the drawn button.
			buttonBounds = new Rectangle(45,210,80,80);
			if(buttonBounds.contains(x,y)){
				GameScreen.homeButtonPressed=true;
				if(Menu_Screen.SoundOff==false){
					// Stopping before playing restarts the click if it is still sounding.
					Assets.button_click.stop();
					Assets.button_click.play();
				}
			}
			buttonBounds = new Rectangle(330,210,80,80);
			if(buttonBounds.contains(x,y)){
				GameScreen.retryButtonPressed=true;
				if(Menu_Screen.SoundOff==false){
					Assets.button_click.stop();
					Assets.button_click.play();
				}
			}
			// Latches only when a GameScreen flag is set, so a tap outside both buttons leaves
			// later taps still checked.
			if(GameScreen.homeButtonPressed){
				buttonPressed=true;
			}else if(GameScreen.retryButtonPressed){
				buttonPressed=true;
			}
			}
		} 
		public void onlevelFailed(SpriteBatch batch)
		{
			// Advances every intro timeline started by addAnimatedSprite.
			tweenManager.update(Gdx.graphics.getDeltaTime());
			frameCount++;//this for initializing tweenengine
			elapsedTime += Gdx.graphics.getDeltaTime();
			// Example: calls 1, 2 and 3 give 1, 2 and 3; the fourth gives 4, which is reset to 2,
			// and after that the value alternates 3, 2. So frame 1 only adds sprites, and drawing
			// starts on frame 2.
			if(frameCount>3)frameCount=2;
			//////////////////////////////////////////////////////////////////slide
			if(startx<=((GameScreen.screenW)/2)+229){
				if((((GameScreen.screenW)/2)+229)-startx>GameScreen.xspeed){
					startx += GameScreen.xspeed;
					LevelComplete.leftGap = (int) (LevelComplete.leftGap+GameScreen.xspeed);
					GameScreen.isTouchEnable = true;
				}else{
					startx= ((GameScreen.screenW)/2)+229;
					LevelComplete.leftGap = 0 ;
					GameScreen.isTouchEnable = true;
				}
			}
		//////////////////////////////////////////////////////////////////side exit
			if(buttonPressed){
				if((GameScreen.screenW+479)-startx>GameScreen.xspeed){
					startx += GameScreen.xspeed;
				}else{
					// Clears whichever GameScreen flag is set, checking home first.
					if (GameScreen.homeButtonPressed) {
						GameScreen.homeButtonPressed = false;
					} else if (GameScreen.retryButtonPressed) {
						GameScreen.retryButtonPressed = false;						
					} 
					/////////////////////////////////////////////////Home Screen
				Rectangle buttonBounds = new Rectangle(45,210,80,80);
				if(buttonBounds.contains(touchX,touchY)){
					// Home: unlatch, rewind startx, hide both result popups, request a level init,
					// leave the game screen for the level screen and re-enable touch. Background
					// music is stopped only if music is on.
					buttonPressed=false;
					startx=0;
					GameScreen.levelCompleteShown = false;
					GameScreen.levelFailedShown = false;
					GameScreen.initLevelPending=true;
					GameScreen.CurrentGameScreen=false;
					GameScreen.returnToLevelScreen=true;
					GameScreen.canDetectTouch=true;
					touchX=0;
					touchY=0;
					if(Menu_Screen.Music==true){
						GameScreen.gsbgm.stop();
					}
				}
///////////////////////////////////////////////////Same Level
				buttonBounds = new Rectangle(330,210,80,80);
				// Retry: same reset as home but leaves returnToLevelScreen, CurrentGameScreen,
				// levelCompleteShown and music untouched.
				if(buttonBounds.contains(touchX,touchY)){
					startx=0;
					buttonPressed=false;
					GameScreen.levelFailedShown = false;
					GameScreen.initLevelPending=true;
					GameScreen.canDetectTouch=true;
					touchX=0;
					touchY=0;
				}
				}
			}
			// Dim overlay, 57 wider than the screen on each side and 64 taller. It is drawn before
			// the sprites so they appear on top.
			batch.draw(Assets.transparent, -57,0, 57+GameScreen.screenW+57, 64+GameScreen.screenH);
			
			/////////////////////////////////////////////////////////////////////////TextureRegions
			if (animation.isInitialized()) {
			addAnimatedSprite(animation, Assets.alert0, "Assets.alert0", 10, 180);
			addAnimatedSprite(animation, Assets.homes, "Assets.homes", 45, 210);
			addAnimatedSprite(animation, Assets.retry, "Assets.retry", 330, 210);
			}

			if (frameCount >= 2) {
			// The sizes given here override the sprite's size on every draw.
			drawSprite(animation, batch, "Assets.alert0", animation.getIndex("Assets.alert0"), true,459,489);
			drawSprite(animation, batch, "Assets.homes", animation.getIndex("Assets.homes"), true,80,80);
			drawSprite(animation, batch, "Assets.retry", animation.getIndex("Assets.retry"), true,80,80);
			}
			/////////////////////////////////////////////////////////////////////////Target Score
			Assets.font.getData().setScale(0.3f);
			// The text waits until one second has passed, while the icons fade in after their 0.2
			// s delay.
			if (elapsedTime > 1) {
				Assets.font.draw(batch, "1. Target : "+GameScreen.targetScore+" Points", 100, 540);
			}
			/////////////////////////////////////////////////////////////////////////Our score
			if (GameScreen.levelScore>= GameScreen.targetScore){
				if (animation.isInitialized()) {
				addAnimatedSprite(animation, Assets.yes, "Assets.yes", 360, 515);
				}
				if (frameCount >= 2) {
				drawSprite(animation, batch, "Assets.yes", animation.getIndex("Assets.yes"), true,20,20);
				}
			} else {
				if (animation.isInitialized()) {
				addAnimatedSprite(animation, Assets.no, "Assets.no", 360, 515);
				}
				if (frameCount >= 2) {
				drawSprite(animation, batch, "Assets.no", animation.getIndex("Assets.no"), true,20,20);
				}
			}
			Assets.font.getData().setScale(1f);
			/////////////////////////////////////////////////////////////////////////GAME MODE DETECT 
			if (GameScreen.myGameMode == GameScreen.BackStones) {
				////////////////////////////////////////////////Back planes
				Assets.font.getData().setScale(0.3f);
				if (elapsedTime > 1) {
					Assets.font.draw(batch, "2. Eliminate All Back Planes", 100, 510);
				}
				if (animation.isInitialized()) {
				addAnimatedSprite(animation, Assets.blank, "Assets.blank", (GameScreen.screenW/3.84f)+10, (GameScreen.screenH*0.48f)+25);
				addAnimatedSprite(animation, Assets.backStone, "Assets.backStone", (GameScreen.screenW*0.35f)+10, (float) ((GameScreen.screenH*0.5)+30));
				}
				if (frameCount >= 2) {
					drawSprite(animation, batch, "Assets.blank", animation.getIndex("Assets.blank"), true,200,73);
					drawSprite(animation, batch, "Assets.backStone", animation.getIndex("Assets.backStone"), true,35,35);
				}
				if (elapsedTime > 1) {
					Assets.font.draw(batch, GameScreen.levelBackStone + " / " + GameScreen.numberOfBackStones, 220,461);
				}
				// The goal is met once the cleared count reaches the required count. The yes1 and
				// no1 tags differ from yes and no, so the same regions get their own entries and
				// points at 292, 438.
				if (GameScreen.levelBackStone>= GameScreen.numberOfBackStones){
					if (animation.isInitialized()) {
					addAnimatedSprite(animation, Assets.yes, "Assets.yes1", 292, 438);
					}
					if (frameCount >= 2) {
					drawSprite(animation, batch, "Assets.yes1", animation.getIndex("Assets.yes1"), true,20,20);
					}
				} else {
					if (animation.isInitialized()) {
					addAnimatedSprite(animation, Assets.no, "Assets.no1", 292, 438);
					}
					if (frameCount >= 2) {
					drawSprite(animation, batch, "Assets.no1", animation.getIndex("Assets.no1"), true,20,20);
					}
				}
				Assets.font.getData().setScale(1f);
			} else 
						if (GameScreen.myGameMode == GameScreen.Treasures) {
				////////////////////////////////////////////////1st Treasure
				Assets.font.getData().setScale(0.3f);
				if (elapsedTime > 1) {
					Assets.font.draw(batch, "2. Collect All Treasures", 110, 513);
				}
				if (animation.isInitialized()) {
				addAnimatedSprite(animation, Assets.blank, "Assets.blank", (GameScreen.screenW/4)+10, (float) (GameScreen.screenH*0.5));
				// Regions are chosen through treasureIndex, but the tag is a fixed string, so it
				// names slot 0 whatever region that slot holds.
				addAnimatedSprite(animation, GameScreen.treasureRegions[GameScreen.treasureIndex[0]],"GameScreen.textTreasures[GameScreen.treasureIndex[0]]",(GameScreen.screenW/3.29f)+10, (float) (GameScreen.screenH*0.52));
				}
				if (frameCount >= 2) {
					// Sizes scale with the screen. At 480x800 the panel is about 225x93 and each
					// treasure about 47.5x46.
					drawSprite(animation, batch, "Assets.blank", animation.getIndex("Assets.blank"), true, GameScreen.screenW/2.13f, GameScreen.screenH/8.56f);
					drawSprite(animation, batch, "GameScreen.textTreasures[GameScreen.treasureIndex[0]]", animation.getIndex("GameScreen.textTreasures[GameScreen.treasureIndex[0]]"), true,GameScreen.screenW/10.105f,GameScreen.screenH/17.263f);
				}
				if (elapsedTime > 1) {
					Assets.font.draw(batch, GameScreen.levelTreasure1 + " / " + GameScreen.noOfTreasure1, 150, 480);
				}
				if (GameScreen.levelTreasure1>= GameScreen.noOfTreasure1){
					if (animation.isInitialized()) {
					addAnimatedSprite(animation, Assets.yes, "Assets.yes1", 210, 436);
					}
					if (frameCount >= 2) {
					drawSprite(animation, batch, "Assets.yes1", animation.getIndex("Assets.yes1"), true,20,20);
					}
				} else {
					if (animation.isInitialized()) {
					addAnimatedSprite(animation, Assets.no, "Assets.no1", 210, 436);
					}
					if (frameCount >= 2) {
					drawSprite(animation, batch, "Assets.no1", animation.getIndex("Assets.no1"), true,20,20);
					}
				}
				////////////////////////////////////////////////2nd Treasure
				if (animation.isInitialized()) {
				addAnimatedSprite(animation, GameScreen.treasureRegions[GameScreen.treasureIndex[1]],"GameScreen.textTreasures[GameScreen.treasureIndex[1]]",(GameScreen.screenW*0.5f)+10, (float) (GameScreen.screenH*0.52));
				}
				if (frameCount >= 2) {
					// Drawn at the same size as the first treasure, but truncated to whole pixels.
					drawSprite(animation, batch, "GameScreen.textTreasures[GameScreen.treasureIndex[1]]", animation.getIndex("GameScreen.textTreasures[GameScreen.treasureIndex[1]]"), true,((int) (GameScreen.screenW/10.105f)),((int) (GameScreen.screenH/17.263f)));
				}
 				if (elapsedTime > 1) {
					 Assets.font.draw(batch,GameScreen.levelTreasure2 + " / " + GameScreen.noOfTreasure2, 250,480);
				 }
				if (GameScreen.levelTreasure2>= GameScreen.noOfTreasure2){
					if (animation.isInitialized()) {
					addAnimatedSprite(animation, Assets.yes, "Assets.yes2", 302, 436);
					}
					if (frameCount >= 2) {
					drawSprite(animation, batch, "Assets.yes2", animation.getIndex("Assets.yes2"), true,20,20);
					}
				} else {
					if (animation.isInitialized()) {
					addAnimatedSprite(animation, Assets.no, "Assets.no2", 302, 436);
					}
					if (frameCount >= 2) {
					drawSprite(animation, batch, "Assets.no2", animation.getIndex("Assets.no2"), true,20,20);
					}
				}
				Assets.font.getData().setScale(1f);
			}
			/////////////////////////////////////////////////////////////////////////result
			Assets.font.getData().setScale(0.2f);
			Assets.font.getData().setScale(1f);
			// Stops sprite adding after the first frame so later frames only draw; Reset turns it
			// back on.
			animation.setInitialized(false);
			}
		/**
		 * Adds the region under tag, records its point for drawSprite, seeds its position with
		 * (x, y), and starts the intro timeline with a 0.2 s delay.
		 */
		public final void addAnimatedSprite(TweenAnimation animation,
				TextureRegion textureRegion, String tag, float x, float y) {
			animation.addSprite(textureRegion, tag);
			// drawSprite reads this point back through the index that getIndex returns for the
			// tag.
			animation.AddPoints(x, y);
			spriteAccessor.setValues(animation.getSprite(tag),
					SpriteAccessor.POS_XY, x, y);
			// Each call starts its own timeline on tweenManager, which onlevelFailed advances
			// every frame.
			Timeline.createSequence()
					.push(buildTimeline(animation.getSprite(tag), 0, 0.2f, 1.4f))
					.start(tweenManager);

		}
		/**
		 * Position comes from the recorded point pointIndex; with setBounds the sprite is also resized to W
		 * x H, overriding its current size.
		 */
		public final void drawSprite(TweenAnimation animation, SpriteBatch batch,
				String tag, int pointIndex, boolean setBounds, float W, float H) {
			animation.getSprite(tag).setPosition(animation.getX(pointIndex),
					animation.getY(pointIndex));
			if (setBounds) {
				animation.getSprite(tag).setBounds(animation.getX(pointIndex),
						animation.getY(pointIndex), W, H);
			}
			animation.getSprite(tag).draw(batch);
		}
}
