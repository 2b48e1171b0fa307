/*
 * Draws the in-game HUD: level number, score, coin count, the back-stone or treasure counters, and
 * either the moves left or a clock. drawlevelandmovetext is the entry point. In timed games it
 * calls drawTime, which keeps wall-clock elapsed time without paused spans in static fields, and
 * then drawGameTime, which formats GameScreen.myGameTime as mm:ss and on ice levels grants a
 * one-time 100-coin bonus. State passes through GameScreen's static flags and counters, and
 * font1's scale is left at 0.2 on return.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selvenia.jewelskingdom.controller.Assets;

public class Drawtext {
	//************************** move or time *******************//
	public static boolean ispaused, activitypause;
	/**
	 * hour, minut and second receive drawTime's split of elapsed seconds; total_gap sums the
	 * seconds spent paused so they are left out of that count.
	 */
	public static long minut, second, hour, activityresumetime, activitypausetime, activitygap, total_gap;
	/**
	 * start_main is the whole-second wall time when the clock began; start_paused_time marks when
	 * the current pause began.
	 */
	public static long start_main, start_paused_time;
	public GlyphLayout glyphLayout = new GlyphLayout();
	// Time limit of an ice level in seconds
	public static int iceTimeLimit;
	/**
	 * Minutes subtracted from the ice time limit when drawGameTime tests for the early-finish
	 * bonus.
	 */
	public static int WantedTime;
	public final void drawGameTime(SpriteBatch spriteBatch){
		
		int totalSeconds = GameScreen.myGameTime;
		
		// Splits whole seconds into minutes and remainder, e.g. 125 gives 2 and 5, which the
		// zero-padding branches below print as "02:05"; minutes of 10 or more are printed
		// unpadded.
		int minutes = totalSeconds / 60;
		int seconds = totalSeconds - minutes * 60;
		  String timeString;
		    if (minutes < 10) {
		        if (seconds > 9) {
		            timeString = "0" + minutes + ":" + seconds;
		        } else {
		            timeString = "0" + minutes + ":0" + seconds;
		        }
		    } else {
		        if (seconds > 9) {
		            timeString = minutes + ":" + seconds;
		        } else {
		            timeString = minutes + ":0" + seconds;
		        }
		    }
		    Assets.font1.draw(spriteBatch, "Time:", 135, 785);
		    Assets.font1.draw(spriteBatch, timeString, 215, 783);
		
		
		 if (GameScreen.IceBreakLevel) {
			   
			 // E.g. iceTimeLimit 300 and WantedTime 2 give 5 - 2 = 3, so the bonus needs fewer
			 // than 3 whole minutes and enough broken ice; clearing IceBreakLevel keeps the 100
			 // coins from being added again on later frames.
			 if(minutes<(iceTimeLimit/60) - WantedTime){
				 if(GameScreen.WantedIce<=GameScreen.BreakedIce){
				 GameScreen.IceBreakLevel=false;
				 GameScreen.levelcoin += 100;
				 }
				}
			} 

	}
	public void drawTime(SpriteBatch spriteBatch){
		if (GameScreen.isTimeStart){
			// Whole seconds, so the clock moves in one-second steps; isTimeStart is consumed so
			// the start is taken once.
			start_main = System.currentTimeMillis() / 1000;
			GameScreen.isTimeStart = false;
			}
		if(GameScreen.canShowTimer){
			if (!GameScreen.levelCompleteShown && !GameScreen.levelFailedShown && !GameScreen.backbuttonpress && !activitypause && GameScreen.isUpdate){
				long now = System.currentTimeMillis() / 1000;
					// First running frame after a pause: the paused span joins total_gap, e.g.
					// paused at 1010 and resumed at 1015 adds 5.
					if (ispaused){
						long paused_gap = now - start_paused_time;
						total_gap = total_gap + paused_gap;
						ispaused = false;
					}
				// Elapsed seconds less paused time, then split: 3725 gives minut 62 and second 5,
				// then hour 1 and minut 2.
				second = now - start_main - total_gap;
				minut = second / 60;
				second = second - minut * 60;
				hour = minut / 60;
				minut = minut - hour * 60;
			} else {
				// isTimeGap is a one-shot request to start timing a pause; it is not taken while
				// activitypause is set.
				if (GameScreen.isTimeGap && !activitypause) {
					start_paused_time = System.currentTimeMillis() / 1000;
					GameScreen.isTimeGap = false;
					ispaused = true;
					}
				}
			}
		// Drawn on every call, whether or not the clock advanced this frame.
		drawGameTime(spriteBatch);
		}
	public void drawlevelandmovetext(SpriteBatch spriteBatch,TextureRegion backStone,TextureRegion coin){
		// **************** Level Text ****************//
	   Assets.font1.getData().setScale(.2f);
	   Assets.font1.draw(spriteBatch, "Level: ", 5, 765);
	   Assets.font1.draw(spriteBatch, "" + GameScreen.levelno, 75, 765);
	   if(GameScreen.BonusLevel){
		  float scale=GameScreen.coinAnimation.getScaleX();
		  // The bonus coin count is drawn at a quarter of coinAnimation's X scale, and the HUD
		  // scale of 0.2 is put back right after.
		  Assets.font1.getData().setScale(scale/4);
		  Assets.font1.draw(spriteBatch, GameScreen.levelcoin + "", 230, 745);
		  Assets.font1.getData().setScale(.2f);
	   }
	   // ***************** Special Stone Counter ********************) //

		       if (GameScreen.myGameMode == GameScreen.BackStones) {
						// Back-stone mode shows a 20 by 20 icon with the collected count over the
						// required count.
						spriteBatch.draw(backStone, 395, 685, 20, 20);
						Assets.font1.draw(spriteBatch, " " + GameScreen.levelBackStone + " / " + GameScreen.numberOfBackStones, 425, 700);
					}
					else if (GameScreen.myGameMode == GameScreen.Treasures) {
						// treasureIndex[0] and [1] pick which treasureRegions image stands beside
						// each of the two treasure counters.
						spriteBatch.draw(GameScreen.treasureRegions[GameScreen.treasureIndex[0]], 390, 685, 25, 25);
						Assets.font1.draw(spriteBatch, GameScreen.levelTreasure1 + " / "
								+ GameScreen.noOfTreasure1, 395, 680);

						spriteBatch.draw(GameScreen.treasureRegions[GameScreen.treasureIndex[1]], 440, 685, 25, 25);
						Assets.font1.draw(spriteBatch, GameScreen.levelTreasure2 + " / "
								+ GameScreen.noOfTreasure2, 440, 680);
					}

		   
			Assets.font1.draw(spriteBatch, "Score: ", 5, 735);
			Assets.font1.draw(spriteBatch, "" + GameScreen.levelScore, 15, 692);
		    spriteBatch.draw(coin, 422, 742, 40, 40);
		             // ******************************** Move or Time Counter ********************* //
		    		if (GameScreen.myGameType == GameScreen.Moves) {
		    			// Move-limited games show the moves left; every other game type shows the
		    			// clock through drawTime.
		    			Assets.font1.draw(spriteBatch, "Moves: ", 125, 785);
		    			Assets.font1.draw(spriteBatch, "" + GameScreen.moves, 225, 783);
		    			 // glyphLayout measures the text so it can be drawn ending at x 400,
		    			 // right-aligned against the coin icon at x 422.
		    			 glyphLayout.setText(Assets.font1,   GameScreen.levelcoin + "");
		    		     Assets.font1.draw(spriteBatch,   GameScreen.levelcoin + "", 400- glyphLayout.width, 780);
		    		}
		    		else{
		    			drawTime(spriteBatch);
		    		}
		    		
		    		
		    		// ******************************* Coin Counter ******************** //
		    		 glyphLayout.setText(Assets.font1,   GameScreen.levelcoin + "");
		    		 // Right-aligned coin count, drawn for every game type.
		    		 Assets.font1.draw(spriteBatch,   GameScreen.levelcoin + "", 400- glyphLayout.width, 780);

		    		// ******************** Reset Text Font Scale *********************** //
		    		Assets.font1.getData().setScale(.2f);
	
	
	
	
	
	
}
	
}
