package com.selvenia.jewelskingdom.screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import java.util.ArrayList;

public class GameScreen implements Screen{
	public static MyGame game;
	public static int rowCount,colCount;
	
	public int selectedRow,selectedCol;
	public static int previousRow,previousCol;
	public static int [][] virtualMatrix;
	

	//gem animations
	public static  ArrayList<Animation> listOfAnimations;
	

	//treasures
	public static TextureRegion[] treasureRegions;
	
	public boolean isPotSplashing;

	
	//play bullet
	public static boolean HorizontalShoot, VerticalShoot;
	public static ArrayList<VerticalBullet> HorizontalBullet;
	public int animationIndex;
	
	public static boolean isUpdate;
	public static int firstBonusRow;
	
	
	public static float advHeight;
	public static float matblockheight;
	public static int leftGap1;
	public static boolean canShowTwoGems;
	public static int scaleBorder;
	
	public static float borderH;
	
	
	
	public static boolean canShowBorder ;
	
	
	
	public static TextureRegion[] gemRegions; // Array to hold gem regions
    public static TextureRegion[] gemRegionsAlt;
    public static ArrayList<Vect2> treasureBorder;
    public static boolean noMoreMatchText;
    public int Entrances; 
    public static boolean flagF;
    public Bullet pendingBullet;
    public static TextureRegion play;
    public static int[] levelFruite;
    
    public static boolean canDetectTouch;

    public static int[] noOfFruite;

    public int maxRows = 10;

    public TextureRegion[] sparkFrames = new TextureRegion[8];
    public TextureRegion[] bulletFramesAlt = new TextureRegion[8];

    public float elapsed = 0f;
   
    public boolean isActive = true;
    public TextureRegion[] arrowRegions = new TextureRegion[5];
    public Rectangle bounds;
    public Rectangle hitArea;
    public Rectangle clipArea;
    public Rectangle exitButtonBounds;
    public Rectangle backButtonBounds;
    
    public OrthographicCamera camera;
    public Rectangle bounds2;
    public float rotation;
    public Rectangle boundsB;

    public LevelComplete levelComplete;
    public LevelFailed levelFailed;

    public BackPress backPress;

    public Texture backgroundTexture;
    
    //stars
    public static TextureRegion[] starRegions;
    
    // Glow frames
    public static TextureRegion[] glowRegions;
    
    //bombs
    public static TextureRegion[] bombRegionsAlt;
    
    public static TextureRegion[] ploadRegions;
    public float gemX, gemY;

    /**
     * Looks for any single swap that would complete a line of three cells with the same ones
     * digit, which is treated as the colour. It scans rows from firstBonusRow down, so rows above
     * firstBonusRow are never used. If canShowTwoGems is already true on entry, the whole method
     * does nothing.
     */
    public final void checkNoMoreMatches() {
        if (!canShowTwoGems) {
            for (int i = firstBonusRow; i < rowCount; i++) {
                for (int j = 0; j < colCount; j++) {
                    // The label lets each break skip the remaining patterns for this cell. The
                    // first pattern that matches decides which pair is passed to showSwapGems, so
                    // reordering the checks changes which hint is shown.
                    cell:
                    if (isNormalGem(i, j) && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4 && virtualMatrix[i][j] / 10 != 5 && virtualMatrix[i][j] / 10 != 6) {
                        // Moving (i,j) up into (i-1,j) would sit it next to (i-1,j+1) and
                        // (i-1,j+2). For example, colour 3 at (5,2), (4,3) and (4,4) yields the
                        // swap pair (4,2) and (5,2). Upward checks compare against firstBonusRow
                        // rather than 0.
                        if (i - 1 >= firstBonusRow && j + 2 < colCount && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10 && isPlainGem(i - 1, j + 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 2] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (i - 1 >= firstBonusRow && j - 2 >= 0 && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i - 1, j - 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 2] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (i + 1 < rowCount && j - 2 >= 0 && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10 && isPlainGem(i + 1, j - 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 2] % 10) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (i + 1 < rowCount && j + 2 < colCount && isPlainGem(i + 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && isPlainGem(i + 1, j + 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 2] % 10) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (j - 1 >= 0 && i + 2 < rowCount && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10 && isPlainGem(i + 2, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j - 1] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                        if (i - 2 >= firstBonusRow && j + 1 < colCount && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10 && isPlainGem(i - 2, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j + 1] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        if (i + 2 < rowCount && j + 1 < colCount && isPlainGem(i + 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && isPlainGem(i + 2, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j + 1] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        if (i - 2 >= firstBonusRow && j - 1 >= 0 && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i - 2, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j - 1] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                        // This is the middle case: the moved gem lands between two matching
                        // neighbours in the row above, not at the end of a run.
                        if ((i - 1) >= firstBonusRow && (j - 1) >= 0 && (j + 1) < colCount && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (i + 1 < rowCount && j - 1 >= 0 && j + 1 < colCount && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && isPlainGem(i + 1, j + 1)) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (i - 1 >= firstBonusRow && j - 1 >= 0 && i + 1 < rowCount && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                        if (i - 1 >= firstBonusRow && j + 1 < colCount && i + 1 < rowCount && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10 && isPlainGem(i + 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        // This is the gap case: the cells at i+2 and i+3 match, and swapping (i,j)
                        // with (i+1,j) fills the gap to make a vertical three. The next three
                        // checks mirror it upward, right and left.
                        if (i + 3 < rowCount && isPlainGem(i + 2, j) && isPlainGem(i + 3, j) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 3][j] % 10) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (i - 3 >= firstBonusRow && isPlainGem(i - 2, j) && isPlainGem(i - 3, j) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 3][j] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (j + 3 < colCount && isPlainGem(i, j + 2) && isPlainGem(i, j + 3) && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 2] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 3] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        if (j - 3 >= 0 && isPlainGem(i, j - 2) && isPlainGem(i, j - 3) && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 2] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 3] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                    } // normal gem condition

                    // stop searching once a possible move has been shown
                    if (canShowTwoGems == true) {
                        // The scan stops at the first cell after which canShowTwoGems is true.
                        // Until then, later cells keep being checked.
                        return;
                    }
                }
            }
        }
        // No hint was found anywhere, so touch input is disabled and the board is flagged as
        // having no moves.
        if (!canShowTwoGems) {
        	if(!Menu_Screen.Sound) {
        	// Calling stop before play restarts the sound from the beginning if it is still
        	// playing. It only plays while Menu_Screen.Sound is false.
        	Assets.daoshu.stop();
			Assets.daoshu.play();
        	}
            noMoreMatchText = true;
            animationIndex = 200;
            canDetectTouch = false;
            canShowBorder = false;
            scaleBorder = 0;
        }
    }

    public static boolean canSwapCell(GameScreen gameScreen, int row, int col) {
        return gameScreen.isCellFree(row, col);
    }

   
	public final void updateAnimations() {
		// size() is read again on every pass, so animations added during the loop are updated in
		// the same frame.
		for (int i = 0; i < listOfAnimations.size(); i++) {
			updateAnimation(i);
		}

	}

	// draws the cell only for gem codes 1-5 and 11-65 (by tens); 98 and all other values are skipped
	public final void drawGem(int i, int j) {
	    if (virtualMatrix[i][j] == 1 || virtualMatrix[i][j] == 2 || virtualMatrix[i][j] == 3
	        || virtualMatrix[i][j] == 4 || virtualMatrix[i][j] == 5) {
	        drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 98) {
	        return;
	    } else if (virtualMatrix[i][j] == 11 || virtualMatrix[i][j] == 12 || virtualMatrix[i][j] == 13
	        || virtualMatrix[i][j] == 14 || virtualMatrix[i][j] == 15) {
	        drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 21 || virtualMatrix[i][j] == 22 || virtualMatrix[i][j] == 23
	        || virtualMatrix[i][j] == 24 || virtualMatrix[i][j] == 25) {
	        drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 31 || virtualMatrix[i][j] == 32 || virtualMatrix[i][j] == 33
	        || virtualMatrix[i][j] == 34 || virtualMatrix[i][j] == 35) {
	    	drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 41 || virtualMatrix[i][j] == 42 || virtualMatrix[i][j] == 43
	        || virtualMatrix[i][j] == 44 || virtualMatrix[i][j] == 45) {
	    	drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 51 || virtualMatrix[i][j] == 52 || virtualMatrix[i][j] == 53
	        || virtualMatrix[i][j] == 54 || virtualMatrix[i][j] == 55) {
	    	drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 61 || virtualMatrix[i][j] == 62 || virtualMatrix[i][j] == 63
	        || virtualMatrix[i][j] == 64 || virtualMatrix[i][j] == 65) {
	    	drawCell(game.batch, i, j);
	    }
	}


    public final void drawTreasureBorder() {
        for (int i = 0; i < treasureBorder.size(); i++) {
            // Treasure entries hold the row in x and the column in y. The screen y flips the row
            // so that row 0 is drawn highest. Using rowCount - 2 + 0.5 puts the border half a
            // block below the row's usual slot and a quarter block right of the column.
            drawRegionAt(Assets.borderRegion,
                (int) (leftGap1 + ((treasureBorder.get(i).y + 0.25f) * (matblockheight)) + borderH),
                (float)(((rowCount - 2 - treasureBorder.get(i).x + 0.5f) * (matblockheight)) + advHeight + 126));
        }

        if (canShowBorder == true) {
            // This uses the same flip: with rowCount 10 and previousRow 9, the highlight sits at
            // advHeight + 126, the lowest slot.
            game.batch.draw(Assets.chamak0, 
                leftGap1 + previousCol * (matblockheight) + borderH,
                ((rowCount - 1 - previousRow) * (matblockheight)) + advHeight + 126,
                matblockheight, matblockheight);
        }
    }

    public final void drawAllRows() {
        for (int i = 0; i < rowCount; i++) {
            drawRowTiles(i);
        }
    }

   

	public final void initRectangles() {
	    // This is a square at the board's origin with the same +126 offset as the drawing. With
	    // firstBonusRow 8 and matblockheight 50, each side is 384.
	    bounds2 = new Rectangle(
	        leftGap1 + borderH,
	        advHeight+126,
	        (firstBonusRow * matblockheight) - 16,
	        (firstBonusRow * matblockheight) - 16
	    );

	    boundsB = new Rectangle(420, 745, 40, 40);
	    // arrowRegions must already be filled by loadRegions. Otherwise getRegionWidth is called
	    // on null. The five button rectangles follow arrowRegions 0 to 4 from left to right.
	    bounds = new Rectangle(20, (int)advHeight+4, arrowRegions[0].getRegionWidth(), arrowRegions[0].getRegionHeight());
	    
	    hitArea = new Rectangle(108, advHeight+4, arrowRegions[1].getRegionWidth(), arrowRegions[1].getRegionHeight());
	    clipArea = new Rectangle(198, advHeight+4, arrowRegions[2].getRegionWidth(), arrowRegions[2].getRegionHeight());
	    exitButtonBounds = new Rectangle(292, advHeight+4, arrowRegions[3].getRegionWidth(), arrowRegions[3].getRegionHeight());
	    backButtonBounds = new Rectangle(379, advHeight+3, arrowRegions[4].getRegionWidth(), arrowRegions[4].getRegionHeight());
	}
/**
 * Each call advances 5 degrees toward a target picked by PotValue: 90, 180 or 270 for 1 to 3 (5 to
 * 7 while splashing). Combinations not listed, such as splashing with PotValue 0 to 3, leave
 * rotation unchanged.
 */
public final float updateRotation() {
	    if (!isPotSplashing && ProjectileMotion.PotValue == 0) {
	        // From 270 or more, rotation keeps turning until it passes 360 and wraps to 0, for
	        // example 355 → 360 → 365 → 0. Any value below 270 snaps straight to 0.
	        if (rotation >= 270) {
	            rotation += 5f;
	            if (rotation > 360)
	                rotation = 0;
	        } else {
	            rotation = 0;
	        }
	    } else if (!isPotSplashing && ProjectileMotion.PotValue == 1) {
	        // The clamp also pulls larger angles back down: 270 becomes 275, which is then set to
	        // 90 in one call.
	        rotation += 5f;
	        if (rotation > 90f)
	            rotation = 90f;
	    } else if (!isPotSplashing && ProjectileMotion.PotValue == 2) {
	        rotation += 5f;
	        if (rotation > 180f)
	            rotation = 180f;
	    } else if (!isPotSplashing && ProjectileMotion.PotValue == 3) {
	        rotation += 5f;
	        if (rotation > 270f)
	            rotation = 270f;
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 4) {
	        if (rotation >= 270) {
	            rotation += 5f;
	            if (rotation > 360)
	                rotation = 0;
	        } else {
	            rotation = 0;
	        }
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 5) {
	        rotation += 5f;
	        if (rotation > 90f)
	            rotation = 90f;
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 6) {
	        rotation += 5f;
	        if (rotation > 180f)
	            rotation = 180f;
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 7) {
	        rotation += 5f;
	        if (rotation > 270f)
	            rotation = 270f;
	    }
		return rotation;
	}

    public final void setupBackground() {
        backgroundTexture = Assets.background.getTexture();
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public final void updateBullets() {
    	 for (int i = 0; i < HorizontalBullet.size(); i++) {
    	        if (HorizontalBullet.get(i) != null) {
    	            HorizontalBullet.get(i).Draw(game.batch);
    	            // Bullets are drawn every frame, but they only move and shoot while isUpdate
    	            // is true. Null entries are skipped.
    	            if (isUpdate) {
    	                HorizontalBullet.get(i).Update();
    	                HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot,true);
    	            }
    	        }
    	    }

        // HorizontalShoot is cleared only when the list is truly empty. A list holding only null
        // entries keeps it set.
        if (HorizontalBullet.size() == 0) {
            HorizontalShoot = false;
        }
    }

    /**
     * The static arrays need to be allocated elsewhere first, with at least 4, 8, 5 and 2 slots as
     * indexed here. Only sparkFrames, bulletFramesAlt and arrowRegions are created by this class.
     * A name/index pair missing from the atlas makes findRegion return null, and the following
     * getTexture call then fails.
     */
    public final void loadRegions() {
        for (int i = 0; i < 4; i++) {
        	treasureRegions[i] = Assets.gameatlas.findRegion("the",i);
            // Regions from one atlas page share a Texture, so setting the filter here applies to
            // every region on that page.
            treasureRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        for (int i = 0; i < 8; i++) {
        	gemRegions[i] = Assets.gameatlas.findRegion("gems",i);
            gemRegions [i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            // gemRegionsAlt receives the same "gems" regions as gemRegions, and bombRegionsAlt the
            // same "bomb" regions as sparkFrames.
            gemRegionsAlt[i] = Assets.gameatlas.findRegion("gems",i); // Load alternative gem
            gemRegionsAlt[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            sparkFrames[i] = Assets.gameatlas.findRegion("bomb",i);
            sparkFrames[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            bombRegionsAlt[i] = Assets.gameatlas.findRegion("bomb",i); // Load alternative bomb
            bombRegionsAlt[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            bulletFramesAlt[i] = Assets.gameatlas.findRegion("time",i);
            bulletFramesAlt[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        for (int i = 0; i < 5; i++) {
        	arrowRegions[i] = Assets.gameatlas.findRegion("pow",i);
            arrowRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        
        // Load star regions
        for (int i = 0; i < 2; i++) {
        	starRegions[i] = Assets.gameatlas.findRegion("star",i);
            starRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            // Load glow regions
            glowRegions[i] = Assets.gameatlas.findRegion("glow",i);
            glowRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        
        for (int i = 0; i < 2; i++) {
	    	ploadRegions[i] = Assets.gameatlas.findRegion("pload",i);
	        ploadRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
    }

	/**
	 * Only indices 0 to 3 are compared, so both arrays need at least 4 entries. For example,
	 * levelFruite {5,3,0,2} against noOfFruite {5,2,0,2} returns true.
	 */
	public final boolean isFruitComplete() {
	    for (int i = 0; i < 4; i++) {
	        // If ANY fruit type count is less than required, return false
	        if (levelFruite[i] < noOfFruite[i]) {
	            return false;
	        }
	    }
	    // If we get here, ALL fruit types are fully collected
	    return true;
	}

}
