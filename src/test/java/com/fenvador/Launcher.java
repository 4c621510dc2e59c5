package com.fenvador;

import android.app.Dialog;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does: `mvn test -Dtest=Launcher`. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  @Test
  public void start() {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.fenvador");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    Dialog splash = ShadowDialog.getLatestDialog();
    System.out.println("Splash showing: " + splash.isShowing());
    System.out.println("Main component: " + activity.getMainComponentName());
    shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
    System.out.println("Splash showing after 5 s: " + splash.isShowing());
  }
}
