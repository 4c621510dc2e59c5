/*
 * Checks the FileProvider registered under the authority com.fenvador.provider. A file in
 * getFilesDir maps to a content URI and reads back through the ContentResolver. A file placed
 * directly in the data directory, outside every declared path, makes getUriForFile throw
 * IllegalArgumentException.
 */
package com.fenvador;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SixerFileProviderTest {
  @Test
  public void sharesOnlyDeclaredFolders() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File file = new File(context.getFilesDir(), "a.txt");
    Files.writeString(file.toPath(), "hi");
    Uri uri = FileProvider.getUriForFile(context, "com.fenvador.provider", file);
    // The files segment is the name the provider's path configuration gives the files directory,
    // followed by the file's relative path.
    assertEquals("content://com.fenvador.provider/files/a.txt", uri.toString());
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      assertEquals("hi", new String(in.readAllBytes()));
    }
    // The same name one level up, in getDataDir, is not covered by any declared path.
    File outside = new File(context.getDataDir(), "a.txt");
    assertThrows(IllegalArgumentException.class,
        () -> FileProvider.getUriForFile(context, "com.fenvador.provider", outside));
  }
}
