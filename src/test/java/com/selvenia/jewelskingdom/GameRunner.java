/*
 * Drives a real game from JUnit. launch builds MyGame with an ad service that records its calls
 * and runs the desktop application on its own daemon thread; onRender posts a step to that thread
 * and blocks until it has run; the tap, drag, key, waitFor and play helpers are all built on
 * onRender. All state is static, so there is one game per JVM at a time: stop must run before
 * launch is called again, and Gdx.app is nulled in between so that onRender waits for the new
 * application. Preferences live in one temporary folder for the whole run, so a restarted game
 * reads what the previous one saved.
 */
package com.selvenia.jewelskingdom;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selvenia.jewelskingdom.screen.GameScreen;
import com.selvenia.jewelskingdom.screen.Menu_Screen;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs MyGame in the desktop backend, as DesktopLauncher does, on a background thread with its
 * preferences in a temporary folder, and lets a test act on the render thread: taps go through
 * the input processor the current screen installed, in world coordinates.
 */
public final class GameRunner {
    public static MyGame game;
    /**
     * Created once per JVM and kept across stop and start, so a restarted game loads what the last
     * one saved, and the desktop user's own preferences are never written.
     */
    public static final File prefs = newFolder();
    /** The ad service calls, in order. */
    public static final List<String> adCalls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Written by the render thread's uncaught-exception handler and read by the test thread, hence
     * volatile.
     */
    static volatile Throwable failure;
    static Thread thread;

    static File newFolder() {
        try {
            return java.nio.file.Files.createTempDirectory("prefs").toFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the game and waits until the menu is up. */
    public static MyGame start() {
        launch();
        // The menu comes only after the splash and asset loading, which can take many frames.
        waitFor(() -> game.getScreen() instanceof Menu_Screen, 3000);
        return game;
    }

    /** Starts the game. */
    public static void launch() {
        // rateIt still returns the address from the parent class, while share and showInterstitial
        // only record the call and open nothing.
        game = new MyGame(new DesktopAdService() {
            @Override
            public String rateIt() {
                adCalls.add("rateIt");
                return super.rateIt();
            }

            @Override
            public void share() {
                adCalls.add("share");
            }

            @Override
            public void showInterstitial() {
                adCalls.add("showInterstitial");
            }
        });
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(480, 800);
        config.setForegroundFPS(60);
        // No audio device is opened, so the game also runs on machines without sound hardware.
        config.disableAudio(true);
        // The trailing slash makes the folder the directory where each preferences file is
        // created.
        config.setPreferencesConfig(prefs.getAbsolutePath() + "/", Files.FileType.Absolute);
        // The Lwjgl3Application constructor runs the render loop until exit, so it needs its own
        // thread for the test to go on.
        thread = new Thread(() -> new Lwjgl3Application(game, config));
        // A daemon thread cannot keep the JVM alive if a test ends without calling stop.
        thread.setDaemon(true);
        // An exception that kills the render thread is stored, so check() can turn it into a test
        // failure instead of a long wait.
        thread.setUncaughtExceptionHandler((t, e) -> failure = e);
        thread.start();
    }

    /** Ends the game and waits until its window is closed. */
    public static void stop() throws InterruptedException {
        // exit is posted so that it runs on the render thread, between frames.
        Gdx.app.postRunnable(() -> Gdx.app.exit());
        thread.join(20000);
        // Nulling Gdx.app makes the next onRender wait until a newly launched game has set it
        // again.
        Gdx.app = null;
    }

    /** Runs a step on the render thread, at the start of the next frame, and returns its result. */
    public static <T> T onRender(Callable<T> step) {
        // The lambda cannot assign locals, so slot 0 carries the step's result and slot 1 any
        // throwable it raised.
        Object[] result = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        // Before the application exists there is nowhere to post, so this spins, and it still
        // fails fast if the game has already died.
        while (Gdx.app == null) {
            check();
            Thread.yield();
        }
        // libGDX runs posted runnables on the render thread before the next frame renders, so the
        // step sees the state left by a finished frame.
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = step.call();
            } catch (Throwable e) {
                result[1] = e;
            }
            done.countDown();
        });
        try {
            // Each wait lasts 100 ms and the body throws when wait reaches 600, so a step gets 601
            // timeouts, about a minute; a dead render thread is reported within 100 ms.
            for (int wait = 0; !done.await(100, TimeUnit.MILLISECONDS); wait++) {
                check();
                if (wait == 600) {
                    throw new AssertionError("the render thread did not run the step");
                }
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (result[1] != null) {
            // A failure inside the step is rethrown on the test thread, so JUnit reports it there.
            throw new AssertionError(result[1]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    public static void run(Runnable step) {
        onRender(() -> {
            step.run();
            return null;
        });
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each empty step returns once a frame boundary has been reached, so count calls let
            // about count frames pass.
            run(() -> { });
        }
    }

    /** Waits, frame by frame, until the condition holds on the render thread. */
    public static void waitFor(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            // The condition is read on the render thread once per frame, so maxFrames also bounds
            // how long the wait lasts.
            if (onRender(condition::getAsBoolean)) {
                return;
            }
        }
        throw new AssertionError("condition not met in " + maxFrames + " frames");
    }

    static void check() {
        if (failure != null) {
            throw new AssertionError("the game stopped", failure);
        }
    }

    public static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    /** A tap at world point (x, y): y counts up from the bottom of the 480x800 window. */
    public static void tap(int x, int y) {
        run(() -> {
            // Screen y runs down from the top, so world y 100 becomes screen y 700; the press and
            // the release happen in the same frame.
            input().touchDown(x, 800 - y, 0, 0);
            input().touchUp(x, 800 - y, 0, 0);
        });
    }

    /** Presses at one world point, drags in one step to another and releases there. */
    public static void drag(int fromX, int fromY, int toX, int toY) {
        // Each event goes in its own run, so the press, drag and release land in three consecutive
        // frames.
        run(() -> input().touchDown(fromX, 800 - fromY, 0, 0));
        run(() -> input().touchDragged(toX, 800 - toY, 0));
        run(() -> input().touchUp(toX, 800 - toY, 0, 0));
    }

    public static void key(int keycode) {
        run(() -> input().keyDown(keycode));
    }

    /** Opens level n as the map does, taps the goal panel away and waits for the first touch. */
    public static GameScreen play(int level) {
        GameScreen screen = onRender(() -> {
            GameScreen.levelno = level;
            game.setScreen(new GameScreen(game));
            return (GameScreen) game.getScreen();
        });
        dismissGoal();
        return screen;
    }

    /** Taps the goal panel away once it is in, and waits for the board to take touch. */
    public static void dismissGoal() {
        // goalScreenX reaches 0 or more once the goal panel has slid in, and the tap is sent only
        // after that.
        waitFor(() -> GameScreen.goalScreenX >= 0, 300);
        tap(240, 400);
        waitFor(GameRunner::settled, 600);
    }

    /** The board is still, nothing flies and touch is taken. */
    public static boolean settled() {
        // All of these must read idle at the same time: touch accepted, no goal panel, no pending
        // target or move matrix, empty removal, move and treasure lists, and no shot in flight.
        return GameScreen.canDetectTouch && !GameScreen.isGoalScreen && !GameScreen.isTargetFound
                && !GameScreen.isMoveIndexMatrixSet && GameScreen.gemsToBeDeleted.isEmpty()
                && GameScreen.listOfPointsMove.isEmpty() && GameScreen.listOfMovingTreasure.isEmpty()
                && !GameScreen.HorizontalShoot && !GameScreen.VerticalShoot && !GameScreen.canShoot;
    }

    /** World x of the centre of a board column. */
    public static int cellX(int col) {
        // Columns are 58 wide: column 0 centres at 8 + 0 + 29 = 37 and column 3 at 8 + 174 + 29 =
        // 211.
        return 8 + col * 58 + 29;
    }

    /** World y of the centre of a board row (8 to 15). */
    public static int cellY(int row) {
        // Higher rows sit lower on screen: row 15 centres at 0 + 186 + 29 = 215, row 12 at 174 +
        // 186 + 29 = 389, and row 8 at 621.
        return (15 - row) * 58 + 186 + 29;
    }
}
