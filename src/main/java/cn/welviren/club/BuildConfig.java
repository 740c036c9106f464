package cn.welviren.club;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;

  public static final String APPLICATION_ID = "cn.welviren.club";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 290;
  public static final String VERSION_NAME = "1.6.9";
}
