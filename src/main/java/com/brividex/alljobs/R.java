package com.brividex.alljobs;

public final class R {
  private R() {}

  public static final class drawable {
    public static int all_jobs_svg = 0x7f07004f;

    public static int ic_launcher_background = 0x7f070088;

    public static int ic_launcher_foreground = 0x7f070089;

    public static int logo_icon = 0x7f07008e;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_round = 0x7f0c0001;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f0e001e;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0e0028;

    public static int default_web_client_id = 0x7f0e0055;

    public static int facebook_app_id = 0x7f0e0057;

    public static int facebook_client_token = 0x7f0e0058;

    public static int fb_login_protocol_scheme = 0x7f0e005c;

    public static int gcm_defaultSenderId = 0x7f0e005e;

    public static int google_api_key = 0x7f0e005f;

    public static int google_app_id = 0x7f0e0060;

    public static int google_crash_reporting_api_key = 0x7f0e0061;

    public static int google_storage_bucket = 0x7f0e0062;

    public static int project_id = 0x7f0e009f;

    private string() {}
  }

  public static final class style {
    public static int Theme_AllJobs = 0x7f0f0107;

    public static int Theme_App_Starting = 0x7f0f0108;

    private style() {}
  }

  public static final class xml {
    public static int path_provider = 0x7f110002;

    private xml() {}
  }
}
