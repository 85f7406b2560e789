package androidx.activity;

import enums.EnumOrdinals;

/**
 * The glitch effect types, kept as 1-based int codes (R8 unboxed the enum), sibling of f_2 for
 * the preset filters. Code c stands for the filter that EffectFilterFactory builds for ordinal
 * c - 1; the names follow those filters.
 */
public final class e_2 {

  private e_2() {
  }

  /** Codes of all glitch types, 1 to 32. */
  public static int[] a() {
    return EnumOrdinals.values(32);
  }

  /** Display label of a code. */
  public static String b(int v) {
    switch (v) {
      case 1: return "RGB Shift";
      case 2: return "Pulse";
      case 3: return "Wave";
      case 4: return "Shake";
      case 5: return "Flash";
      case 6: return "Zoom";
      case 7: return "Scale";
      case 8: return "Mix";
      case 9: return "Ripple";
      case 10: return "Swirl";
      case 11: return "Blur";
      case 12: return "Dual";
      case 13: return "Split";
      case 14: return "Stripe";
      case 15: return "Scanline";
      case 16: return "Noise";
      case 17: return "Mirror";
      case 18: return "Chromatic";
      case 19: return "Mode A";
      case 20: return "Glitch";
      case 21: return "RGB Split";
      case 22: return "Hue A";
      case 23: return "Pixel";
      case 24: return "Twist";
      case 25: return "Prism";
      case 26: return "Echo";
      case 27: return "Ghost";
      case 28: return "Mode B";
      case 29: return "Hue B";
      case 30: return "Mosaic";
      case 31: return "Slide";
      case 32: return "Dispersion";
      default: throw null;
    }
  }

  /** Key of a code, used in effect keys and as its stored name. */
  public static String c(int v) {
    switch (v) {
      case 1: return "CHANNEL_SHIFT";
      case 2: return "PULSE";
      case 3: return "WAVE";
      case 4: return "SHAKE";
      case 5: return "FLASH";
      case 6: return "ZOOM";
      case 7: return "SCALE";
      case 8: return "COMPOSITE";
      case 9: return "RIPPLE";
      case 10: return "SWIRL";
      case 11: return "BLUR";
      case 12: return "DUAL_RANGE";
      case 13: return "SPLIT";
      case 14: return "STRIPE";
      case 15: return "SCANLINE";
      case 16: return "NOISE";
      case 17: return "MIRROR_EDGE";
      case 18: return "CHROMATIC";
      case 19: return "MODE_A";
      case 20: return "GLITCH";
      case 21: return "CHANNEL_SPLIT";
      case 22: return "COLOR_WHEEL_A";
      case 23: return "PIXEL";
      case 24: return "TWIST";
      case 25: return "PRISM";
      case 26: return "ECHO";
      case 27: return "GHOST";
      case 28: return "MODE_B";
      case 29: return "COLOR_WHEEL_B";
      case 30: return "MOSAIC";
      case 31: return "SLIDE_WIPE";
      case 32: return "DISPERSION";
      default: throw null;
    }
  }

  /** The name written to a parcel; read back by k. */
  public static String i(int v) {
    return c(v);
  }

  /** The name shown by toString. */
  public static String j(int v) {
    return c(v);
  }

  /** The code of a name, as Enum.valueOf: an unknown name throws IllegalArgumentException. */
  public static int k(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    }
    for (int v : a()) {
      if (c(v).equals(name)) {
        return v;
      }
    }
    throw new IllegalArgumentException("No glitch type " + name);
  }
}
