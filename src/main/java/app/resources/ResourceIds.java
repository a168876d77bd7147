/*
 * Holds fixed tables of integer ids as numbered static arrays, and for some of those arrays one
 * int constant per position, so a caller can pick an entry by name instead of by a bare number. No
 * method runs here: the fields are set once when the class is initialized, and every reader then
 * shares the same array objects. Each ATTRS_n_INDEX_k constant holds k and is below the length of
 * ATTRS_n, so ATTRS_n[ATTRS_n_INDEX_k] stays in bounds. An array and its constants must be edited
 * together, because inserting or removing an id shifts every later position.
 */
package app.resources;

/**
 * Attribute id sets for styled attributes. Each set is followed by the
 * indices of its entries.
 */
public final class ResourceIds {
  /**
   * Twenty-nine ids in ascending order with no position constants, so an entry is found by
   * counting: ATTRS_1[13] is 2130969118. Several ids recur in other sets at other positions; for
   * example, 2130968878 through 2130968883 sit at positions 3 to 8 here and at positions 5 to 10
   * of ATTRS_134. An index that is valid for one set therefore says nothing about another.
   */
  public static final int[] ATTRS_1 = new int[]{2130968654, 2130968661, 2130968662, 2130968878, 2130968879,
      2130968880, 2130968881, 2130968882, 2130968883, 2130968924, 2130968955, 2130968956, 2130968989, 2130969118,
      2130969127, 2130969133, 2130969134, 2130969138, 2130969159, 2130969185, 2130969319, 2130969492, 2130969570,
      2130969589, 2130969590, 2130969728, 2130969732, 2130969871, 2130969885};

  /**
   * A one-entry set: its only valid index is 0, and reading any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTRS_2 = new int[]{16842931};

  /**
   * Also one entry. The same id 16843071 is the first entry of ATTRS_27 and position 11 of
   * ATTRS_38, so equal ids in different sets need not share a position.
   */
  public static final int[] ATTRS_3 = new int[]{16843071};

  /**
   * A zero-length set: a loop over it runs no times, and reading ATTRS_4[0] throws
   * ArrayIndexOutOfBoundsException, so code reading an element from it has to check the length
   * first.
   */
  public static final int[] ATTRS_4 = new int[0];

  /**
   * Five of these six ids also appear in ATTRS_1, in the same relative order but at different
   * positions. 2130969118 is at index 3 here and at index 13 there, because ATTRS_1 holds extra
   * ids between them.
   */
  public static final int[] ATTRS_5 = new int[]{2130968654, 2130968661, 2130968812, 2130969118, 2130969732,
      2130969885};

  public static final int[] ATTRS_6 = new int[]{2130969023, 2130969165};

  public static final int[] ATTRS_7 = new int[]{16842994, 2130968718, 2130968721, 2130969307, 2130969308,
      2130969487, 2130969665, 2130969673};

  /**
   * Holds exactly the same six ids, in the same order, as ATTRS_123. The two are separate array
   * objects, so == between them is false while java.util.Arrays.equals returns true, and writing
   * an element of one leaves the other as it was.
   */
  public static final int[] ATTRS_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  /**
   * The id 16843161 is at index 1 here, at index 0 in ATTRS_10 and is the sole entry of ATTRS_124,
   * so one id can have a different position in each set.
   */
  public static final int[] ATTRS_9 = new int[]{16842960, 16843161};

  public static final int[] ATTRS_10 = new int[]{16843161, 16843849, 16843850, 16843851};

  /**
   * Nine ids, and the constants after them name all of positions 0 to 8. The id 2130968989 sits at
   * position 3 here, at position 2 in ATTRS_22 and at position 12 in ATTRS_1, so each set needs
   * its own position constant.
   */
  public static final int[] ATTRS_11 = new int[]{16842964, 16843919, 16844096, 2130968989, 2130969024,
      2130969294, 2130969295, 2130969296, 2130969718};

  /**
   * Each constant equals the position it names: ATTRS_11[ATTRS_11_INDEX_5] is 2130969294, and
   * ATTRS_11[ATTRS_11_INDEX_8] is 2130969718, the last entry. These are compile-time constants, so
   * Java copies their values into any class that reads them, and a changed value reaches that
   * class only when it is recompiled; array contents, by contrast, are read at run time.
   */
  public static final int ATTRS_11_INDEX_0 = 0;
  public static final int ATTRS_11_INDEX_1 = 1;
  public static final int ATTRS_11_INDEX_2 = 2;
  public static final int ATTRS_11_INDEX_3 = 3;
  public static final int ATTRS_11_INDEX_4 = 4;
  public static final int ATTRS_11_INDEX_5 = 5;
  public static final int ATTRS_11_INDEX_6 = 6;
  public static final int ATTRS_11_INDEX_7 = 7;
  public static final int ATTRS_11_INDEX_8 = 8;

  public static final int[] ATTRS_12 = new int[]{2130969708, 2130969709, 2130969714, 2130969715};

  public static final int[] ATTRS_13 = new int[]{2130969290, 2130969291, 2130969292};

  public static final int ATTRS_13_INDEX_0 = 0;
  public static final int ATTRS_13_INDEX_1 = 1;
  public static final int ATTRS_13_INDEX_2 = 2;

  /**
   * Another zero-length set. It is built by its own new int[0], so it is a distinct object from
   * ATTRS_4: ATTRS_4 == ATTRS_14 is false, although both have length 0.
   */
  public static final int[] ATTRS_14 = new int[0];

  public static final int[] ATTRS_15 = new int[]{16843033, 2130969696, 2130969868, 2130969869};

  public static final int[] ATTRS_16 = new int[]{16843074, 2130969864, 2130969865, 2130969866};

  public static final int[] ATTRS_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
      16843667};

  public static final int[] ATTRS_18 = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651,
      2130968652, 2130968968, 2130968969, 2130968970, 2130968971, 2130968973, 2130968974, 2130968975, 2130968976,
      2130968993, 2130969058, 2130969094, 2130969103, 2130969214, 2130969299, 2130969783, 2130969838};

  /**
   * Holds 127 ids and has no position constants. The first two entries are the smallest values,
   * and ATTRS_19[2] is 2130968579. The ids 2130968579 to 2130968591 run consecutively and then
   * step over 2130968592, an id that appears in ATTRS_90.
   */
  public static final int[] ATTRS_19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581,
      2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
      2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
      2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
      2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968646, 2130968691,
      2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968723, 2130968724, 2130968758, 2130968769,
      2130968825, 2130968826, 2130968827, 2130968829, 2130968830, 2130968831, 2130968832, 2130968851, 2130968853,
      2130968864, 2130968893, 2130968946, 2130968951, 2130968952, 2130968958, 2130968963, 2130968980, 2130968981,
      2130968985, 2130968986, 2130968988, 2130969133, 2130969152, 2130969303, 2130969304, 2130969305, 2130969306,
      2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
      2130969523, 2130969524, 2130969525, 2130969569, 2130969571, 2130969597, 2130969599, 2130969600, 2130969601,
      2130969631, 2130969636, 2130969638, 2130969639, 2130969684, 2130969685, 2130969745, 2130969806, 2130969808,
      2130969809, 2130969810, 2130969812, 2130969813, 2130969814, 2130969815, 2130969826, 2130969827, 2130969888,
      2130969889, 2130969891, 2130969892, 2130969952, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992,
      2130969993, 2130969994, 2130969995, 2130969996, 2130969997};

  /**
   * Twelve ids that are not contiguous, so a position cannot be worked out from an id by
   * subtraction: position 5 holds 2130968670, but position 6 holds 2130969135.
   */
  public static final int[] ATTRS_20 = new int[]{2130968655, 2130968665, 2130968666, 2130968668, 2130968669,
      2130968670, 2130969135, 2130969136, 2130969398, 2130969501, 2130969950, 2130969951};

  /**
   * Twelve constants for twelve entries, 0 through 11. ATTRS_20_INDEX_11 equals ATTRS_20.length -
   * 1, so an id appended at the end can be named only by adding a new ATTRS_20_INDEX_12.
   */
  public static final int ATTRS_20_INDEX_0 = 0;
  public static final int ATTRS_20_INDEX_1 = 1;
  public static final int ATTRS_20_INDEX_2 = 2;
  public static final int ATTRS_20_INDEX_3 = 3;
  public static final int ATTRS_20_INDEX_4 = 4;
  public static final int ATTRS_20_INDEX_5 = 5;
  public static final int ATTRS_20_INDEX_6 = 6;
  public static final int ATTRS_20_INDEX_7 = 7;
  public static final int ATTRS_20_INDEX_8 = 8;
  public static final int ATTRS_20_INDEX_9 = 9;
  public static final int ATTRS_20_INDEX_10 = 10;
  public static final int ATTRS_20_INDEX_11 = 11;

  public static final int[] ATTRS_21 = new int[]{16843065, 2130969123, 2130969160, 2130969430, 2130969657,
      2130969659, 2130969900, 2130969903, 2130969908};

  /**
   * Seventeen ids with no position constants, and 2130968989 is at position 2. Any hard-coded
   * index into this set is tied to this exact order.
   */
  public static final int[] ATTRS_22 = new int[]{2130968618, 2130968663, 2130968989, 2130969042, 2130969043,
      2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969128, 2130969424, 2130969491, 2130969516,
      2130969518, 2130969519, 2130969611};

  public static final int[] ATTRS_23 = new int[]{16843072, 2130968868, 2130969179};

  public static final int ATTRS_23_INDEX_0 = 0;
  public static final int ATTRS_23_INDEX_1 = 1;
  public static final int ATTRS_23_INDEX_2 = 2;

  /**
   * Twenty-four ids. Positions 14 to 20, from 2130969347 through 2130969522, are the same seven
   * ids in the same order as all of ATTRS_60, so ATTRS_24[14 + i] equals ATTRS_60[i] for i from 0
   * to 6.
   */
  public static final int[] ATTRS_24 = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968677,
      2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130969111,
      2130969347, 2130969348, 2130969349, 2130969516, 2130969518, 2130969519, 2130969522, 2130969643, 2130969651,
      2130969656};

  /**
   * The constants cover positions 0 to 21 and 23; position 22, which holds 2130969651, has no
   * constant in this list. ATTRS_24[ATTRS_24_INDEX_21] is 2130969643, and
   * ATTRS_24[ATTRS_24_INDEX_23] is 2130969656, the last of the 24 entries.
   */
  public static final int ATTRS_24_INDEX_0 = 0;
  public static final int ATTRS_24_INDEX_1 = 1;
  public static final int ATTRS_24_INDEX_2 = 2;
  public static final int ATTRS_24_INDEX_3 = 3;
  public static final int ATTRS_24_INDEX_4 = 4;
  public static final int ATTRS_24_INDEX_5 = 5;
  public static final int ATTRS_24_INDEX_6 = 6;
  public static final int ATTRS_24_INDEX_7 = 7;
  public static final int ATTRS_24_INDEX_8 = 8;
  public static final int ATTRS_24_INDEX_9 = 9;
  public static final int ATTRS_24_INDEX_10 = 10;
  public static final int ATTRS_24_INDEX_11 = 11;
  public static final int ATTRS_24_INDEX_12 = 12;
  public static final int ATTRS_24_INDEX_13 = 13;
  public static final int ATTRS_24_INDEX_14 = 14;
  public static final int ATTRS_24_INDEX_15 = 15;
  public static final int ATTRS_24_INDEX_16 = 16;
  public static final int ATTRS_24_INDEX_17 = 17;
  public static final int ATTRS_24_INDEX_18 = 18;
  public static final int ATTRS_24_INDEX_19 = 19;
  public static final int ATTRS_24_INDEX_20 = 20;
  public static final int ATTRS_24_INDEX_21 = 21;
  public static final int ATTRS_24_INDEX_23 = 23;

  public static final int[] ATTRS_25 = new int[]{2130968627};

  public static final int[] ATTRS_26 = new int[]{2130969596, 2130969654};

  /**
   * Thirteen ids beginning with 16843071 and 16843072, and the first equals the only entry of
   * ATTRS_3. Positions 8 to 12 hold five of the seven ids at positions 0 to 6 of ATTRS_116,
   * leaving out 2130968886 and 2130968889.
   */
  public static final int[] ATTRS_27 = new int[]{16843071, 16843072, 2130968734, 2130968735, 2130968736,
      2130968738, 2130968739, 2130968740, 2130968884, 2130968885, 2130968887, 2130968888, 2130968890};

  public static final int[] ATTRS_28 = new int[]{16843016, 2130968755, 2130968756, 2130968757};

  /**
   * Forty-two ids at positions 0 to 41. The seven leading ids are the smaller values, and the rest
   * follow in ascending order.
   */
  public static final int[] ATTRS_29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
      16843237, 2130968761, 2130968762, 2130968766, 2130968767, 2130968770, 2130968771, 2130968772, 2130968774,
      2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968785, 2130968786, 2130968787,
      2130968789, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130969008,
      2130969125, 2130969139, 2130969144, 2130969615, 2130969643, 2130969651, 2130969661, 2130969828,
      2130969843};

  /**
   * Constants name positions 0 to 37 and 39 to 41; position 38, which holds 2130969651, has none.
   * For example, ATTRS_29[ATTRS_29_INDEX_32] is 2130969008, and ATTRS_29[ATTRS_29_INDEX_39] is
   * 2130969661.
   */
  public static final int ATTRS_29_INDEX_0 = 0;
  public static final int ATTRS_29_INDEX_1 = 1;
  public static final int ATTRS_29_INDEX_2 = 2;
  public static final int ATTRS_29_INDEX_3 = 3;
  public static final int ATTRS_29_INDEX_4 = 4;
  public static final int ATTRS_29_INDEX_5 = 5;
  public static final int ATTRS_29_INDEX_6 = 6;
  public static final int ATTRS_29_INDEX_7 = 7;
  public static final int ATTRS_29_INDEX_8 = 8;
  public static final int ATTRS_29_INDEX_9 = 9;
  public static final int ATTRS_29_INDEX_10 = 10;
  public static final int ATTRS_29_INDEX_11 = 11;
  public static final int ATTRS_29_INDEX_12 = 12;
  public static final int ATTRS_29_INDEX_13 = 13;
  public static final int ATTRS_29_INDEX_14 = 14;
  public static final int ATTRS_29_INDEX_15 = 15;
  public static final int ATTRS_29_INDEX_16 = 16;
  public static final int ATTRS_29_INDEX_17 = 17;
  public static final int ATTRS_29_INDEX_18 = 18;
  public static final int ATTRS_29_INDEX_19 = 19;
  public static final int ATTRS_29_INDEX_20 = 20;
  public static final int ATTRS_29_INDEX_21 = 21;
  public static final int ATTRS_29_INDEX_22 = 22;
  public static final int ATTRS_29_INDEX_23 = 23;
  public static final int ATTRS_29_INDEX_24 = 24;
  public static final int ATTRS_29_INDEX_25 = 25;
  public static final int ATTRS_29_INDEX_26 = 26;
  public static final int ATTRS_29_INDEX_27 = 27;
  public static final int ATTRS_29_INDEX_28 = 28;
  public static final int ATTRS_29_INDEX_29 = 29;
  public static final int ATTRS_29_INDEX_30 = 30;
  public static final int ATTRS_29_INDEX_31 = 31;
  public static final int ATTRS_29_INDEX_32 = 32;
  public static final int ATTRS_29_INDEX_33 = 33;
  public static final int ATTRS_29_INDEX_34 = 34;
  public static final int ATTRS_29_INDEX_35 = 35;
  public static final int ATTRS_29_INDEX_36 = 36;
  public static final int ATTRS_29_INDEX_37 = 37;
  public static final int ATTRS_29_INDEX_39 = 39;
  public static final int ATTRS_29_INDEX_40 = 40;
  public static final int ATTRS_29_INDEX_41 = 41;

  public static final int[] ATTRS_30 = new int[]{2130968760, 2130968781, 2130968782, 2130968783, 2130969640,
      2130969674, 2130969676};

  public static final int[] ATTRS_31 = new int[]{2130969161, 2130969163, 2130969164};

  public static final int[] ATTRS_32 = new int[]{2130968801, 2130968804};

  public static final int ATTRS_32_INDEX_0 = 0;
  public static final int ATTRS_32_INDEX_1 = 1;

  /**
   * Three ids. Position 1, 2130969378, is also the only entry of ATTRS_107, where its constant is
   * ATTRS_107_INDEX_0 rather than 1.
   */
  public static final int[] ATTRS_33 = new int[]{2130968802, 2130969378, 2130969641};

  public static final int ATTRS_33_INDEX_0 = 0;
  public static final int ATTRS_33_INDEX_1 = 1;
  public static final int ATTRS_33_INDEX_2 = 2;

  public static final int[] ATTRS_34 = new int[]{2130968816, 2130968817, 2130968818, 2130968891, 2130969026,
      2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969041, 2130969105,
      2130969402, 2130969625, 2130969627, 2130969719, 2130969871, 2130969873, 2130969874, 2130969881, 2130969884,
      2130969887};

  public static final int[] ATTRS_35 = new int[]{2130969228, 2130969229};

  public static final int[] ATTRS_36 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969210};

  public static final int[] ATTRS_37 = new int[]{16843015, 2130968715, 2130968725, 2130968726};

  /**
   * A long ascending set with no position constants. Its runs of consecutive ids step over some
   * values, such as 2130969087 between 2130969086 and 2130969088, and 2130969276 between
   * 2130969275 and 2130969277.
   */
  public static final int[] ATTRS_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
      16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
      16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
      16843840, 2130968633, 2130968636, 2130968672, 2130968673, 2130968674, 2130968753, 2130968873, 2130968874,
      2130968967, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
      2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969088, 2130969089, 2130969090, 2130969091,
      2130969092, 2130969114, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
      2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
      2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
      2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
      2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
      2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
      2130969283, 2130969284, 2130969285, 2130969288, 2130969293, 2130969480, 2130969481, 2130969531, 2130969556,
      2130969562, 2130969591, 2130969592, 2130969593, 2130969911, 2130969913, 2130969915, 2130969958};

  /**
   * Shares most of the ATTRS_38 run from 2130969074 upward, but also holds ids that ATTRS_38
   * lacks, such as 2130969222 and 2130969289. Positions differ between the two sets, so an index
   * into one cannot be reused for the other.
   */
  public static final int[] ATTRS_39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
      16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
      16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968672,
      2130968673, 2130968674, 2130968753, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968870,
      2130968873, 2130968874, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
      2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969088, 2130969089, 2130969090,
      2130969091, 2130969092, 2130969114, 2130969222, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
      2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
      2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
      2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
      2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
      2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280,
      2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969289, 2130969293};

  public static final int[] ATTRS_40 = new int[]{2130968876, 2130969561};

  /**
   * Close to ATTRS_38 but not the same. Among other differences, it adds 16843189 and 16843190 and
   * leaves 2130969248 and 2130969271 out of the consecutive run, so the entries after each
   * difference sit at shifted positions.
   */
  public static final int[] ATTRS_41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
      16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
      16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968672, 2130968673, 2130968674, 2130968753,
      2130968869, 2130968873, 2130968874, 2130968944, 2130968967, 2130969074, 2130969075, 2130969076, 2130969077,
      2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
      2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969114, 2130969230, 2130969231, 2130969232,
      2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
      2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969249, 2130969250, 2130969251,
      2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
      2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
      2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280,
      2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969293, 2130969480, 2130969481,
      2130969531, 2130969556, 2130969562, 2130969593, 2130969913, 2130969915};

  public static final int[] ATTRS_42 = new int[]{2130969209, 2130969717};

  /**
   * Seven ids. Here 2130969276, 2130969286 and 2130969287 are values that the consecutive run in
   * ATTRS_38 passes over.
   */
  public static final int[] ATTRS_43 = new int[]{16842931, 2130969225, 2130969226, 2130969227, 2130969276,
      2130969286, 2130969287};

  public static final int[] ATTRS_44 = new int[]{2130968644, 2130968918, 2130968919, 2130968920, 2130968921,
      2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130969426};

  public static final int[] ATTRS_45 = new int[]{2130968642, 2130968643, 2130968671, 2130968824, 2130968972,
      2130969110, 2130969683, 2130969849};

  public static final int[] ATTRS_46 = new int[]{2130968989};

  public static final int[] ATTRS_47 = new int[]{2130968815, 2130968989, 2130969034, 2130969035, 2130969125,
      2130969661, 2130969666};

  /**
   * Two ids with constants 0 and 1. ATTRS_50 holds only the first of them, 2130968675, so
   * ATTRS_48_INDEX_0 and ATTRS_50_INDEX_0 both reach that id, each in its own array.
   */
  public static final int[] ATTRS_48 = new int[]{2130968675, 2130968676};

  public static final int ATTRS_48_INDEX_0 = 0;
  public static final int ATTRS_48_INDEX_1 = 1;

  public static final int[] ATTRS_49 = new int[]{16842766, 2130968663, 2130968664, 2130968690, 2130968989,
      2130969008, 2130969049, 2130969050, 2130969125, 2130969137, 2130969401, 2130969587, 2130969615, 2130969643,
      2130969651, 2130969661, 2130969944};

  /**
   * Constants name positions 0 to 12, 15 and 16 of the seventeen entries; positions 13 and 14,
   * which hold 2130969643 and 2130969651, have none. ATTRS_49[ATTRS_49_INDEX_12] is 2130969615,
   * and the next constant, ATTRS_49_INDEX_15, reaches 2130969661.
   */
  public static final int ATTRS_49_INDEX_0 = 0;
  public static final int ATTRS_49_INDEX_1 = 1;
  public static final int ATTRS_49_INDEX_2 = 2;
  public static final int ATTRS_49_INDEX_3 = 3;
  public static final int ATTRS_49_INDEX_4 = 4;
  public static final int ATTRS_49_INDEX_5 = 5;
  public static final int ATTRS_49_INDEX_6 = 6;
  public static final int ATTRS_49_INDEX_7 = 7;
  public static final int ATTRS_49_INDEX_8 = 8;
  public static final int ATTRS_49_INDEX_9 = 9;
  public static final int ATTRS_49_INDEX_10 = 10;
  public static final int ATTRS_49_INDEX_11 = 11;
  public static final int ATTRS_49_INDEX_12 = 12;
  public static final int ATTRS_49_INDEX_15 = 15;
  public static final int ATTRS_49_INDEX_16 = 16;

  public static final int[] ATTRS_50 = new int[]{2130968675};

  public static final int ATTRS_50_INDEX_0 = 0;

  public static final int[] ATTRS_51 = new int[]{2130969197, 2130969300};

  /**
   * Seven consecutive ids, so ATTRS_52[k] is 2130969095 + k for k from 0 to 6; for example, k = 6
   * gives 2130969101, the last entry.
   */
  public static final int[] ATTRS_52 = new int[]{2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
      2130969100, 2130969101};

  public static final int[] ATTRS_53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969093,
      2130969102, 2130969103, 2130969104, 2130969920};

  public static final int[] ATTRS_54 = new int[]{16843017, 16843264, 2130969107};

  public static final int ATTRS_54_INDEX_0 = 0;
  public static final int ATTRS_54_INDEX_1 = 1;
  public static final int ATTRS_54_INDEX_2 = 2;

  /**
   * Three ids. ATTRS_56 is this set with the middle id 16842960 removed, so 16842961 is at index 2
   * here but at index 1 there, which shows how deleting an entry moves every later position down
   * by one.
   */
  public static final int[] ATTRS_55 = new int[]{16842755, 16842960, 16842961};

  public static final int[] ATTRS_56 = new int[]{16842755, 16842961};

  public static final int[] ATTRS_57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
      16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  public static final int[] ATTRS_58 = new int[]{16843173, 16844052};

  public static final int[] ATTRS_59 = new int[]{2130968630, 2130968687, 2130968709, 2130968892, 2130968913,
      2130969153, 2130969154, 2130969155, 2130969156, 2130969514, 2130969617, 2130969618, 2130969621,
      2130969961};

  /**
   * These seven ids are positions 14 to 20 of ATTRS_24, in the same order, so ATTRS_60[0]
   * corresponds to ATTRS_24[14]. Each set is its own literal, so editing one leaves the other
   * unchanged.
   */
  public static final int[] ATTRS_60 = new int[]{2130969347, 2130969348, 2130969349, 2130969516, 2130969518,
      2130969519, 2130969522};

  public static final int[] ATTRS_61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968917, 2130969109, 2130969480, 2130969482,
      2130969911, 2130969913, 2130969915};

  /**
   * The first 16 ids match the first 16 of ATTRS_64 exactly. From position 16 the two sets
   * diverge: this set holds 2130969963 to 2130969967 and ATTRS_64 holds 2130969962 to 2130969966,
   * so ATTRS_62[16] is 2130969963 while ATTRS_64[16] is 2130969962.
   */
  public static final int[] ATTRS_62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840, 2130968917, 2130969109, 2130969480, 2130969482, 2130969913,
      2130969915, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967};

  public static final int[] ATTRS_63 = new int[]{2130968917, 2130968967, 2130969109, 2130969207, 2130969482,
      2130969531, 2130969533, 2130969534, 2130969535, 2130969536, 2130969677, 2130969913};

  public static final int[] ATTRS_64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840, 2130968917, 2130969109, 2130969480, 2130969482, 2130969913,
      2130969915, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966};

  public static final int[] ATTRS_65 = new int[]{2130969109, 2130969482, 2130969483, 2130969484, 2130969503,
      2130969505, 2130969506, 2130969917, 2130969918, 2130969919, 2130969954, 2130969955, 2130969956};

  /**
   * Shares with ATTRS_38 the run that starts at 2130969230, but this set has no 2130969264 in that
   * run while ATTRS_38 does, so the positions of later run members differ between the two.
   */
  public static final int[] ATTRS_66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
      16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968753, 2130968873, 2130968874,
      2130969114, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
      2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
      2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
      2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265,
      2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
      2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
      2130969285, 2130969288, 2130969293, 2130969400, 2130969404, 2130969429, 2130969433};

  public static final int[] ATTRS_67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968956,
      2130968961, 2130969422, 2130969660};

  public static final int[] ATTRS_68 = new int[]{16842931, 16842996, 16842997, 16843137};

  public static final int[] ATTRS_69 = new int[]{2130969158, 2130969162};

  public static final int[] ATTRS_70 = new int[]{16843436, 16843437};

  public static final int[] ATTRS_71 = new int[]{2130968656, 2130968657, 2130968658, 2130968659};

  public static final int[] ATTRS_72 = new int[]{2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
      2130969355};

  public static final int[] ATTRS_73 = new int[]{16843296, 16843916, 2130969669, 2130969670, 2130969671,
      2130969672};

  /**
   * Six constants for six entries; ATTRS_73[ATTRS_73_INDEX_1] is 16843916, and
   * ATTRS_73[ATTRS_73_INDEX_5] is 2130969672.
   */
  public static final int ATTRS_73_INDEX_0 = 0;
  public static final int ATTRS_73_INDEX_1 = 1;
  public static final int ATTRS_73_INDEX_2 = 2;
  public static final int ATTRS_73_INDEX_3 = 3;
  public static final int ATTRS_73_INDEX_4 = 4;
  public static final int ATTRS_73_INDEX_5 = 5;

  /**
   * Twenty-two ids at positions 0 to 21. Position 8 holds 2130968901, an id that the ATTRS_115 run
   * from 2130968896 to 2130968906 steps over.
   */
  public static final int[] ATTRS_74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
      2130968663, 2130968664, 2130968901, 2130968989, 2130969138, 2130969140, 2130969141, 2130969142, 2130969145,
      2130969146, 2130969615, 2130969643, 2130969651, 2130969720, 2130969721, 2130969886};

  /**
   * Constants name positions 0 to 16 and 19 to 21; positions 17 and 18, which hold 2130969643 and
   * 2130969651, have none, the same pair that ATTRS_49 leaves unnamed. ATTRS_74[ATTRS_74_INDEX_19]
   * is 2130969720.
   */
  public static final int ATTRS_74_INDEX_0 = 0;
  public static final int ATTRS_74_INDEX_1 = 1;
  public static final int ATTRS_74_INDEX_2 = 2;
  public static final int ATTRS_74_INDEX_3 = 3;
  public static final int ATTRS_74_INDEX_4 = 4;
  public static final int ATTRS_74_INDEX_5 = 5;
  public static final int ATTRS_74_INDEX_6 = 6;
  public static final int ATTRS_74_INDEX_7 = 7;
  public static final int ATTRS_74_INDEX_8 = 8;
  public static final int ATTRS_74_INDEX_9 = 9;
  public static final int ATTRS_74_INDEX_10 = 10;
  public static final int ATTRS_74_INDEX_11 = 11;
  public static final int ATTRS_74_INDEX_12 = 12;
  public static final int ATTRS_74_INDEX_13 = 13;
  public static final int ATTRS_74_INDEX_14 = 14;
  public static final int ATTRS_74_INDEX_15 = 15;
  public static final int ATTRS_74_INDEX_16 = 16;
  public static final int ATTRS_74_INDEX_19 = 19;
  public static final int ATTRS_74_INDEX_20 = 20;
  public static final int ATTRS_74_INDEX_21 = 21;

  public static final int[] ATTRS_75 = new int[]{16842766, 2130968759, 2130969640, 2130969676};

  /**
   * Four constants for four entries. The last two ids, 2130969640 and 2130969676, also appear in
   * ATTRS_30, at positions 4 and 6.
   */
  public static final int ATTRS_75_INDEX_0 = 0;
  public static final int ATTRS_75_INDEX_1 = 1;
  public static final int ATTRS_75_INDEX_2 = 2;
  public static final int ATTRS_75_INDEX_3 = 3;

  public static final int[] ATTRS_76 = new int[]{16843277, 2130968930, 2130968931, 2130968932, 2130968933,
      2130969498, 2130969598, 2130969998, 2130969999, 2130970000};

  /**
   * Constants name positions 1 to 4 and 6 to 9; positions 0 (16843277) and 5 (2130969498) have
   * none. ATTRS_76[ATTRS_76_INDEX_1] is 2130968930, and ATTRS_76[ATTRS_76_INDEX_9] is 2130970000,
   * the last of the ten entries.
   */
  public static final int ATTRS_76_INDEX_1 = 1;
  public static final int ATTRS_76_INDEX_2 = 2;
  public static final int ATTRS_76_INDEX_3 = 3;
  public static final int ATTRS_76_INDEX_4 = 4;
  public static final int ATTRS_76_INDEX_6 = 6;
  public static final int ATTRS_76_INDEX_7 = 7;
  public static final int ATTRS_76_INDEX_8 = 8;
  public static final int ATTRS_76_INDEX_9 = 9;

  public static final int[] ATTRS_77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969176, 2130969190,
      2130969191, 2130969198, 2130969199, 2130969203};

  public static final int ATTRS_77_INDEX_0 = 0;
  public static final int ATTRS_77_INDEX_1 = 1;
  public static final int ATTRS_77_INDEX_2 = 2;
  public static final int ATTRS_77_INDEX_3 = 3;
  public static final int ATTRS_77_INDEX_4 = 4;
  public static final int ATTRS_77_INDEX_5 = 5;
  public static final int ATTRS_77_INDEX_6 = 6;
  public static final int ATTRS_77_INDEX_7 = 7;
  public static final int ATTRS_77_INDEX_8 = 8;
  public static final int ATTRS_77_INDEX_9 = 9;

  public static final int[] ATTRS_78 = new int[]{16843237, 2130968737, 2130968761, 2130968763, 2130968764,
      2130968765, 2130968766, 2130969615, 2130969643, 2130969651, 2130969710, 2130969720, 2130969721};

  /**
   * Eleven ids that begin with the same 16843015 and 2130968715 as ATTRS_37. The id 2130968725 is
   * at position 5 here but at position 2 in ATTRS_37.
   */
  public static final int[] ATTRS_79 = new int[]{16843015, 2130968715, 2130968717, 2130968719, 2130968720,
      2130968725, 2130968752, 2130968768, 2130969012, 2130969019, 2130969946};

  /**
   * Constants name positions 0 to 4 and 6 to 10. Position 5 holds 2130968725, which is the first
   * entry of ATTRS_82 and is named there by ATTRS_82_INDEX_0. ATTRS_79[ATTRS_79_INDEX_10] is
   * 2130969946, which is also the second entry of ATTRS_82 and the only entry of ATTRS_127.
   */
  public static final int ATTRS_79_INDEX_0 = 0;
  public static final int ATTRS_79_INDEX_1 = 1;
  public static final int ATTRS_79_INDEX_2 = 2;
  public static final int ATTRS_79_INDEX_3 = 3;
  public static final int ATTRS_79_INDEX_4 = 4;
  public static final int ATTRS_79_INDEX_6 = 6;
  public static final int ATTRS_79_INDEX_7 = 7;
  public static final int ATTRS_79_INDEX_8 = 8;
  public static final int ATTRS_79_INDEX_9 = 9;
  public static final int ATTRS_79_INDEX_10 = 10;

  public static final int[] ATTRS_80 = new int[]{2130969711, 2130969713};

  public static final int[] ATTRS_81 = new int[]{2130968957, 2130968959, 2130968960, 2130968962, 2130969215};

  public static final int[] ATTRS_82 = new int[]{2130968725, 2130969946};

  public static final int ATTRS_82_INDEX_0 = 0;
  public static final int ATTRS_82_INDEX_1 = 1;

  /**
   * The pair 2130969643 and 2130969651, which ATTRS_49, ATTRS_74, ATTRS_116 and ATTRS_132 leave
   * without constants, is named here as positions 0 and 1.
   */
  public static final int[] ATTRS_83 = new int[]{2130969643, 2130969651};

  public static final int ATTRS_83_INDEX_0 = 0;
  public static final int ATTRS_83_INDEX_1 = 1;

  public static final int[] ATTRS_84 = new int[]{2130969852, 2130969853, 2130969854, 2130969904, 2130969905,
      2130969906};

  /**
   * Three ids named 0 to 2. This set differs from ATTRS_86 only at position 0 (16843958 here,
   * 16842804 there), so the INDEX_1 and INDEX_2 constants of both sets pick the same ids, 16844159
   * and 2130969299.
   */
  public static final int[] ATTRS_85 = new int[]{16843958, 16844159, 2130969299};

  public static final int ATTRS_85_INDEX_0 = 0;
  public static final int ATTRS_85_INDEX_1 = 1;
  public static final int ATTRS_85_INDEX_2 = 2;

  public static final int[] ATTRS_86 = new int[]{16842804, 16844159, 2130969299};

  public static final int ATTRS_86_INDEX_0 = 0;
  public static final int ATTRS_86_INDEX_1 = 1;
  public static final int ATTRS_86_INDEX_2 = 2;

  public static final int[] ATTRS_87 = new int[]{2130968803, 2130969208};

  public static final int[] ATTRS_88 = new int[]{2130969320, 2130969322, 2130969491, 2130969729, 2130969872};

  public static final int ATTRS_88_INDEX_0 = 0;
  public static final int ATTRS_88_INDEX_1 = 1;
  public static final int ATTRS_88_INDEX_2 = 2;
  public static final int ATTRS_88_INDEX_3 = 3;
  public static final int ATTRS_88_INDEX_4 = 4;

  public static final int[] ATTRS_89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  public static final int[] ATTRS_90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
      16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
      2130968629, 2130968877, 2130969145, 2130969146, 2130969502, 2130969658, 2130969894};

  public static final int[] ATTRS_91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
      16843057, 2130969586, 2130969722};

  public static final int[] ATTRS_92 = new int[]{2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
      2130969439};

  public static final int[] ATTRS_93 = new int[]{2130968633, 2130968636, 2130968967, 2130969479, 2130969481,
      2130969531, 2130969591, 2130969592, 2130969593, 2130969913};

  public static final int[] ATTRS_94 = new int[]{2130969504, 2130969507};

  public static final int[] ATTRS_95 = new int[]{2130968639, 2130968914, 2130969222, 2130969440, 2130969480,
      2130969662};

  public static final int[] ATTRS_96 = new int[]{2130968934, 2130969223};

  public static final int[] ATTRS_97 = new int[]{2130969780, 2130969781, 2130969782};

  public static final int[] ATTRS_98 = new int[]{16843093, 16843097, 16843173, 2130969346, 2130969643};

  public static final int ATTRS_98_INDEX_0 = 0;
  public static final int ATTRS_98_INDEX_1 = 1;
  public static final int ATTRS_98_INDEX_2 = 2;
  public static final int ATTRS_98_INDEX_3 = 3;
  public static final int ATTRS_98_INDEX_4 = 4;

  /**
   * Fourteen ids, each named by a constant from 0 to 13; ATTRS_99_INDEX_13 picks 2130969423, the
   * last and largest.
   */
  public static final int[] ATTRS_99 = new int[]{2130968663, 2130968989, 2130969173, 2130969174, 2130969181,
      2130969182, 2130969186, 2130969187, 2130969189, 2130969201, 2130969202, 2130969203, 2130969213,
      2130969423};

  public static final int ATTRS_99_INDEX_0 = 0;
  public static final int ATTRS_99_INDEX_1 = 1;
  public static final int ATTRS_99_INDEX_2 = 2;
  public static final int ATTRS_99_INDEX_3 = 3;
  public static final int ATTRS_99_INDEX_4 = 4;
  public static final int ATTRS_99_INDEX_5 = 5;
  public static final int ATTRS_99_INDEX_6 = 6;
  public static final int ATTRS_99_INDEX_7 = 7;
  public static final int ATTRS_99_INDEX_8 = 8;
  public static final int ATTRS_99_INDEX_9 = 9;
  public static final int ATTRS_99_INDEX_10 = 10;
  public static final int ATTRS_99_INDEX_11 = 11;
  public static final int ATTRS_99_INDEX_12 = 12;
  public static final int ATTRS_99_INDEX_13 = 13;

  public static final int[] ATTRS_100 = new int[]{2130969117, 2130969184, 2130969425, 2130969516, 2130969522};

  /**
   * Thirty-five ids with no position constants. Many are shared with ATTRS_99: 2130969423 is last
   * in ATTRS_99, at position 13, but sits at position 27 here.
   */
  public static final int[] ATTRS_101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968693, 2130968959,
      2130968960, 2130968978, 2130968989, 2130969117, 2130969174, 2130969178, 2130969180, 2130969181, 2130969182,
      2130969183, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
      2130969200, 2130969203, 2130969204, 2130969423, 2130969643, 2130969651, 2130969723, 2130969724, 2130969725,
      2130969726, 2130969895};

  public static final int[] ATTRS_102 = new int[]{2130968800, 2130969778};

  public static final int[] ATTRS_103 = new int[]{2130968645, 2130968964, 2130968965, 2130968966, 2130969297,
      2130969395, 2130969403, 2130969486, 2130969496, 2130969509, 2130969616, 2130969691, 2130969692, 2130969693,
      2130969694, 2130969695, 2130969896, 2130969897, 2130969898};

  public static final int[] ATTRS_104 = new int[]{16843126, 16843465, 2130969513};

  public static final int[] ATTRS_105 = new int[]{2130969707};

  public static final int[] ATTRS_106 = new int[]{16842972, 16843551, 2130969264, 2130969480, 2130969958};

  public static final int[] ATTRS_107 = new int[]{2130969378};

  public static final int ATTRS_107_INDEX_0 = 0;

  public static final int[] ATTRS_108 = new int[]{2130969431, 2130969949};

  public static final int[] ATTRS_109 = new int[]{2130969515, 2130969521};

  public static final int[] ATTRS_110 = new int[]{16842948, 16842987, 16842993, 2130969051, 2130969052,
      2130969053, 2130969054, 2130969055, 2130969224, 2130969614, 2130969682, 2130969697};

  public static final int[] ATTRS_111 = new int[]{2130969167};

  public static final int[] ATTRS_112 = new int[]{2130968682};

  public static final int ATTRS_112_INDEX_0 = 0;

  public static final int[] ATTRS_113 = new int[]{16842804, 16843087, 16843088, 2130968935, 2130968938,
      2130968989, 2130969106, 2130969126, 2130969491, 2130969720, 2130969721, 2130969870};

  public static final int[] ATTRS_114 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
      16843364, 2130968634, 2130968635, 2130968647, 2130968805, 2130968867, 2130968937, 2130969112, 2130969117,
      2130969126, 2130969147, 2130969221, 2130969594, 2130969595, 2130969628, 2130969629, 2130969630, 2130969727,
      2130969736, 2130969945, 2130969959};

  public static final int[] ATTRS_115 = new int[]{2130968896, 2130968897, 2130968898, 2130968899, 2130968900,
      2130968902, 2130968903, 2130968904, 2130968905, 2130968906};

  /**
   * The ten ids run from 2130968896 to 2130968906 with 2130968901 left out. Positions 0 to 4
   * therefore equal the id minus 2130968896, but from position 5 on the gap is one larger:
   * ATTRS_115[ATTRS_115_INDEX_5] is 2130968902.
   */
  public static final int ATTRS_115_INDEX_0 = 0;
  public static final int ATTRS_115_INDEX_1 = 1;
  public static final int ATTRS_115_INDEX_2 = 2;
  public static final int ATTRS_115_INDEX_3 = 3;
  public static final int ATTRS_115_INDEX_4 = 4;
  public static final int ATTRS_115_INDEX_5 = 5;
  public static final int ATTRS_115_INDEX_6 = 6;
  public static final int ATTRS_115_INDEX_7 = 7;
  public static final int ATTRS_115_INDEX_8 = 8;
  public static final int ATTRS_115_INDEX_9 = 9;

  public static final int[] ATTRS_116 = new int[]{2130968884, 2130968885, 2130968886, 2130968887, 2130968888,
      2130968889, 2130968890, 2130969643, 2130969651, 2130969720, 2130969721};

  /**
   * Constants name positions 0 to 6, 9 and 10; positions 7 and 8 hold 2130969643 and 2130969651
   * without a constant. Positions 0 to 6 are the consecutive ids 2130968884 to 2130968890, so
   * there ATTRS_116[k] is 2130968884 + k.
   */
  public static final int ATTRS_116_INDEX_0 = 0;
  public static final int ATTRS_116_INDEX_1 = 1;
  public static final int ATTRS_116_INDEX_2 = 2;
  public static final int ATTRS_116_INDEX_3 = 3;
  public static final int ATTRS_116_INDEX_4 = 4;
  public static final int ATTRS_116_INDEX_5 = 5;
  public static final int ATTRS_116_INDEX_6 = 6;
  public static final int ATTRS_116_INDEX_9 = 9;
  public static final int ATTRS_116_INDEX_10 = 10;

  public static final int[] ATTRS_117 = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968677,
      2130968895, 2130969643, 2130969651};

  /**
   * Only positions 2 to 6 have constants; positions 0, 1 and 7 (16843039, 16843040 and 2130969651)
   * do not. ATTRS_117[ATTRS_117_INDEX_2] is 16843840, and ATTRS_117[ATTRS_117_INDEX_6] is
   * 2130969643. The first five entries equal the first five of ATTRS_24.
   */
  public static final int ATTRS_117_INDEX_2 = 2;
  public static final int ATTRS_117_INDEX_3 = 3;
  public static final int ATTRS_117_INDEX_4 = 4;
  public static final int ATTRS_117_INDEX_5 = 5;
  public static final int ATTRS_117_INDEX_6 = 6;

  public static final int[] ATTRS_118 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969115,
      2130969116, 2130969211, 2130969212, 2130969432, 2130969850, 2130969851, 2130969855, 2130969856, 2130969857,
      2130969861, 2130969862, 2130969863, 2130969867, 2130969900, 2130969901, 2130969902, 2130969907};

  public static final int[] ATTRS_119 = new int[]{2130969679, 2130969680, 2130969681};

  public static final int[] ATTRS_120 = new int[]{16843039, 2130968613, 2130968637, 2130968660, 2130968663,
      2130968664, 2130968989, 2130969396, 2130969643, 2130969651};

  /**
   * Ten constants for ten entries. Unlike ATTRS_49 or ATTRS_74, this set names its 2130969643 and
   * 2130969651, as positions 8 and 9.
   */
  public static final int ATTRS_120_INDEX_0 = 0;
  public static final int ATTRS_120_INDEX_1 = 1;
  public static final int ATTRS_120_INDEX_2 = 2;
  public static final int ATTRS_120_INDEX_3 = 3;
  public static final int ATTRS_120_INDEX_4 = 4;
  public static final int ATTRS_120_INDEX_5 = 5;
  public static final int ATTRS_120_INDEX_6 = 6;
  public static final int ATTRS_120_INDEX_7 = 7;
  public static final int ATTRS_120_INDEX_8 = 8;
  public static final int ATTRS_120_INDEX_9 = 9;

  public static final int[] ATTRS_121 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969570};

  public static final int[] ATTRS_122 = new int[]{16842960, 2130968875};

  public static final int[] ATTRS_123 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static final int[] ATTRS_124 = new int[]{16843161};

  public static final int[] ATTRS_125 = new int[]{2130968939};

  public static final int[] ATTRS_126 = new int[]{16843044, 16843045, 16843074, 2130969664, 2130969690,
      2130969741, 2130969742, 2130969746, 2130969858, 2130969859, 2130969860, 2130969899, 2130969909,
      2130969910};

  public static final int[] ATTRS_127 = new int[]{2130969946};

  public static final int ATTRS_127_INDEX_0 = 0;

  public static final int[] ATTRS_128 = new int[]{16842754, 16842994, 16843087};

  public static final int[] ATTRS_129 = new int[]{2130969749, 2130969750, 2130969751, 2130969752, 2130969753,
      2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762,
      2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969772,
      2130969773, 2130969775, 2130969776, 2130969777};

  /**
   * Positions 0 to 21 hold the consecutive ids 2130969749 to 2130969770, so there ATTRS_129[k] is
   * 2130969749 + k. The set then steps over 2130969771 and 2130969774, so
   * ATTRS_129[ATTRS_129_INDEX_22] is 2130969772 and ATTRS_129[ATTRS_129_INDEX_26] is 2130969777.
   */
  public static final int ATTRS_129_INDEX_0 = 0;
  public static final int ATTRS_129_INDEX_1 = 1;
  public static final int ATTRS_129_INDEX_2 = 2;
  public static final int ATTRS_129_INDEX_3 = 3;
  public static final int ATTRS_129_INDEX_4 = 4;
  public static final int ATTRS_129_INDEX_5 = 5;
  public static final int ATTRS_129_INDEX_6 = 6;
  public static final int ATTRS_129_INDEX_7 = 7;
  public static final int ATTRS_129_INDEX_8 = 8;
  public static final int ATTRS_129_INDEX_9 = 9;
  public static final int ATTRS_129_INDEX_10 = 10;
  public static final int ATTRS_129_INDEX_11 = 11;
  public static final int ATTRS_129_INDEX_12 = 12;
  public static final int ATTRS_129_INDEX_13 = 13;
  public static final int ATTRS_129_INDEX_14 = 14;
  public static final int ATTRS_129_INDEX_15 = 15;
  public static final int ATTRS_129_INDEX_16 = 16;
  public static final int ATTRS_129_INDEX_17 = 17;
  public static final int ATTRS_129_INDEX_18 = 18;
  public static final int ATTRS_129_INDEX_19 = 19;
  public static final int ATTRS_129_INDEX_20 = 20;
  public static final int ATTRS_129_INDEX_21 = 21;
  public static final int ATTRS_129_INDEX_22 = 22;
  public static final int ATTRS_129_INDEX_23 = 23;
  public static final int ATTRS_129_INDEX_24 = 24;
  public static final int ATTRS_129_INDEX_25 = 25;
  public static final int ATTRS_129_INDEX_26 = 26;

  /**
   * Sixteen ids. The last four, 2130969094, 2130969103, 2130969783 and 2130969838, also appear in
   * ATTRS_18, where 2130969214 and 2130969299 sit between the second and the third.
   */
  public static final int[] ATTRS_130 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
      16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969094, 2130969103, 2130969783,
      2130969838};

  /**
   * Constants name positions 0 to 10, 12 and 14; positions 11, 13 and 15 (16844165, 2130969103 and
   * 2130969838) have none. ATTRS_130[ATTRS_130_INDEX_12] is 2130969094, and
   * ATTRS_130[ATTRS_130_INDEX_14] is 2130969783.
   */
  public static final int ATTRS_130_INDEX_0 = 0;
  public static final int ATTRS_130_INDEX_1 = 1;
  public static final int ATTRS_130_INDEX_2 = 2;
  public static final int ATTRS_130_INDEX_3 = 3;
  public static final int ATTRS_130_INDEX_4 = 4;
  public static final int ATTRS_130_INDEX_5 = 5;
  public static final int ATTRS_130_INDEX_6 = 6;
  public static final int ATTRS_130_INDEX_7 = 7;
  public static final int ATTRS_130_INDEX_8 = 8;
  public static final int ATTRS_130_INDEX_9 = 9;
  public static final int ATTRS_130_INDEX_10 = 10;
  public static final int ATTRS_130_INDEX_12 = 12;
  public static final int ATTRS_130_INDEX_14 = 14;

  public static final int[] ATTRS_131 = new int[]{2130969833};

  public static final int ATTRS_131_INDEX_0 = 0;

  /**
   * Seventy-two ids at positions 0 to 71, each larger than the one before it.
   */
  public static final int[] ATTRS_132 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
      16843098, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705,
      2130968706, 2130968707, 2130968708, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912,
      2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969013,
      2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969025, 2130969119,
      2130969120, 2130969121, 2130969122, 2130969129, 2130969130, 2130969131, 2130969132, 2130969526, 2130969527,
      2130969528, 2130969529, 2130969530, 2130969558, 2130969559, 2130969560, 2130969583, 2130969584, 2130969585,
      2130969643, 2130969651, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706,
      2130969733, 2130969734, 2130969735};

  /**
   * Constants name positions 0 to 59 and 62 to 71; positions 60 and 61 hold 2130969643 and
   * 2130969651 and have none. ATTRS_132[ATTRS_132_INDEX_59] is 2130969585, and
   * ATTRS_132[ATTRS_132_INDEX_62] is 2130969700. Inserting an id before position 60 means raising
   * every constant from that point through ATTRS_132_INDEX_71 by one.
   */
  public static final int ATTRS_132_INDEX_0 = 0;
  public static final int ATTRS_132_INDEX_1 = 1;
  public static final int ATTRS_132_INDEX_2 = 2;
  public static final int ATTRS_132_INDEX_3 = 3;
  public static final int ATTRS_132_INDEX_4 = 4;
  public static final int ATTRS_132_INDEX_5 = 5;
  public static final int ATTRS_132_INDEX_6 = 6;
  public static final int ATTRS_132_INDEX_7 = 7;
  public static final int ATTRS_132_INDEX_8 = 8;
  public static final int ATTRS_132_INDEX_9 = 9;
  public static final int ATTRS_132_INDEX_10 = 10;
  public static final int ATTRS_132_INDEX_11 = 11;
  public static final int ATTRS_132_INDEX_12 = 12;
  public static final int ATTRS_132_INDEX_13 = 13;
  public static final int ATTRS_132_INDEX_14 = 14;
  public static final int ATTRS_132_INDEX_15 = 15;
  public static final int ATTRS_132_INDEX_16 = 16;
  public static final int ATTRS_132_INDEX_17 = 17;
  public static final int ATTRS_132_INDEX_18 = 18;
  public static final int ATTRS_132_INDEX_19 = 19;
  public static final int ATTRS_132_INDEX_20 = 20;
  public static final int ATTRS_132_INDEX_21 = 21;
  public static final int ATTRS_132_INDEX_22 = 22;
  public static final int ATTRS_132_INDEX_23 = 23;
  public static final int ATTRS_132_INDEX_24 = 24;
  public static final int ATTRS_132_INDEX_25 = 25;
  public static final int ATTRS_132_INDEX_26 = 26;
  public static final int ATTRS_132_INDEX_27 = 27;
  public static final int ATTRS_132_INDEX_28 = 28;
  public static final int ATTRS_132_INDEX_29 = 29;
  public static final int ATTRS_132_INDEX_30 = 30;
  public static final int ATTRS_132_INDEX_31 = 31;
  public static final int ATTRS_132_INDEX_32 = 32;
  public static final int ATTRS_132_INDEX_33 = 33;
  public static final int ATTRS_132_INDEX_34 = 34;
  public static final int ATTRS_132_INDEX_35 = 35;
  public static final int ATTRS_132_INDEX_36 = 36;
  public static final int ATTRS_132_INDEX_37 = 37;
  public static final int ATTRS_132_INDEX_38 = 38;
  public static final int ATTRS_132_INDEX_39 = 39;
  public static final int ATTRS_132_INDEX_40 = 40;
  public static final int ATTRS_132_INDEX_41 = 41;
  public static final int ATTRS_132_INDEX_42 = 42;
  public static final int ATTRS_132_INDEX_43 = 43;
  public static final int ATTRS_132_INDEX_44 = 44;
  public static final int ATTRS_132_INDEX_45 = 45;
  public static final int ATTRS_132_INDEX_46 = 46;
  public static final int ATTRS_132_INDEX_47 = 47;
  public static final int ATTRS_132_INDEX_48 = 48;
  public static final int ATTRS_132_INDEX_49 = 49;
  public static final int ATTRS_132_INDEX_50 = 50;
  public static final int ATTRS_132_INDEX_51 = 51;
  public static final int ATTRS_132_INDEX_52 = 52;
  public static final int ATTRS_132_INDEX_53 = 53;
  public static final int ATTRS_132_INDEX_54 = 54;
  public static final int ATTRS_132_INDEX_55 = 55;
  public static final int ATTRS_132_INDEX_56 = 56;
  public static final int ATTRS_132_INDEX_57 = 57;
  public static final int ATTRS_132_INDEX_58 = 58;
  public static final int ATTRS_132_INDEX_59 = 59;
  public static final int ATTRS_132_INDEX_62 = 62;
  public static final int ATTRS_132_INDEX_63 = 63;
  public static final int ATTRS_132_INDEX_64 = 64;
  public static final int ATTRS_132_INDEX_65 = 65;
  public static final int ATTRS_132_INDEX_66 = 66;
  public static final int ATTRS_132_INDEX_67 = 67;
  public static final int ATTRS_132_INDEX_68 = 68;
  public static final int ATTRS_132_INDEX_69 = 69;
  public static final int ATTRS_132_INDEX_70 = 70;
  public static final int ATTRS_132_INDEX_71 = 71;

  public static final int[] ATTRS_133 = new int[]{16842804, 2130969006, 2130969007};

  /**
   * Three constants for three entries. The first id, 16842804, is also the first entry of
   * ATTRS_17, ATTRS_18, ATTRS_29, ATTRS_86, ATTRS_113, ATTRS_114 and ATTRS_135.
   */
  public static final int ATTRS_133_INDEX_0 = 0;
  public static final int ATTRS_133_INDEX_1 = 1;
  public static final int ATTRS_133_INDEX_2 = 2;

  public static final int[] ATTRS_134 = new int[]{16842927, 16843072, 2130968716, 2130968813, 2130968814,
      2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130969319, 2130969321, 2130969397,
      2130969423, 2130969489, 2130969490, 2130969570, 2130969728, 2130969730, 2130969731, 2130969871, 2130969875,
      2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969882, 2130969883};

  public static final int[] ATTRS_135 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
      16843087, 2130968663};

  /**
   * Twelve ids. Positions 0 to 10 match positions 1 to 11 of ATTRS_61, one place earlier because
   * 16843551 is not in this set, and position 11 is 2130969911.
   */
  public static final int[] ATTRS_136 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
      16843558, 16843559, 16843560, 16843770, 16843840, 2130969911};

  public static final int[] ATTRS_137 = new int[]{16842960, 2130968653, 2130968871, 2130968872, 2130968983,
      2130969223, 2130969477, 2130969531, 2130969698, 2130969912, 2130969914};

  public static final int[] ATTRS_138 = new int[]{2130968875, 2130969607, 2130969608, 2130969609, 2130969610};

  public static final int[] ATTRS_139 = new int[]{16842752, 16842970, 2130969517, 2130969520, 2130969848};

  public static final int[] ATTRS_140 = new int[]{16842964, 2130968663, 2130968664};

  /**
   * One id, 16842948, which is also position 0 of ATTRS_38, ATTRS_39, ATTRS_41, ATTRS_66 and
   * ATTRS_110, and position 1 of ATTRS_67.
   */
  public static final int[] ATTRS_141 = new int[]{16842948};

  /**
   * Three ascending ids. The second and third, 16842994 and 16842995, are consecutive, and
   * 16842994 is also position 0 of ATTRS_7 and position 1 of ATTRS_128.
   */
  public static final int[] ATTRS_142 = new int[]{16842960, 16842994, 16842995};
}
