// Stand-in for react-native-splash-screen's SplashScreen: shows the app's layout launch_screen in a
// full-screen dialog until hidden.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
  private static Dialog splashDialog;

  public static void show(final Activity activity) {
    activity.runOnUiThread(() -> {
      // Uses a platform full-screen theme, whereas the library applies its own splash theme.
      splashDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
      splashDialog.setContentView(activity.getResources()
          .getIdentifier("launch_screen", "layout", activity.getPackageName()));
      splashDialog.setCancelable(false);
      splashDialog.show();
    });
  }

  public static void hide(Activity activity) {
    if (activity != null && splashDialog != null) {
      activity.runOnUiThread(splashDialog::dismiss);
    }
  }
}
