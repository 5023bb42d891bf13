package jp.co.pelvelia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.pelvelia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 140;
  public static final String VERSION_NAME = "5.1";
  public static final String API_BASE_URL = "https://app-server.example/";
}
