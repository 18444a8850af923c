package com.LandeVel.EnergyFlow;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
