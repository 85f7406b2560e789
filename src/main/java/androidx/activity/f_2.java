/*
 * Static helpers for preset filters identified by integer codes 1 to 39, plus small
 * string-building shortcuts. The lookups b, d, h and i switch on the same code range. A code
 * parsed by j therefore picks the matching display name, data path or key, and constant name.
 * Nothing ties the tables together except this shared numbering, so adding, removing or reordering
 * a preset means editing every switch and the chain in j the same way.
 */
package androidx.activity;

import java.util.Objects;

import enums.EnumOrdinals;

public final class f_2 {
  /**
   * Joins the four strings in order; a null argument becomes the text "null" through Java string
   * concatenation instead of throwing.
   */
  public static String e(String first, String second, String third, String fourth) { return first + second + third + fourth; }

  /**
   * Appends the number and then the text to the caller's builder, which is changed in place, and
   * returns the builder's whole contents, so earlier text comes first; for example a builder
   * holding "x" with 3 and "y" returns "x3y".
   */
  public static String f(StringBuilder sb, int i, String s) {
    sb.append(i);
    sb.append(s);
    return sb.toString();
  }

  /**
   * Starts a fresh builder already holding p, so later appends such as those done by f follow it.
   */
  public static StringBuilder g(String p) { return new StringBuilder().append(p); }

  // Ordinals of all preset filters
  public static int[] a() {
    // The count 39 matches the highest code accepted by the lookups below.
    return EnumOrdinals.values(39);
  }

  /**
   * Returns the display name for a code; any value outside 1 to 39, including 0, reaches the
   * default branch, where throw null raises a NullPointerException.
   */
  public static String b(int v) {
    switch (v) {
      case 1: return "Apple";
      case 2: return "Blue Poppies";
      case 3: return "Blue Yellow Field";
      case 4: return "Cloud Nine";
      case 5: return "Cold Desert";
      case 6: return "Cold Heart";
      case 7: return "Digital Film";
      case 8: return "Documentary";
      case 9: return "Film 1";
      case 10: return "Film 2";
      case 11: return "Ghost";
      case 12: return "Good Luck Charm";
      case 13: return "Green Envy";
      case 14: return "Humming Birds";
      case 15: return "Kiss Kiss";
      case 16: return "Lullabye";
      case 17: return "Moth Wings";
      case 18: return "Old Postcard I";
      case 19: return "Old Postcard II";
      case 20: return "Nocturne";
      case 21: return "Prelude";
      case 22: return "Fugue";
      case 23: return "Homophony";
      case 24: return "Overture";
      case 25: return "Opera";
      case 26: return "Serenade";
      case 27: return "Chorale";
      case 28: return "Rhapsody";
      case 29: return "Symphony";
      case 30: return "Etude";
      case 31: return "Cantata";
      case 32: return "March";
      case 33: return "Grayscale";
      case 34: return "Toon";
      case 35: return "Vignette";
      case 36: return "Sepia";
      case 37: return "Solarize";
      case 38: return "Halftone";
      case 39: return "CGA";
      default: throw null;
    }
  }

  /**
   * Accepts only 1 to 4 and returns the value unchanged, so it acts as a range check; any other
   * value throws NullPointerException through throw null.
   */
  public static int c(int v) {
    switch (v) {
      case 1: return 1;
      case 2: return 2;
      case 3: return 3;
      case 4: return 4;
      default: throw null;
    }
  }

  /**
   * Codes 1 to 19 give an .acv file path under filters/, while 20 to 39 give a PresetFilter_ key
   * whose suffix is the code minus 20, so 20 gives PresetFilter_0 and 39 gives PresetFilter_19.
   */
  public static String d(int v) {
    switch (v) {
      case 1: return "filters/Apple.acv";
      case 2: return "filters/Blue poppies.acv";
      case 3: return "filters/Blue yellow field.acv";
      case 4: return "filters/Cloud nine.acv";
      case 5: return "filters/Cold desert.acv";
      case 6: return "filters/Cold heart.acv";
      case 7: return "filters/Digital film.acv";
      case 8: return "filters/Documentary.acv";
      case 9: return "filters/film 1.acv";
      case 10: return "filters/film 2.acv";
      // File names here do not always follow the display names from b: code 11 is Ghost there but
      // uses a longer file name, so a path cannot be built from a display name.
      case 11: return "filters/Ghosts in your head.acv";
      case 12: return "filters/Good luck charm.acv";
      case 13: return "filters/Green envy.acv";
      case 14: return "filters/Hummingbirds.acv";
      case 15: return "filters/Kiss kiss.acv";
      case 16: return "filters/Lullabye.acv";
      case 17: return "filters/Moth wings.acv";
      case 18: return "filters/Old postcards I.acv";
      case 19: return "filters/Old postcards II.acv";
      case 20: return "PresetFilter_0";
      case 21: return "PresetFilter_1";
      case 22: return "PresetFilter_2";
      case 23: return "PresetFilter_3";
      case 24: return "PresetFilter_4";
      case 25: return "PresetFilter_5";
      case 26: return "PresetFilter_6";
      case 27: return "PresetFilter_7";
      case 28: return "PresetFilter_8";
      case 29: return "PresetFilter_9";
      case 30: return "PresetFilter_10";
      case 31: return "PresetFilter_11";
      case 32: return "PresetFilter_12";
      case 33: return "PresetFilter_13";
      case 34: return "PresetFilter_14";
      case 35: return "PresetFilter_15";
      case 36: return "PresetFilter_16";
      case 37: return "PresetFilter_17";
      case 38: return "PresetFilter_18";
      case 39: return "PresetFilter_19";
      default: throw null;
    }
  }

  /**
   * Returns the upper-case constant name for a code in the exact spelling that j accepts, so
   * j(h(v)) gives back v for each v from 1 to 39.
   */
  public static String h(int v) {
    switch (v) {
      case 1: return "APPLE";
      case 2: return "BLUE_POPPIES";
      case 3: return "BLUE_YELLOW_FIELD";
      case 4: return "CLOUD_NINE";
      case 5: return "COLD_DESERT";
      case 6: return "COLD_HEART";
      case 7: return "DIGITAL_FILM";
      case 8: return "DOCUMENTARY";
      case 9: return "FILM_1";
      case 10: return "FILM_2";
      case 11: return "GHOST";
      case 12: return "GOOD_LUCK_CHARM";
      case 13: return "GREEN_ENVY";
      case 14: return "HUMMING_BIRDS";
      case 15: return "KISS_KISS";
      case 16: return "LULLABYE";
      case 17: return "MOTH_WINGS";
      case 18: return "OLD_POSTCARD_I";
      case 19: return "OLD_POSTCARD_II";
      case 20: return "NOCTURNE";
      case 21: return "PRELUDE";
      case 22: return "FUGUE";
      case 23: return "HOMOPHONY";
      case 24: return "OVERTURE";
      case 25: return "OPERA";
      case 26: return "SERENADE";
      case 27: return "CHORALE";
      case 28: return "RHAPSODY";
      case 29: return "SYMPHONY";
      case 30: return "ETUDE";
      case 31: return "CANTATA";
      case 32: return "MARCH";
      case 33: return "GRAYSCALE";
      case 34: return "TOON";
      case 35: return "VIGNETTE";
      case 36: return "SEPIA";
      case 37: return "SOLARIZE";
      case 38: return "HALFTONE";
      case 39: return "CGA";
      default: throw null;
    }
  }

  /**
   * Same table as h, but an unknown code yields the four-letter text "null" instead of throwing;
   * passing that result to j throws IllegalArgumentException.
   */
  public static String i(int v) {
    switch (v) {
      case 1: return "APPLE";
      case 2: return "BLUE_POPPIES";
      case 3: return "BLUE_YELLOW_FIELD";
      case 4: return "CLOUD_NINE";
      case 5: return "COLD_DESERT";
      case 6: return "COLD_HEART";
      case 7: return "DIGITAL_FILM";
      case 8: return "DOCUMENTARY";
      case 9: return "FILM_1";
      case 10: return "FILM_2";
      case 11: return "GHOST";
      case 12: return "GOOD_LUCK_CHARM";
      case 13: return "GREEN_ENVY";
      case 14: return "HUMMING_BIRDS";
      case 15: return "KISS_KISS";
      case 16: return "LULLABYE";
      case 17: return "MOTH_WINGS";
      case 18: return "OLD_POSTCARD_I";
      case 19: return "OLD_POSTCARD_II";
      case 20: return "NOCTURNE";
      case 21: return "PRELUDE";
      case 22: return "FUGUE";
      case 23: return "HOMOPHONY";
      case 24: return "OVERTURE";
      case 25: return "OPERA";
      case 26: return "SERENADE";
      case 27: return "CHORALE";
      case 28: return "RHAPSODY";
      case 29: return "SYMPHONY";
      case 30: return "ETUDE";
      case 31: return "CANTATA";
      case 32: return "MARCH";
      case 33: return "GRAYSCALE";
      case 34: return "TOON";
      case 35: return "VIGNETTE";
      case 36: return "SEPIA";
      case 37: return "SOLARIZE";
      case 38: return "HALFTONE";
      case 39: return "CGA";
      default: return "null";
    }
  }

  /**
   * Parses a constant name back to its code by exact, case-sensitive comparison in table order, so
   * lower-case or padded names never match.
   */
  public static int j(String name) {
    // A null name fails here with a NullPointerException carrying the message "Name is null",
    // before any comparison is made.
    Objects.requireNonNull(name, "Name is null");
    if (name.equals("APPLE")) return 1;
    if (name.equals("BLUE_POPPIES")) return 2;
    if (name.equals("BLUE_YELLOW_FIELD")) return 3;
    if (name.equals("CLOUD_NINE")) return 4;
    if (name.equals("COLD_DESERT")) return 5;
    if (name.equals("COLD_HEART")) return 6;
    if (name.equals("DIGITAL_FILM")) return 7;
    if (name.equals("DOCUMENTARY")) return 8;
    if (name.equals("FILM_1")) return 9;
    if (name.equals("FILM_2")) return 10;
    if (name.equals("GHOST")) return 11;
    if (name.equals("GOOD_LUCK_CHARM")) return 12;
    if (name.equals("GREEN_ENVY")) return 13;
    if (name.equals("HUMMING_BIRDS")) return 14;
    if (name.equals("KISS_KISS")) return 15;
    if (name.equals("LULLABYE")) return 16;
    if (name.equals("MOTH_WINGS")) return 17;
    if (name.equals("OLD_POSTCARD_I")) return 18;
    if (name.equals("OLD_POSTCARD_II")) return 19;
    if (name.equals("NOCTURNE")) return 20;
    if (name.equals("PRELUDE")) return 21;
    if (name.equals("FUGUE")) return 22;
    if (name.equals("HOMOPHONY")) return 23;
    if (name.equals("OVERTURE")) return 24;
    if (name.equals("OPERA")) return 25;
    if (name.equals("SERENADE")) return 26;
    if (name.equals("CHORALE")) return 27;
    if (name.equals("RHAPSODY")) return 28;
    if (name.equals("SYMPHONY")) return 29;
    if (name.equals("ETUDE")) return 30;
    if (name.equals("CANTATA")) return 31;
    if (name.equals("MARCH")) return 32;
    if (name.equals("GRAYSCALE")) return 33;
    if (name.equals("TOON")) return 34;
    if (name.equals("VIGNETTE")) return 35;
    if (name.equals("SEPIA")) return 36;
    if (name.equals("SOLARIZE")) return 37;
    if (name.equals("HALFTONE")) return 38;
    if (name.equals("CGA")) return 39;
    // Any name not in the table ends here, and the message appends the name, so "FOO" gives "No
    // enum constant com.filter.PresetFilter.FOO".
    throw new IllegalArgumentException("No enum constant com.filter.PresetFilter.".concat(name));
  }
}
