/*
 * Simulates a burst of five stones: the constructor builds a Box2D world with gravity -10,
 * scatters five dynamic square bodies around (x, y), adds two static ramps at the bottom, and Draw
 * renders one shared sprite at each body. Update steps that world and separately moves a static
 * position along the path set by launch. Once that position has sunk below a threshold for 150
 * frames, the instance removes itself from GameScreen.listOfProjectileStone and tears down its
 * world. In pot levels Draw hides each stone inside GameScreen.potBounds and scores it once
 * through isOnTarget. Most fields are static, so every instance shares them and the last one
 * constructed sets them.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.ConvertUnits;

import java.util.ArrayList;

public class ProjectileMotion {

	/**
	 * Set by pickRegion only when texname matches one of its cases; isOnTarget compares it with
	 * PotValue.
	 */
	public int regionIndex;

	public static int index;

	public static TextureRegion tex;
	public Body[] bodies;
	/**
	 * Launch path state written by launch and advanced by moveProjectile; static, so shared by
	 * every instance.
	 */
	public static float angle = 0, velocity_x = 0, velocity_y = 0, currX = 0,
			currY = 0, angleRadians, directionX, directionY;
	public static float time;
	/**
	 * PotValue is the index a stone must carry for isOnTarget to count it as a hit.
	 */
	public static int vel, PotValue;
	public static Vector2 position;
	public static float y, x;
	public static int power;
	/**
	 * Fixed per construction to 0 to 4; moveProjectile adds it to each horizontal step when 3 or
	 * more and subtracts it otherwise.
	 */
	public static int random;
	public static float rotation, rotationSpeed;
	public static ParticleEffect WrongParticleEffect;
	public static ParticleEffect particleEffect;
	public static boolean DrawParticle = false;
	public static boolean WrongDrawParticle = false;
	public static boolean StartParticle = false;
	public World world;
	public OrthographicCamera camera;
	public TextureRegion region;
	public Sprite sprite;
	public Body leftBody, rightBody;
	public Vector2[] leftVertices, rightVertices;
	/**
	 * One flag per stone, set once its sprite reaches the pot so it stops being drawn; the
	 * constructor fills it with false.
	 */
	public ArrayList<Boolean> bodyHiddenFlags = new ArrayList<Boolean>();
	/**
	 * One flag per stone, so each is scored at most once.
	 */
	public boolean[] bodyCounted = new boolean[5];
	/**
	 * Calls counted after the path position has sunk below the threshold; cleanup happens at 150.
	 */
	public int settleFrames = 0;

	public ProjectileMotion(TextureRegion tex, String texname, int index,
			float x, float y, int vel, float rotationSpeed) {
		this.tex = tex;
		this.vel = vel;
		this.x = x;
		this.y = y;
		this.index = index;
		world = new World(new Vector2(0, -10), true);
		region = pickRegion(texname, index);

		sprite = new Sprite(region);
		// Starts the path at x and y truncated to int; launch reads the static power, so its value
		// at this moment fixes the velocities.
		launch((int) x, (int) y);

		ProjectileMotion.rotationSpeed = rotationSpeed;
		position = new Vector2(x, y);
		// 0 to 4, since Math.random() is below 1 and the cast truncates.
		random = (int) (Math.random() * 5);

		// box2d......
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		bodies = new Body[5];
		// Vertices must be built before createLeftBody and createRightBody, which hand
		// leftVertices and rightVertices to their shapes.
		initVertices();
		for (int i = 0; i < 5; i++) {
			createStoneBody(i);
			bodyHiddenFlags.add(false);
		}
		createLeftBody();
		createRightBody();
	}

	/**
	 * The batch is ended and begun again around the camera update, and again at the end, so the
	 * stones are drawn in their own run with this camera's projection.
	 */
	public void Draw(SpriteBatch batch, float dt) {
		batch.end();
		camera.position.set(240, 400, 0); // Center the camera at (240, 400) (middle of screen)

		camera.update();
		batch.begin();
		batch.setProjectionMatrix(camera.combined);

		for (int i = 0; i < bodies.length; i++) {
			Vector2 v1 = bodies[i].getPosition();
			// Body positions are in meters; topixel turns them back into the screen units the
			// camera uses.
			sprite.setPosition(ConvertUnits.topixel(v1.x), ConvertUnits.topixel(v1.y));
			sprite.setOrigin(sprite.getOriginX(), sprite.getOriginY());
			sprite.setRotation((bodies[i].getAngle() * MathUtils.radiansToDegrees));
			sprite.setScale(.4f);
			if (GameScreen.PotLevel) {
				// Hiding tests the point 50 pixels up and right of the sprite's corner, while
				// scoring below tests the corner itself, so the two can happen on different
				// frames.
				if (GameScreen.potBounds
						.contains(sprite.getX() + 50, sprite.getY() + 50)) {
					bodyHiddenFlags.set(i, true);
				}
				if (!bodyHiddenFlags.get(i)) {
					sprite.draw(batch);
				}
			}
			else if(!GameScreen.PotLevel){
				sprite.draw(batch);
			}
			// Each body counts once, on the first frame its corner lies in the rectangle.
			if (GameScreen.PotLevel && !bodyCounted[i]
					&& GameScreen.potBounds.contains(sprite.getX(),
							sprite.getY())) {
				bodyCounted[i] = true;
				// All five stones share this instance's regionIndex, so they all score alike.
				if (isOnTarget()) {
					this.DrawParticle = true;
					GameScreen.levelcoin++;
					GameScreen.coinAnimation.setUpdate(true);
				} else {
					this.WrongDrawParticle = true;
				}
			}
		}
		batch.end();
		batch.begin();
	}

	/**
	 * Steps the physics by the frame time with 6 velocity and 2 position iterations, eases
	 * rotation, then advances the path.
	 */
	public void Update() {
		world.step(Gdx.graphics.getDeltaTime(), 6, 2);
		if (position.y + tex.getRegionHeight() - 20 >= 0) {
			// Adding then halving moves rotation halfway toward rotationSpeed each frame: with
			// speed 10 from 0 it goes 5, 7.5, 8.75, settling at 10.
			rotation = rotation + rotationSpeed;
			rotation /= 2;
		}
		moveProjectile();
	}

	// Picks the texture region named by texname and remembers its index
	public final TextureRegion pickRegion(String texname, int index) {
		// Returns null and leaves regionIndex unchanged when texname matches no case; names are
		// matched as exact strings.
		TextureRegion region = null;
		switch (texname) {
		case "Assets.blue":
			regionIndex = index;
			region = Assets.blue;
			break;
		// This case string is matched literally and selects GameScreen.gemRegions at index.
		case "GameScreen.gemarray[GameScreen.gemsIndex[x - 1]]":
			regionIndex = index;
			region = GameScreen.gemRegions[index];
			break;
		case "Assets.stone0":
			regionIndex = index;
			region = Assets.stone0;
			break;
		case "Assets.stone1":
			regionIndex = index;
			region = Assets.stone1;
			break;
		case "Assets.ice0":
			regionIndex = index;
			region = Assets.ice0;
			break;
		case "Assets.backStone":
			regionIndex = index;
			region = Assets.backStone;
			break;
		}
		return region;
	}

	public final boolean isOnTarget() {
		if (regionIndex == PotValue) {
			return true;
		}
		return false;
	}

	// vertices of the left static body
	public final Vector2[] buildLeftVertices() {
		leftVertices = new Vector2[4];
		leftVertices[0] = new Vector2(ConvertUnits.tometer(0),
				ConvertUnits.tometer(0));
		leftVertices[1] = new Vector2(ConvertUnits.tometer(-30),
				ConvertUnits.tometer(75));
		leftVertices[2] = new Vector2(ConvertUnits.tometer(170),
				ConvertUnits.tometer(0));
		leftVertices[3] = new Vector2(ConvertUnits.tometer(170),
				ConvertUnits.tometer(7));
		return leftVertices;
	}

	public final void createLeftBody() {
		BodyDef newBodyDef = new BodyDef();
		newBodyDef.type = BodyDef.BodyType.StaticBody;
		// The ramp sits 60 pixels up in pot levels and 20 otherwise, so GameScreen.PotLevel must
		// already be set when the constructor runs.
		if (GameScreen.PotLevel) {
			newBodyDef.position.set(0,
					ConvertUnits.tometer(60));
		} else {
			newBodyDef.position.set(0,
					ConvertUnits.tometer(20));
		}
		leftBody = world.createBody(newBodyDef);

		PolygonShape newBox = new PolygonShape();
		newBox.set(leftVertices);

		FixtureDef newFixtureDef = new FixtureDef();
		newFixtureDef.shape = newBox;
		newFixtureDef.density = 1.0f;
		newFixtureDef.friction = 1.0f;
		// Category 0x0008 with mask 0x0002 collides only with the stones, whose mask 0x28 includes
		// 0x08.
		newFixtureDef.filter.categoryBits = 0x0008;
		newFixtureDef.filter.maskBits = 0x0002;
		leftBody.createFixture(newFixtureDef);
		// The fixture keeps its own copy of the shape, so the shape is disposed right away.
		newBox.dispose();
	}

	// vertices of the right static body
	public final Vector2[] buildRightVertices() {
		rightVertices = new Vector2[4];

		rightVertices[0] = new Vector2(ConvertUnits.tometer(0),
				ConvertUnits.tometer(0));
		rightVertices[1] = new Vector2(ConvertUnits.tometer(200),
				ConvertUnits.tometer(0));
		rightVertices[2] = new Vector2(ConvertUnits.tometer(200),
				ConvertUnits.tometer(75));
		rightVertices[3] = new Vector2(ConvertUnits.tometer(200),
				ConvertUnits.tometer(7));
		return rightVertices;
	}

	public final void createRightBody() {

		BodyDef newBodyDef = new BodyDef();
		newBodyDef.type = BodyDef.BodyType.StaticBody;
		if (GameScreen.PotLevel) {
			// Placed 240 pixels across, the middle of the 480-wide view.
			newBodyDef.position.set(ConvertUnits.tometer(240),
					ConvertUnits.tometer(60));
		} else {
			newBodyDef.position.set(ConvertUnits.tometer(240),
					ConvertUnits.tometer(20));
		}
		rightBody = world.createBody(newBodyDef);

		PolygonShape newBox = new PolygonShape();
		newBox.set(rightVertices);

		FixtureDef newFixtureDef = new FixtureDef();
		newFixtureDef.shape = newBox;
		newFixtureDef.density = 1.0f;
		newFixtureDef.friction = 1.0f;
		// Category 0x0020; the stones' mask 0x28 is 0x20 plus 0x08, so they collide with both
		// ramps.
		newFixtureDef.filter.categoryBits = 0x0020;
		newFixtureDef.filter.maskBits = 0x0002;
		rightBody.createFixture(newFixtureDef);
		newBox.dispose();
	}

	public final void initVertices() {
		buildLeftVertices();
		buildRightVertices();
	}

	// moves the projectile along its path and removes it once it has settled
	public final void moveProjectile() {
		// Above the threshold y is currY minus velocity_y, truncated to int, and velocity_y grows
		// by 0.4 per call, so the fall speeds up: from currY 500 and velocity_y 0, y goes 500,
		// 499, 498, 496.
		if (position.y + tex.getRegionHeight() - 60 >= 0) {
			// A random of 3 or 4 drifts right by that many pixels each step and 0 to 2 drifts
			// left; velocity_x 2 with random 1 moves 1 pixel per step.
			if (random >= 3) {
				position.x = (int) (currX + velocity_x + random);
			} else if (random < 3) {
				position.x = (int) (currX + velocity_x - random);
			}
			position.y = (int) (currY - velocity_y);
			currX = position.x;
			currY = position.y;
			velocity_y -= -0.4f;
		}
		// Below the threshold the position sinks half a pixel per call; when the sum is exactly 0
		// both blocks run in that call.
		if (position.y + tex.getRegionHeight() - 60 <= 0) {
			position.x = (int) (currX);
			currX = position.x;
			position.y = position.y - 0.5f;
			currY = position.y;
			settleFrames++;
			// After 150 such calls the instance removes itself from the list, destroys bodies[0]
			// and both ramps, and disposes the world.
			if (settleFrames >= 150) {
				GameScreen.listOfProjectileStone.remove(this);
				world.destroyBody(bodies[0]);
				world.destroyBody(rightBody);
				world.destroyBody(leftBody);
				System.out.println("prakhar");
				world.dispose();
			}

		}

	}

	/**
	 * Places the stone within 50 pixels of the static x and y on each axis; MathUtils.random(-50,
	 * 50) includes both ends.
	 */
	public final void createStoneBody(int index) {
		BodyDef newBodyDef = new BodyDef();
		newBodyDef.type = BodyDef.BodyType.DynamicBody;
		newBodyDef.position.set(
				ConvertUnits.tometer(x + MathUtils.random(-50, 50)),
				ConvertUnits.tometer(y + MathUtils.random(-50, 50)));
		bodies[index] = world.createBody(newBodyDef);

		PolygonShape newBox = new PolygonShape();
		// Half extents of 20 pixels give a 40 by 40 box.
		newBox.setAsBox(ConvertUnits.tometer(20), ConvertUnits.tometer(20));

		FixtureDef newFixtureDef = new FixtureDef();
		newFixtureDef.shape = newBox;
		newFixtureDef.density = .1f;
		newFixtureDef.friction = 1.0f;
		// No restitution, so stones do not bounce off the ramps.
		newFixtureDef.restitution = 0f;
		newFixtureDef.filter.categoryBits = 0x0002;
		// Mask 0x28 lets stones hit only the two ramps and not each other, since 0x0002 is not in
		// it.
		newFixtureDef.filter.maskBits = 0x28;

		bodies[index].createFixture(newFixtureDef);
		newBox.dispose();
	}

	// sets the start point and a random launch direction
	public final void launch(int initX, int initY) {
		currX = initX;
		currY = initY;
		// Degrees, converted to radians below. For example, 90 gives directionX 0 and directionY 1, so
		// all of power goes into velocity_y.
		this.angle = GameScreen.random.nextInt(180);
		this.angleRadians = (float) (this.angle * Math.PI / 180);
		this.directionX = (float) Math.cos(angleRadians);
		this.directionY = (float) Math.sin(angleRadians);
		// Sine is non-negative for 0 to 179 degrees, so with a positive power velocity_y is never
		// negative; angle 0 puts all of power into velocity_x.
		this.velocity_x = this.directionX * power;
		this.velocity_y = this.directionY * power;
	}

}
