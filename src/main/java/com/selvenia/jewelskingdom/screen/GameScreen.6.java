package com.selvenia.jewelskingdom.screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen{
	public static MyGame game;
	
	public static float matblockheight;
	public int maxRows=10;
	public int blastCols=10;
	public static int rowCount;
	public static int colCount;
	
	
	public static int leftGap1;
	public static float advHeight;
	public static float borderH;
	public static int myGameType = 0;
	
	public static int levelcoin=0;
	
	
	public int counter;
	public int bonusCount;
	public int bombCount;
	public static boolean canShoot=false;

	
	public static boolean canCheckForMatching=false;
	public static boolean canTypeChange=false;
	
	public static boolean isRearrangementDone=false;
	
	

	
	public static Random random;
	
	
	public int cellIndex;
	public float gemX;
	public float gemY;
	
	
	public boolean[] powerReady=new boolean[5];
	public TextureRegion[] arrowRegions = new TextureRegion[5];

	
	public Bullet CurrentBullet;
	public Bullet NextBullet;
	
	public static 	ArrayList <ProjectileMotion> listOfProjectileStone;
	public static 	ArrayList <Animation> listOfAnimations;
	public static 	ArrayList <TreasureMove> listOfPointsMove;
	public static 	ArrayList <TreasureMove> listOfMovingTreasure;
	public static 	ArrayList <Bullet> colorGemsPosition;
	public static 	ArrayList <Gems> gemsToBeDeleted;
	
	
	public static int firstBonusRow;
	public static boolean BonusLevel=false;
	public static boolean Match4Level=false;
    
	static public int[][] virtualMatrix;
	static public int[][] gemsTypeMatrix;
	
	public static int countForColorGem=0;
	public static ArrayList <ColorGem>colorGemSphere;
	
	public static boolean Match3=false;
	public static boolean Match4=false;
	public static boolean Match5=false;
	
	static public boolean isUpdate=false;
	static public int[] gemsIndex;
	public float shakeAmount;
	

	
	public int animationFrame;
	public int animationIndex;
	
	public Texture backgroundTexture;
	public Rectangle bounds2;
	
	public float iconBaseY;
	public Drawtext drawText=new Drawtext();
	
		
	
	// Particle Effect
	public com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> activeBlastEffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> ();
	public com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> activeEffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
	
	public ParticleEffectPool blastEffectPool;
	public ParticleEffectPool circlePool; 
	
    public static boolean PowersOff=false;
	public static ArrayList <ChamkShow> chamakShows;
	public static ArrayList<Boolean> booleanList;
	
	
	
	public final void drawParticleEffects(SpriteBatch batch, float delta) {
	    // Both draw loops sit inside this size check, so active effects are drawn, advanced and
	    // freed only while chamakShows has entries.
	    if(chamakShows.size() > 0){

	    	for(int i=0; i<chamakShows.size(); i++)
	    	{
	    		// booleanList runs parallel to chamakShows. Clearing the flag makes each entry
	    		// spawn its blast and circle effects once.
	    		if(booleanList.get(i))
	    		{
	    			booleanList.set(i, false);
	    			
	    			
	    			 ParticleEffectPool.PooledEffect effect1 = blastEffectPool.obtain();
	    			 effect1.setPosition(chamakShows.get(i).x-29, chamakShows.get(i).y+29);
	    			 activeBlastEffects.add(effect1);
	    			
	    			 
	    			 ParticleEffectPool.PooledEffect effect = circlePool.obtain();
	    			 effect.setPosition(chamakShows.get(i).x-29, chamakShows.get(i).y+29);
	    			 activeEffects.add(effect);
	    			 
	    		}
	    	}
	
	
	 // Going backwards lets removeIndex drop finished effects without skipping the next one.
	 // free() hands each one back to its pool.
	 for (int i = activeBlastEffects.size - 1; i >= 0; i--) {
		 ParticleEffectPool.PooledEffect effect1 = activeBlastEffects.get(i);
		 effect1.draw(batch, delta);
         if (effect1.isComplete()) {
        	 effect1.free();
             activeBlastEffects.removeIndex(i);
         }
     }
	 
	 
	 
	 for (int i = activeEffects.size - 1; i >= 0; i--) {
         ParticleEffectPool.PooledEffect effect = activeEffects.get(i);
         effect.draw(batch, delta);
         if (effect.isComplete()) {
        	 effect.free();
             activeEffects.removeIndex(i);
         }
     }
	}
	}
	

	
	public final void processShotGems(SpriteBatch batch) {
		if(isUpdate)
		{
			// The shake angle steps by 20 and wraps. For example, 340 becomes 360 and the next
			// update resets it to 0.
			if(shakeAmount<360)
			{
				shakeAmount=shakeAmount+20;
			}
			else{
				shakeAmount=0;
			}
			
		}
			
		
		
		if(canShoot)
		{

			for( int i=0; i< colorGemSphere.size(); i++)
			{

				collectColorGem(i, batch);
			}
			shakeAmount=shakeAmount+5;
			 for(int k=0  ; k<colorGemsPosition.size(); k++)
			 {
			 
				if(colorGemsPosition.get(k)!=null)
				{
				if(colorGemsPosition.get(k).canDelete)
				{
					
					if(!isQueuedForDeletion(colorGemsPosition.get(k).rowIndex, colorGemsPosition.get(k).colIndex))
				    {
				    	if(canTypeChange==false)
						{

				    		// Sound plays only when Menu_Screen.Sound is false. Stopping first
				    		// restarts a clip that is still playing.
				    		if(!Menu_Screen.Sound){
							    Assets.match.stop();
								Assets.match.play();
								}
						activateSpecialGem(colorGemsPosition.get(k).rowIndex, colorGemsPosition.get(k).colIndex);
						
						// Screen y counts rows from the top: row 0 of 10 rows with matblockheight
						// 50 sits 450 above advHeight+126, and the last row sits at that base.
						gemsToBeDeleted.add(new Gems(createVect2((leftGap1+(colorGemsPosition.get(k).colIndex*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex)*matblockheight)+advHeight+126),  colorGemsPosition.get(k).rowIndex,  colorGemsPosition.get(k).colIndex, virtualMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex], gemsTypeMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex],true,false,false,0,false, false));
												
						}
						else
						{				
							

							
							// The gemsIndex slot comes from the last digit of the cell value,
							// counted from 1. For example, 23 gives gemsIndex[2]. A value ending
							// in 0 would index -1 and throw.
							listOfPointsMove.add(new TreasureMove(createVect2((leftGap1+(colorGemsPosition.get(k).colIndex*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex)*matblockheight)+advHeight+126),createVect2((leftGap1+((colorGemsPosition.get(k).colIndex-1)*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex-1)*matblockheight)+advHeight+126),createVect2((leftGap1+((colorGemsPosition.get(k).colIndex-2)*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex-2)*matblockheight)+advHeight+126),new Vect2(20,750),gemsIndex[(virtualMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex]%10)-1]+50,0,colorGemsPosition.get(k).rowIndex, colorGemsPosition.get(k).colIndex));
						
							if(!Menu_Screen.Sound){
								Assets.special.stop();
								Assets.special.play();
								}
							// A value of 200, 300 or 400 is picked, which activateSpecialGem turns
							// into a bomb, row or column blast. This cell is therefore queued
							// again as a special gem instead of being blasted now.
							gemsTypeMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex]=(random.nextInt(3)+2)*100;
							gemsToBeDeleted.add(new Gems(createVect2((leftGap1+(colorGemsPosition.get(k).colIndex*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex)*matblockheight)+advHeight+126),  colorGemsPosition.get(k).rowIndex,  colorGemsPosition.get(k).colIndex, virtualMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex], gemsTypeMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex],false,false,false,0,false, true));
								
							
						}
				}

				
				colorGemsPosition.remove(k);
				
				}
				else
				{
					
					colorGemsPosition.get(k).Draw(batch);
					if(isUpdate)
					{
					colorGemsPosition.get(k).Movement();
					}

				}
				}
			 }
			 
			 // Once every shot gem is consumed, shooting ends and matching is allowed to run.
			 if(colorGemsPosition.size()==0)
			 {
				
				canShoot=false;
				canCheckForMatching=true;
				colorGemSphere.clear();
				if(canTypeChange && !canFinalTry)
			    {

					refreshAllGems(true);
					
					countForColorGem=0;
			    }
				else if(canFinalTry)
				{
				
					
					refreshAllGems(false);
					isRearrangementDone=true;
					
					chamakShows.clear();
										
			    	booleanList.clear();
			    	
			    	// Pooled effects are freed before the arrays are cleared, so they go back to
			    	// their pools rather than being dropped.
			    	for(int dv=activeBlastEffects.size- 1; dv>= 0; --dv)
					{
						activeBlastEffects.get(dv).free();
			    	}
					activeBlastEffects.clear();
					
			    	for(int dv=activeEffects.size- 1; dv>= 0; --dv)
					{
			    		activeEffects.get(dv).free();
			    		
			    	}
			    	activeEffects.clear();
				}
		    				
				canTypeChange=false;
				
				
				
			 }

		}
	}
	public final void updateProjectileStones(float delta) {
		for(int i=0; i<listOfProjectileStone.size(); i++)
		{
			// Each stone is drawn before it moves, and it moves only while isUpdate is set.
			drawProjectile(i, delta);
			if(isUpdate)
			{
			listOfProjectileStone.get(i).Update();
			}
		}
	}
	
	public final void updateAnimation(int index) {
		 if(listOfAnimations.get(index)!=null)
		 {
			 drawAnimation(index);
			 if(isUpdate)
			 {
			listOfAnimations.get(index).Update();
			
			 }
		 }
	}
	
	public final void drawAnimation(int index) {
		listOfAnimations.get(index).Draw(game.batch);
	}
	
	public final void drawGemRow(int m) {
			for(int l=0; l<colCount; l++)
			{
				gemX=leftGap1+(l*matblockheight)+borderH;
				gemY=(((rowCount)-1-m)*matblockheight)+advHeight+126;
				
				// A value of 99 marks an empty cell. drawEmptyCells paints background there
				// instead.
				if(virtualMatrix[m][l]!=99){
					drawCell(m,l);
				}
				
			}
	}
	
	public final void drawGemRows() {
		

				// Rows above firstBonusRow are not drawn.
				for(int m=firstBonusRow; m <rowCount; m++)
				{
					drawGemRow(m);

					
				}
		
		
	}
	
	public final void drawRowTiles(int m) {
		
		for(int l=0; l<colCount; l++){
			if(virtualMatrix[m][l]!=99){
				
            drawGem(m,l);
         
	        
				}
		   
	    }
		
		
	}
	
	public final void drawEmptyCells(int m) {
		

		for(int l=0; l<colCount; l++)
		{
			gemX=leftGap1+(l*matblockheight)+borderH;
			gemY=(((rowCount)-1-m)*matblockheight)+advHeight+126;
			
			if(virtualMatrix[m][l]==99){
				
				
				// The source rectangle samples the background at the cell's own screen spot. Its y
				// is flipped against an 800-high texture, so gemY 126 with cell 50 reads from y
				// 624.
				game.batch.draw(backgroundTexture, gemX, gemY, (int)(Assets.background.getRegionX()+gemX),(int)(Assets.background.getRegionY()+800-gemY-matblockheight),(int)matblockheight,(int)matblockheight);
				
				
			}	
		}
	}
    
	public boolean noMoreMatch;
	
	public static boolean canFinalTry=false;
	
	
	public final void drawPowerIcons(SpriteBatch batch) {

				animationFrame++;
				iconBaseY=50;
				// animationFrame is the glow rotation in degrees and cycles from 0 to 360.
				if (animationFrame == 361) 
				{
					animationFrame = 0;
				}
				
			
					for(int o=0; o<5; o++)
					{
					// Game type 0 shows only the first four power icons, and type 1 shows all
					// five.
					if(myGameType == 0 && o!=4){
						if(o==0){
							if(powerReady[o])
							batch.draw(Assets.chamak1, (o*90)+8, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);

							batch.draw(arrowRegions[o], (o*90)+25, iconBaseY+10,100,100);
						 if(!powerReady[o] && PowersOff)
							batch.draw(Assets.pow_0, (o*90)+25, iconBaseY+10,100,100);
						}

						if(o==1){
							if(powerReady[o])
								batch.draw(Assets.chamak1, (o*90)+0, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
			
							batch.draw(arrowRegions[o], (o*90)+40, iconBaseY*2,65,65);
							if(!powerReady[o] && PowersOff)
							batch.draw(Assets.pow_1, (o*90)+40, iconBaseY*2,65,65);
								}

						if(o==2){
							if(powerReady[o])
								batch.draw(Assets.chamak1, (o*90)+0, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
			
							batch.draw(arrowRegions[o], (o*90)+30, iconBaseY*2,65,65);
							if(!powerReady[o] && PowersOff)
							batch.draw(Assets.pow_2, (o*90)+30, iconBaseY*2,65,65);
								}

						if(o==3){ 
							if(powerReady[o])
								batch.draw(Assets.chamak1, (o*90)-15, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
								
								
							batch.draw(arrowRegions[o], (o*90)+30, iconBaseY*2,65,65);
							if(!powerReady[o] && PowersOff)
							batch.draw(Assets.pow_3, (o*90)+30, iconBaseY*2,65,65);
						}
								
						if(o==4)
						{
							if(powerReady[o])
								batch.draw(Assets.chamak1, (o*90)-30, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
			
								batch.draw(arrowRegions[o], (o*90)+15, iconBaseY*2,65,65);
								if(!powerReady[o] && PowersOff)
								batch.draw(Assets.pow_4, (o*90)+15, iconBaseY*2,65,65);
						}	
								
						}
					
					
					
					
				if(myGameType == 1){
					if(o==0){
						if(powerReady[o])
						batch.draw(Assets.chamak1, (o*90)+8, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);

						batch.draw(arrowRegions[o], (o*90)+25, iconBaseY+10,100,100);
					 if(!powerReady[o] && PowersOff)
						batch.draw(Assets.pow_0, (o*90)+25, iconBaseY+10,100,100);
					}

					if(o==1){
						if(powerReady[o])
							batch.draw(Assets.chamak1, (o*90)-3, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
		
						batch.draw(arrowRegions[o], (o*90)+40, iconBaseY*2,65,65);
						if(!powerReady[o] && PowersOff)
						batch.draw(Assets.pow_1, (o*90)+40, iconBaseY*2,65,65);
					}

					if(o==2){
						if(powerReady[o])
							batch.draw(Assets.chamak1, (o*90)-10, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
		
						batch.draw(arrowRegions[o], (o*90)+30, iconBaseY*2,65,65);
						if(!powerReady[o] && PowersOff)
						batch.draw(Assets.pow_2, (o*90)+30, iconBaseY*2,65,65);
					}

					if(o==3){ 
						if(powerReady[o])
							batch.draw(Assets.chamak1, (o*90)-15, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
							
							
						batch.draw(arrowRegions[o], (o*90)+30, iconBaseY*2,65,65);
						if(!powerReady[o] && PowersOff)
						batch.draw(Assets.pow_3, (o*90)+30, iconBaseY*2,65,65);
					}
					
					
					if(o==4){
						if(powerReady[o])
							batch.draw(Assets.chamak1, (o*90)-30, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);

					batch.draw(arrowRegions[o], (o*90)+15, iconBaseY*2,65,65);
					if(!powerReady[o] && PowersOff)
					batch.draw(Assets.pow_4, (o*90)+15, iconBaseY*2,65,65);
					}

					
					
			}
					}
					
	}
	

	/**
	 * Returns the first queued entry for the cell, or -1 when none is queued.
	 */
	public final int findDeletedGemIndex(int row, int col) {
			for(int k=0; k<gemsToBeDeleted.size(); k++)
			{
				if(row==gemsToBeDeleted.get(k).rowIndex && col==gemsToBeDeleted.get(k).colIndex)
				{
					return k;
				}
			}
		return -1;
	}
	
	public final void activateSpecialGem(int r, int c)
	{
		// Type codes: 400 blasts a column, 300 blasts a row, 200 is a bomb and 600 is a timer gem.
		// Any other code does nothing here.
		if(gemsTypeMatrix[r][c]==400)
			VerticalGemColumnBlast(r, c);
		else if(gemsTypeMatrix[r][c]==300)
			HorizontalGemRowBlast(r, c);
		else if(gemsTypeMatrix[r][c]==200)
			BombGemDeletion(r, c);
		else if(gemsTypeMatrix[r][c]==600)
		{
			// A timer gem fires only outside the final try and only if its cell is not already
			// queued.
			if(!canFinalTry && !isQueuedForDeletion(r, c))

			{
				TimerGemCode(r, c);
			}
		}
		
	}

    public static boolean isTargetFound=false;
    
	public static ArrayList <Vect2 >treasureBorder;
	public final void spawnTreasureMoves() {
		if(!isTargetFound)
			for(int i=0; i<treasureBorder.size(); i++)
			{
				if(!isNormalGem(gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]))
				{
					
					
					// Type 700 and type 800 send the treasure toward different screen targets, 145
					// and 225 across at height 695.
					if(gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]==700){
						
						listOfMovingTreasure.add(new TreasureMove(createVect2((leftGap1+((treasureBorder.get(i).y)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y-1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-2)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y+1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-4)*matblockheight)+advHeight+126),new Vect2(145,695),1110,0,(int)treasureBorder.get(i).x,(int)treasureBorder.get(i).y));
					}
					else if(gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]==800){
						
						listOfMovingTreasure.add(new TreasureMove(createVect2((leftGap1+((treasureBorder.get(i).y)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y-1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-2)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y+1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-4)*matblockheight)+advHeight+126),new Vect2(225,695),1112,0,(int)treasureBorder.get(i).x,(int)treasureBorder.get(i).y));
					}

					
					// The row is stored 10 below the real row and the position is off screen, so
					// this entry does not match the real cell by row and column.
					gemsToBeDeleted.add(new Gems(new Vect2(-600, -600),  (int)(treasureBorder.get(i).x-10), (int)treasureBorder.get(i).y, 98, 700, false,false,false,0.0f, true, false));
					// The cell is turned into value 98 with type 100 once its treasure move is
					// spawned.
					virtualMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]=98;
					gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]=100;

					
					
				}
				
					
			}
		
		
			
	}

	
	public final void awardMatchBonus() {
		if(BonusLevel)
		{
			// On bonus levels, a match of 3, 4 or 5 earns 2, 3 or 5 coins. Only one flag is
			// consumed per call, checked in that order.
			if(Match3){
				Match3=false;
				levelcoin=levelcoin+2;

			}
			else if(Match4){
				Match4=false;
				levelcoin=levelcoin+3;
			    }
			else if(Match5)
			{
				Match5=false;
				levelcoin=levelcoin+5;

			
			}
		}
		else if(Match4Level)
		{
			// Match4Level rewards only matches of 4 and 5, so Match3 is left set here.
			if(Match4){
				Match4=false;
				levelcoin=levelcoin+3;
		    }

			else if(Match5)
			{
				Match5=false;
				levelcoin=levelcoin+5;

			
			}
			
		}
	}

	


	public int selectedRow;
	public int selectedCol;
	public static boolean gameFlag;
}
