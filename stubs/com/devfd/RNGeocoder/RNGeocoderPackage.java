// Stand-in for the react-native-geocoder package (its modules serve only JavaScript).
package com.devfd.RNGeocoder;

import com.facebook.react.ReactPackage;

/**
 * Registers no modules, unlike the library.
 */
public class RNGeocoderPackage implements ReactPackage {}
