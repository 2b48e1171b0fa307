/*
 * Scrolls a cloud from right to left by drawing it at 480-x while x grows; once it has left the
 * screen, reset gives it a random height from 500 to 799, one of three LevelScreen cloud textures
 * and a speed from 30 to 89.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selvenia.jewelskingdom.screen.LevelScreen;

import java.util.Random;

public class Cloud {
	public Texture texture;
	public int x;
	public float y,speed;
	public Random random = new Random();
	
	public Cloud(Texture texture,int x,float speed,float y) {
         this.texture = texture;
         this.x = x;
         this.speed=speed;
         this.y=y;
	}
   
	public final void reset(){
		y=random.nextInt(300)+500;
		switch(random.nextInt(3)){
		case 0:
		texture=LevelScreen.cloudone;
		break;
		case 1:
		texture=LevelScreen.cloudtwo;
		break;
		case 2:
		texture=LevelScreen.cloudfour;
		break;	
		
		}
		
	speed=random.nextInt(60)+30;
	}
	
	
	public void drawcloud(SpriteBatch batch){
		// The test reduces to x < 480 + width, which holds until the cloud's right edge has passed
		// the left edge. The compound add truncates to int: speed 30 gives 1.2, so x grows by 1.
		if(x<(2*(480+texture.getWidth()))-x)
			x+=speed*0.04f;
		else if(x>=(2*(480+texture.getWidth()))-x){
			x=0;
			reset();
		}
		
		batch.draw(texture, (480-x), y);
	}
}
