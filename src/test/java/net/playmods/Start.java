package net.playmods;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the stub server, then the app from its manifest through the splash to the
 * main screen; prints the screen's texts and writes target/main-screen.png. Not a test: run it with
 * -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View screen = main.getWindow().getDecorView();
        System.out.println("Main screen: " + texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }
}
