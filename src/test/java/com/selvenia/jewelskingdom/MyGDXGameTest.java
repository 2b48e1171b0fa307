/*
 * Renders MyGDXGame in a real desktop window and checks two pixels of the third frame: the
 * top-right one against plain red and the bottom-left one against the texture file. An
 * ApplicationAdapter wraps the game so that its create, render and dispose are called as usual
 * while the wrapper reads the frame buffer and exits. The asserts run on the test thread after the
 * application thread has ended.
 */
package com.selvenia.jewelskingdom;

import static org.junit.Assert.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

import org.junit.Test;

public class MyGDXGameTest {
    @Test
    public void drawsItsTextureOnARedBackground() throws Exception {
        MyGDXGame app = new MyGDXGame();
        // Filled on the application thread and read after join, which orders the writes before the
        // reads.
        int[] pixels = new int[2];
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(480, 800);
        config.disableAudio(true);
        Thread thread = new Thread(() -> new Lwjgl3Application(new ApplicationAdapter() {
            int frame;

            @Override
            public void create() {
                app.create();
            }

            @Override
            public void render() {
                app.render();
                // Pixels are taken after the third render call; the app is then asked to exit,
                // which ends the thread joined below.
                if (++frame == 3) {
                    Pixmap screen = Pixmap.createFromFrameBuffer(0, 0, 480, 800);
                    // The texture sits at the bottom-left corner; the frame buffer's first row is
                    // the bottom one.
                    pixels[0] = screen.getPixel(10, 10);
                    // (470, 790) lies near the top-right corner, away from the texture, so it
                    // shows the clear colour.
                    pixels[1] = screen.getPixel(470, 790);
                    screen.dispose();
                    Gdx.app.exit();
                }
            }

            @Override
            public void dispose() {
                app.dispose();
            }
        }, config));
        thread.start();
        thread.join(60000);

        // For a texture loaded from a file, Texture.toString gives the file's path.
        assertEquals("badlogic.jpg", app.texture.toString());
        assertEquals(Color.RED, new Color(pixels[1]));
        Pixmap texture = new Pixmap(Gdx.files.classpath("badlogic.jpg"));
        // Pixmap rows count from the top, so frame-buffer pixel (10, 10) from the bottom matches
        // texture row height - 11; a texture 256 high gives row 245.
        assertEquals(new Color(texture.getPixel(10, texture.getHeight() - 11)).toString(), new Color(pixels[0]).toString());
    }
}
