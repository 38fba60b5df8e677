package com.elterel.bouncebto;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
