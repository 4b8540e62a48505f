package com.cytador.yymmws.stubs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytador.yymmws.MainActivity;
import com.cytador.yymmws.R;
import com.cytador.yymmws.Ui;
import com.cytador.yymmws.activty.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test (surefire runs it only when named: -Dtest=StartApp):
 * starts the app from its manifest's launcher intent under Robolectric, with Lucky's config
 * service and the policy API stand-ins on loopback, agrees as a user would, and prints the visible
 * text of each screen it reaches, saving a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        Map<String, String> pages = new HashMap<>();
        pages.put("com.cytador.yymmws", "privacy.html");
        pages.put("com.cytador.yymmws.UserRule", "protocol.html");
        try (LuckyConfigServer lucky = new LuckyConfigServer(Ui.metaData().getString("LUCKY_LC_APP_ID"),
                Ui.metaData().getString("LUCKY_LC_APP_KEY")).set("is_show", "0").start();
             PolicyApiServer policy = new PolicyApiServer(pages).start()) {
            Ui.metaData().putString("LUCKY_API_URL", lucky.url());
            System.setProperty("api.baseUrl", policy.url());

            Context app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity start = Ui.open(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
            show(start.getClass().getSimpleName(), start.getWindow().getDecorView());
            Dialog agreement = Ui.dialog();
            show("agreement dialog", agreement.getWindow().getDecorView());
            Ui.answer(null, "同意");
            LauncherActivity loading = Ui.next(LauncherActivity.class);
            show("LauncherActivity", loading.getWindow().getDecorView());
            Ui.waitStarted();
            MainActivity main = Ui.next(MainActivity.class);
            for (int tab : new int[] {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5}) {
                Ui.tap(main, tab);
                show("MainActivity " + main.getResources().getResourceEntryName(tab), main.getWindow().getDecorView());
            }
        }
    }

    private void show(String name, View root) {
        System.out.println("== " + name + " ==");
        for (String text : Ui.texts(root)) {
            System.out.println("  " + text);
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // shots counts the pictures saved so far, so if the first two are made, the agreement
            // dialog's picture is target/screens/2-agreement-dialog.png.
            File file = new File("target/screens", ++shots + "-" + name.replace(' ', '-') + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (" + file + ")");
        } catch (Exception | LinkageError e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
