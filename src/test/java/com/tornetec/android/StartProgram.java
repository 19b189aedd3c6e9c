package com.tornetec.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornetec.android.ui.main.WelcomeActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as its host runs it (README: not one of the tests): the stand-in server,
 * then the manifest's launcher activity, left to run as a user would leave it; each screen reached
 * is printed with the texts it shows and written as a PNG under target/screens/.
 */
public class StartProgram extends AppTest {

    @Test
    public void start() throws IOException {
        System.out.println("stand-in server at " + server.address());
        Activity activity = launch();
        for (int n = 1; activity != null; n++) {
            show(n, activity);
            idleFor(3000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof WelcomeActivity) {
                activity.findViewById(R.id.tv_go_login).performClick();
                next = shadowOf(activity).getNextStartedActivity();
            }
            activity = next == null ? null : start(next);
        }
    }

    private static void show(int n, Activity activity) throws IOException {
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + file);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
