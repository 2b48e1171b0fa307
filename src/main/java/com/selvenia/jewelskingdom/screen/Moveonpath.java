/*
 * Moves a sprite along a chain of cubic Bézier segments, drawing it at its current point on each
 * Draw call. pathTime rises by 0.01 only while GameScreen.isUpdate is true, so one segment takes
 * 100 such frames. When a segment ends, the next one is built from three consecutive
 * level.position points starting at segmentIndex, with the middle point used for both control
 * points. segmentIndex then advances by 2, and once it passes 18 nothing more is drawn.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Moveonpath 
{
	float pathTime=0;
	Vect2 startPoint, controlPoint1, controlPoint2, endPoint;
	LevelScreen level;
	int segmentIndex=2;
	public Moveonpath( Vect2 startPoint, Vect2 controlPoint1,Vect2 controlPoint2,  Vect2 endPoint )
	{
		this.startPoint=startPoint;
		this.controlPoint1=controlPoint1;
		this.controlPoint2=controlPoint2;
		this.endPoint=endPoint;
			
	}

	 public void Draw(SpriteBatch sprite_batch,TextureRegion spr)
	 {
    
        // The point is truncated to whole pixels before drawing.
        if(pathTime<1)
        {
        	if(GameScreen.isUpdate)
        	pathTime+=.01f;
        	Vect2 point=bezierPoint(pathTime, startPoint, controlPoint1, controlPoint2, endPoint);
        	 sprite_batch.draw(spr, (int)point.x, (int)point.y);
       
        }
        else { 
        	if(pathTime<30)
        	{
        		// The last segment reads points 18 to 20, so level.position needs at least 21
        		// entries.
        		if(segmentIndex<=18)
        		{
        			startPoint=new Vect2(level.position.get(segmentIndex).x,level.position.get(segmentIndex).y);
        			controlPoint1=new Vect2(level.position.get(segmentIndex+1).x,level.position.get(segmentIndex+1).y);
        			controlPoint2=new Vect2(level.position.get(segmentIndex+1).x,level.position.get(segmentIndex+1).y);
        			endPoint=new Vect2(level.position.get(segmentIndex+2).x,level.position.get(segmentIndex+2).y);
        			
        			pathTime=0;
        			segmentIndex+=2;
        		}

         	}
        }
    }

	/**
	 * Uses the polynomial form: at t=0 it gives p0, and at t=1 it gives p3 because a+b+c equals
	 * p3-p0. At t=0.5 the point is (p0 + 3p1 + 3p2 + p3) / 8.
	 */
	private  Vect2 bezierPoint(float t,  Vect2 p0,  Vect2 p1,  Vect2 p2, Vect2 p3)
    {
        float	cX = 3 * (p1.x - p0.x),
                cY = 3 * (p1.y - p0.y),
                bX = 3 * (p2.x - p1.x) - cX,
                bY = 3 * (p2.y - p1.y) - cY,
                aX = p3.x - p0.x - cX - bX,
                aY = p3.y - p0.y - cY - bY;

        float	tSquared = t * t,
                tCubed = tSquared * t;

        float	x = (aX * tCubed) + (bX * tSquared) + (cX * t) + p0.x,
                y = (aY * tCubed) + (bY * tSquared) + (cY * t) + p0.y;

        return new Vect2(x, y);
    }
	
	
}
