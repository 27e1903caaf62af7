package galmemex.newdawn;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "galmemex.newdawn";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 302;
  public static final String VERSION_NAME = "3.0";
}
