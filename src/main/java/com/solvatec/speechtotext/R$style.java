package com.solvatec.speechtotext;

/**
 * Style IDs (type 0x11). Each one is looked up by its exact name, so a style renamed in the
 * resources needs the matching field renamed too.
 */
public final class R$style {
  public static int AppTheme = 0x7f11000c;

  public static int AppThemePlay = 0x7f11000d;

  public static int Base_Theme_SpeechToText = 0x7f110079;

  public static int BottomDialog_Animation = 0x7f110119;

  public static int BottomSheetDialog = 0x7f11011a;

  public static int CircleStyle = 0x7f11011f;

  public static int DialogTheme = 0x7f110124;

  public static int SplashTheme = 0x7f110186;

  public static int TextOverCount = 0x7f1101f9;

  public static int Theme_SpeechToText = 0x7f110261;

  public static int ToggleButton_Rounded = 0x7f1102c4;

  public static int bottomSheetStyleWrapper = 0x7f110420;

  public static int dialog_bottom_full = 0x7f110423;

  private R$style() {
  }
}
