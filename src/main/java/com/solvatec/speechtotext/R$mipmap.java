package com.solvatec.speechtotext;

/**
 * Resource IDs for mipmap images, packed as 0x7f (app package), 0x0d (mipmap type) and a per-entry
 * index in the low 16 bits. The fields are non-final, so a caller reading them gets the value at
 * run time rather than a copy inlined at build time.
 */
public final class R$mipmap {
  /**
   * Names are kept exactly as declared, misspellings included; layouts and code refer to them by
   * these names, so renaming one breaks every reference.
   */
  public static int apaly_stop = 0x7f0d0000;

  public static int aplay_circle = 0x7f0d0001;

  public static int aplay_delete = 0x7f0d0002;

  public static int aplay_rename = 0x7f0d0003;

  public static int aplay_share = 0x7f0d0004;

  public static int app_icon = 0x7f0d0005;

  public static int app_icon_200 = 0x7f0d0006;

  public static int audio_bar_bg = 0x7f0d0007;

  public static int audio_circle = 0x7f0d0008;

  public static int audio_im = 0x7f0d0009;

  public static int audio_shiting = 0x7f0d000a;

  public static int close = 0x7f0d000b;

  public static int dia_close = 0x7f0d000c;

  public static int dia_dd = 0x7f0d000d;

  public static int dia_time = 0x7f0d000e;

  public static int empty = 0x7f0d000f;

  public static int files = 0x7f0d0010;

  public static int home_bg = 0x7f0d0011;

  public static int home_person = 0x7f0d0012;

  public static int ic_launcher = 0x7f0d0013;

  public static int ic_launcher_round = 0x7f0d0014;

  public static int ic_tile_01 = 0x7f0d0015;

  public static int ic_tile_02 = 0x7f0d0016;

  public static int ic_tile_03 = 0x7f0d0017;

  public static int ic_voice_selected = 0x7f0d0018;

  public static int icon_cursor = 0x7f0d0019;

  public static int icon_thumb = 0x7f0d001a;

  public static int img_bgvoice_electricity = 0x7f0d001b;

  public static int img_bgvoice_foreigners = 0x7f0d001c;

  public static int img_voice_chorus = 0x7f0d001d;

  public static int img_voice_classroom = 0x7f0d001e;

  public static int img_voice_default = 0x7f0d001f;

  public static int img_voice_funny = 0x7f0d0020;

  public static int img_voice_ghost = 0x7f0d0021;

  public static int img_voice_girl = 0x7f0d0022;

  public static int img_voice_hall = 0x7f0d0023;

  public static int img_voice_live = 0x7f0d0024;

  public static int img_voice_loli = 0x7f0d0025;

  public static int img_voice_man = 0x7f0d0026;

  public static int img_voice_snail = 0x7f0d0027;

  public static int img_voice_thriller = 0x7f0d0028;

  public static int img_voice_vally = 0x7f0d0029;

  public static int img_voice_yellow = 0x7f0d002a;

  public static int jixu = 0x7f0d002b;

  public static int left_music = 0x7f0d002c;

  /**
   * Indexes 0x002d and 0x002e are skipped here, so the IDs are not contiguous and no code should
   * derive one ID by adding to another.
   */
  public static int main_audio_top = 0x7f0d002f;

  public static int main_bg = 0x7f0d0030;

  public static int main_bg1 = 0x7f0d0031;

  public static int main_bian = 0x7f0d0032;

  public static int main_cut = 0x7f0d0033;

  public static int main_format = 0x7f0d0034;

  public static int main_link_text = 0x7f0d0035;

  public static int main_lu = 0x7f0d0036;

  public static int main_merge = 0x7f0d0037;

  public static int main_mime = 0x7f0d0038;

  public static int main_mix = 0x7f0d0039;

  public static int main_person = 0x7f0d003a;

  public static int main_photo_top = 0x7f0d003b;

  public static int main_text_audio = 0x7f0d003c;

  public static int main_text_top = 0x7f0d003d;

  public static int main_tici = 0x7f0d003e;

  public static int main_videoaudio = 0x7f0d003f;

  public static int main_videotext = 0x7f0d0040;

  public static int main_vip = 0x7f0d0041;

  public static int main_voice_top = 0x7f0d0042;

  public static int mian_zaix = 0x7f0d0043;

  public static int mine_fk = 0x7f0d0044;

  public static int mine_person = 0x7f0d0045;

  public static int mine_qq = 0x7f0d0046;

  public static int mine_setting = 0x7f0d0047;

  public static int mine_tc = 0x7f0d0048;

  public static int mine_vip = 0x7f0d0049;

  public static int mine_work = 0x7f0d004a;

  public static int mine_yh = 0x7f0d004b;

  public static int mine_ys = 0x7f0d004c;

  public static int mine_zh = 0x7f0d004d;

  public static int mine_zx = 0x7f0d004e;

  public static int pause_circle = 0x7f0d004f;

  public static int person_test = 0x7f0d0050;

  public static int photo = 0x7f0d0051;

  public static int play_circle = 0x7f0d0052;

  public static int queren = 0x7f0d0053;

  public static int quxiao = 0x7f0d0054;

  public static int right_music = 0x7f0d0055;

  /**
   * Indexes jump from 0x0055 to 0x005d, another gap in the sequence.
   */
  public static int sahreword = 0x7f0d005d;

  public static int sharetxt = 0x7f0d005e;

  public static int speech_addbg = 0x7f0d005f;

  public static int speech_save = 0x7f0d0060;

  public static int speech_setting = 0x7f0d0061;

  public static int speech_st = 0x7f0d0062;

  public static int speech_stext = 0x7f0d0063;

  public static int splash_bg = 0x7f0d0064;

  public static int splash_text = 0x7f0d0065;

  public static int text_copy = 0x7f0d0066;

  public static int text_play = 0x7f0d0067;

  public static int text_replay = 0x7f0d0068;

  public static int text_stop = 0x7f0d0069;

  public static int time_add = 0x7f0d006a;

  public static int time_reduce = 0x7f0d006b;

  public static int vip1 = 0x7f0d006c;

  public static int vip2 = 0x7f0d006d;

  public static int vip3 = 0x7f0d006e;

  public static int vip4 = 0x7f0d006f;

  public static int vip5 = 0x7f0d0070;

  public static int vip6 = 0x7f0d0071;

  public static int vip7 = 0x7f0d0072;

  public static int vip8 = 0x7f0d0073;

  public static int vip_ali_pay = 0x7f0d0074;

  public static int vip_selected = 0x7f0d0075;

  public static int vip_unselect = 0x7f0d0076;

  public static int vip_wechat_pay = 0x7f0d0077;

  /**
   * Private constructor: the class only holds static IDs and is never instantiated.
   */
  private R$mipmap() {
  }
}
