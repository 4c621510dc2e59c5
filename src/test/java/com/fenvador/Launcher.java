/*
 * Runs the app's launch under Robolectric and prints what it sees instead of asserting. It
 * resolves the launcher intent for com.fenvador and builds MainActivity with it through create,
 * start and resume. It then prints whether the latest dialog is showing and the main component
 * name, advances the main looper five seconds, and prints the dialog state again.
 */
package com.fenvador;

import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The app's start: `mvn test -Dtest=Launcher`. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  @Test
  public void start() {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.fenvador");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    System.out.println("Splash showing: " + ShadowDialog.getLatestDialog().isShowing());
    System.out.println("Main component: " + activity.getMainComponentName());
    shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
    System.out.println("Splash showing 5 s later: " + ShadowDialog.getLatestDialog().isShowing());
  }
}
