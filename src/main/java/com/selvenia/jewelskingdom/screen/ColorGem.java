/*
 * Pairs a Vect2 position with a gem number, both taken from the constructor.
 */
package com.selvenia.jewelskingdom.screen;

public class ColorGem {
	public Vect2 position;
	public int colorGemNumber;

	public ColorGem(Vect2 position, int color, int colorGemNumber) {
		super();
		this.position = position;
		this.colorGemNumber = colorGemNumber;
	}

}
