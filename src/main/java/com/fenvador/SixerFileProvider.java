/*
 * Subclasses FileProvider without changes, giving the app a distinct provider class.
 */
package com.fenvador;

import androidx.core.content.FileProvider;

public class SixerFileProvider extends FileProvider {

}
