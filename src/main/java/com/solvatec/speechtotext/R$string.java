package com.solvatec.speechtotext;

/**
 * String resource IDs; only these four of the type's entries appear, so the indexes are far apart.
 */
public final class R$string {
  public static int app_name = 0x7f10001f;

  public static int dialog_edit = 0x7f100036;

  public static int hello_blank_fragment = 0x7f10003b;

  public static int zengSong = 0x7f100145;

  private R$string() {
  }
}
