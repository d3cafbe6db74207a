package com.solvatec.speechtotext;

/** Application resources. To get a resource ID
  * you specify a resource type followed by the resource name, such as
  * {@code R.layout.main_activity} for layout resources ({@code R.id},
  * {@code R.drawable}, etc.). */
public final class R {
    private R() {}

    public static final class anim {
        public static int dialog_in = 0x7f010029;
        public static int dialog_out = 0x7f01002a;

        private anim() {}
    }

    public static final class attr {
        public static int alignOnlyOneLine = 0x7f04002b;
        public static int epvMaxShowNum = 0x7f040180;
        public static int epvRecycleMode = 0x7f040181;
        public static int epvTextColor = 0x7f040182;
        public static int epvTextMaxScale = 0x7f040183;
        public static int epvTextMinAlpha = 0x7f040184;
        public static int epvTextPadding = 0x7f040185;
        public static int epvTextSize = 0x7f040186;
        public static int leftThumbDrawable = 0x7f04027e;
        public static int leftThumbIndex = 0x7f04027f;
        public static int lineColor = 0x7f040283;
        public static int lineHeight = 0x7f040284;
        public static int maskColor = 0x7f0402ad;
        public static int rightThumbDrawable = 0x7f04035a;
        public static int rightThumbIndex = 0x7f04035b;
        public static int thumbWidth = 0x7f040422;
        public static int tickCount = 0x7f040426;

        private attr() {}
    }

    public static final class color {
        public static int app_backgroundDialog = 0x7f06001d;
        public static int app_backgroundPrimary = 0x7f06001e;
        public static int app_backgroundSecondary = 0x7f06001f;
        public static int app_backgroundWindow = 0x7f060020;
        public static int app_black = 0x7f060021;
        public static int app_colorDivider = 0x7f060022;
        public static int app_colorError = 0x7f060023;
        public static int app_colorRed = 0x7f060024;
        public static int app_colorYellow = 0x7f060025;
        public static int app_textAccent = 0x7f060026;
        public static int app_textCoin = 0x7f060027;
        public static int app_textError = 0x7f060028;
        public static int app_textHint = 0x7f060029;
        public static int app_textJin = 0x7f06002a;
        public static int app_textNormal = 0x7f06002b;
        public static int app_textPrimary = 0x7f06002c;
        public static int app_textSecondary = 0x7f06002d;
        public static int app_textTheme = 0x7f06002e;
        public static int app_tintPrimary = 0x7f06002f;
        public static int app_translucentDark = 0x7f060030;
        public static int app_translucentLight = 0x7f060031;
        public static int app_transparentDark = 0x7f060032;
        public static int app_transparentLight = 0x7f060033;
        public static int app_white = 0x7f060034;
        public static int colorAccent = 0x7f06004d;
        public static int colorPrimary = 0x7f06004e;
        public static int colorPrimaryDark = 0x7f06004f;
        public static int transparen = 0x7f060273;
        public static int transparent_30 = 0x7f060274;
        public static int transparent_55 = 0x7f060275;

        private color() {}
    }

    public static final class dimen {
        public static int aar_bubble_size = 0x7f070000;
        public static int aar_footer_height = 0x7f070001;
        public static int aar_wave_height = 0x7f070002;
        public static int activity_horizontal_margin = 0x7f070055;
        public static int activity_vertical_margin = 0x7f070056;
        public static int cursor_width = 0x7f070067;
        public static int dp_1 = 0x7f07009d;
        public static int dp_15 = 0x7f07009f;
        public static int dp_3 = 0x7f0700a0;
        public static int dp_38 = 0x7f0700a1;
        public static int dp_65 = 0x7f0700a4;
        public static int dp_80 = 0x7f0700a5;
        public static int fab_margin = 0x7f0700a6;
        public static int item_dish_circle_size = 0x7f0700b1;
        public static int list_item_spacing = 0x7f0700b7;
        public static int list_item_spacing_half = 0x7f0700b8;
        public static int nav_header_height = 0x7f07023d;
        public static int nav_header_vertical_spacing = 0x7f07023e;
        public static int stroke_width = 0x7f07024f;
        public static int thumb_width = 0x7f07025d;

        private dimen() {}
    }

    public static final class drawable {
        public static int aar_ic_check = 0x7f080007;
        public static int aar_ic_clear = 0x7f080008;
        public static int aar_ic_pause = 0x7f080009;
        public static int aar_ic_play = 0x7f08000a;
        public static int aar_ic_rec = 0x7f08000b;
        public static int aar_ic_restart = 0x7f08000c;
        public static int aar_ic_stop = 0x7f08000d;
        public static int aic_close_36dp = 0x7f08005d;
        public static int background_activity = 0x7f080060;
        public static int background_blue = 0x7f080061;
        public static int background_circle = 0x7f080062;
        public static int background_circle_red = 0x7f080063;
        public static int background_gray = 0x7f080064;
        public static int background_purple_frame = 0x7f080065;
        public static int background_splash = 0x7f080066;
        public static int background_vip_title = 0x7f080067;
        public static int background_write = 0x7f080068;
        public static int background_write_fillet_top = 0x7f080069;
        public static int baseline_add_circle_outline_24 = 0x7f08006a;
        public static int baseline_arrow_back_24 = 0x7f08006b;
        public static int baseline_chevron_right_24 = 0x7f08006c;
        public static int baseline_close_24 = 0x7f08006d;
        public static int baseline_delete_outline_24 = 0x7f08006e;
        public static int baseline_expand_less_24 = 0x7f08006f;
        public static int baseline_expand_more_24 = 0x7f080070;
        public static int baseline_navigate_next_24 = 0x7f080071;
        public static int baseline_panorama_fish_eye_24 = 0x7f080072;
        public static int baseline_radio_button_checked_24 = 0x7f080073;
        public static int ic_arrow_drop_down_black_24dp = 0x7f080092;
        public static int ic_baseline_close_24 = 0x7f080093;
        public static int ic_baseline_expand_less_24 = 0x7f080094;
        public static int ic_baseline_expand_more_24 = 0x7f080095;
        public static int ic_baseline_search_24 = 0x7f080096;
        public static int ic_delete_blue = 0x7f08009e;
        public static int ic_delete_gary = 0x7f08009f;
        public static int ic_launcher_background = 0x7f0800a1;
        public static int ic_launcher_foreground = 0x7f0800a2;
        public static int img_right = 0x7f0800aa;
        public static int list_play = 0x7f0800d9;
        public static int pause_circle = 0x7f080105;
        public static int play_circle_filled = 0x7f08010b;
        public static int radiobutton_background = 0x7f08010c;
        public static int radiobutton_background_checked = 0x7f08010d;
        public static int radiobutton_background_unchecked = 0x7f08010e;
        public static int selector_text_color = 0x7f08010f;
        public static int toorbar_back = 0x7f080114;

        private drawable() {}
    }

    public static final class id {
        public static int BgSeek = 0x7f090007;
        public static int Format_aac = 0x7f09000a;
        public static int Format_flac = 0x7f09000b;
        public static int Format_m4a = 0x7f09000c;
        public static int Format_mp3 = 0x7f09000d;
        public static int Format_wav = 0x7f09000e;
        public static int HZ_11025 = 0x7f09000f;
        public static int HZ_16000 = 0x7f090010;
        public static int HZ_22050 = 0x7f090011;
        public static int HZ_32000 = 0x7f090012;
        public static int HZ_44100 = 0x7f090013;
        public static int HZ_48000 = 0x7f090014;
        public static int ImPerson = 0x7f090015;
        public static int ImVip = 0x7f090016;
        public static int LookClick = 0x7f090017;
        public static int VideoView = 0x7f090021;
        public static int aLiPay = 0x7f090022;
        public static int aLiPaySelect = 0x7f090023;
        public static int aac = 0x7f090024;
        public static int action_save = 0x7f09005a;
        public static int agreen = 0x7f09005f;
        public static int audioDelete = 0x7f09006d;
        public static int audioFormat = 0x7f09006e;
        public static int audioName = 0x7f09006f;
        public static int audioRename = 0x7f090070;
        public static int audioSet = 0x7f090071;
        public static int audioShare = 0x7f090072;
        public static int audioTime = 0x7f090073;
        public static int audio_edit_view = 0x7f090074;
        public static int avi = 0x7f09007a;
        public static int btSave = 0x7f09008e;
        public static int btSure = 0x7f09008f;
        public static int cardview = 0x7f090096;
        public static int change_end_time = 0x7f09009e;
        public static int change_start_time = 0x7f09009f;
        public static int content = 0x7f0900b7;
        public static int danChuAdd = 0x7f0900c7;
        public static int danChuSub = 0x7f0900c8;
        public static int danRuAdd = 0x7f0900c9;
        public static int danRuSub = 0x7f0900ca;
        public static int dwon_seek = 0x7f0900ee;
        public static int dwon_time_text = 0x7f0900ef;
        public static int epv_1 = 0x7f0900fa;
        public static int epv_2 = 0x7f0900fb;
        public static int epv_3 = 0x7f0900fc;
        public static int et_search = 0x7f0900fd;
        public static int expendTime = 0x7f090101;
        public static int flac = 0x7f090109;
        public static int formatMp3 = 0x7f09010d;
        public static int formatWav = 0x7f09010e;
        public static int imAudio = 0x7f090127;
        public static int imDeldetAudio = 0x7f090128;
        public static int imDeldetText = 0x7f090129;
        public static int imLook = 0x7f09012a;
        public static int imPlay = 0x7f09012b;
        public static int im_close = 0x7f09012c;
        public static int im_end_add = 0x7f09012d;
        public static int im_end_reduce = 0x7f09012e;
        public static int im_play = 0x7f09012f;
        public static int im_search = 0x7f090130;
        public static int im_select = 0x7f090131;
        public static int im_start_add = 0x7f090132;
        public static int im_start_reduce = 0x7f090133;
        public static int img_icon = 0x7f090135;
        public static int img_selected = 0x7f090136;
        public static int input_text = 0x7f09013a;
        public static int item = 0x7f09013e;
        public static int lanGroup = 0x7f090149;
        public static int lanY = 0x7f09014a;
        public static int lanZ = 0x7f09014b;
        public static int layout_audio_edit = 0x7f09014d;
        public static int llBg = 0x7f09015b;
        public static int llText02 = 0x7f09015c;
        public static int ll_change = 0x7f09015d;
        public static int lottie_animation_view = 0x7f090166;
        public static int m4a = 0x7f090168;
        public static int mRecyclerView = 0x7f090169;
        public static int mp3 = 0x7f09018c;
        public static int payXY = 0x7f0901cb;
        public static int play = 0x7f0901d3;
        public static int playingTime = 0x7f0901d4;
        public static int record = 0x7f0901e2;
        public static int recyclerview = 0x7f0901e4;
        public static int restart = 0x7f0901e8;
        public static int rgFormat = 0x7f0901ed;
        public static int rg_voice = 0x7f0901ee;
        public static int rlBgAudio = 0x7f0901f3;
        public static int rl_add_text = 0x7f0901f4;
        public static int rl_item = 0x7f0901f5;
        public static int rl_play = 0x7f0901f6;
        public static int rl_text_copy = 0x7f0901f7;
        public static int rl_voice_replay = 0x7f0901f8;
        public static int rl_voice_save = 0x7f0901f9;
        public static int rl_voice_setting = 0x7f0901fa;
        public static int root = 0x7f0901fb;
        public static int sb_voice_step = 0x7f090202;
        public static int sb_volume = 0x7f090203;
        public static int seekBar = 0x7f090215;
        public static int seekPitch = 0x7f090216;
        public static int seekStep = 0x7f090217;
        public static int seekVoice = 0x7f090218;
        public static int splash_container = 0x7f09022e;
        public static int starttext = 0x7f09023e;
        public static int status = 0x7f090241;
        public static int timeAdd = 0x7f09026f;
        public static int timeAddWrite = 0x7f090270;
        public static int timeSub = 0x7f090271;
        public static int timeSubWrite = 0x7f090272;
        public static int timer = 0x7f090274;
        public static int tishi = 0x7f090275;
        public static int toolbar = 0x7f09027b;
        public static int totalTime = 0x7f09027f;
        public static int tvBgAudioName = 0x7f09029d;
        public static int tvBgVoice = 0x7f09029e;
        public static int tvClose = 0x7f09029f;
        public static int tvContent = 0x7f0902a0;
        public static int tvDuration = 0x7f0902a1;
        public static int tvFormat = 0x7f0902a2;
        public static int tvHint = 0x7f0902a3;
        public static int tvLastModified = 0x7f0902a4;
        public static int tvLength = 0x7f0902a5;
        public static int tvLook = 0x7f0902a6;
        public static int tvMsg = 0x7f0902a7;
        public static int tvName = 0x7f0902a8;
        public static int tvNumber = 0x7f0902a9;
        public static int tvPitch = 0x7f0902aa;
        public static int tvSelectNumber = 0x7f0902ab;
        public static int tvSize = 0x7f0902ac;
        public static int tvStatus = 0x7f0902ad;
        public static int tvStep = 0x7f0902ae;
        public static int tvTime = 0x7f0902af;
        public static int tvTitle = 0x7f0902b0;
        public static int tvVoice = 0x7f0902b1;
        public static int tv_Review = 0x7f0902b2;
        public static int tv_cancel = 0x7f0902b9;
        public static int tv_currentPosition_time = 0x7f0902bb;
        public static int tv_end_time = 0x7f0902be;
        public static int tv_hint = 0x7f0902c0;
        public static int tv_language = 0x7f0902c1;
        public static int tv_look = 0x7f0902c2;
        public static int tv_name = 0x7f0902c3;
        public static int tv_number = 0x7f0902c4;
        public static int tv_pay_c = 0x7f0902c5;
        public static int tv_play = 0x7f0902c8;
        public static int tv_save = 0x7f0902ca;
        public static int tv_select_time = 0x7f0902cb;
        public static int tv_start_time = 0x7f0902cc;
        public static int tv_time = 0x7f0902cd;
        public static int tv_title = 0x7f0902ce;
        public static int tv_video_audio = 0x7f0902cf;
        public static int tv_voice_step = 0x7f0902d0;
        public static int tv_voice_volume = 0x7f0902d1;
        public static int tv_ys = 0x7f0902d3;
        public static int tvshowTimes = 0x7f0902d4;
        public static int txt_icon = 0x7f0902d5;
        public static int txt_result = 0x7f0902d6;
        public static int unagreen = 0x7f0902d7;
        public static int up_seek = 0x7f0902dc;
        public static int up_time_text = 0x7f0902dd;
        public static int useTime = 0x7f0902df;
        public static int videoView = 0x7f0902e1;
        public static int viewAd = 0x7f0902e5;
        public static int viewAudioCut = 0x7f0902e6;
        public static int viewAudioFormat = 0x7f0902e7;
        public static int viewAudioMerge = 0x7f0902e8;
        public static int viewAudioMergeCon = 0x7f0902e9;
        public static int viewAudioMix = 0x7f0902ea;
        public static int viewAudioRecorder = 0x7f0902eb;
        public static int viewAudioRecorderTi = 0x7f0902ec;
        public static int viewAudioToText = 0x7f0902ed;
        public static int viewAudition = 0x7f0902ee;
        public static int viewBack = 0x7f0902ef;
        public static int viewBannerContainer = 0x7f0902f0;
        public static int viewBgAudio = 0x7f0902f1;
        public static int viewBian = 0x7f0902f2;
        public static int viewCX = 0x7f0902f3;
        public static int viewCancel = 0x7f0902f4;
        public static int viewCancle = 0x7f0902f5;
        public static int viewCheck = 0x7f0902f6;
        public static int viewCheckLoop = 0x7f0902f7;
        public static int viewClose = 0x7f0902f8;
        public static int viewCode = 0x7f0902f9;
        public static int viewConfirm = 0x7f0902fa;
        public static int viewContinue = 0x7f0902fb;
        public static int viewCopy = 0x7f0902fc;
        public static int viewDanChu = 0x7f0902fd;
        public static int viewDanRu = 0x7f0902fe;
        public static int viewDelete = 0x7f0902ff;
        public static int viewDouble = 0x7f090300;
        public static int viewEdLink = 0x7f090301;
        public static int viewElse = 0x7f090302;
        public static int viewFeed = 0x7f090303;
        public static int viewFeedback = 0x7f090304;
        public static int viewFile = 0x7f090305;
        public static int viewFirstName = 0x7f090306;
        public static int viewFirstTimeEnd = 0x7f090307;
        public static int viewFirstTimeSeek = 0x7f090308;
        public static int viewFirstTimeStart = 0x7f090309;
        public static int viewFirstVoice = 0x7f09030a;
        public static int viewFirstVoiceSeek = 0x7f09030b;
        public static int viewGetCode = 0x7f09030c;
        public static int viewIm = 0x7f09030d;
        public static int viewImg = 0x7f09030e;
        public static int viewInfo = 0x7f09030f;
        public static int viewKong = 0x7f090310;
        public static int viewKongIm = 0x7f090311;
        public static int viewLinksToText = 0x7f090312;
        public static int viewList = 0x7f090313;
        public static int viewLocal = 0x7f090314;
        public static int viewLogin = 0x7f090315;
        public static int viewLoginQQ = 0x7f090316;
        public static int viewLook = 0x7f090317;
        public static int viewLoop = 0x7f090318;
        public static int viewM4a = 0x7f090319;
        public static int viewMergeList = 0x7f09031a;
        public static int viewMore = 0x7f09031b;
        public static int viewMp3 = 0x7f09031c;
        public static int viewMsg = 0x7f09031d;
        public static int viewName = 0x7f09031e;
        public static int viewOnLine = 0x7f09031f;
        public static int viewOnline = 0x7f090320;
        public static int viewPager2 = 0x7f090321;
        public static int viewPager_ = 0x7f090322;
        public static int viewPay = 0x7f090323;
        public static int viewPayStart = 0x7f090324;
        public static int viewPayStartB = 0x7f090325;
        public static int viewPersonImg = 0x7f090326;
        public static int viewPersonName = 0x7f090327;
        public static int viewPhone = 0x7f090328;
        public static int viewPhoneLogin = 0x7f090329;
        public static int viewPhoto = 0x7f09032a;
        public static int viewPlay = 0x7f09032b;
        public static int viewPlayEndTime = 0x7f09032c;
        public static int viewPlaySeek = 0x7f09032d;
        public static int viewPlayStartTime = 0x7f09032e;
        public static int viewPolicy = 0x7f09032f;
        public static int viewQQ = 0x7f090330;
        public static int viewRadioLong = 0x7f090331;
        public static int viewRadioShort = 0x7f090332;
        public static int viewRadioTime = 0x7f090333;
        public static int viewRecordLu = 0x7f090334;
        public static int viewRecyclerView = 0x7f090335;
        public static int viewSave = 0x7f090336;
        public static int viewSecondName = 0x7f090337;
        public static int viewSecondTimeEnd = 0x7f090338;
        public static int viewSecondTimeSeek = 0x7f090339;
        public static int viewSecondTimeStart = 0x7f09033a;
        public static int viewSecondVoice = 0x7f09033b;
        public static int viewSecondVoiceSeek = 0x7f09033c;
        public static int viewSet = 0x7f09033d;
        public static int viewSetEndTime = 0x7f09033e;
        public static int viewSetStartTime = 0x7f09033f;
        public static int viewSingle = 0x7f090340;
        public static int viewStart = 0x7f090341;
        public static int viewStartIm = 0x7f090342;
        public static int viewStartName = 0x7f090343;
        public static int viewStartPrice = 0x7f090344;
        public static int viewStartPriceYuan = 0x7f090345;
        public static int viewStartTopName = 0x7f090346;
        public static int viewSubmit = 0x7f090347;
        public static int viewSubmitLink = 0x7f090348;
        public static int viewSure = 0x7f090349;
        public static int viewTC = 0x7f09034a;
        public static int viewTabLayout = 0x7f09034b;
        public static int viewTest = 0x7f09034c;
        public static int viewText = 0x7f09034d;
        public static int viewTextBitRate = 0x7f09034e;
        public static int viewTextList = 0x7f09034f;
        public static int viewTextSamplingRate = 0x7f090350;
        public static int viewTextToAudio = 0x7f090351;
        public static int viewTi = 0x7f090352;
        public static int viewTime = 0x7f090353;
        public static int viewTimeWrite = 0x7f090354;
        public static int viewToolbar = 0x7f090355;
        public static int viewTop = 0x7f090356;
        public static int viewTxt = 0x7f090357;
        public static int viewVideoToAudio = 0x7f090358;
        public static int viewVideoToText = 0x7f090359;
        public static int viewVip = 0x7f09035a;
        public static int viewVipTime = 0x7f09035b;
        public static int viewVipTitle = 0x7f09035c;
        public static int viewVoiceToText = 0x7f09035d;
        public static int viewWav = 0x7f09035e;
        public static int viewWeb = 0x7f09035f;
        public static int viewWen = 0x7f090360;
        public static int viewWenIm = 0x7f090361;
        public static int viewWorks = 0x7f090362;
        public static int viewWorld = 0x7f090363;
        public static int viewXiangJI = 0x7f090364;
        public static int viewYH = 0x7f090365;
        public static int viewYS = 0x7f090366;
        public static int viewZX = 0x7f090367;
        public static int viewsrc = 0x7f09036e;
        public static int voiceMan = 0x7f090371;
        public static int voiceWoman = 0x7f090372;
        public static int voiceXiaoYao = 0x7f090373;
        public static int voiceYaYa = 0x7f090374;
        public static int wav = 0x7f090377;
        public static int weChatPay = 0x7f090378;
        public static int weChatSelect = 0x7f090379;
        public static int webView = 0x7f09037a;

        private id() {}
    }

    public static final class layout {
        public static int activity_agreement = 0x7f0c001c;
        public static int activity_audio_cut = 0x7f0c001d;
        public static int activity_audio_effect = 0x7f0c001e;
        public static int activity_audio_format = 0x7f0c001f;
        public static int activity_audio_list = 0x7f0c0020;
        public static int activity_audio_merge = 0x7f0c0021;
        public static int activity_audio_online = 0x7f0c0022;
        public static int activity_audio_play = 0x7f0c0023;
        public static int activity_audio_recorder = 0x7f0c0024;
        public static int activity_audio_to_text = 0x7f0c0025;
        public static int activity_file_list = 0x7f0c0026;
        public static int activity_file_text = 0x7f0c0027;
        public static int activity_hua_wei_login = 0x7f0c0028;
        public static int activity_idea = 0x7f0c0029;
        public static int activity_import_text = 0x7f0c002a;
        public static int activity_login = 0x7f0c002b;
        public static int activity_main = 0x7f0c002c;
        public static int activity_mind = 0x7f0c002d;
        public static int activity_mix_audio = 0x7f0c002e;
        public static int activity_multiple_audio_list = 0x7f0c002f;
        public static int activity_person = 0x7f0c0030;
        public static int activity_set = 0x7f0c0031;
        public static int activity_speech_synthesis = 0x7f0c0032;
        public static int activity_splash = 0x7f0c0033;
        public static int activity_text = 0x7f0c0034;
        public static int activity_text_list = 0x7f0c0035;
        public static int activity_text_photo = 0x7f0c0036;
        public static int activity_third_party = 0x7f0c0037;
        public static int activity_video_extract = 0x7f0c0038;
        public static int activity_video_extract_audio = 0x7f0c0039;
        public static int activity_video_list = 0x7f0c003a;
        public static int activity_video_to_text = 0x7f0c003b;
        public static int activity_vip = 0x7f0c003c;
        public static int activity_voice_for_text = 0x7f0c003d;
        public static int activity_work = 0x7f0c003e;
        public static int dialog_audition = 0x7f0c0054;
        public static int dialog_bottom = 0x7f0c0055;
        public static int dialog_confirm = 0x7f0c0056;
        public static int dialog_hint = 0x7f0c0057;
        public static int dialog_hint_top = 0x7f0c0058;
        public static int dialog_load = 0x7f0c0059;
        public static int dialog_media = 0x7f0c005a;
        public static int dialog_rate = 0x7f0c005b;
        public static int dialog_record = 0x7f0c005c;
        public static int dialog_rename = 0x7f0c005d;
        public static int dialog_secrecy = 0x7f0c005e;
        public static int dialog_setting = 0x7f0c005f;
        public static int dialog_time = 0x7f0c0060;
        public static int dialog_tishi = 0x7f0c0061;
        public static int dialog_vip = 0x7f0c0062;
        public static int dialog_yi = 0x7f0c0063;
        public static int empty_view = 0x7f0c0064;
        public static int food = 0x7f0c0065;
        public static int fragment_text = 0x7f0c0066;
        public static int item_audio = 0x7f0c0067;
        public static int item_audioeff = 0x7f0c0068;
        public static int item_clips = 0x7f0c0069;
        public static int item_file = 0x7f0c006a;
        public static int item_multiple_audio = 0x7f0c006b;
        public static int item_rate = 0x7f0c006c;
        public static int item_text = 0x7f0c006d;
        public static int item_textjson = 0x7f0c006e;
        public static int item_video = 0x7f0c006f;
        public static int item_vip = 0x7f0c0070;
        public static int item_work = 0x7f0c0071;

        private layout() {}
    }

    /**
     * Resource IDs for mipmap images, packed as 0x7f (app package), 0x0d (mipmap type) and a per-entry
     * index in the low 16 bits. The fields are non-final, so a caller reading them gets the value at
     * run time rather than a copy inlined at build time.
     */
    public static final class mipmap {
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
      private mipmap() {
      }
    }

    /**
     * Raw resource IDs (type 0x0f); numbering starts at index 1 because index 0 is not listed.
     */
    public static final class raw {
      public static int bdspeech_recognition_cancel = 0x7f0f0001;

      public static int bdspeech_recognition_error = 0x7f0f0002;

      public static int bdspeech_recognition_start = 0x7f0f0003;

      public static int bdspeech_recognition_success = 0x7f0f0004;

      public static int bdspeech_speech_end = 0x7f0f0005;

      public static int main_bg = 0x7f0f0006;

      private raw() {
      }
    }

    /**
     * String resource IDs; only these four of the type's entries appear, so the indexes are far apart.
     */
    public static final class string {
      public static int app_name = 0x7f10001f;

      public static int dialog_edit = 0x7f100036;

      public static int hello_blank_fragment = 0x7f10003b;

      public static int zengSong = 0x7f100145;

      private string() {
      }
    }

    /**
     * Style IDs (type 0x11). Each one is looked up by its exact name, so a style renamed in the
     * resources needs the matching field renamed too.
     */
    public static final class style {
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

      private style() {
      }
    }

    /**
     * The int[] arrays list attribute IDs for each custom view, and the int fields are positions
     * within those arrays, not resource IDs. For example, RangeSlider_values = 10 selects the eleventh
     * entry, 0x7f04045d.
     */
    public static final class styleable {
      /**
       * Index 0 recurs across views because each index is relative to its own array.
       */
      public static int AlignTextView_alignOnlyOneLine = 0;

      public static int EasyPickerView_epvMaxShowNum = 0;

      public static int EasyPickerView_epvRecycleMode = 1;

      public static int EasyPickerView_epvTextColor = 2;

      public static int EasyPickerView_epvTextMaxScale = 3;

      public static int EasyPickerView_epvTextMinAlpha = 4;

      public static int EasyPickerView_epvTextPadding = 5;

      public static int EasyPickerView_epvTextSize = 6;

      public static int RangeSlider_leftThumbDrawable = 0;

      public static int RangeSlider_leftThumbIndex = 1;

      public static int RangeSlider_lineColor = 2;

      public static int RangeSlider_lineHeight = 3;

      public static int RangeSlider_maskColor = 4;

      public static int RangeSlider_minSeparation = 5;

      public static int RangeSlider_rightThumbDrawable = 6;

      public static int RangeSlider_rightThumbIndex = 7;

      public static int RangeSlider_thumbWidth = 8;

      public static int RangeSlider_tickCount = 9;

      public static int RangeSlider_values = 10;

      /**
       * A TypedArray returned for one of these arrays is read with the index fields above, so the
       * order of entries must stay in step with those indexes.
       */
      public static int[] AlignTextView = new int[]{
      0x7f04002b
      };

      public static int[] EasyPickerView = new int[]{
      0x7f040180,    0x7f040181,    0x7f040182,    0x7f040183,    0x7f040184,    0x7f040185,    0x7f040186
      };

      public static int[] RangeSlider = new int[]{
      0x7f04027e,    0x7f04027f,    0x7f040283,    0x7f040284,    0x7f0402ad,    0x7f0402e2,    0x7f04035a,    0x7f04035b,    0x7f040422,    0x7f040426,    0x7f04045d
      };

      private styleable() {
      }
    }

    /**
     * XML resource IDs (type 0x13); indexes 3 and 4 are absent from this list.
     */
    public static final class xml {
      public static int backup_rules = 0x7f130000;

      public static int data_extraction_rules = 0x7f130001;

      public static int filepaths = 0x7f130002;

      public static int network_security_config = 0x7f130005;

      private xml() {
      }
    }
}
