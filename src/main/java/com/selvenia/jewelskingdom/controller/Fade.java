/*
 * Keeps an alpha from 0 to 1 that steps up while fading in or down while fading out each time
 * updateFade runs. Update then applies it to the shared font colour and the batch tint. FadeIn and
 * FadeOut switch the direction and run one step. Their first call after Reset sets a flag that
 * restarts alpha from 0 or 1 on the following step.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Fade {
	public float alpha,duration;
	public boolean fadingIn,fadingOut,enablefadeOut,enablefadeIn,alphaResetOnIn,alphaResetOnOut;

	public Fade(float duration,String fadetype) {
		super();
		 Reset(duration,fadetype);
	}
	
	public float FadeIn(boolean enable){
			fadingIn=enable;
			fadingOut=false;
			updateFade();
			if(enablefadeIn){
			enablefadeIn=false;
			alphaResetOnIn=enable;
				}		
		return alpha;
		}
	
	public boolean FadeInGoingOn(){
		return (alpha<1.0f && !fadingOut && fadingIn);
	}
	
	public float FadeOut(boolean enable){
			fadingOut=enable;
			fadingIn=false;
			updateFade();
			if(enablefadeOut){
			enablefadeOut=false;
			alphaResetOnOut=enable;
				}		
		return alpha;
		}
	public boolean FadeOutGoingOn(){
		return (fadingOut && !fadingIn && alpha>0.0f);
	}
	
	public void Reset(float duration,String fadetype){
		enablefadeIn=true;
		enablefadeOut=true;
		this.duration=clampDuration(duration);
			// A fadetype other than these two leaves the direction and alpha as they were.
			if("fadein".equals(fadetype)){
			fadingIn=true;
			fadingOut=false;
			alpha=0.0f;
			}else if("fadeout".equals(fadetype)){
			fadingIn=false;
			fadingOut=true;
			alpha=1.0f;
			}
	}
	public void Update(SpriteBatch spriteBatch){	
		updateFade();
		Assets.font.setColor(1.0f, 1.0f, 1.0f,getAlpha());
		spriteBatch.setColor(1.0f, 1.0f, 1.0f, getAlpha());
	}
	
	public final void fadeOutStep(){
		if(alphaResetOnOut){
		alphaResetOnOut=false;
		alpha=1.0f;
		}
		// Step size is duration/1000: duration 50 gives 0.05, so 20 steps take alpha from 1 to 0.
		alpha-=(this.duration)/1000;
		if(alpha<=0.0f){
		alpha=0.0f;
		fadingOut=false;
		}
	}
	
	public final void fadeInStep(){
		if(alphaResetOnIn){
			alphaResetOnIn=false;
			alpha=0.0f;
			}
		alpha+=(this.duration)/1000;
		if(alpha>=1.0f){
		alpha=1.0f;
		fadingIn=false;
		}
	}

	public final void updateFade(){
		if(fadingIn)fadeInStep();
		else if(fadingOut)fadeOutStep();	
	}	

	public final float getAlpha(){
		return alpha;
	}
	public boolean ifFadeIn(){
		return	fadingIn;
	}
	public boolean ifFadeOut(){
		return	fadingOut;
	}
	
		
	public final float clampDuration(float duration) {
	// Limits duration to 10..99, so each step is between 0.01 (100 steps) and 0.099 (about 11
	// steps).
	if(duration>=100)duration=99;
	else if(duration<10)duration=10;
	return duration;
	}

}
