package com.jalvezo.cempia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import portal.PortalStandIn;

/*
 * Starts the app as its host would: the portal stand-in as the server, then the manifest's
 * launcher activity under Robolectric, and writes what it shows to target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		PortalStandIn portal = PortalStandIn.start();
		try {
			// serverIP is static and set before the screen is built, so the launcher's first calls
			// already reach this portal.
			LoginActivity.serverIP = portal.baseUrl();
			Context app = RuntimeEnvironment.getApplication();
			// The launcher activity is taken from the manifest rather than named, so this follows
			// whatever the manifest launches.
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity screen = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
					.setup().get();
			View root = screen.getWindow().getDecorView();
			// The decor view has its size only after setup(). NATIVE graphics mode makes draw give
			// real pixels.
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				// PNG is lossless, so the quality value 100 is ignored.
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Started " + screen.getClass().getSimpleName() + " against " + portal.baseUrl()
					+ "; screen written to target/start.png");
		} finally {
			// The server and its threads stop even if starting or drawing throws.
			portal.stop();
		}
	}
}
