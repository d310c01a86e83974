/*
 * Lists attribute ID sets as int arrays, each meant for a call such as
 * Context.obtainStyledAttributes. That call returns a TypedArray whose index i holds the value for
 * the attribute at position i of the array. IDs with package byte 0x01 are platform attributes and
 * those with 0x7f belong to the app. Within the arrays the IDs run in ascending numeric order, so
 * platform IDs come first. Several arrays repeat or overlap others, and five are empty.
 */
package com.cyrerex.severe;

/**
 * Unlike the other resource classes, these fields are array references, not compile-time
 * constants: final fixes which array a field names, and callers reach the elements at run time.
 * Because each value's meaning is its position, inserting, removing or reordering an entry changes
 * the TypedArray index of every later attribute for every caller of that array.
 */
public final class R$styleable {
  /**
   * Holds 29 app attributes, indices 0 to 28. The same ID can sit at different indices in
   * different arrays: 0x7f0400df is index 3 here but index 5 in attrs101. An index is therefore
   * only meaningful together with the array it was read from.
   */
  public static final int[] attrs001 = new int[] {
    0x7f040070,
    0x7f040072,
    0x7f040073,
    0x7f0400df,
    0x7f0400e0,
    0x7f0400e1,
    0x7f0400e2,
    0x7f0400e3,
    0x7f0400e4,
    0x7f0400f8,
    0x7f040105,
    0x7f040106,
    0x7f04011e,
    0x7f040154,
    0x7f040155,
    0x7f040156,
    0x7f040157,
    0x7f040158,
    0x7f040165,
    0x7f040168,
    0x7f0401c7,
    0x7f04020d,
    0x7f04022d,
    0x7f040231,
    0x7f040232,
    0x7f040276,
    0x7f040279,
    0x7f0402a7,
    0x7f0402b0
  };

  /**
   * A single platform attribute, so index 0 is the only valid index. The same ID 0x10100b3 also
   * opens attrs041 and attrs061, at index 0 in both.
   */
  public static final int[] attrs002 = new int[] {
    0x10100b3
  };

  /**
   * Single entry 0x101013f. The same ID sits at index 0 in attrs029 but at index 11 in attrs034,
   * after eleven smaller platform IDs there.
   */
  public static final int[] attrs003 = new int[] {
    0x101013f
  };

  /**
   * Empty array. A TypedArray obtained with it has length 0, so no index is valid; attrs015,
   * attrs053, attrs054 and attrs055 are empty too.
   */
  public static final int[] attrs004 = new int[] {};

  /**
   * Shares five of its six IDs with attrs001 but adds 0x7f0400b8, which attrs001 lacks. The last
   * entry, 0x7f0402b0, is index 5 here and index 28 there.
   */
  public static final int[] attrs005 = new int[] {
    0x7f040070,
    0x7f040072,
    0x7f0400b8,
    0x7f040154,
    0x7f040279,
    0x7f0402b0
  };

  public static final int[] attrs006 = new int[] {
    0x7f040120,
    0x7f040166
  };

  /**
   * Two entries that skip 0x7f040026, which appears in attrs020 instead. Ascending order allows
   * gaps, and the values in a gap belong to other arrays or to none.
   */
  public static final int[] attrs007 = new int[] {
    0x7f040025,
    0x7f040027
  };

  public static final int[] attrs008 = new int[] {
    0x7f04005a
  };

  public static final int[] attrs009 = new int[] {
    0x7f0400f7
  };

  /**
   * Three consecutive IDs, 0x7f040028 to 0x7f04002a, so the index of each is its ID minus
   * 0x7f040028. For example, 0x7f04002a is index 2.
   */
  public static final int[] attrs010 = new int[] {
    0x7f040028,
    0x7f040029,
    0x7f04002a
  };

  /**
   * The platform ID 0x10100f2 comes first because it is numerically smaller than every 0x7f ID.
   * The seven app attributes then take indices 1 to 7.
   */
  public static final int[] attrs011 = new int[] {
    0x10100f2,
    0x7f040088,
    0x7f040089,
    0x7f0401bb,
    0x7f0401bc,
    0x7f04020a,
    0x7f04025e,
    0x7f04025f
  };

  /**
   * Holds the same six platform IDs, in the same order, as attrs094, but the two are separate
   * array objects. Index 4 reads 0x101030c in either one.
   */
  public static final int[] attrs012 = new int[] {
    0x101011c,
    0x1010194,
    0x1010195,
    0x1010196,
    0x101030c,
    0x101030d
  };

  /**
   * 0x1010199 is index 1 here, index 0 in attrs014 and the only entry of attrs095, so the same
   * attribute is read at different indices depending on the array used.
   */
  public static final int[] attrs013 = new int[] {
    0x10100d0,
    0x1010199
  };

  public static final int[] attrs014 = new int[] {
    0x1010199,
    0x1010449,
    0x101044a,
    0x101044b
  };

  /**
   * Empty array; any TypedArray built from it has no readable index.
   */
  public static final int[] attrs015 = new int[] {};

  public static final int[] attrs016 = new int[] {
    0x1010119,
    0x7f04026f,
    0x7f0402a5,
    0x7f0402a6
  };

  public static final int[] attrs017 = new int[] {
    0x1010142,
    0x7f0402a2,
    0x7f0402a3,
    0x7f0402a4
  };

  public static final int[] attrs018 = new int[] {
    0x1010034,
    0x101016d,
    0x101016e,
    0x101016f,
    0x1010170,
    0x1010392,
    0x1010393
  };

  /**
   * Its last four app IDs, 0x7f04013d, 0x7f040146, 0x7f040283 and 0x7f040294, also close attrs099.
   * Here they sit at indices 16, 17, 20 and 21, against 12 to 15 there.
   */
  public static final int[] attrs019 = new int[] {
    0x1010034,
    0x7f04006a,
    0x7f04006b,
    0x7f04006c,
    0x7f04006d,
    0x7f04006e,
    0x7f04010e,
    0x7f04010f,
    0x7f040110,
    0x7f040111,
    0x7f040113,
    0x7f040114,
    0x7f040115,
    0x7f040116,
    0x7f04011f,
    0x7f040128,
    0x7f04013d,
    0x7f040146,
    0x7f04016c,
    0x7f0401b6,
    0x7f040283,
    0x7f040294
  };

  /**
   * The longest array here, with 127 entries, so indices run from 0 to 126. Two platform IDs take
   * indices 0 and 1 before the 125 app IDs.
   */
  public static final int[] attrs020 = new int[] {
    0x1010057,
    0x10100ae,
    0x7f040002,
    0x7f040003,
    0x7f040004,
    0x7f040005,
    0x7f040006,
    0x7f040007,
    0x7f040008,
    0x7f040009,
    0x7f04000a,
    0x7f04000b,
    0x7f04000c,
    0x7f04000d,
    0x7f04000e,
    0x7f040010,
    0x7f040011,
    0x7f040012,
    0x7f040013,
    0x7f040014,
    0x7f040015,
    0x7f040016,
    0x7f040017,
    0x7f040018,
    0x7f040019,
    0x7f04001a,
    0x7f04001b,
    0x7f04001c,
    0x7f04001d,
    0x7f04001e,
    0x7f04001f,
    0x7f040020,
    0x7f040021,
    0x7f040022,
    0x7f040026,
    0x7f040052,
    0x7f040053,
    0x7f040054,
    0x7f040055,
    0x7f040069,
    0x7f04007d,
    0x7f040081,
    0x7f040082,
    0x7f040083,
    0x7f040084,
    0x7f040085,
    0x7f04008b,
    0x7f04008c,
    0x7f0400ab,
    0x7f0400ac,
    0x7f0400bc,
    0x7f0400bd,
    0x7f0400be,
    0x7f0400bf,
    0x7f0400c0,
    0x7f0400c1,
    0x7f0400c2,
    0x7f0400c3,
    0x7f0400c4,
    0x7f0400c6,
    0x7f0400eb,
    0x7f040102,
    0x7f040103,
    0x7f040104,
    0x7f040107,
    0x7f040109,
    0x7f040118,
    0x7f040119,
    0x7f04011b,
    0x7f04011c,
    0x7f04011d,
    0x7f040156,
    0x7f040160,
    0x7f0401b7,
    0x7f0401b8,
    0x7f0401b9,
    0x7f0401ba,
    0x7f0401bd,
    0x7f0401be,
    0x7f0401bf,
    0x7f0401c0,
    0x7f0401c1,
    0x7f0401c2,
    0x7f0401c3,
    0x7f0401c4,
    0x7f0401c5,
    0x7f04021e,
    0x7f04021f,
    0x7f040220,
    0x7f04022c,
    0x7f04022e,
    0x7f040239,
    0x7f04023b,
    0x7f04023c,
    0x7f04023d,
    0x7f040250,
    0x7f040253,
    0x7f040254,
    0x7f040255,
    0x7f040263,
    0x7f040264,
    0x7f04027d,
    0x7f040284,
    0x7f040285,
    0x7f040286,
    0x7f040287,
    0x7f040288,
    0x7f040289,
    0x7f04028a,
    0x7f04028b,
    0x7f040291,
    0x7f040292,
    0x7f0402b1,
    0x7f0402b2,
    0x7f0402b3,
    0x7f0402b4,
    0x7f0402d1,
    0x7f0402df,
    0x7f0402e0,
    0x7f0402e1,
    0x7f0402e2,
    0x7f0402e3,
    0x7f0402e4,
    0x7f0402e5,
    0x7f0402e6,
    0x7f0402e7,
    0x7f0402e8
  };

  public static final int[] attrs021 = new int[] {
    0x7f04003c
  };

  /**
   * Each of its 14 IDs also appears in attrs023, which adds nine more. The extra 0x7f040033 shifts
   * later entries, so 0x7f040038 is index 5 here and index 6 there.
   */
  public static final int[] attrs022 = new int[] {
    0x7f04002b,
    0x7f04002c,
    0x7f040030,
    0x7f040031,
    0x7f040032,
    0x7f040038,
    0x7f040039,
    0x7f04003d,
    0x7f04003e,
    0x7f04003f,
    0x7f040040,
    0x7f040041,
    0x7f04004e,
    0x7f04004f
  };

  public static final int[] attrs023 = new int[] {
    0x7f04002b,
    0x7f04002c,
    0x7f040030,
    0x7f040031,
    0x7f040032,
    0x7f040033,
    0x7f040038,
    0x7f040039,
    0x7f04003b,
    0x7f04003d,
    0x7f04003e,
    0x7f04003f,
    0x7f040040,
    0x7f040041,
    0x7f040043,
    0x7f040044,
    0x7f040045,
    0x7f040046,
    0x7f040047,
    0x7f040049,
    0x7f04004d,
    0x7f04004e,
    0x7f04004f
  };

  /**
   * All 30 IDs recur in attrs026, which adds 0x7f04002d, 0x7f040030, 0x7f040048 and 0x7f04004a for
   * 34 entries. From the first added ID onward the two arrays' indices diverge.
   */
  public static final int[] attrs024 = new int[] {
    0x7f04002b,
    0x7f04002c,
    0x7f04002e,
    0x7f040031,
    0x7f040032,
    0x7f040033,
    0x7f040034,
    0x7f040035,
    0x7f040036,
    0x7f040037,
    0x7f040038,
    0x7f040039,
    0x7f04003a,
    0x7f04003b,
    0x7f04003c,
    0x7f04003d,
    0x7f04003e,
    0x7f04003f,
    0x7f040040,
    0x7f040041,
    0x7f040042,
    0x7f040047,
    0x7f040049,
    0x7f04004b,
    0x7f04004c,
    0x7f04004d,
    0x7f04004e,
    0x7f04004f,
    0x7f040050,
    0x7f040051
  };

  public static final int[] attrs025 = new int[] {
    0x7f04002b,
    0x7f04002c,
    0x7f04002d,
    0x7f040030,
    0x7f040031,
    0x7f040032,
    0x7f040033,
    0x7f040038,
    0x7f040039,
    0x7f04003b,
    0x7f04003d,
    0x7f04003e,
    0x7f04003f,
    0x7f040040,
    0x7f040041,
    0x7f040043,
    0x7f040044,
    0x7f040045,
    0x7f040046,
    0x7f040047,
    0x7f040048,
    0x7f040049,
    0x7f04004a,
    0x7f04004d,
    0x7f04004e,
    0x7f04004f
  };

  public static final int[] attrs026 = new int[] {
    0x7f04002b,
    0x7f04002c,
    0x7f04002d,
    0x7f04002e,
    0x7f040030,
    0x7f040031,
    0x7f040032,
    0x7f040033,
    0x7f040034,
    0x7f040035,
    0x7f040036,
    0x7f040037,
    0x7f040038,
    0x7f040039,
    0x7f04003a,
    0x7f04003b,
    0x7f04003c,
    0x7f04003d,
    0x7f04003e,
    0x7f04003f,
    0x7f040040,
    0x7f040041,
    0x7f040042,
    0x7f040047,
    0x7f040048,
    0x7f040049,
    0x7f04004a,
    0x7f04004b,
    0x7f04004c,
    0x7f04004d,
    0x7f04004e,
    0x7f04004f,
    0x7f040050,
    0x7f040051
  };

  public static final int[] attrs027 = new int[] {
    0x7f040056
  };

  public static final int[] attrs028 = new int[] {
    0x7f040238,
    0x7f040259
  };

  /**
   * Two platform IDs at indices 0 and 1, then two consecutive app runs: 0x7f040096 to 0x7f04009b
   * at indices 2 to 7 and 0x7f0400e5 to 0x7f0400e9 at indices 8 to 12.
   */
  public static final int[] attrs029 = new int[] {
    0x101013f,
    0x1010140,
    0x7f040096,
    0x7f040097,
    0x7f040098,
    0x7f040099,
    0x7f04009a,
    0x7f04009b,
    0x7f0400e5,
    0x7f0400e6,
    0x7f0400e7,
    0x7f0400e8,
    0x7f0400e9
  };

  /**
   * Ten consecutive IDs from 0x7f04009d to 0x7f0400a6, so each index equals the ID minus
   * 0x7f04009d. For example, 0x7f0400a1 is index 4.
   */
  public static final int[] attrs030 = new int[] {
    0x7f04009d,
    0x7f04009e,
    0x7f04009f,
    0x7f0400a0,
    0x7f0400a1,
    0x7f0400a2,
    0x7f0400a3,
    0x7f0400a4,
    0x7f0400a5,
    0x7f0400a6
  };

  public static final int[] attrs031 = new int[] {
    0x1010108,
    0x7f0400a8,
    0x7f0400a9,
    0x7f0400aa
  };

  public static final int[] attrs032 = new int[] {
    0x10101a5,
    0x101031f,
    0x1010647,
    0x7f040057,
    0x7f04016b
  };

  public static final int[] attrs033 = new int[] {
    0x1010107,
    0x7f040086,
    0x7f04008d,
    0x7f04008e
  };

  /**
   * 124 entries: 27 platform IDs at indices 0 to 26, then app IDs. attrs038 lists the same 27
   * platform IDs but lacks 0x7f0400db, so 0x7f04010d is index 35 here and 34 there.
   */
  public static final int[] attrs034 = new int[] {
    0x10100c4,
    0x10100d0,
    0x10100dc,
    0x10100f4,
    0x10100f5,
    0x10100f7,
    0x10100f8,
    0x10100f9,
    0x10100fa,
    0x101011f,
    0x1010120,
    0x101013f,
    0x1010140,
    0x101031f,
    0x1010320,
    0x1010321,
    0x1010322,
    0x1010323,
    0x1010324,
    0x1010325,
    0x1010326,
    0x1010327,
    0x1010328,
    0x10103b5,
    0x10103b6,
    0x10103fa,
    0x1010440,
    0x7f04005c,
    0x7f04005d,
    0x7f040077,
    0x7f040078,
    0x7f040079,
    0x7f0400a7,
    0x7f0400da,
    0x7f0400db,
    0x7f04010d,
    0x7f040129,
    0x7f04012a,
    0x7f04012b,
    0x7f04012c,
    0x7f04012d,
    0x7f04012e,
    0x7f04012f,
    0x7f040130,
    0x7f040131,
    0x7f040132,
    0x7f040133,
    0x7f040134,
    0x7f040135,
    0x7f040137,
    0x7f040138,
    0x7f040139,
    0x7f04013a,
    0x7f04013b,
    0x7f04014c,
    0x7f040178,
    0x7f040179,
    0x7f04017a,
    0x7f04017b,
    0x7f04017c,
    0x7f04017d,
    0x7f04017e,
    0x7f04017f,
    0x7f040180,
    0x7f040181,
    0x7f040182,
    0x7f040183,
    0x7f040184,
    0x7f040185,
    0x7f040186,
    0x7f040187,
    0x7f040188,
    0x7f040189,
    0x7f04018a,
    0x7f04018b,
    0x7f04018c,
    0x7f04018d,
    0x7f04018e,
    0x7f04018f,
    0x7f040190,
    0x7f040191,
    0x7f040192,
    0x7f040193,
    0x7f040194,
    0x7f040195,
    0x7f040196,
    0x7f040197,
    0x7f040198,
    0x7f040199,
    0x7f04019a,
    0x7f04019b,
    0x7f04019c,
    0x7f04019d,
    0x7f04019e,
    0x7f04019f,
    0x7f0401a0,
    0x7f0401a1,
    0x7f0401a2,
    0x7f0401a3,
    0x7f0401a4,
    0x7f0401a5,
    0x7f0401a7,
    0x7f0401a8,
    0x7f0401a9,
    0x7f0401aa,
    0x7f0401ab,
    0x7f0401ac,
    0x7f0401ad,
    0x7f0401ae,
    0x7f0401af,
    0x7f0401b2,
    0x7f0401b4,
    0x7f040204,
    0x7f040205,
    0x7f040221,
    0x7f040228,
    0x7f04022b,
    0x7f040233,
    0x7f040234,
    0x7f040235,
    0x7f0402be,
    0x7f0402c0,
    0x7f0402c2,
    0x7f0402d6
  };

  public static final int[] attrs035 = new int[] {
    0x10100c4,
    0x10100d5,
    0x10100d6,
    0x10100d7,
    0x10100d8,
    0x10100d9,
    0x10100dc,
    0x10100f4,
    0x10100f5,
    0x10100f6,
    0x10100f7,
    0x10100f8,
    0x10100f9,
    0x10100fa,
    0x101011f,
    0x1010120,
    0x101013f,
    0x1010140,
    0x10103b3,
    0x10103b4,
    0x10103b5,
    0x10103b6,
    0x1010440,
    0x101053b,
    0x101053c,
    0x7f040077,
    0x7f040078,
    0x7f040079,
    0x7f0400a7,
    0x7f0400af,
    0x7f0400b0,
    0x7f0400b1,
    0x7f0400b2,
    0x7f0400b3,
    0x7f0400d7,
    0x7f0400da,
    0x7f0400db,
    0x7f040129,
    0x7f04012a,
    0x7f04012b,
    0x7f04012c,
    0x7f04012d,
    0x7f04012e,
    0x7f04012f,
    0x7f040130,
    0x7f040131,
    0x7f040132,
    0x7f040133,
    0x7f040134,
    0x7f040135,
    0x7f040137,
    0x7f040138,
    0x7f040139,
    0x7f04013a,
    0x7f04013b,
    0x7f04014c,
    0x7f040172,
    0x7f040178,
    0x7f040179,
    0x7f04017a,
    0x7f04017b,
    0x7f04017c,
    0x7f04017d,
    0x7f04017e,
    0x7f04017f,
    0x7f040180,
    0x7f040181,
    0x7f040182,
    0x7f040183,
    0x7f040184,
    0x7f040185,
    0x7f040186,
    0x7f040187,
    0x7f040188,
    0x7f040189,
    0x7f04018a,
    0x7f04018b,
    0x7f04018c,
    0x7f04018d,
    0x7f04018e,
    0x7f04018f,
    0x7f040190,
    0x7f040191,
    0x7f040192,
    0x7f040193,
    0x7f040194,
    0x7f040195,
    0x7f040196,
    0x7f040197,
    0x7f040198,
    0x7f040199,
    0x7f04019a,
    0x7f04019b,
    0x7f04019c,
    0x7f04019d,
    0x7f04019e,
    0x7f04019f,
    0x7f0401a0,
    0x7f0401a1,
    0x7f0401a2,
    0x7f0401a3,
    0x7f0401a4,
    0x7f0401a5,
    0x7f0401a7,
    0x7f0401a8,
    0x7f0401a9,
    0x7f0401aa,
    0x7f0401ab,
    0x7f0401ac,
    0x7f0401ad,
    0x7f0401ae,
    0x7f0401af,
    0x7f0401b2,
    0x7f0401b3,
    0x7f0401b4
  };

  public static final int[] attrs036 = new int[] {
    0x7f04023e,
    0x7f04023f,
    0x7f040240,
    0x7f040241
  };

  public static final int[] attrs037 = new int[] {
    0x7f0400dd,
    0x7f04022a
  };

  /**
   * 108 entries. It omits several app IDs present in attrs034, such as 0x7f0400db and 0x7f04017b,
   * so indices past the first omission differ from attrs034.
   */
  public static final int[] attrs038 = new int[] {
    0x10100c4,
    0x10100d0,
    0x10100dc,
    0x10100f4,
    0x10100f5,
    0x10100f7,
    0x10100f8,
    0x10100f9,
    0x10100fa,
    0x101011f,
    0x1010120,
    0x101013f,
    0x1010140,
    0x101031f,
    0x1010320,
    0x1010321,
    0x1010322,
    0x1010323,
    0x1010324,
    0x1010325,
    0x1010326,
    0x1010327,
    0x1010328,
    0x10103b5,
    0x10103b6,
    0x10103fa,
    0x1010440,
    0x7f04005c,
    0x7f04005d,
    0x7f040077,
    0x7f040078,
    0x7f040079,
    0x7f0400a7,
    0x7f0400da,
    0x7f04010d,
    0x7f040129,
    0x7f04012a,
    0x7f04012b,
    0x7f04012c,
    0x7f04012d,
    0x7f04012e,
    0x7f04012f,
    0x7f040130,
    0x7f040131,
    0x7f040132,
    0x7f040133,
    0x7f040134,
    0x7f040135,
    0x7f040137,
    0x7f040138,
    0x7f040139,
    0x7f04013a,
    0x7f04013b,
    0x7f04014c,
    0x7f040178,
    0x7f040179,
    0x7f04017a,
    0x7f04017e,
    0x7f040182,
    0x7f040183,
    0x7f040184,
    0x7f040187,
    0x7f040188,
    0x7f040189,
    0x7f04018a,
    0x7f04018b,
    0x7f04018c,
    0x7f04018d,
    0x7f04018e,
    0x7f04018f,
    0x7f040190,
    0x7f040191,
    0x7f040192,
    0x7f040195,
    0x7f04019a,
    0x7f04019b,
    0x7f04019e,
    0x7f04019f,
    0x7f0401a0,
    0x7f0401a1,
    0x7f0401a2,
    0x7f0401a3,
    0x7f0401a4,
    0x7f0401a5,
    0x7f0401a7,
    0x7f0401a8,
    0x7f0401a9,
    0x7f0401aa,
    0x7f0401ab,
    0x7f0401ac,
    0x7f0401ad,
    0x7f0401ae,
    0x7f0401af,
    0x7f0401b2,
    0x7f0401b4,
    0x7f040204,
    0x7f040205,
    0x7f040206,
    0x7f040221,
    0x7f040228,
    0x7f04022b,
    0x7f040233,
    0x7f040234,
    0x7f040235,
    0x7f0402be,
    0x7f0402c0,
    0x7f0402c2,
    0x7f0402d6
  };

  public static final int[] attrs039 = new int[] {
    0x10100c4,
    0x10100d0,
    0x10100dc,
    0x10100f4,
    0x10100f5,
    0x10100f7,
    0x10100f8,
    0x10100f9,
    0x10100fa,
    0x101011f,
    0x1010120,
    0x101013f,
    0x1010140,
    0x10101b5,
    0x10101b6,
    0x101031f,
    0x1010320,
    0x1010321,
    0x1010322,
    0x1010323,
    0x1010324,
    0x1010325,
    0x1010326,
    0x1010327,
    0x1010328,
    0x10103b5,
    0x10103b6,
    0x10103fa,
    0x1010440,
    0x7f04005c,
    0x7f04005d,
    0x7f040077,
    0x7f040078,
    0x7f040079,
    0x7f0400a7,
    0x7f0400d6,
    0x7f0400da,
    0x7f0400db,
    0x7f040101,
    0x7f04010d,
    0x7f040129,
    0x7f04012a,
    0x7f04012b,
    0x7f04012c,
    0x7f04012d,
    0x7f04012e,
    0x7f04012f,
    0x7f040130,
    0x7f040131,
    0x7f040132,
    0x7f040133,
    0x7f040134,
    0x7f040135,
    0x7f040137,
    0x7f040138,
    0x7f040139,
    0x7f04013a,
    0x7f04013b,
    0x7f04014c,
    0x7f040178,
    0x7f040179,
    0x7f04017a,
    0x7f04017b,
    0x7f04017c,
    0x7f04017d,
    0x7f04017e,
    0x7f04017f,
    0x7f040180,
    0x7f040181,
    0x7f040182,
    0x7f040183,
    0x7f040184,
    0x7f040185,
    0x7f040186,
    0x7f040187,
    0x7f040188,
    0x7f040189,
    0x7f04018b,
    0x7f04018c,
    0x7f04018d,
    0x7f04018e,
    0x7f04018f,
    0x7f040190,
    0x7f040191,
    0x7f040192,
    0x7f040193,
    0x7f040194,
    0x7f040195,
    0x7f040196,
    0x7f040197,
    0x7f040198,
    0x7f040199,
    0x7f04019a,
    0x7f04019b,
    0x7f04019c,
    0x7f04019d,
    0x7f04019e,
    0x7f04019f,
    0x7f0401a0,
    0x7f0401a2,
    0x7f0401a3,
    0x7f0401a4,
    0x7f0401a5,
    0x7f0401a7,
    0x7f0401a8,
    0x7f0401a9,
    0x7f0401aa,
    0x7f0401ab,
    0x7f0401ac,
    0x7f0401ad,
    0x7f0401ae,
    0x7f0401af,
    0x7f0401b2,
    0x7f0401b4,
    0x7f040204,
    0x7f040205,
    0x7f040221,
    0x7f040228,
    0x7f04022b,
    0x7f040235,
    0x7f0402c0,
    0x7f0402c2
  };

  public static final int[] attrs040 = new int[] {
    0x7f04016a,
    0x7f040273
  };

  public static final int[] attrs041 = new int[] {
    0x10100b3,
    0x7f040175,
    0x7f040176,
    0x7f040177,
    0x7f0401a6,
    0x7f0401b0,
    0x7f0401b1
  };

  public static final int[] attrs042 = new int[] {
    0x7f040067,
    0x7f0400f1,
    0x7f0400f2,
    0x7f0400f3,
    0x7f0400f4,
    0x7f0400f5,
    0x7f0400f6,
    0x7f0400f9,
    0x7f0400fa,
    0x7f0400fb,
    0x7f0401ef
  };

  public static final int[] attrs043 = new int[] {
    0x7f040065,
    0x7f040066,
    0x7f040076,
    0x7f0400bb,
    0x7f040112,
    0x7f040149,
    0x7f040262,
    0x7f04029e
  };

  public static final int[] attrs044 = new int[] {
    0x7f04013e,
    0x7f04013f,
    0x7f040140,
    0x7f040141,
    0x7f040142,
    0x7f040143,
    0x7f040144
  };

  public static final int[] attrs045 = new int[] {
    0x1010532,
    0x1010533,
    0x101053f,
    0x101056f,
    0x1010570,
    0x7f04013c,
    0x7f040145,
    0x7f040146,
    0x7f040147,
    0x7f0402c6
  };

  /**
   * attrs047 is this array without 0x10100d0. Index 1 reads 0x10100d0 here but 0x10100d1 there,
   * and index 2 exists only here.
   */
  public static final int[] attrs046 = new int[] {
    0x1010003,
    0x10100d0,
    0x10100d1
  };

  public static final int[] attrs047 = new int[] {
    0x1010003,
    0x10100d1
  };

  public static final int[] attrs048 = new int[] {
    0x101019d,
    0x101019e,
    0x10101a1,
    0x10101a2,
    0x10101a3,
    0x10101a4,
    0x1010201,
    0x101020b,
    0x1010510,
    0x1010511,
    0x1010512,
    0x1010513
  };

  public static final int[] attrs049 = new int[] {
    0x10101a5,
    0x1010514
  };

  public static final int[] attrs050 = new int[] {
    0x7f040059,
    0x7f04007a,
    0x7f040080,
    0x7f0400ea,
    0x7f0400ee,
    0x7f040161,
    0x7f040162,
    0x7f040163,
    0x7f040164,
    0x7f040219,
    0x7f040249,
    0x7f04024a,
    0x7f04024b,
    0x7f0402d8
  };

  public static final int[] attrs051 = new int[] {
    0x101031f,
    0x1010320,
    0x1010321,
    0x1010322,
    0x1010323,
    0x1010324,
    0x1010325,
    0x1010326,
    0x1010327,
    0x1010328,
    0x10103fa,
    0x1010440,
    0x7f0400f0,
    0x7f040148,
    0x7f040204,
    0x7f040206,
    0x7f0402be,
    0x7f0402c0,
    0x7f0402c2
  };

  /**
   * Its first 16 entries match attrs057 exactly. The tails differ by one step: here 0x7f0402da to
   * 0x7f0402de, there 0x7f0402d9 to 0x7f0402dd, so index 16 names a different attribute in each.
   */
  public static final int[] attrs052 = new int[] {
    0x101031f,
    0x1010322,
    0x1010323,
    0x1010324,
    0x1010325,
    0x1010326,
    0x1010327,
    0x1010328,
    0x10103fa,
    0x1010440,
    0x7f0400f0,
    0x7f040148,
    0x7f040204,
    0x7f040206,
    0x7f0402c0,
    0x7f0402c2,
    0x7f0402da,
    0x7f0402db,
    0x7f0402dc,
    0x7f0402dd,
    0x7f0402de
  };

  /**
   * Empty, like attrs054 and attrs055 that follow; a TypedArray from any of them has length 0.
   */
  public static final int[] attrs053 = new int[] {};

  public static final int[] attrs054 = new int[] {};

  public static final int[] attrs055 = new int[] {};

  public static final int[] attrs056 = new int[] {
    0x7f0400f0,
    0x7f04010d,
    0x7f040148,
    0x7f040169,
    0x7f040206,
    0x7f040221,
    0x7f040223,
    0x7f040224,
    0x7f040225,
    0x7f040226,
    0x7f040260,
    0x7f0402c0
  };

  public static final int[] attrs057 = new int[] {
    0x101031f,
    0x1010322,
    0x1010323,
    0x1010324,
    0x1010325,
    0x1010326,
    0x1010327,
    0x1010328,
    0x10103fa,
    0x1010440,
    0x7f0400f0,
    0x7f040148,
    0x7f040204,
    0x7f040206,
    0x7f0402c0,
    0x7f0402c2,
    0x7f0402d9,
    0x7f0402da,
    0x7f0402db,
    0x7f0402dc,
    0x7f0402dd
  };

  public static final int[] attrs058 = new int[] {
    0x7f040148,
    0x7f040206,
    0x7f040207,
    0x7f040208,
    0x7f040211,
    0x7f040213,
    0x7f040214,
    0x7f0402c3,
    0x7f0402c4,
    0x7f0402c5,
    0x7f0402d3,
    0x7f0402d4,
    0x7f0402d5
  };

  public static final int[] attrs059 = new int[] {
    0x10100c4,
    0x10100f4,
    0x10100f5,
    0x10100f7,
    0x10100f8,
    0x10100f9,
    0x10100fa,
    0x10103b5,
    0x10103b6,
    0x7f040077,
    0x7f040078,
    0x7f040079,
    0x7f0400a7,
    0x7f0400da,
    0x7f0400db,
    0x7f04014c,
    0x7f040178,
    0x7f040179,
    0x7f04017a,
    0x7f04017b,
    0x7f04017c,
    0x7f04017d,
    0x7f04017e,
    0x7f04017f,
    0x7f040180,
    0x7f040181,
    0x7f040182,
    0x7f040183,
    0x7f040184,
    0x7f040185,
    0x7f040186,
    0x7f040187,
    0x7f040188,
    0x7f040189,
    0x7f04018a,
    0x7f04018b,
    0x7f04018c,
    0x7f04018d,
    0x7f04018e,
    0x7f04018f,
    0x7f040190,
    0x7f040191,
    0x7f040192,
    0x7f040193,
    0x7f040194,
    0x7f040195,
    0x7f040196,
    0x7f040197,
    0x7f040198,
    0x7f040199,
    0x7f04019b,
    0x7f04019c,
    0x7f04019d,
    0x7f04019e,
    0x7f04019f,
    0x7f0401a0,
    0x7f0401a1,
    0x7f0401a2,
    0x7f0401a3,
    0x7f0401a4,
    0x7f0401a5,
    0x7f0401a7,
    0x7f0401a8,
    0x7f0401a9,
    0x7f0401aa,
    0x7f0401ab,
    0x7f0401ac,
    0x7f0401ad,
    0x7f0401ae,
    0x7f0401af,
    0x7f0401b2,
    0x7f0401b4,
    0x7f0401e3,
    0x7f0401e6,
    0x7f0401f0,
    0x7f0401f2
  };

  public static final int[] attrs060 = new int[] {
    0x10100af,
    0x10100c4,
    0x1010126,
    0x1010127,
    0x1010128,
    0x7f040106,
    0x7f040108,
    0x7f0401ed,
    0x7f04025b
  };

  public static final int[] attrs061 = new int[] {
    0x10100b3,
    0x10100f4,
    0x10100f5,
    0x1010181
  };

  public static final int[] attrs062 = new int[] {
    0x10102ac,
    0x10102ad
  };

  public static final int[] attrs063 = new int[] {
    0x7f0400ad,
    0x7f04015e,
    0x7f04015f
  };

  /**
   * 21 consecutive IDs, 0x7f0401ca to 0x7f0401de, so an index is the ID minus 0x7f0401ca. The last
   * entry, 0x7f0401de, is index 20.
   */
  public static final int[] attrs064 = new int[] {
    0x7f0401ca,
    0x7f0401cb,
    0x7f0401cc,
    0x7f0401cd,
    0x7f0401ce,
    0x7f0401cf,
    0x7f0401d0,
    0x7f0401d1,
    0x7f0401d2,
    0x7f0401d3,
    0x7f0401d4,
    0x7f0401d5,
    0x7f0401d6,
    0x7f0401d7,
    0x7f0401d8,
    0x7f0401d9,
    0x7f0401da,
    0x7f0401db,
    0x7f0401dc,
    0x7f0401dd,
    0x7f0401de
  };

  public static final int[] attrs065 = new int[] {
    0x7f04005b,
    0x7f040071,
    0x7f04008f,
    0x7f040090,
    0x7f040091,
    0x7f040092,
    0x7f040093,
    0x7f040094,
    0x7f040095,
    0x7f04016d,
    0x7f04016e,
    0x7f04016f,
    0x7f040170,
    0x7f0401c6,
    0x7f0401df,
    0x7f0401e0,
    0x7f0402c7,
    0x7f0402c8,
    0x7f0402c9,
    0x7f0402ca,
    0x7f0402cb,
    0x7f0402cc,
    0x7f0402cd,
    0x7f0402ce,
    0x7f0402d0,
    0x7f0402e9
  };

  public static final int[] attrs066 = new int[] {
    0x101000e,
    0x10100d0,
    0x1010194,
    0x10101de,
    0x10101df,
    0x10101e0
  };

  public static final int[] attrs067 = new int[] {
    0x1010002,
    0x101000e,
    0x10100d0,
    0x1010106,
    0x1010194,
    0x10101de,
    0x10101df,
    0x10101e1,
    0x10101e2,
    0x10101e3,
    0x10101e4,
    0x10101e5,
    0x101026f,
    0x7f04000f,
    0x7f040023,
    0x7f040024,
    0x7f040058,
    0x7f0400de,
    0x7f040159,
    0x7f04015a,
    0x7f040210,
    0x7f04025a,
    0x7f0402b5
  };

  public static final int[] attrs068 = new int[] {
    0x10100ae,
    0x101012c,
    0x101012d,
    0x101012e,
    0x101012f,
    0x1010130,
    0x1010131,
    0x7f04022f,
    0x7f040274
  };

  /**
   * Six consecutive IDs, 0x7f0401f3 to 0x7f0401f8; the index is the ID minus 0x7f0401f3.
   */
  public static final int[] attrs069 = new int[] {
    0x7f0401f3,
    0x7f0401f4,
    0x7f0401f5,
    0x7f0401f6,
    0x7f0401f7,
    0x7f0401f8
  };

  public static final int[] attrs070 = new int[] {
    0x7f04005c,
    0x7f04005d,
    0x7f04010d,
    0x7f040203,
    0x7f040205,
    0x7f040221,
    0x7f040233,
    0x7f040234,
    0x7f040235,
    0x7f0402c0
  };

  /**
   * Eight consecutive IDs, 0x7f0401fa to 0x7f040201. The step from 0x7f0401ff to 0x7f040200 is
   * still one, so 0x7f040201 is index 7.
   */
  public static final int[] attrs071 = new int[] {
    0x7f0401fa,
    0x7f0401fb,
    0x7f0401fc,
    0x7f0401fd,
    0x7f0401fe,
    0x7f0401ff,
    0x7f040200,
    0x7f040201
  };

  public static final int[] attrs072 = new int[] {
    0x7f040212,
    0x7f040215
  };

  public static final int[] attrs073 = new int[] {
    0x1010095,
    0x1010096,
    0x1010097,
    0x1010098,
    0x10100af,
    0x101014f,
    0x1010164,
    0x10103ac,
    0x1010535,
    0x7f04007b,
    0x7f04007c,
    0x7f04024c,
    0x7f04028c,
    0x7f04028d,
    0x7f04028e,
    0x7f04028f,
    0x7f040290,
    0x7f040295,
    0x7f040296,
    0x7f040297,
    0x7f040298,
    0x7f040299,
    0x7f04029a,
    0x7f04029b,
    0x7f04029c
  };

  public static final int[] attrs074 = new int[] {
    0x7f040063,
    0x7f0400ef,
    0x7f040172,
    0x7f0401f9,
    0x7f040204,
    0x7f04025c
  };

  public static final int[] attrs075 = new int[] {
    0x7f0400fc,
    0x7f040173
  };

  public static final int[] attrs076 = new int[] {
    0x7f040280,
    0x7f040281,
    0x7f040282
  };

  public static final int[] attrs077 = new int[] {
    0x7f0400b6,
    0x7f04027f
  };

  public static final int[] attrs078 = new int[] {
    0x7f040068,
    0x7f04010a,
    0x7f04010b,
    0x7f04010c,
    0x7f0401b5,
    0x7f0401e1,
    0x7f0401e5,
    0x7f040209,
    0x7f04020e,
    0x7f040217,
    0x7f040248,
    0x7f04026a,
    0x7f04026b,
    0x7f04026c,
    0x7f04026d,
    0x7f04026e,
    0x7f0402b8,
    0x7f0402b9,
    0x7f0402ba
  };

  public static final int[] attrs079 = new int[] {
    0x1010176,
    0x10102c9,
    0x7f040218
  };

  public static final int[] attrs080 = new int[] {
    0x7f040272
  };

  /**
   * Seven consecutive IDs, 0x7f04014d to 0x7f040153, at indices 0 to 6.
   */
  public static final int[] attrs081 = new int[] {
    0x7f04014d,
    0x7f04014e,
    0x7f04014f,
    0x7f040150,
    0x7f040151,
    0x7f040152,
    0x7f040153
  };

  public static final int[] attrs082 = new int[] {
    0x10100dc,
    0x101031f,
    0x7f04019a,
    0x7f040204,
    0x7f0402d6
  };

  public static final int[] attrs083 = new int[] {
    0x7f04021a,
    0x7f04021d
  };

  public static final int[] attrs084 = new int[] {
    0x10100c4,
    0x10100eb,
    0x10100f1,
    0x7f040121,
    0x7f040122,
    0x7f040123,
    0x7f040124,
    0x7f040125,
    0x7f040174,
    0x7f040247,
    0x7f040261,
    0x7f040270
  };

  public static final int[] attrs085 = new int[] {
    0x7f0400ed
  };

  public static final int[] attrs086 = new int[] {
    0x7f04007e,
    0x7f04007f,
    0x7f04023a,
    0x7f040257,
    0x7f040258,
    0x7f0402b6,
    0x7f0402b7
  };

  public static final int[] attrs087 = new int[] {
    0x10100da,
    0x101011f,
    0x1010220,
    0x1010264,
    0x7f0400b7,
    0x7f0400d5,
    0x7f0400fd,
    0x7f04014b,
    0x7f04015b,
    0x7f040171,
    0x7f040236,
    0x7f040237,
    0x7f04024e,
    0x7f04024f,
    0x7f040275,
    0x7f04027a,
    0x7f0402d7
  };

  public static final int[] attrs088 = new int[] {
    0x7f04008a,
    0x7f0400c5,
    0x7f04024d
  };

  public static final int[] attrs089 = new int[] {
    0x10100b2,
    0x1010176,
    0x101017b,
    0x1010262,
    0x7f04022d
  };

  public static final int[] attrs090 = new int[] {
    0x7f040230,
    0x7f040251,
    0x7f040252
  };

  /**
   * Ends with 0x7f040265 to 0x7f040268 at indices 3 to 6. attrs092 holds the same four at indices
   * 1 to 4 behind a different first entry.
   */
  public static final int[] attrs091 = new int[] {
    0x7f0400b4,
    0x7f040126,
    0x7f040127,
    0x7f040265,
    0x7f040266,
    0x7f040267,
    0x7f040268
  };

  public static final int[] attrs092 = new int[] {
    0x7f040229,
    0x7f040265,
    0x7f040266,
    0x7f040267,
    0x7f040268
  };

  public static final int[] attrs093 = new int[] {
    0x10100d0,
    0x7f0400dc
  };

  /**
   * Same six values, in the same order, as attrs012; the two hold equal content in separate array
   * objects.
   */
  public static final int[] attrs094 = new int[] {
    0x101011c,
    0x1010194,
    0x1010195,
    0x1010196,
    0x101030c,
    0x101030d
  };

  public static final int[] attrs095 = new int[] {
    0x1010199
  };

  public static final int[] attrs096 = new int[] {
    0x7f0400fe
  };

  public static final int[] attrs097 = new int[] {
    0x1010124,
    0x1010125,
    0x1010142,
    0x7f04025d,
    0x7f040269,
    0x7f04027b,
    0x7f04027c,
    0x7f04027e,
    0x7f04029f,
    0x7f0402a0,
    0x7f0402a1,
    0x7f0402bb,
    0x7f0402bc,
    0x7f0402bd
  };

  public static final int[] attrs098 = new int[] {
    0x7f04014a
  };

  public static final int[] attrs099 = new int[] {
    0x1010095,
    0x1010096,
    0x1010097,
    0x1010098,
    0x101009a,
    0x101009b,
    0x1010161,
    0x1010162,
    0x1010163,
    0x1010164,
    0x10103ac,
    0x1010585,
    0x7f04013d,
    0x7f040146,
    0x7f040283,
    0x7f040294
  };

  public static final int[] attrs100 = new int[] {
    0x1010095,
    0x1010096,
    0x1010097,
    0x101014f,
    0x1010161,
    0x1010162,
    0x1010163,
    0x1010164,
    0x10103ac,
    0x7f04007b,
    0x7f04007c,
    0x7f040293,
    0x7f040295,
    0x7f040296
  };

  public static final int[] attrs101 = new int[] {
    0x10100af,
    0x1010140,
    0x7f040087,
    0x7f0400b9,
    0x7f0400ba,
    0x7f0400df,
    0x7f0400e0,
    0x7f0400e1,
    0x7f0400e2,
    0x7f0400e3,
    0x7f0400e4,
    0x7f0401c7,
    0x7f0401c8,
    0x7f0401e2,
    0x7f0401ee,
    0x7f04020b,
    0x7f04020c,
    0x7f04022d,
    0x7f040276,
    0x7f040277,
    0x7f040278,
    0x7f0402a7,
    0x7f0402a8,
    0x7f0402a9,
    0x7f0402aa,
    0x7f0402ab,
    0x7f0402ac,
    0x7f0402ad,
    0x7f0402ae,
    0x7f0402af
  };

  public static final int[] attrs102 = new int[] {
    0x1010320,
    0x1010321,
    0x1010322,
    0x1010323,
    0x1010324,
    0x1010325,
    0x1010326,
    0x1010327,
    0x1010328,
    0x10103fa,
    0x1010440,
    0x7f0402be
  };

  public static final int[] attrs103 = new int[] {
    0x10100d0,
    0x7f04006f,
    0x7f0400d8,
    0x7f0400d9,
    0x7f04011a,
    0x7f040173,
    0x7f040202,
    0x7f040221,
    0x7f040271,
    0x7f0402bf,
    0x7f0402c1
  };

  public static final int[] attrs104 = new int[] {
    0x7f0400dc,
    0x7f040243,
    0x7f040244,
    0x7f040245,
    0x7f040246
  };

  public static final int[] attrs105 = new int[] {
    0x1010000,
    0x10100da,
    0x7f04021b,
    0x7f04021c,
    0x7f04029d
  };

  public static final int[] attrs106 = new int[] {
    0x10100d4,
    0x7f040074,
    0x7f040075
  };

  public static final int[] attrs107 = new int[] {
    0x10100d0,
    0x10100f2,
    0x10100f3
  };

  public static final int[] attrs108 = new int[] {
    0x10100d0,
    0x7f040000,
    0x7f040001,
    0x7f0400b5,
    0x7f04011a,
    0x7f04015c,
    0x7f04015d,
    0x7f040202,
    0x7f040206,
    0x7f040216,
    0x7f040221,
    0x7f040256,
    0x7f0402bf,
    0x7f0402cf,
    0x7f0402d2
  };

  public static final int[] attrs109 = new int[] {
    0x7f0401e4,
    0x7f0401f1
  };

  /**
   * Together with attrs111 and attrs112, this array splits the 14 IDs from 0x7f0400c7 to
   * 0x7f0400d4 with no overlap. This one holds six, attrs111 six and attrs112 two.
   */
  public static final int[] attrs110 = new int[] {
    0x7f0400c7,
    0x7f0400c9,
    0x7f0400ca,
    0x7f0400d0,
    0x7f0400d1,
    0x7f0400d3
  };

  public static final int[] attrs111 = new int[] {
    0x7f0400c8,
    0x7f0400cc,
    0x7f0400cd,
    0x7f0400ce,
    0x7f0400cf,
    0x7f0400d4
  };

  public static final int[] attrs112 = new int[] {
    0x7f0400cb,
    0x7f0400d2
  };

  /**
   * Single entry 0x7f0400d7, which also appears inside attrs035. Here it is read at index 0.
   */
  public static final int[] attrs113 = new int[] {
    0x7f0400d7
  };
}
