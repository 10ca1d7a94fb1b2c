package net.sylano.mindful;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
