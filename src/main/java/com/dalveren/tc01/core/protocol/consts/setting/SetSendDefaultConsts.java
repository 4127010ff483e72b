/*
 * Default values for the device parameters: sampling, thresholds, NB-IoT timing and power, fence
 * type, reporting interval and server endpoint.
 */
package com.dalveren.tc01.core.protocol.consts.setting;

public class SetSendDefaultConsts {
   public static final  int SET_VERSION = 0;//设置版本默认为0

   public static final int SAMPLING_PERIOD = 20;
   public static final int SAMPLING_TIME = 75;

    /**
     * 65535 is the largest value a two-byte unsigned field can hold, which matches the two-byte DC
     * upper width in the parameter layouts.
     */
    public static final int DC_UP = 65535;

    /**
     * This value and the -10 lower temperature threshold are negative, so each fits a one-byte
     * field only as a signed byte, whose range is -128 to 127.
     */
    public static final int NB_IOT_DOWN = -69;

    public static final int NB_IOT_SIGNAL_NOISE_RATIO=0;

   public  static final int LOWER_TEMPERATURE_THRESHOLD = -10;
   public  static final int UPPER_TEMPERATURE_THRESHOLD = 50;
   public  static final int HUMIDITY_UPPER_LIMIT_THRESHOLD = 90;
   /**
    * 3300 is larger than one byte can hold, so it needs the two-byte battery threshold width.
    */
   public  static final int LOWER_THRESHOLD_BATTERY_POWER  = 3300;

   public  static  final int NB_IOT_TIMED_SENDING_TIME = 8;
   public  static final int NB_IOT_TRANSMITTED_POWER = 23;
   public  static final int SUBMITTAL_RETRY_TIME = 1;

   public  static final int FENCE_TYPE = 0;
    public static final int REPORTING_INTERVAL = 10;

    /**
     * 52222 fits the two-byte port width, whose unsigned maximum is 65535.
     */
    public static final int SERVER_PORT = 52222;//服务器端口
    public static final String SERVER_IP = "203.0.113.10";//服务器IP

    public static final  int DC_THRESHOLD=1;
}
