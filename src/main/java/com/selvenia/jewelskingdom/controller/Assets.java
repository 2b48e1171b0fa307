/*
 * Holds every texture, atlas region, font, sound and music track the game draws or plays in static
 * fields, so any screen can reach them through this class. Loading runs in two phases over one
 * shared AssetManager. The queue methods, gathered by loadAll, only register file paths and types.
 * Once the manager has finished loading, the load and get methods, gathered by getAll, fetch each
 * asset by the same path and store it, usually switching its texture to linear filtering. The
 * manager must be set first by constructing an instance, because every method reads the static
 * manager field.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * All members are static, so every instance shares one set of assets and one manager.
 */
public class Assets {

	/**
	 * Shared by every static method; it stays null until the constructor runs, so queueing or
	 * fetching before that throws NullPointerException.
	 */
	public static AssetManager manager;
	
	/**
	 * Constructing an instance only stores the manager in the static field. A second construction
	 * replaces the manager for every caller, and assets already fetched from the old one stay in
	 * their fields.
	 */
	public Assets (AssetManager assetManager){
		manager = assetManager;
	}
	
	/**
	 * Menu regions, filled by loadMenuRegions. sound and homeRegions are arrays created there,
	 * with two and three slots.
	 */
	public static TextureRegion resetgame,aboutbg,aboutbgRegion,sound[],trans,homeRegions[],homebgRegion,playRegion;
	public static BitmapFont font,font1;
	public static TextureAtlas menuAtlas;
	public static Texture bucketTexture,clock;
	public static TextureRegion bucketRegion;
	public static Texture Ground;
	public static Texture bucketTexture1;
	public static Texture backButton,play;
	public static TextureRegion bucketRegion1,ministar;
	public static TextureRegion blue;
	public static TextureRegion treasureBorderRegion;
	
	public static Texture levelSprite,cloud;
	public static TextureRegion magiccircle;
	public static Texture girlTexture;
	public static Texture girlFailTexture;
	/**
	 * Filled by loadSounds as Music rather than Sound, so libGDX streams them from the file
	 * instead of holding them fully in memory.
	 */
	public static Music menuMusic,gameMusic;
	public static TextureAtlas levelpage,gameatlas;
	public static TextureRegion ls,lock,pause,hor,ver,coin,goalalert,movesbonus,timebonus,nomore,finaltry,alert0,alert1;
	public static TextureRegion stone0,stone1,ice0,ice1;
	public static TextureRegion transparent,backStone;
	public static TextureRegion chain0, chain1;
	public static TextureRegion chamak0, chamak1;
	public static TextureRegion lc0,lc1,lc2;
	public static TextureRegion lf0,lf1,lf2;
	public static TextureRegion unlock,cloudRegion,tick;
	/**
	 * Seven level-map regions, built in loadLevelRegions.
	 */
	public static TextureRegion[] map;
	public static TextureRegion b0,b1,b2,header,header1;
	public static TextureRegion yes,no,cross,background,steel;
	public static TextureRegion homes,retry,paused,next,blank;
	
	
	/**
	 * Releases the GPU textures behind the menu regions. It needs loadMenuRegions to have run, or
	 * the first null field throws NullPointerException. Regions that sit on one atlas page share a
	 * single Texture, so one call here can release a page that several listed regions, and other
	 * regions on that page, draw from. The fields are not cleared, so afterwards they still point
	 * at released textures.
	 */
	public static void DisposeMenu(){
		homebgRegion.getTexture().dispose();
		aboutbg.getTexture().dispose();
		playRegion.getTexture().dispose();
		trans.getTexture().dispose();
		homeRegions[0].getTexture().dispose();
		homeRegions[1].getTexture().dispose();
		homeRegions[2].getTexture().dispose();
		resetgame.getTexture().dispose();
		sound[0].getTexture().dispose();
		sound[1].getTexture().dispose();
	}
		
	/**
	 * Registers the game-screen files with the manager without loading them. loadGameRegions later
	 * fetches each path, so a path changed here must change there too.
	 */
	public static void queueGameTextures(){
		manager.load("data/game/gamepage.pack",TextureAtlas.class);
		 
		// This texture is stored under the menu folder but is queued here, and loadGameRegions
		// fetches it as play. It therefore depends on this method, not on queueMenuTextures.
		manager.load("data/menu/playalert.png", Texture.class);
		manager.load("data/game/levelcompletesprite.png", Texture.class);
		manager.load("data/game/levelfailsprite.png", Texture.class);
		manager.load("data/BodyLoader/groundImage.png", Texture.class);
		manager.load("data/game/bucket.png", Texture.class);
		manager.load("data/game/bucket2.png", Texture.class);  
		manager.load("data/game/clock_sample.png", Texture.class);  
	} 
	  
	/**
	 * The pack queued here is loaded by the manager, but loadLevelRegions builds its own atlas
	 * from the same file. Only the two PNG textures are taken from the manager.
	 */
	public static void queueLevelTextures(){
		manager.load("data/level/levelpage.pack",TextureAtlas.class); 
		manager.load("data/level/levelsprite.png", Texture.class);
		manager.load("data/level/cloud1.png", Texture.class);
	}
	
	/**
	 * The two fonts queued here are loaded by the manager, yet loadMenuRegions creates separate
	 * BitmapFont objects from the same files. next_2.png under the game folder is queued here, and
	 * loadMenuRegions fetches it as backButton.
	 */
	public static void queueMenuTextures(){
		manager.load("data/menu/menu_images.pack",TextureAtlas.class);
		manager.load("data/font/font.fnt",BitmapFont.class);
		manager.load("data/font/font1.fnt",BitmapFont.class);
		manager.load("data/game/next_2.png", Texture.class);
	}
	
	/**
	 * Queues 23 short effects as Sound and two longer tracks as Music. loadSounds fetches them by
	 * the same paths and types.
	 */
	public static void queueSounds(){
		manager.load("data/sounds/breaka.mp3",Sound.class);
		manager.load("data/sounds/button_click.mp3",Sound.class);
		manager.load("data/sounds/coin.mp3",Sound.class);
		manager.load("data/sounds/complete.mp3",Sound.class);
		manager.load("data/sounds/connect_1.mp3",Sound.class);
		manager.load("data/sounds/connect_2.mp3",Sound.class);
		manager.load("data/sounds/connect_9_6.mp3",Sound.class);
		manager.load("data/sounds/count.mp3",Sound.class);
		manager.load("data/sounds/cross.mp3",Sound.class);
		manager.load("data/sounds/daoshu.mp3",Sound.class);
		manager.load("data/sounds/dis.mp3",Sound.class);
		manager.load("data/sounds/effect.mp3",Sound.class);
		manager.load("data/sounds/expodetype.mp3",Sound.class);
		manager.load("data/sounds/fall.mp3",Sound.class);
		manager.load("data/sounds/falldown.mp3",Sound.class);
		manager.load("data/sounds/lowerTime.mp3",Sound.class);
		manager.load("data/sounds/match.mp3",Sound.class);
		manager.load("data/sounds/ring.mp3",Sound.class);
		manager.load("data/sounds/special.mp3",Sound.class);
		manager.load("data/sounds/star_award.mp3",Sound.class);
		manager.load("data/sounds/thunder.mp3",Sound.class);
		manager.load("data/sounds/win.mp3",Sound.class);
		manager.load("data/sounds/levelfailed.mp3",Sound.class);
		// Queued as Music, so loadSounds must fetch these two with Music.class. AssetManager keys
		// assets by path and type, so fetching them as Sound would fail.
		manager.load("data/sounds/menusound.mp3",Music.class);
		manager.load("data/sounds/bgm.mp3",Music.class);
	}
	
	/**
	 * Five overlay textures, fetched one-to-one into pow_0 through pow_4 by loadPowTextures.
	 */
	public static void queuePowTextures(){
		manager.load("data/transparent/pow_0.png",Texture.class);
		manager.load("data/transparent/pow_1.png",Texture.class);
		manager.load("data/transparent/pow_2.png",Texture.class);
		manager.load("data/transparent/pow_3.png",Texture.class);
		manager.load("data/transparent/pow_4.png",Texture.class);
	}
	
	/**
	 * Needs queueGameTextures' files fully loaded, because AssetManager.get throws for an asset
	 * that is not yet loaded. Each region comes from gameatlas by name, or by name and index for
	 * numbered frames. TextureAtlas.findRegion returns null when no region matches, so a name
	 * missing from the pack makes the following setFilter call throw NullPointerException.
	 */
	public static void loadGameRegions(){
		// bucketRegion and bucketRegion1 wrap whole textures, so they cover the full image rather
		// than part of an atlas page.
		bucketTexture = manager.get("data/game/bucket.png", Texture.class);
		bucketRegion=new TextureRegion(bucketTexture);
		bucketTexture1 = manager.get("data/game/bucket2.png", Texture.class);
		clock = manager.get("data/game/clock_sample.png", Texture.class);
		// Linear filtering for minification and magnification smooths the image when it is drawn
		// at a size other than its pixel size.
		clock.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		bucketRegion1=new TextureRegion(bucketTexture1);
		play = manager.get("data/menu/playalert.png", Texture.class); 
		play.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	
		// Every region below shares this atlas's page textures, so each setFilter call changes the
		// page texture for all regions on that page, not only the one region.
		gameatlas = manager.get("data/game/gamepage.pack", TextureAtlas.class);
		
		ministar = gameatlas.findRegion("ministar");
		ministar.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear );
		
		girlTexture = manager.get("data/game/levelcompletesprite.png", Texture.class);
		girlTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Ground = manager.get("data/BodyLoader/groundImage.png", Texture.class);
		Ground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		girlFailTexture=manager.get("data/game/levelfailsprite.png", Texture.class);
		girlFailTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		paused = gameatlas.findRegion("paused");
		paused.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		homes = gameatlas.findRegion("home");
		homes.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		retry = gameatlas.findRegion("retry");
		retry.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		transparent = gameatlas.findRegion("transparent");
		transparent.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		// Index 0 and 1 pick the frames that the pack file numbers as alert 0 and alert 1. Without
		// an index, findRegion returns the first region with that name.
		alert0 = gameatlas.findRegion("alert",0);
		alert0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		alert1 = gameatlas.findRegion("alert",1);
		alert1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		next = gameatlas.findRegion("next");
		next.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		coin = gameatlas.findRegion("coin");
		coin.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		blue = gameatlas.findRegion("blue");
		blue.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		backStone = gameatlas.findRegion("backStone");
		backStone.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		stone0 = gameatlas.findRegion("stone",0);
		stone0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		stone1 = gameatlas.findRegion("stone",1);
		stone1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		ice0 = gameatlas.findRegion("ice",0);
		ice0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		ice1 = gameatlas.findRegion("ice",1);
		ice1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		blank = gameatlas.findRegion("blank");
		blank.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		cross = gameatlas.findRegion("cross");
		cross.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		yes = gameatlas.findRegion("yes");
		yes.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		no = gameatlas.findRegion("no");
		no.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		background = gameatlas.findRegion("background");
		background.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		header = gameatlas.findRegion("headerupppr");	
		header.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		header1 =  gameatlas.findRegion("header1");
		header1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		b0 =  gameatlas.findRegion("b",0);
		b0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		b1 =  gameatlas.findRegion("b",1);
		b1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		b2 =  gameatlas.findRegion("b",2);
		b2.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		chain0 =  gameatlas.findRegion("chain",0);
		chain0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		chain1 =  gameatlas.findRegion("chain",1);
		chain1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		steel =  gameatlas.findRegion("steel");
		steel.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		treasureBorderRegion =  gameatlas.findRegion("d");
		treasureBorderRegion.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		chamak0 =  gameatlas.findRegion("chamak",0);
		chamak0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		chamak1 =  gameatlas.findRegion("chamak",1);
		chamak1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		lc0 =  gameatlas.findRegion("lc",0);
		lc0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		lc1 =  gameatlas.findRegion("lc",1);
		lc1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		lc2 =  gameatlas.findRegion("lc",2);
		lc2.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		lf0 =  gameatlas.findRegion("lf",0);
		lf0.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		lf1 =  gameatlas.findRegion("lf",1);
		lf1.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		lf2 =  gameatlas.findRegion("lf",2);
		lf2.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		tick =  gameatlas.findRegion("tick");
		tick.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		magiccircle = gameatlas.findRegion("magiccircle");
		magiccircle.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		pause = gameatlas.findRegion("pause");
		pause.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		hor = gameatlas.findRegion("hor");
		hor.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		ver = gameatlas.findRegion("ver");
		ver.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		coin = gameatlas.findRegion("coin");
		coin.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				
		goalalert = gameatlas.findRegion("goalalert");
		goalalert.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				
		movesbonus = gameatlas.findRegion("movesbonus");
		movesbonus.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				
		timebonus = gameatlas.findRegion("timebonus");
		timebonus.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				
		nomore = gameatlas.findRegion("nomore");
		nomore.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				
		finaltry = gameatlas.findRegion("finaltry");
		finaltry.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}
	
	/**
	 * Needs queueLevelTextures' two PNGs loaded, since both come from the manager. The atlas does
	 * not come from the manager.
	 */
	public static void loadLevelRegions(){
		levelSprite = manager.get("data/level/levelsprite.png", Texture.class); 
		levelSprite.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		cloud = manager.get("data/level/cloud1.png", Texture.class); 
		cloud.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Built directly from the pack file rather than with manager.get, so this atlas and its
		// page textures are a separate copy that the manager does not track. Each call creates a
		// new one and overwrites the field.
		levelpage = new TextureAtlas(Gdx.files.internal("data/level/levelpage.pack"));
		// Array slots are zero-based while the pack numbers the maps from 1. For example, map[0]
		// holds "map" index 1 and map[6] holds index 7.
		map = new TextureRegion[7];
		map[0] = levelpage.findRegion("map", 1);
		map[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		map[1] = levelpage.findRegion("map", 2);
		map[1].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		map[2] = levelpage.findRegion("map", 3);
		map[2].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		map[3] = levelpage.findRegion("map", 4);
		map[3].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		map[4] = levelpage.findRegion("map", 5);
		map[4].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		map[5] = levelpage.findRegion("map", 6);
		map[5].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		map[6] = levelpage.findRegion("map", 7);
		map[6].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		ls = levelpage.findRegion("ls");
		ls.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		lock = levelpage.findRegion("lock");
		lock.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	
		unlock = levelpage.findRegion("unlock");
		unlock.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		cloudRegion = levelpage.findRegion("cloud");
		cloudRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
	}
	
	/**
	 * Fetches everything that loadAll queues. It must run only after the manager reports loading
	 * finished, or the first manager.get on an unloaded file throws. The five steps read separate
	 * files and fill separate fields.
	 */
	public static void getAll(){
		
		loadGameRegions();
		loadLevelRegions();
		loadSounds();
		loadMenuRegions();
		loadPowTextures();
	}

	
	/**
	 * Each path and type must match the queueSounds call exactly, because AssetManager looks
	 * assets up by that pair.
	 */
	public static void loadSounds(){
		breaka = manager.get("data/sounds/breaka.mp3",Sound.class);
		button_click = manager.get("data/sounds/button_click.mp3",Sound.class);
		coinsound = manager.get("data/sounds/coin.mp3",Sound.class);
		complete = manager.get("data/sounds/complete.mp3",Sound.class);
		connect_1 = manager.get("data/sounds/connect_1.mp3",Sound.class);
		connect_2 = manager.get("data/sounds/connect_2.mp3",Sound.class);
		connect_9_6 = manager.get("data/sounds/connect_9_6.mp3",Sound.class);
		count = manager.get("data/sounds/count.mp3",Sound.class);
		crosssound = manager.get("data/sounds/cross.mp3",Sound.class);
		daoshu = manager.get("data/sounds/daoshu.mp3",Sound.class);
		dis = manager.get("data/sounds/dis.mp3",Sound.class);
		effect = manager.get("data/sounds/effect.mp3",Sound.class);
		expodetype = manager.get("data/sounds/expodetype.mp3",Sound.class);
		fall = manager.get("data/sounds/fall.mp3",Sound.class);
		falldown = manager.get("data/sounds/falldown.mp3",Sound.class);
		lowerTime = manager.get("data/sounds/lowerTime.mp3",Sound.class);
		match = manager.get("data/sounds/match.mp3",Sound.class);
		ring = manager.get("data/sounds/ring.mp3",Sound.class);
		special = manager.get("data/sounds/special.mp3",Sound.class);
		star_award = manager.get("data/sounds/star_award.mp3",Sound.class);
		thunder = manager.get("data/sounds/thunder.mp3",Sound.class);
		win = manager.get("data/sounds/win.mp3",Sound.class);
		levelfailed = manager.get("data/sounds/levelfailed.mp3",Sound.class);
		// The two music tracks are filled here, though their fields are declared with the menu
		// assets.
		menuMusic = manager.get("data/sounds/menusound.mp3",Music.class);
		gameMusic = manager.get("data/sounds/bgm.mp3",Music.class);
	}
	/**
	 * Sound fields filled by loadSounds. coinsound and crosssound carry a suffix that keeps them
	 * apart from the coin and cross image regions.
	 */
	public static Sound breaka,button_click,coinsound,complete,connect_1,connect_2,connect_9_6,count;
	public static Sound crosssound,daoshu,dis,effect,expodetype,fall,falldown,lowerTime,match,ring;
	public static Sound special,star_award,thunder,win,levelfailed;
	
	/**
	 * Needs queueMenuTextures' files loaded, because backButton and menuAtlas come from the
	 * manager. The fonts are built from files further down.
	 */
	public static void loadMenuRegions(){
		backButton = manager.get("data/game/next_2.png", Texture.class); 

		// DisposeMenu later releases the page textures of the regions taken from this atlas.
		menuAtlas = manager.get("data/menu/menu_images.pack", TextureAtlas.class);
		// homebgRegion and aboutbg both take the "homebg" region, so they refer to the same image.
		homebgRegion = menuAtlas.findRegion("homebg");
		homebgRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		aboutbg = menuAtlas.findRegion("homebg");  
		aboutbg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		playRegion = menuAtlas.findRegion("play");
		playRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		trans = menuAtlas.findRegion("trans");
		trans.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
		
		// Fresh arrays are created on each call, so earlier references to the old arrays keep the
		// old regions.
		homeRegions = new TextureRegion[3];	
		sound = new TextureRegion[2];
		homeRegions[0] = menuAtlas.findRegion("home",0); 
		homeRegions[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		homeRegions[1] = menuAtlas.findRegion("home",1);
		homeRegions[1].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// homeRegions[2] takes pack index 3, so the array slot and the pack index differ for this
		// entry.
		homeRegions[2] = menuAtlas.findRegion("home",3);
		homeRegions[2].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		resetgame= menuAtlas.findRegion("resetgame");
		resetgame.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		
		sound[0] = menuAtlas.findRegion("sound",0);
		sound[0].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		sound[1] = menuAtlas.findRegion("sound",1);
		sound[1].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Built directly from the .fnt and .png files instead of taken from the manager, so each
		// call makes a new font. The manager's copy of the same file stays unused by these fields.
		// The false argument keeps the font's y axis pointing up, which is libGDX's default
		// orientation.
		font=new BitmapFont(Gdx.files.internal("data/font/font.fnt"),  
				Gdx.files.internal("data/font/font.png"), false);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		font1=new BitmapFont(Gdx.files.internal("data/font/font1.fnt"),  
				Gdx.files.internal("data/font/font1.png"), false);
		font1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
	
	/**
	 * Filled by loadPowTextures from the five files that queuePowTextures registers.
	 */
	public static Texture pow_0,pow_1,pow_2,pow_3,pow_4;
	
	/**
	 * Needs queuePowTextures' files loaded, because each get throws for an unloaded path.
	 */
	public static void loadPowTextures(){
		pow_0 = manager.get("data/transparent/pow_0.png",Texture.class);
		pow_1 = manager.get("data/transparent/pow_1.png",Texture.class);
		pow_2 = manager.get("data/transparent/pow_2.png",Texture.class);
		pow_3 = manager.get("data/transparent/pow_3.png",Texture.class);
		pow_4 = manager.get("data/transparent/pow_4.png",Texture.class);
	}
	
	/**
	 * Only drops the three references without disposing anything. Until getAll runs again, code
	 * that reads these atlas fields gets null. levelpage owns its own textures, so dropping it
	 * leaves them unreleased.
	 */
	public static void clearAtlases(){
		menuAtlas = null;
		levelpage = null;
		gameatlas = null;
	}
	
	// Queues every asset on the manager; getAll() fetches them once loading has finished.
	public static void loadAll(){
		// Runs first, so the atlas fields read null between queueing and the later getAll rather
		// than pointing at atlases from an earlier load.
		clearAtlases();
		queueSounds();
		queueGameTextures();
		queueLevelTextures();
		queueMenuTextures();
		queuePowTextures();
	}

}
