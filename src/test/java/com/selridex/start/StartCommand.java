package com.selridex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest): starts the
 * backend replacement, then the manifest's launcher activity under Robolectric, and writes what each
 * screen shows into -Dstart.out (default target/start): its view tree as text (NN-screen.txt, also
 * printed) and, where the machine can draw it, a picture (NN-screen.png). While the start path is
 * still on build/excluded-sources.txt, it says so and shows the manifest's activities that are in
 * the build instead. The application class runs once it compiles; until then a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class StartCommand {

    private File out;
    private int screen;

    @Test
    public void run() throws Exception {
        out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        BackendProcess.start();
        Application app = ApplicationProvider.getApplicationContext();
        PackageManager pm = app.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = pm.resolveActivity(main, 0);
        String name = launcher == null ? null : launcher.activityInfo.name;
        if (name != null && show(name, main)) {
            return;
        }
        System.out.println("start: the launcher " + name + " is not in the build yet; the manifest's activities that are:");
        for (ActivityInfo info : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            show(info.name, new Intent());
        }
    }

    private boolean show(String name, Intent intent) throws Exception {
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
        try {
            write(type.getSimpleName(), Robolectric.buildActivity(type, intent).setup().get());
        } catch (RuntimeException | LinkageError e) {
            System.out.println("start: " + name + " did not open: " + e);
        }
        return true;
    }

    private void write(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        String base = String.format("%02d-%s", ++screen, name);
        StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
        dump(root, 0, text);
        Files.write(new File(out, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base + "\n" + text);
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2160);
            Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        } catch (RuntimeException | LinkageError e) {
            System.out.println("start: no picture of " + base + ": " + e);
        }
    }

    private static void dump(View view, int depth, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        text.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                text.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                text.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" \"").append(((TextView) view).getText()).append('"');
        }
        text.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, text);
            }
        }
    }
}
