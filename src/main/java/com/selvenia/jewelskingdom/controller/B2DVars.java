package com.selvenia.jewelskingdom.controller;

public class B2DVars
{
  // pixel to meter ratio for conversion between Box2D world to the actual screen
  public static final float PPM = 100.0F;
  /**
   * Collision category bits, each a distinct power of two for OR-ed masks.
   */
  public static final short BIT_PLAYER = 2;
  public static final short BIT_RED = 4;
  public static final short BIT_ENEMY = 8;
  public static final short BIT_FALL = 16;
  public static final short BIT_CRYSTAL = 32;
}
