/*
 * Launches MainActivity on a 360x640dp hdpi screen and checks what a first start shows. It expects
 * a dialog that closes on its own, MainService started, and a list holding only the welcome note.
 * It then saves a PNG of the whole window to the screenshot.dir system property or to target, and
 * prints its path after "SCREENSHOT".
 */
package cdh.clipboardnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The launcher starts the app on the notes screen; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartTest {

    @Test
    public void launcherOpensNotesScreen() throws Exception {
        MainActivity activity = AppTestSupport.launch();

        // The dialog is already showing right after launch, and the service is requested in the
        // same start.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // Advancing the main looper eight seconds runs the delayed work that closes the startup
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView list = activity.findViewById(R.id.RecyclerViewNote);
        // A fresh install holds exactly one note, whose title is the welcome string.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.TextViewTitle);
        assertEquals(activity.getString(R.string.welcome_to_clipnote), title.getText().toString());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view needs the native graphics mode set on the class. PNG is lossless,
        // so the quality argument of 100 has no effect.
        screen.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target"), "screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("SCREENSHOT " + out.getAbsolutePath());
    }
}
