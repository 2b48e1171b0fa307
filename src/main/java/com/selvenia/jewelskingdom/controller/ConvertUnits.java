/*
 * Converts between pixels and meters using a shared static ratio, 100 pixels per meter by default.
 * setpixeltometerratio replaces the ratio and keeps the two factors reciprocal, and every overload
 * reads them at call time.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.math.Vector2;

public class ConvertUnits {
public static float meterPerPixel;
public static float pixelsPerMeter;

	static{
		pixelsPerMeter = 100.0f;
		meterPerPixel = 1.0f / pixelsPerMeter;
	}

	public static void setpixeltometerratio(float pixeltometerration){
		ConvertUnits.pixelsPerMeter = pixeltometerration;
		// A ratio of 0 makes meterPerPixel infinite, so every later tometer result is infinite or
		// NaN.
		ConvertUnits.meterPerPixel = 1.0f / pixeltometerration;
	}

	public static float tometer(float pixel){
		// At the default ratio, tometer(250f) gives 2.5 and topixel(2.5f) gives 250.
		return pixel * ConvertUnits.meterPerPixel;
	}

	public static float topixel(float meter){
		return meter * ConvertUnits.pixelsPerMeter;
	}
	public static float tometer(double pixel){
		return (float) pixel * ConvertUnits.meterPerPixel;
	}

	public static float topixel(int meter){
		return meter * ConvertUnits.pixelsPerMeter;
	}
	public static float tometer(int pixel){
		return pixel * ConvertUnits.meterPerPixel;
	}

	public static Vector2 topixel(Vector2 meter){
		// libGDX scl scales the passed vector in place and returns it, so the caller's vector is
		// changed; the two-argument overloads build a new one.
		return meter.scl(ConvertUnits.pixelsPerMeter);
	}

	public static Vector2 tometer(Vector2 pixel){
		return pixel.scl(ConvertUnits.meterPerPixel);
	}

	public static Vector2 topixel(float xmeter, float ymeter){
		Vector2 vec = new Vector2(xmeter,ymeter);
		vec.scl(ConvertUnits.pixelsPerMeter);
		return vec;
	}

	public static Vector2 tometer(float xpixel, float ypixel){
		Vector2 vec = new Vector2(xpixel,ypixel);
		vec.scl(ConvertUnits.meterPerPixel);
		return vec;
	}
	public static Vector2 topixel(double xmeter, double ymeter){
		Vector2 vec = new Vector2((float)xmeter,(float)ymeter);
		vec.scl(ConvertUnits.pixelsPerMeter);
		return vec;
	}

	public static Vector2 tometer(double xpixel, double ypixel){
		Vector2 vec = new Vector2((float)xpixel,(float)ypixel);
		vec.scl(ConvertUnits.meterPerPixel);
		return vec;
	}
}
