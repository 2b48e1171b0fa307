/*
 * Declares an empty class with no fields or methods.
 */
package com.selvenia.jewelskingdom.controller;

public class Defaultdata {

}
