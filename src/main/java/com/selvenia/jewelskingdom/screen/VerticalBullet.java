/*
 * A projectile that walks from its start point to a target along one axis of the gem grid and
 * clears gems it passes over. Each frame Shooting first calls move, then either drops the bullet
 * from GameScreen's horizontal or vertical bullet list once it has arrived, or hit-tests it
 * against GameScreen.gemsToBeDeleted. A hit gem is marked canDelete, and its type in
 * gemsTypeMatrix may trigger a further effect on the shared GameScreen. Update only advances the
 * animation counters, and Draw renders the bomb texture selected by textureIndex at the current
 * position.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.controller.Assets;

public class VerticalBullet {
    public float speed;
    public int direction;    //0,1 move vertically; 2,3 move horizontally
    /**
     * The constructor replaces this with the caller's Vect2 reference, so move changes the
     * caller's object in place.
     */
    public Vect2 position = new Vect2(0, 0);
    public Vect2 target = new Vect2(0, 0);
    public int row;
    public int col;
    /**
     * Set by move when the bullet snaps onto its target and never cleared; Shooting removes the
     * bullet from its list on that frame.
     */
    public boolean reached;
    public Vect2 velocity = new Vect2(0, 0);
    public int textureIndex;
    public int frameTick = 0;
    /**
     * Update cycles this through 5 to 9.
     */
    public int frameIndex = 5;
    /**
     * Cast from whatever screen is current when the bullet is built, so a bullet must be created
     * while a GameScreen is active or the cast throws ClassCastException.
     */
    public GameScreen gameScreen = (GameScreen) GameScreen.game.getScreen();

    public VerticalBullet(Vect2 position, Vect2 target, int row, int col, float speed, int direction, int textureIndex) {
        this.position = position;
        this.target = target;
        this.row = row;
        this.col = col;
        this.speed = speed;
        this.direction = direction;
        this.textureIndex = textureIndex;
    }

    /**
     * All four branches draw the same region as a square of side matblockheight; a direction
     * outside 0 to 3 draws nothing.
     */
    public void Draw(SpriteBatch spriteBatch){
        if(direction==0)
            spriteBatch.draw(GameScreen.bombRegionsAlt[textureIndex],position.x,position.y,GameScreen.matblockheight,GameScreen.matblockheight);
        else  if(direction==1)
            spriteBatch.draw(GameScreen.bombRegionsAlt[textureIndex],position.x,position.y,GameScreen.matblockheight,GameScreen.matblockheight);
        else  if(direction==2)
            spriteBatch.draw(GameScreen.bombRegionsAlt[textureIndex],position.x,position.y,GameScreen.matblockheight,GameScreen.matblockheight);
        else  if(direction==3)
            spriteBatch.draw(GameScreen.bombRegionsAlt[textureIndex],position.x,position.y,GameScreen.matblockheight,GameScreen.matblockheight);
    }

    /**
     * Linear scan of GameScreen.HorizontalBullet; true as soon as any bullet there carries this
     * row and col.
     */
    public boolean isInHorizontalList(int row, int col) {
        for (int i = 0; i < GameScreen.HorizontalBullet.size(); i++){
            if (GameScreen.HorizontalBullet.get(i).row == row && GameScreen.HorizontalBullet.get(i).col == col) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as isInHorizontalList, but against the vertical bullet list.
     */
    public boolean isInVerticalList(int row, int col) {
        for (int i = 0; i < GameScreen.VerticalBulletobject.size(); i++){
            if (GameScreen.VerticalBulletobject.get(i).row == row && GameScreen.VerticalBulletobject.get(i).col == col) {
                return true;
            }
        }
        return false;
    }

    /**
     * horizontal chooses which shared list the bullet is removed from; it must match the list the
     * bullet was added to, or the remove does nothing and the bullet stays.
     */
    public void Shooting(boolean verticalShoot,boolean horizontalShoot,boolean horizontal) {
        // Moving first means the hit test below uses this frame's new position; on the arrival
        // frame no hit test runs.
        move();
        if(reached && horizontal)
            GameScreen.HorizontalBullet.remove(this);
        else if(reached && !horizontal)
            GameScreen.VerticalBulletobject.remove(this);
        else {
            // Each pending gem is tested against the bullet's position point, which is its drawn
            // lower-left corner.
            for (int i = 0; i < GameScreen.gemsToBeDeleted.size(); i++) {

                // Gem cell rectangle from the truncated gem position, e.g. a gem at (100.7, 40.2)
                // with matblockheight 64 gives a box from x 100 to 164 and y 40 to 104, which
                // contains a bullet at (130, 50).
                Rectangle balban = new Rectangle((int) GameScreen.gemsToBeDeleted.get(i).currentPosition.x, (int) GameScreen.gemsToBeDeleted.get(i).currentPosition.y, (int) GameScreen.matblockheight, (int) GameScreen.matblockheight);
                if (balban.contains(position.x, position.y)) {
                    // The row match is tried first; gems already marked canDelete or canAnimate
                    // are skipped, so a gem is handled once even if several bullets cross it.
                    if (row == GameScreen.gemsToBeDeleted.get(i).rowIndex && !GameScreen.gemsToBeDeleted.get(i).canDelete && !GameScreen.gemsToBeDeleted.get(i).canAnimate) {
                        if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.SimpleGem) {
                            // Stopping before playing restarts the sound instead of letting
                            // another instance start on top of it.
                            if (!Menu_Screen.SoundOff)
                            {
                                Assets.connect_1.stop();
                                Assets.connect_1.play();
                            }
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.TimerGems&&!GameScreen.canFinalTry) {
                            gameScreen.TimerGemCode(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.VerticalGem) {
                            // If a vertical bullet already sits at this cell the gem is just
                            // cleared, so a column blast is not launched twice for the same gem.
                            if (isInVerticalList(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex)) {
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            } else {
                                gameScreen.VerticalGemColumnBlast(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            }
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.HorizontalGem) {
                            // Same guard as the vertical case, checked against the horizontal
                            // bullet list before starting a row blast.
                            if (isInHorizontalList(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex)) {
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            } else {
                                gameScreen.HorizontalGemRowBlast(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            }
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.BombGem) {
                            gameScreen.BombGemDeletion(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.ColorGem) {
                            // Only the last decimal digit of Color is passed, e.g. Color 23 gives
                            // 3; canShoot is then set true.
                            gameScreen.ColorGemCode(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex, (GameScreen.gemsToBeDeleted.get(i).Color) % 10, false);
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            GameScreen.canShoot=true;
                        } else {
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        }

                    } else if (col == GameScreen.gemsToBeDeleted.get(i).colIndex && !GameScreen.gemsToBeDeleted.get(i).canDelete && !GameScreen.gemsToBeDeleted.get(i).canAnimate) {
                        if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.SimpleGem) {
                            if (!Menu_Screen.SoundOff)
                            {
                                Assets.match.stop();
                                Assets.match.play();
                            }
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.TimerGems&&!GameScreen.canFinalTry) {
                            gameScreen.TimerGemCode(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.VerticalGem) {
                            if (isInVerticalList(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex)) {
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            } else {
                                gameScreen.VerticalGemColumnBlast(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            }
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.HorizontalGem) {
                            if (isInHorizontalList(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex)) {
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            } else {
                                gameScreen.HorizontalGemRowBlast(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                                GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            }
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.BombGem) {
                            gameScreen.BombGemDeletion(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex);
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        } else if (GameScreen.gemsTypeMatrix[GameScreen.gemsToBeDeleted.get(i).rowIndex][GameScreen.gemsToBeDeleted.get(i).colIndex] == GameScreen.ColorGem) {
                            gameScreen.ColorGemCode(GameScreen.gemsToBeDeleted.get(i).rowIndex, GameScreen.gemsToBeDeleted.get(i).colIndex, (GameScreen.gemsToBeDeleted.get(i).Color) % 10, false);
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                            GameScreen.canShoot=true;
                        } else {
                            GameScreen.gemsToBeDeleted.get(i).canDelete = true;
                        }

                    }
                }
            }
        }
    }

    /**
     * frameTick counts 0 to 5, so frameIndex advances once every six calls and runs 5, 6, 7, 8, 9,
     * then back to 5.
     */
    public void Update() {
        if (frameTick < 5)
            frameTick++;
        else {
            frameTick = 0;
            // 5,6,7,8,9
            if (frameIndex < 9)
                frameIndex++;
            else
                frameIndex = 5;

        }
    }

    /**
     * The step is the ReturnDiff of position and target, normalized and multiplied by speed, and
     * only the component on the bullet's axis is applied.
     */
    public final void move() {
        velocity.ReturnDiff(position, target);
        velocity.Normalize();
        velocity.x *= speed;
        velocity.y *= speed;
		// Directions 2 and 3 change only x; a step is taken while more than one step's length
		// remains, e.g. with a step of 8 and 20 units left the bullet moves to 12 left, then 4
		// left, then snaps.
		if(direction==3||direction==2)
        	{if (Math.abs(target.x - position.x) > Math.abs(velocity.x)) position.x += velocity.x;
			else {
				// Snapping to the exact target prevents overshoot and is the only place a
				// horizontal bullet becomes reached.
				position.x = target.x;
				reached = 	true;
				
				}}
        // Directions 0 and 1 apply the same step-or-snap rule on y, e.g. from y 100 toward 300
        // with a step of 8 the bullet reaches 292 after 24 steps and snaps to 300 on the 25th.
        if(direction==0||direction==1){
	        if (Math.abs(target.y - position.y) > Math.abs(velocity.y)) position.y += velocity.y;
			else {
				position.y = target.y;
				reached = true;
				
				
				}}
    }
}
