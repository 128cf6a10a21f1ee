package cn.solnemex;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.solnemex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "360baohe";
  public static final int VERSION_CODE = 6150;
  public static final String VERSION_NAME = "6.1.5";
  public static final String HOST_URL = "http://config.example/json2015/other/mobileconfig/index.json";
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final boolean BETA = Boolean.parseBoolean("false");
}
