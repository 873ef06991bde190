/*
 * Runs the app's launch path as one Robolectric test. Each activity is built from the intent its
 * predecessor started, read from that predecessor's shadow, so the screens chain as they would on
 * a device. After every screen, write idles the main looper, writes the visible view tree to a
 * numbered text file and to standard output, and then tries to draw a PNG, skipping the picture if
 * drawing fails. The screen counter numbers files in the order they are visited.
 */
package com.selridex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.regions.controller.SelectRegionActivity;
import com.selridex.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The README's start command: runs the app from its launcher under Robolectric against the backend
 * replacement, through a first run (onboarding, region choice, every bottom-bar tab) and a second
 * run, and writes what each screen shows into the folder given by -Dstart.out: its view tree as
 * text (NN-screen.txt) and, where the machine can draw it, a picture (NN-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    /**
     * Set at the start of run, before any screen is written.
     */
    private File out;
    /**
     * Incremented before use, so the first file is numbered 01.
     */
    private int screen;

    /** Before the application is made: its onCreate opens the secure storage and fixes the API origin. */
    @BeforeClass
    public static void keyStoreAndBackend() throws Exception {
        FakeAndroidKeyStore.install();
        BackendProcess.start();
    }

    @Test
    public void run() throws Exception {
        // Falls back to target/start when the property is unset; mkdirs leaves an existing folder
        // as it is.
        out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();

        // First run: the launcher sends the user to the onboarding.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        write("onboarding", onboarding);

        // Skipping the slides without a region set asks for one.
        onboarding.findViewById(R.id.onBoardingSkipTxt).performClick();
        Intent regionRequest = shadowOf(onboarding).getNextStartedActivity();
        SelectRegionActivity regions = Robolectric.buildActivity(SelectRegionActivity.class, regionRequest).setup().get();
        RecyclerView list = regions.findViewById(R.id.regionList);
        // Polls up to 100 times, 50 ms apart (about five seconds), until the list holds at least
        // two regions, because position 1 is clicked below.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        write("region-list", regions);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.regionContainer).performClick();
        // The region screen's result code goes back to the onboarding with no data, answering the
        // request it started.
        shadowOf(onboarding).receiveResult(regionRequest, shadowOf(regions).getResultCode(), null);

        // The onboarding then opens the bottom bar; each tab shows its root screen.
        BottomBarHostActivity host = Robolectric.buildActivity(BottomBarHostActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        BottomNavigationView bar = host.findViewById(R.id.bottom_navigation);
        Menu menu = bar.getMenu();
        // The tabs are selected in menu order, and each title becomes part of the file name.
        for (int i = 0; i < menu.size(); i++) {
            bar.setSelectedItemId(menu.getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            write("tab-" + menu.getItem(i).getTitle(), host);
        }

        // Second run: straight to the bottom bar.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent second = shadowOf(again).getNextStartedActivity();
        // The file name carries the short class name of whatever the second splash started.
        write("second-run-" + second.getComponent().getShortClassName(),
                Robolectric.buildActivity(BottomBarHostActivity.class, second).setup().get());
    }

    private void write(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Runs of characters other than letters, digits, dots and hyphens become one underscore,
        // e.g. the third screen "tab-Buy tickets" becomes "03-tab-Buy_tickets".
        String base = String.format("%02d-%s", ++screen, name.replaceAll("[^A-Za-z0-9.-]+", "_"));
        StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
        dump(root, 0, text);
        // The text is written before any drawing, so a failed picture still leaves the dump.
        Files.write(new File(out, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base + "\n" + text);
        try {
            // Exact specs force the full 1080 by 2160 size, whatever the window reported, before
            // drawing into the bitmap.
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
        // Invisible and gone views are left out together with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        text.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // with no resource entry, such as generated ones; the number is written instead.
            try {
                text.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                text.append(" #").append(view.getId());
            }
        }
        // Only non-empty text is quoted, so empty text views show just their class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            text.append(" [").append(view.getContentDescription()).append(']');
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
