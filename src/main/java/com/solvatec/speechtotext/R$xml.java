package com.solvatec.speechtotext;

/**
 * XML resource IDs (type 0x13); indexes 3 and 4 are absent from this list.
 */
public final class R$xml {
  public static int backup_rules = 0x7f130000;

  public static int data_extraction_rules = 0x7f130001;

  public static int filepaths = 0x7f130002;

  public static int network_security_config = 0x7f130005;

  private R$xml() {
  }
}
