package com.solvatec.speechtotext;

/**
 * Raw resource IDs (type 0x0f); numbering starts at index 1 because index 0 is not listed.
 */
public final class R$raw {
  public static int bdspeech_recognition_cancel = 0x7f0f0001;

  public static int bdspeech_recognition_error = 0x7f0f0002;

  public static int bdspeech_recognition_start = 0x7f0f0003;

  public static int bdspeech_recognition_success = 0x7f0f0004;

  public static int bdspeech_speech_end = 0x7f0f0005;

  public static int main_bg = 0x7f0f0006;

  private R$raw() {
  }
}
