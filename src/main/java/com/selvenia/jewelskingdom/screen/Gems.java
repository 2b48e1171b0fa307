/*
 * Handles one board cell's gem and what happens when that cell is cleared. It reads and rewrites
 * the shared integer grid GameScreen.virtualMatrix, and queues flying pieces, treasure paths,
 * animations and sounds on GameScreen's static lists. Deletion is the entry point: for a gem cell
 * it calls launchCollectedGem, steps the cell's grid value down, then calls CheckForIceAndStone so
 * qualifying side neighbours lose a layer through BurstIceStone. Cells without a gem are stepped
 * down and the object leaves GameScreen.gemsToBeDeleted at once, while a collected gem sets
 * canAnimate and is removed later by Animate when its frame index wraps. All board state is static
 * on GameScreen, so every call changes state that every Gems object sees.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selvenia.jewelskingdom.controller.Assets;

import java.util.Random;

public class Gems
{
/**
 * Cell code copied in by the constructor. Deletion reads Color % 10 in 1 to 5 as a gem digit and
 * Color / 10 to pick the grid step; for example 43 gives gem 3 and, through tens digit 4, leaves
 * 30 in the grid. It is never re-read from GameScreen.virtualMatrix, so it can differ from the
 * grid's current value.
 */
public int Color;
/**
 * Compared with GameScreen.BombGem in Draw; nothing else here reads it.
 */
public int gemType;
/**
 * The full constructor stores the caller's Vect2 reference, not a copy, so later changes to that
 * vector show up here.
 */
public Vect2 currentPosition=new Vect2(0,0);
/**
 * Neither constructor writes it, so it keeps its own (0, 0) vector unless other code sets it.
 */
public Vect2 finalPosition=new Vect2(0,0);
/**
 * Row and column into GameScreen.virtualMatrix and gemsTypeMatrix. In every position formula here
 * a larger row index gives a lower screen y.
 */
public int rowIndex;
public int colIndex;

/**
 * Cleared by Deletion once a gem cell has been collected; Deletion does not check it before
 * acting.
 */
public boolean canDelete;
/**
 * Direction flag for GrowShrink: true while scaling climbs, false while it falls, flipped at each
 * end.
 */
public boolean canGrow;
/**
 * Size offset that GrowShrink moves by 0.05 per call, turning around near 0.2 and -0.2.
 */
public float scaling;
/**
 * Set by Deletion after a gem is collected; Draw checks it before canSpecial.
 */
public boolean canAnimate;
/**
 * Read by Draw only when canAnimate is false.
 */
public boolean canSpecial;

/**
 * Frame divider for Animate: it alternates between 0 and 1, and Index moves only on the call that
 * finds it at 1.
 */
public int delay = 0;
/**
 * Frame index advanced by Animate from 0 up to 6; the advance past 6 resets it to 0 and removes
 * this object from GameScreen.gemsToBeDeleted.
 */
public int Index;
/**
 * Grows on every Animate call and is never reset here, so from a fresh object it reads 14 at the
 * moment of removal.
 */
public float frameProgress = 0;
public int numberOfIndex;

/**
 * One generator shared by every Gems object, used for the random launch numbers passed to
 * ProjectileMotion.
 */
public static Random random = new Random();

/**
 * Leaves every field at its default: Color 0, all flags false, scaling 0 and both positions at (0,
 * 0).
 */
public Gems() {}

/**
 * Steps the removal animation one tick. Two calls make one frame: the first sets delay to 1, the
 * second resets it and moves Index. From delay 0 and Index 0, calls 2, 4, up to 12 take Index to
 * 6, and call 14 wraps it to 0 and drops the object from GameScreen.gemsToBeDeleted.
 */
public void Animate() {
	  
	  if (delay < 1) {
			delay++;
			frameProgress++;
	  }
	  else{
		delay = 0;
		if(Index < 6)
		{
			Index++;
			frameProgress++;
		}
		else {
			// Wrapping to 0 lets a later run on the same object replay all seven frames, 0 to 6.
			Index = 0;
			
			frameProgress++;
			GameScreen.gemsToBeDeleted.remove(this);
		}
	 }
}

// Breaks one layer of the stone or ice obstacle at the given cell.
public void BurstIceStone(int rowIndexIs,int colIndexIs){
	// Branches test the value before any write, and each writes the cell at most once, so one call
	// removes at most one step: 19 to 10 here, 9 to 98, 31 to 39 down by 20. Any other value,
	// which from CheckForIceAndStone means 29 or 40 to 49, drops by 10, and a value of 30 is left
	// as it is.
	if(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]==19){
		 // Sound plays only while Menu_Screen.SoundOff is false. Calling stop before play restarts
		 // the clip rather than stacking another instance on it.
		 if(!Menu_Screen.SoundOff){
	            Assets.breaka.stop();
	            Assets.breaka.play();
	        }
		 
		 // 19 % 10 is 9, so the collection check asks about digit 9 and the treasure code passed
		 // on is 9 + 10 = 19.
		 if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]%10)){
				  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), GameScreen.virtualMatrix[rowIndexIs][colIndexIs]%10+10,0,rowIndexIs, colIndexIs));
			}
		// 10 is the value that Deletion's own 10 branch later turns into 98 while adding to
		// levelBackStone.
		GameScreen.virtualMatrix[rowIndexIs][colIndexIs]=10;
		// Screen x grows with the column, and y shrinks as the row index grows. For example, with
		// rowCount 16 and firstBonusRow 8, row 0 sits (16 - 1 - 0 - 8 + 8) = 15 blocks above
		// advHeight + 126. nextInt(20) + 1 gives 1 to 20, and nextInt(11) + 5 gives 5 to 15.
		GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.stone1, 
				"Assets.stone1", 200, 
				(GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, 
				(GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
				
			
	}else if(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]==9){
	 // A bare 9 is the last step in this method: it becomes 98 and throws a stone0 piece.
	 if(!Menu_Screen.SoundOff){
         Assets.breaka.stop();
         Assets.breaka.play();
     }
	 if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]%10)){

		  // Here the treasure code is 9 % 10 + 100 = 109, unlike the + 10 used for 19.
		  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), GameScreen.virtualMatrix[rowIndexIs][colIndexIs]%10+100,0,rowIndexIs, colIndexIs));
	}
	GameScreen.virtualMatrix[rowIndexIs][colIndexIs]=98;
	GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.stone0, 
			"Assets.stone0", 200, 
			(GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, 
			(GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
	
	}
	else if(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]/10==3){
				// The counter and its console line run for every value 30 to 39, including 30,
				// which otherwise is left unchanged here.
				GameScreen.BreakedIce++;
				System.out.println("breaked ice=="+GameScreen.BreakedIce);
				
				 if(!Menu_Screen.SoundOff){
			            Assets.breaka.stop();
			            Assets.breaka.play();
			        }
				  if(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]!=30)
				    	{
					  if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]%10)){
						  // The treasure code is the fixed 16 whatever the units digit is.
						  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 6+10,0,rowIndexIs, colIndexIs));
					  			}
				    		// Subtracting 20 keeps the units digit: 33 becomes 13, which Deletion
				    		// later handles in its 11 to 15 range.
				    		GameScreen.virtualMatrix[rowIndexIs][colIndexIs]-=20;
				    		// Five ice0 pieces with first numbers 30 to 50 and a fixed -0.3f.
				    		// Their y uses rowCount - 1 - rowIndexIs without the - firstBonusRow +
				    		// 8 term, so it matches the other pieces' y only when firstBonusRow is
				    		// 8.
				    		for (int x = 0; x < 5; x++) {
				    			GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.ice0, 
				    					"Assets.ice0", 200, 
				    					(GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, 
				    					((GameScreen.rowCount - 1 -rowIndexIs)) * GameScreen.matblockheight + GameScreen.advHeight+126,random.nextInt(21) + 30, -0.3f));
				    			
				    		}
				    	}	  
				    }
	else {
				  // Reached for 29 and for 40 to 49, the remaining values CheckForIceAndStone
				  // sends here; both lose 10 at the end of this block.
				  if(GameScreen. virtualMatrix[rowIndexIs][colIndexIs]==29){
					  if(!Menu_Screen.SoundOff){
				            Assets.breaka.stop();
				            Assets.breaka.play();
				        }
					  
					  // 29 % 10 is 9, giving treasure code 9 + 10 = 19.
					  if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]%10)){
						  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 9+10,0,rowIndexIs, colIndexIs));
					  		}
				GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.stone0, 
				"Assets.stone0", 200, 
				(GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, 
				(GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
				}
				  else {
					  if(!Menu_Screen.SoundOff){
				            Assets.breaka.stop();
				            Assets.breaka.play();
				        }
					  if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndexIs][colIndexIs]%10)){

						  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndexIs-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndexIs -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 6+10,0,rowIndexIs, colIndexIs));
					     
					}
				  
				GameScreen.listOfAnimations.add(new Animation(6, (int) ((GameScreen.leftGap1) + (colIndexIs) * GameScreen.matblockheight + GameScreen.borderH), (int) ((GameScreen.rowCount - 1 - rowIndexIs - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), "ib"));
			}
			// Shared by both inner branches: 29 becomes 19, and for example 43 becomes 33, which
			// the next burst of that cell handles in the 30 to 39 branch.
			GameScreen.virtualMatrix[rowIndexIs][colIndexIs]-=10;
	}
			
		
	}
/**
 * Sends each of the four side neighbours, in the order row below, row above, column right, column
 * left, to BurstIceStone when its value is 29, 19 or 9 or its tens digit is 3 or 4. Each bounds
 * test comes before the grid read, so a cell on an edge skips the side that lies off the grid
 * without an index error.
 */
public void CheckForIceAndStone(int rowIndexIs,int colIndexIs){
	  
	 // Values 30 to 49 are matched by tens digit, so 30 and 40 themselves also qualify.
	 if (rowIndexIs + 1 < GameScreen.rowCount && (GameScreen.virtualMatrix[rowIndexIs + 1][colIndexIs] == 29 ||GameScreen.virtualMatrix[rowIndexIs + 1][colIndexIs] == 19 || GameScreen.virtualMatrix[rowIndexIs + 1][colIndexIs]/ 10 == 4 || GameScreen.virtualMatrix[rowIndexIs + 1][colIndexIs] / 10 == 3 || GameScreen.virtualMatrix[rowIndexIs + 1][colIndexIs] == 9))
			BurstIceStone(rowIndexIs+1, colIndexIs);
		
		if (rowIndexIs - 1 >=0 && (GameScreen.virtualMatrix[rowIndexIs -1][colIndexIs] == 29 ||GameScreen.virtualMatrix[rowIndexIs -1][colIndexIs] == 19 || GameScreen.virtualMatrix[rowIndexIs - 1][colIndexIs] / 10 == 4|| GameScreen.virtualMatrix[rowIndexIs -1][colIndexIs]/ 10 == 3 || GameScreen.virtualMatrix[rowIndexIs -1][colIndexIs] == 9))
			BurstIceStone(rowIndexIs-1, colIndexIs);
		
		// BurstIceStone writes only the cell it is given, so an earlier burst never changes the
		// value a later test reads.
		if (colIndexIs + 1 < GameScreen.colCount&& (GameScreen.virtualMatrix[rowIndexIs][colIndexIs + 1] == 29 ||GameScreen.virtualMatrix[rowIndexIs][colIndexIs + 1] == 19 || GameScreen.virtualMatrix[rowIndexIs][colIndexIs + 1]/ 10 == 4|| GameScreen.virtualMatrix[rowIndexIs ][colIndexIs + 1] / 10 == 3 || GameScreen.virtualMatrix[rowIndexIs][colIndexIs+1] == 9))
		{
			
			BurstIceStone(rowIndexIs, colIndexIs+1);
		}
		
		if (colIndexIs - 1 >=0&& (GameScreen.virtualMatrix[rowIndexIs ][colIndexIs -1] == 29 ||GameScreen.virtualMatrix[rowIndexIs][colIndexIs -1] == 19 || GameScreen.virtualMatrix[rowIndexIs][colIndexIs - 1]/ 10 == 4|| GameScreen.virtualMatrix[rowIndexIs ][colIndexIs -1] / 10 == 3 || GameScreen.virtualMatrix[rowIndexIs][colIndexIs-1] == 9))
		
		
		BurstIceStone(rowIndexIs, colIndexIs-1);
}

// Gem cells are collected and cleared; other cells only break the obstacle on them.
public void Deletion() {
	// The gem test uses the stored Color, while every later branch reads the grid value at
	// rowIndex, colIndex.
	if (Color % 10 >= 1 && Color % 10 <= 5) {
	
	// The gem is launched before any grid write, using the digit from Color.
	launchCollectedGem(Color%10, rowIndex, colIndex);
	// Tens digits 2, 3 and 5 all end with the cell at 10. The inner checks use the grid value, so
	// if it lies outside 21-25, 51-55 and 31-35, only the write to 10 happens.
	if (Color / 10 == 2||Color / 10 == 5||Color / 10 == 3) {
		if(GameScreen.virtualMatrix[rowIndex][colIndex]>=21 && GameScreen.virtualMatrix[rowIndex][colIndex]<=25)
		{
			GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.blue, 
					"Assets.blue", 200, 
					(GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, 
					(GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(21) + 1, random.nextInt(11) + 5));
			
			if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
				// The treasure code is gemsIndex[digit - 1] + 30; for grid value 23 it reads
				// gemsIndex[2].
				GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]%10-1]+30,0,rowIndex, colIndex));
	      }
		}
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]>=51 && GameScreen.virtualMatrix[rowIndex][colIndex]<=55)
		{
			// Value 51 to 55: effect sound, a treasure code of gemsIndex[digit - 1] + 10, and a
			// chainanim animation at the cell.
			if(!Menu_Screen.SoundOff){
				Assets.effect.stop();
				Assets.effect.play();
	            }
		
		
			if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
			  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]%10-1]+10,0,rowIndex,colIndex));
			}
			GameScreen.listOfAnimations.add(new Animation(6, (int) ((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH), (int) ((GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), "chainanim"));
			
		}
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]>=31 && GameScreen.virtualMatrix[rowIndex][colIndex]<=35)
		{
			// Value 31 to 35 queues the same + 10 treasure code and plays the break sound, with no
			// flying piece.
			if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
				  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]%10-1]+10,0,rowIndex,colIndex));
			}
			if(!Menu_Screen.SoundOff){
				Assets.breaka.stop();
				 Assets.breaka.play();
			}
		}
		GameScreen. virtualMatrix[rowIndex][colIndex] = 10;
		}
	else if (Color / 10 == 6) {
		// Tens digit 6 leaves 50, so the cell needs one more Deletion, through the 50 branch, to
		// reach 10.
		if(!Menu_Screen.SoundOff){
			Assets.effect.stop();
			Assets.effect.play();
		}
		GameScreen.listOfAnimations.add(new Animation(6, (int) ((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH), (int) ((GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), "chainanim"));
		if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
			// Fixed treasure code 29, the same one the 50 branch uses.
			GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 29,0,rowIndex, colIndex));
		}
		GameScreen.virtualMatrix[rowIndex][colIndex] = 50;
	}
	else if (Color / 10 == 4) {
		// Tens digit 4 leaves 30, which a later Deletion turns into 10 with five ice pieces.
		if(!Menu_Screen.SoundOff){
			Assets.breaka.stop();
			Assets.breaka.play();
		}
		if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
			// Fixed treasure code 28, shared with the 40 and 30 branches.
			GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 28,0,rowIndex, colIndex));
		}
		GameScreen.virtualMatrix[rowIndex][colIndex] = 30;
	}
	else {
		// Any other tens digit, such as 0 or 1, ends with 98. Only grid values 11 to 15 throw a
		// backStone piece and add to levelBackStone.
		if(GameScreen.virtualMatrix[rowIndex][colIndex]>=11 && GameScreen.virtualMatrix[rowIndex][colIndex]<=15)
		{
		
			GameScreen.levelBackStone++;
			GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.backStone, 
					"Assets.backStone", 200, 
					(GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, 
					(GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
			if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){

				   // Code gemsIndex[digit - 1] + 30, the same offset as the 21 to 25 case.
				   GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]%10-1]+30,0,rowIndex,colIndex));

			}
		}
	
		else if(GameScreen.virtualMatrix[rowIndex][colIndex]>=1 && GameScreen.virtualMatrix[rowIndex][colIndex]<=5){
			// A plain gem value, 1 to 5, only queues a treasure code of gemsIndex[digit - 1] + 10.
			if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
			
			
				   GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), GameScreen.gemsIndex[GameScreen.virtualMatrix[rowIndex][colIndex]%10-1]+10,0,rowIndex,colIndex));
			}
		
		}
		
		GameScreen.virtualMatrix[rowIndex][colIndex] = 98;
		}
		// Runs after this cell's own write, and BurstIceStone touches only the neighbours, so this
		// cell's new value is kept.
		CheckForIceAndStone(rowIndex, colIndex);
		// The cell goes back to the plain gem type whatever type it held.
		GameScreen.gemsTypeMatrix[rowIndex][colIndex]=GameScreen.SimpleGem;
		// Unlike the branches below, this one leaves the object in gemsToBeDeleted; setting
		// canAnimate hands it to Animate, which removes it when its frames wrap.
		canDelete = false;
		canAnimate = true;
		}
	else if(GameScreen.virtualMatrix[rowIndex][colIndex]==10){
		// 10 % 10 is 0, so the check asks about digit 0 here; the treasure code is the fixed 27.
		if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
			GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 27,0,rowIndex, colIndex));
		}
		// 98 is written and levelBackStone grows by one, as in the 11 to 15 gem case.
		GameScreen.virtualMatrix[rowIndex][colIndex]=98;
		GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.backStone, 
				"Assets.backStone", 200, 
				(GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, 
				(GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
		GameScreen.levelBackStone++;
		// Removal is immediate in this branch and every later one, since no gem animation follows.
		GameScreen.gemsToBeDeleted.remove(this);
	}
	else if(GameScreen.virtualMatrix[rowIndex][colIndex]==29){
		 // 29 becomes 19, as in BurstIceStone, but here the treasure code is the fixed 17 rather
		 // than 19.
		 if(!Menu_Screen.SoundOff){
	            Assets.breaka.stop();
	            Assets.breaka.play();
	        }
		 
		 if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
				  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 17,0,rowIndex, colIndex));
			}
		GameScreen.virtualMatrix[rowIndex][colIndex]=19;
		GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.stone0, 
				"Assets.stone0", 200, 
				(GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, 
				(GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
		GameScreen.gemsToBeDeleted.remove(this);			
	}
	else if(GameScreen.virtualMatrix[rowIndex][colIndex]==19){
		 if(!Menu_Screen.SoundOff){
	            Assets.breaka.stop();
	            Assets.breaka.play();
	        }
		 
		 if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
				  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 17,0,rowIndex, colIndex));
			}
		// 19 becomes 10 with a stone1 piece and treasure code 17.
		GameScreen.virtualMatrix[rowIndex][colIndex]=10;
		GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.stone1, 
				"Assets.stone1", 200, 
				(GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, 
				(GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
		GameScreen.gemsToBeDeleted.remove(this);			
	}else if(GameScreen.virtualMatrix[rowIndex][colIndex]==9){
		 if(!Menu_Screen.SoundOff){
	            Assets.breaka.stop();
	            Assets.breaka.play();
	        }
		 if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){

			  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 17,0,rowIndex, colIndex));
		}
		// 9 becomes 98 with no flying piece, unlike the 9 case in BurstIceStone.
		GameScreen.virtualMatrix[rowIndex][colIndex]=98;
		GameScreen.gemsToBeDeleted.remove(this);			
	}
	else if(GameScreen.virtualMatrix[rowIndex][colIndex]==20){
		// 20 becomes 10 with a blue piece and treasure code 21.
		if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
		
		
			   GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 21,0,rowIndex,colIndex));
		}
		GameScreen.virtualMatrix[rowIndex][colIndex]=10;
		GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.blue, 
				"Assets.blue", 200, 
				(GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, 
				(GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(20) + 1, random.nextInt(11) + 5));
		GameScreen.gemsToBeDeleted.remove(this);
	}
	else if(GameScreen.virtualMatrix[rowIndex][colIndex]==50)// for the sprite chain used for animation
		{
			  	 
			  	 // 50 is the value the tens-6 gem case leaves; this step takes it to 10.
			  	 if(!Menu_Screen.SoundOff){
			 		Assets.effect.stop();
			 		Assets.effect.play();
			 		}
			  	 
			  	if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
						   // 6 + 10 + 10 + 3 sums to 29.
						   GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 6+10+10+3,0,rowIndex, colIndex));
						  
						}
			  	 GameScreen.listOfAnimations.add(new Animation(6, (int) ((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH), (int) ((GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), "chainanim"));
			  	GameScreen. virtualMatrix[rowIndex][colIndex] = 10;
			  	GameScreen.gemsToBeDeleted.remove(this);
			  	
			  }
	else if(GameScreen.virtualMatrix[rowIndex][colIndex]==40)// for ice breaking without gem
	{
		// 40 becomes 30 with an ib animation, so the cell takes one more Deletion, which moves 30
		// to 10.
		if(!Menu_Screen.SoundOff){
            Assets.breaka.stop();
            Assets.breaka.play();
        }
      if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10)){
		  // 6 + 10 + 10 + 2 sums to 28.
		  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 6+10+10+2,0,rowIndex, colIndex));
		  
		}
      GameScreen.listOfAnimations.add(new Animation(6, (int) ((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH), (int) ((GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), "ib"));
      
  	GameScreen. virtualMatrix[rowIndex][colIndex] = 30;
  	GameScreen.gemsToBeDeleted.remove(this);
  }
	else if(GameScreen.virtualMatrix[rowIndex][colIndex]==30)
	{
		// 30 drops straight to 10 here, while BurstIceStone leaves a 30 unchanged.
		if(!Menu_Screen.SoundOff){
            Assets.breaka.stop();
            Assets.breaka.play();
        }
      if(GameScreen.isInGemToBeCollected(GameScreen.virtualMatrix[rowIndex][colIndex]%10))
    	  GameScreen.listOfPointsMove.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex-1 - GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (colIndex-2) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - rowIndex -2- GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+12), new Vect2(20, 750), 6+10+10+2,0,rowIndex, colIndex));

		// Five ice0 pieces with first numbers 1 to 21, using the same y form without the
		// firstBonusRow term as in BurstIceStone.
		for (int x = 0; x < 5; x++) {
			GameScreen.listOfProjectileStone.add(new ProjectileMotion(Assets.ice0, 
	    			"Assets.ice0", 200, 
	    			(GameScreen.leftGap1) + (colIndex) * GameScreen.matblockheight + GameScreen.borderH, 
	    			((GameScreen.rowCount - 1 -rowIndex)) * GameScreen.matblockheight + GameScreen.advHeight+126,random.nextInt(21) + 1, -0.3f));
			
		}
    	  
      	 
  	GameScreen. virtualMatrix[rowIndex][colIndex] = 10;
  	GameScreen.gemsToBeDeleted.remove(this);
  	
  }
	else {

	// Any other value, such as 98, only removes the object and leaves the grid as it is.
	GameScreen.gemsToBeDeleted.remove(this);
	}
	}


/**
 * The branch taken depends on canAnimate first, then canSpecial; within canAnimate, bomb-type gems
 * are passed over and the rest split on whether the gem digit is 1 to 5 or 0.
 */
public void Draw(SpriteBatch batch) {

	if( canAnimate)
	{
		if(gemType!=GameScreen.BombGem)
		{
			if(Color%10>=1&&Color%10<=5)
			{
				 
		}
		else if(Color%10==0)
		{
			 
		}
		}
	 
	
	}
	else if(canSpecial)
	{
		if (Color%10>=1&&Color%10<=5){ 
					
			
	
	}
		else if(Color%10==0)
		{}
	}
	 
}

/**
 * Makes the gem pulse. From 0 with canGrow true, calls give about 0.05, 0.10, 0.15, 0.20; the next
 * call only flips canGrow, then scaling falls by 0.05 per call to about -0.2 and flips back. Float
 * steps of 0.05 are not exact, so the turning points sit near, not exactly at, 0.2 and -0.2.
 */
public void GrowShrink() {

	if (canGrow) {
		if (scaling < .2) {
			scaling += 0.05f;
		}
		else {
			canGrow = false;
		}
	}
	else {
		if (scaling > -.2) {
			scaling -= 0.05f;
		}
		else {
			canGrow = true;
		}
	}
}

/**
 * Fills the fields from the arguments; Index, delay and frameProgress start at 0 and finalPosition
 * stays at (0, 0).
 */
public Gems(Vect2 currentPosition, int rowIndex, int colIndex, int Color, int gemType, boolean canDelete, boolean isSpecial, boolean canGrow, float scaling, boolean canAnimate,boolean canSpecial){
	super();

	this.currentPosition = currentPosition;


	this.Color = Color;

	this.rowIndex = rowIndex;

	this.colIndex = colIndex;

	this.gemType = gemType;

	this.canDelete = canDelete;

	this.canGrow = canGrow;

	this.scaling = scaling;

	this.canAnimate = canAnimate;

	this.canSpecial = canSpecial;

}

/**
 * color is the gem digit and must be 1 to 5 whenever it is collectable, because gemsIndex[color - 1] is
 * read. Deletion passes Color % 10, which is already limited to 1 to 5. Nothing is queued when
 * isInGemToBeCollected(color) is false.
 */
public final void launchCollectedGem(int color, int r, int c) {
  
	// The treasure path's start y is rowCount - 1 - r rows up, without the - firstBonusRow + 8
	// term that the projectiles below add, so the two start at the same height only when
	// firstBonusRow is 8.
	if (GameScreen.isInGemToBeCollected(color)) {
		// The path starts on the cell and bends through a point one column left and two rows
		// lower. It then passes one column right and four rows lower, and ends at
		// getLeftFinalPosition(color) + 15, 765.
		GameScreen.listOfMovingTreasure.add(new TreasureMove(new Vect2((GameScreen.leftGap1) + c* GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - r) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (c-1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - r-2) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2((GameScreen.leftGap1) + (c+1) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - r-4) * GameScreen.matblockheight + GameScreen.advHeight+126), new Vect2(GameScreen.getLeftFinalPosition(color)+15, 765), color, 1, r, c));


	     // This loop runs once. launchVariant is 0 or 1 because Math.random() stays below 1, and it picks
	     // between argument ranges 30-50 with 5-15, or 10-30 with 1-5.
	     for(int i=0;i<1;i++)
			
	{  int launchVariant = (int)(Math.random()*2);
	      // The projectile's third argument is the gemsIndex value itself, where the stone and ice
	      // pieces elsewhere pass 200.
	      if (launchVariant == 0)	 
		GameScreen.listOfProjectileStone.add(new ProjectileMotion(GameScreen.gemRegions[GameScreen.gemsIndex[color - 1]], "GameScreen.gemarray[GameScreen.gemsIndex[x - 1]]", GameScreen.gemsIndex[color - 1], (GameScreen.leftGap1) + (c) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1  - r-GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(21) + 30, random.nextInt(11) + 5));
		
	      else if(launchVariant==1)
		GameScreen.listOfProjectileStone.add(new ProjectileMotion(GameScreen.gemRegions[GameScreen.gemsIndex[color - 1]], "GameScreen.gemarray[GameScreen.gemsIndex[x - 1]]", GameScreen.gemsIndex[color - 1], (GameScreen.leftGap1) + (c) * GameScreen.matblockheight + GameScreen.borderH, (GameScreen.rowCount - 1 - r-GameScreen.firstBonusRow+8) * GameScreen.matblockheight + GameScreen.advHeight+126, random.nextInt(21) + 10, random.nextInt(5) + 1));
		

	   }
	}

 }




}
