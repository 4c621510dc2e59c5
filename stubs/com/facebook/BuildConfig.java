// Stand-in for React Native's BuildConfig, handed to RNBuildConfigPackage.
package com.facebook;

public final class BuildConfig {
}
