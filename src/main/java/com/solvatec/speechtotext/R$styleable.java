package com.solvatec.speechtotext;

/**
 * The int[] arrays list attribute IDs for each custom view, and the int fields are positions
 * within those arrays, not resource IDs. For example, RangeSlider_values = 10 selects the eleventh
 * entry, 0x7f04045d.
 */
public final class R$styleable {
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

  private R$styleable() {
  }
}
