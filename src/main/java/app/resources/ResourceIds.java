/*
 * Holds fixed numeric data as public static fields of one final class: scalar int constants whose
 * values run from 0 to 70, and int arrays whose elements are much larger numbers. There are no
 * methods, so callers read the fields directly. The scalars are compile-time constants that javac
 * copies into every class that reads them. The arrays are built once, when the class is first
 * initialized, and are then shared by reference among all readers. Scalar values repeat across
 * many names, so in general a number cannot be traced back to one constant.
 */
package app.resources;

/**
 * Being final, the class can have no subclass. Since it declares no constructor, Java supplies a
 * public no-argument one, though an instance would carry nothing because every member is static.
 * Reading an ID_ constant does not initialize the class, because constant variables are resolved
 * at compile time. The first read of any ATTRS_ field does initialize it, and that single
 * initialization allocates every array below in the order written.
 */
public final class ResourceIds {
    /**
     * Each ID_ value is inlined at compile time into the classes that use it. If 15 is changed
     * here, callers compiled earlier keep using 15 until they are rebuilt, so an edit to any of
     * these numbers needs every dependent class recompiled with it.
     */
    public static final int ID_A0 = 15;
    /**
     * Values are not unique: ID_A2 and ID_B0 are both 16. A switch with case labels for both would
     * fail to compile as a duplicate label, and code that maps a number back to a name cannot tell
     * the two apart.
     */
    public static final int ID_A2 = 16;
    /**
     * Small values recur across the suffix groups. ID_A3, ID_E3, ID_G2, ID_I1 and ID_J3 are all 1,
     * so a test such as value == ID_A3 is equally true for each of them.
     */
    public static final int ID_A3 = 1;
    public static final int ID_A4 = 26;
    public static final int ID_A5 = 9;
    public static final int ID_A6 = 25;
    public static final int ID_B0 = 16;
    public static final int ID_B2 = 19;
    public static final int ID_B3 = 2;
    public static final int ID_B4 = 27;
    public static final int ID_B6 = 26;
    /**
     * The 0-suffixed uppercase run climbs by one per letter from ID_A0 = 15. So ID_C0 is 15 + 2 =
     * 17, and the run goes on to ID_W0 = 37 before the step breaks at ID_X0.
     */
    public static final int ID_C0 = 17;
    /**
     * ID_C1 is 0, as are ID_D3, ID_F2, ID_H1, ID_I3 and many others. Every scalar here is
     * non-negative, so any of them can serve as a zero-based array position without a sign check.
     * The upper limit, though, depends entirely on the array it is applied to.
     */
    public static final int ID_C1 = 0;
    public static final int ID_C2 = 20;
    public static final int ID_C4 = 30;
    public static final int ID_C6 = 27;
    public static final int ID_D0 = 18;
    public static final int ID_D2 = 21;
    public static final int ID_D3 = 0;
    public static final int ID_D4 = 31;
    public static final int ID_D6 = 28;
    public static final int ID_E0 = 19;
    public static final int ID_E3 = 1;
    public static final int ID_E4 = 32;
    public static final int ID_E6 = 29;
    public static final int ID_F0 = 20;
    public static final int ID_F2 = 0;
    public static final int ID_F3 = 2;
    public static final int ID_F4 = 33;
    public static final int ID_F6 = 30;
    public static final int ID_G0 = 21;
    public static final int ID_G2 = 1;
    public static final int ID_G4 = 34;
    public static final int ID_G6 = 31;
    public static final int ID_H0 = 22;
    public static final int ID_H1 = 0;
    public static final int ID_H2 = 2;
    public static final int ID_H6 = 32;
    public static final int ID_I0 = 23;
    public static final int ID_I1 = 1;
    public static final int ID_I2 = 3;
    public static final int ID_I3 = 0;
    public static final int ID_I6 = 33;
    public static final int ID_J0 = 24;
    public static final int ID_J1 = 2;
    public static final int ID_J3 = 1;
    public static final int ID_J6 = 34;
    /**
     * The single-letter uppercase names form an unbroken run from ID_K = 0 to ID_Z = 15, one step
     * per letter, so ID_P is 5 and ID_U is 10. Each value is a separate literal, so adding or
     * removing a name shifts none of the others.
     */
    public static final int ID_K = 0;
    public static final int ID_K0 = 25;
    public static final int ID_K2 = 1;
    public static final int ID_K3 = 2;
    public static final int ID_K6 = 35;
    /**
     * ID_L is 1 but the lowercase ID_l is 0. Java names are case-sensitive and both names exist,
     * so a slip in capitalisation silently gives a different number instead of a compile error.
     * The same holds for ID_M = 2 against ID_m = 1.
     */
    public static final int ID_L = 1;
    public static final int ID_L0 = 26;
    public static final int ID_L2 = 2;
    public static final int ID_L3 = 3;
    public static final int ID_L5 = 0;
    public static final int ID_L6 = 36;
    public static final int ID_M = 2;
    public static final int ID_M0 = 27;
    public static final int ID_M2 = 3;
    public static final int ID_M3 = 4;
    public static final int ID_M5 = 1;
    public static final int ID_M6 = 37;
    public static final int ID_N = 3;
    public static final int ID_N0 = 28;
    public static final int ID_N2 = 4;
    public static final int ID_N4 = 0;
    public static final int ID_N5 = 2;
    public static final int ID_N6 = 38;
    public static final int ID_O = 4;
    public static final int ID_O0 = 29;
    /**
     * From ID_K2 = 1 the 2-suffixed uppercase values rise by one per letter to ID_N2 = 4, then
     * ID_O2 jumps to 6. No name in this stretch equals 5, so not every position below the largest
     * value has a constant.
     */
    public static final int ID_O2 = 6;
    public static final int ID_O5 = 3;
    public static final int ID_O6 = 39;
    public static final int ID_P = 5;
    public static final int ID_P0 = 30;
    public static final int ID_P2 = 7;
    public static final int ID_P5 = 4;
    public static final int ID_P6 = 40;
    public static final int ID_Q = 6;
    public static final int ID_Q0 = 31;
    public static final int ID_Q2 = 8;
    public static final int ID_Q5 = 5;
    public static final int ID_Q6 = 41;
    public static final int ID_R = 7;
    public static final int ID_R0 = 32;
    public static final int ID_R2 = 9;
    public static final int ID_R5 = 6;
    public static final int ID_R6 = 42;
    public static final int ID_S = 8;
    public static final int ID_S0 = 33;
    public static final int ID_S4 = 0;
    public static final int ID_S5 = 7;
    public static final int ID_S6 = 43;
    public static final int ID_T = 9;
    public static final int ID_T0 = 34;
    public static final int ID_T2 = 0;
    public static final int ID_T5 = 8;
    public static final int ID_T6 = 44;
    public static final int ID_U = 10;
    public static final int ID_U0 = 35;
    public static final int ID_U2 = 1;
    public static final int ID_U4 = 0;
    public static final int ID_U5 = 9;
    public static final int ID_U6 = 45;
    public static final int ID_V = 11;
    public static final int ID_V0 = 36;
    public static final int ID_V2 = 2;
    public static final int ID_V5 = 10;
    public static final int ID_V6 = 46;
    public static final int ID_W = 12;
    public static final int ID_W0 = 37;
    public static final int ID_W2 = 3;
    /**
     * ID_W5 = 12 follows ID_V5 = 10 and comes before ID_X5 = 14, so this run steps by two here.
     * ID_Z5 then falls back to 0, which shows the 5-suffixed numbers follow no single rising
     * order.
     */
    public static final int ID_W5 = 12;
    public static final int ID_W6 = 47;
    public static final int ID_X = 13;
    /**
     * ID_X0 = 39 follows ID_W0 = 37 and skips 38. The run then continues by one to ID_Z0 = 41.
     */
    public static final int ID_X0 = 39;
    public static final int ID_X2 = 4;
    public static final int ID_X5 = 14;
    public static final int ID_X6 = 48;
    public static final int ID_Y = 14;
    public static final int ID_Y0 = 40;
    public static final int ID_Y2 = 5;
    public static final int ID_Y4 = 0;
    public static final int ID_Y6 = 49;
    public static final int ID_Z = 15;
    public static final int ID_Z0 = 41;
    public static final int ID_Z2 = 6;
    public static final int ID_Z4 = 1;
    public static final int ID_Z5 = 0;
    public static final int ID_Z6 = 50;
    /**
     * The lowercase 0-suffixed names start again at ID_a0 = 16, overlapping the uppercase run,
     * since ID_B0 is also 16. They continue by one to ID_f0 = 21.
     */
    public static final int ID_a0 = 16;
    public static final int ID_a3 = 7;
    public static final int ID_a4 = 0;
    public static final int ID_a5 = 2;
    /**
     * The 7-suffixed values start at ID_a7 = 51 and rise by one per letter. For example, ID_b7 is
     * 52 and ID_g7 is 57, five letters and five units later.
     */
    public static final int ID_a7 = 51;
    public static final int ID_b0 = 17;
    public static final int ID_b3 = 8;
    public static final int ID_b4 = 1;
    public static final int ID_b5 = 3;
    public static final int ID_b6 = 0;
    public static final int ID_b7 = 52;
    public static final int ID_c0 = 18;
    public static final int ID_c3 = 9;
    public static final int ID_c4 = 2;
    public static final int ID_c5 = 4;
    public static final int ID_c6 = 1;
    public static final int ID_c7 = 53;
    public static final int ID_d0 = 19;
    /**
     * ID_d1 and ID_d2 are both 0, and ID_e1 and ID_e2 are both 1. Names that differ only in their
     * digit can therefore carry the same value.
     */
    public static final int ID_d1 = 0;
    public static final int ID_d2 = 0;
    public static final int ID_d4 = 3;
    public static final int ID_d5 = 5;
    public static final int ID_d6 = 2;
    public static final int ID_d7 = 54;
    public static final int ID_e0 = 20;
    public static final int ID_e1 = 1;
    public static final int ID_e2 = 1;
    public static final int ID_e4 = 4;
    public static final int ID_e5 = 6;
    public static final int ID_e6 = 3;
    public static final int ID_e7 = 55;
    public static final int ID_f0 = 21;
    public static final int ID_f2 = 2;
    public static final int ID_f3 = 0;
    public static final int ID_f4 = 5;
    public static final int ID_f5 = 7;
    public static final int ID_f6 = 4;
    public static final int ID_f7 = 56;
    /**
     * ID_g0 is 23, two above ID_f0 = 21, so no lowercase 0-suffixed name equals 22. The lowercase
     * 0-suffixed names restart later at ID_m0 = 0.
     */
    public static final int ID_g0 = 23;
    public static final int ID_g1 = 0;
    public static final int ID_g2 = 3;
    public static final int ID_g3 = 1;
    public static final int ID_g4 = 6;
    public static final int ID_g5 = 8;
    public static final int ID_g6 = 5;
    public static final int ID_g7 = 57;
    public static final int ID_h1 = 1;
    public static final int ID_h2 = 4;
    public static final int ID_h3 = 2;
    public static final int ID_h4 = 7;
    public static final int ID_h5 = 9;
    public static final int ID_h6 = 6;
    public static final int ID_h7 = 58;
    public static final int ID_i1 = 2;
    public static final int ID_i2 = 5;
    public static final int ID_i3 = 3;
    public static final int ID_i4 = 8;
    public static final int ID_i6 = 7;
    /**
     * ID_i7 = 61 follows ID_h7 = 58, skipping 59 and 60. From here the run continues by one up to
     * ID_r7.
     */
    public static final int ID_i7 = 61;
    public static final int ID_j3 = 4;
    public static final int ID_j4 = 9;
    public static final int ID_j6 = 8;
    public static final int ID_j7 = 62;
    public static final int ID_k2 = 0;
    public static final int ID_k3 = 6;
    public static final int ID_k4 = 10;
    public static final int ID_k5 = 2;
    public static final int ID_k6 = 9;
    public static final int ID_k7 = 63;
    /**
     * The lowercase single-letter names form a second zero-based run, from ID_l = 0 through ID_t =
     * 8. It repeats the small values of the uppercase run that starts at ID_K, so ID_n and ID_M
     * are both 2.
     */
    public static final int ID_l = 0;
    public static final int ID_l2 = 1;
    public static final int ID_l3 = 7;
    public static final int ID_l4 = 11;
    public static final int ID_l5 = 3;
    public static final int ID_l6 = 10;
    public static final int ID_l7 = 64;
    public static final int ID_m = 1;
    public static final int ID_m0 = 0;
    public static final int ID_m2 = 2;
    public static final int ID_m3 = 8;
    public static final int ID_m4 = 12;
    public static final int ID_m5 = 4;
    public static final int ID_m6 = 11;
    public static final int ID_m7 = 65;
    public static final int ID_n = 2;
    public static final int ID_n0 = 1;
    public static final int ID_n2 = 3;
    public static final int ID_n3 = 9;
    public static final int ID_n4 = 13;
    public static final int ID_n5 = 5;
    public static final int ID_n6 = 12;
    public static final int ID_n7 = 66;
    public static final int ID_o = 3;
    public static final int ID_o0 = 3;
    public static final int ID_o2 = 4;
    public static final int ID_o3 = 10;
    public static final int ID_o4 = 14;
    public static final int ID_o6 = 13;
    public static final int ID_o7 = 67;
    public static final int ID_p = 4;
    public static final int ID_p0 = 4;
    public static final int ID_p2 = 5;
    public static final int ID_p4 = 15;
    public static final int ID_p6 = 14;
    public static final int ID_p7 = 68;
    public static final int ID_q = 5;
    public static final int ID_q0 = 5;
    public static final int ID_q2 = 6;
    public static final int ID_q4 = 16;
    public static final int ID_q6 = 15;
    public static final int ID_q7 = 69;
    public static final int ID_r = 6;
    public static final int ID_r0 = 6;
    public static final int ID_r2 = 7;
    public static final int ID_r4 = 17;
    public static final int ID_r5 = 0;
    public static final int ID_r6 = 16;
    /**
     * ID_r7 = 70 is the largest scalar in the class. Used as a position, it is in range only for
     * an array of at least 71 elements, because valid positions run from 0 to the length minus
     * one.
     */
    public static final int ID_r7 = 70;
    public static final int ID_s = 7;
    public static final int ID_s0 = 7;
    public static final int ID_s2 = 8;
    public static final int ID_s3 = 0;
    public static final int ID_s4 = 18;
    public static final int ID_s5 = 1;
    public static final int ID_s6 = 17;
    public static final int ID_t = 8;
    public static final int ID_t0 = 8;
    public static final int ID_t2 = 9;
    public static final int ID_t3 = 1;
    public static final int ID_t4 = 19;
    public static final int ID_t5 = 2;
    public static final int ID_t6 = 18;
    /**
     * After ID_r7 the 7-suffixed values restart at ID_t7 = 0 and rise to ID_v7 = 2. The suffix
     * digit alone therefore does not place a constant within one numeric range.
     */
    public static final int ID_t7 = 0;
    public static final int ID_u0 = 9;
    public static final int ID_u2 = 10;
    public static final int ID_u4 = 20;
    public static final int ID_u5 = 3;
    public static final int ID_u6 = 19;
    public static final int ID_u7 = 1;
    public static final int ID_v0 = 10;
    public static final int ID_v2 = 11;
    public static final int ID_v3 = 0;
    public static final int ID_v4 = 21;
    public static final int ID_v5 = 4;
    public static final int ID_v6 = 20;
    public static final int ID_v7 = 2;
    /**
     * A third short run of single-letter names, ID_w = 0 through ID_y = 2, again reuses the
     * smallest values.
     */
    public static final int ID_w = 0;
    public static final int ID_w0 = 11;
    public static final int ID_w2 = 12;
    public static final int ID_w3 = 1;
    public static final int ID_w4 = 22;
    public static final int ID_w5 = 5;
    public static final int ID_w6 = 21;
    public static final int ID_x = 1;
    public static final int ID_x0 = 12;
    public static final int ID_x2 = 13;
    public static final int ID_x4 = 23;
    public static final int ID_x5 = 6;
    public static final int ID_x6 = 22;
    public static final int ID_y = 2;
    public static final int ID_y0 = 13;
    public static final int ID_y1 = 0;
    public static final int ID_y2 = 14;
    public static final int ID_y4 = 24;
    public static final int ID_y5 = 7;
    public static final int ID_y6 = 23;
    public static final int ID_z0 = 14;
    public static final int ID_z1 = 1;
    public static final int ID_z2 = 15;
    public static final int ID_z3 = 0;
    public static final int ID_z4 = 25;
    public static final int ID_z5 = 8;
    /**
     * ID_z6 = 24 closes the scalar block. The lowercase 6-suffixed run from ID_b6 = 0 to ID_z6 =
     * 24 climbs by one per letter with no gaps, so each value equals the letter's distance from b;
     * z is 24 letters after b.
     */
    public static final int ID_z6 = 24;
    /**
     * Each ATTRS_ field is an int array created once during class initialization. final fixes only
     * the reference, not the contents, so every reader shares the same elements and a write to any
     * element is seen by all of them. This array holds 29 values, so its valid positions are 0 to
     * 28. The values run in ascending order from 2130968656 up to 2130969802.
     */
    public static final int[] ATTRS_a = {2130968656, 2130968663, 2130968664, 2130968874, 2130968875, 2130968876,
            2130968877, 2130968878, 2130968879, 2130968917, 2130968946, 2130968958, 2130968991, 2130969117,
            2130969125, 2130969131, 2130969132, 2130969136, 2130969157, 2130969181, 2130969305, 2130969434,
            2130969487, 2130969506, 2130969507, 2130969640, 2130969644, 2130969788, 2130969802};
    /**
     * A one-element array, so position 0 is the only valid one and any other position throws
     * ArrayIndexOutOfBoundsException. Its single value, 16842931, is also the first element of
     * ATTRS_s1, ATTRS_X1 and ATTRS_Z3, which are separate array objects.
     */
    public static final int[] ATTRS_b = {16842931};
    public static final int[] ATTRS_c = {16843071};
    /**
     * An empty array: its length is 0, a for-each over it runs no iterations, and reading any
     * position throws ArrayIndexOutOfBoundsException. ATTRS_z is also empty but is a distinct
     * object, so ATTRS_d == ATTRS_z is false while Arrays.equals on the two is true.
     */
    public static final int[] ATTRS_d = {};
    /**
     * Six values, at positions 0 to 5. The first two, 2130968656 and 2130968663, are also the
     * first two elements of ATTRS_a, so positions 0 and 1 hold the same values in both arrays.
     * From position 2 on they differ: 2130968807 here against 2130968664 there.
     */
    public static final int[] ATTRS_e = {2130968656, 2130968663, 2130968807, 2130969117, 2130969644, 2130969802};
    public static final int[] ATTRS_f = {2130969023, 2130969163};
    public static final int[] ATTRS_g = {16842994, 2130968720, 2130968723, 2130969294, 2130969295, 2130969430,
            2130969579, 2130969587};
    /**
     * Holds the same six values in the same order as ATTRS_D5. The two are still separate objects,
     * so a reference comparison tells them apart while Arrays.equals does not, and changing an
     * element of one leaves the other unchanged.
     */
    public static final int[] ATTRS_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_i = {16842960, 16843161};
    /**
     * Starts with 16843161, which is the only element of ATTRS_E5 and the last element of ATTRS_i.
     * With four values, its positions run from 0 to 3.
     */
    public static final int[] ATTRS_j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] ATTRS_k = {16842964, 16843919, 16844096, 2130968991, 2130969024, 2130969283,
            2130969284, 2130969285, 2130969630};
    public static final int[] ATTRS_u = {2130969621, 2130969622, 2130969626, 2130969627};
    public static final int[] ATTRS_v = {2130969279, 2130969280, 2130969281};
    public static final int[] ATTRS_z = {};
    public static final int[] ATTRS_A = {16843033, 2130969610, 2130969785, 2130969786};
    public static final int[] ATTRS_B = {16843074, 2130969781, 2130969782, 2130969783};
    /**
     * 16842804 opens this array and also ATTRS_D, ATTRS_l0, ATTRS_V4, ATTRS_W4, ATTRS_s7, ATTRS_x7
     * and ATTRS_C3. Each of those arrays is in ascending order and this is its smallest value, so
     * it sits at position 0 in every one.
     */
    public static final int[] ATTRS_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * Holds 22 values, at positions 0 to 21. One value below 17 million sits at position 0,
     * followed by 21 values above 2.13 billion in ascending order.
     */
    public static final int[] ATTRS_D = {16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654,
            2130968970, 2130968971, 2130968972, 2130968973, 2130968975, 2130968976, 2130968977, 2130968978,
            2130968997, 2130969058, 2130969094, 2130969103, 2130969208, 2130969287, 2130969700, 2130969755};
    /**
     * The whole array is ascending: two values below 17 million come first, then every remaining
     * value is above 2.13 billion. Every element fits in a signed 32-bit int. The largest,
     * 2130969871, is 16513776 below Integer.MAX_VALUE (2147483647), so no literal here overflows.
     */
    public static final int[] ATTRS_E = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968622, 2130968623, 2130968624,
            2130968625, 2130968648, 2130968693, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
            2130968725, 2130968726, 2130968753, 2130968764, 2130968821, 2130968822, 2130968823, 2130968825,
            2130968826, 2130968827, 2130968828, 2130968847, 2130968849, 2130968860, 2130968889, 2130968936,
            2130968941, 2130968942, 2130968960, 2130968965, 2130968982, 2130968983, 2130968987, 2130968988,
            2130968990, 2130969131, 2130969150, 2130969290, 2130969291, 2130969292, 2130969293, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969462, 2130969463, 2130969464, 2130969486, 2130969488, 2130969514, 2130969516, 2130969517,
            2130969518, 2130969545, 2130969550, 2130969552, 2130969553, 2130969598, 2130969599, 2130969656,
            2130969723, 2130969725, 2130969726, 2130969727, 2130969729, 2130969730, 2130969731, 2130969732,
            2130969743, 2130969744, 2130969805, 2130969806, 2130969808, 2130969809, 2130969847, 2130969862,
            2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870,
            2130969871};
    /**
     * Twelve values, at positions 0 to 11, all above 2.13 billion and in ascending order. No small
     * value leads this array, so position 0 holds 2130968657.
     */
    public static final int[] ATTRS_F = {2130968657, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672,
            2130969133, 2130969134, 2130969361, 2130969441, 2130969845, 2130969846};
    public static final int[] ATTRS_G = {16843065, 2130969122, 2130969158, 2130969374, 2130969571, 2130969573,
            2130969817, 2130969820, 2130969825};
    /**
     * Holds 17 values. The value 2130968991 at position 2 is the only element of ATTRS_v1 and also
     * appears in ATTRS_a, ATTRS_k, ATTRS_w1 and ATTRS_A1, each time at a position set by that
     * array's own contents.
     */
    public static final int[] ATTRS_H = {2130968620, 2130968665, 2130968991, 2130969042, 2130969043, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969126, 2130969369, 2130969433, 2130969455,
            2130969457, 2130969458, 2130969530};
    public static final int[] ATTRS_I = {16843072, 2130968864, 2130969175};
    /**
     * ATTRS_J and ATTRS_j5 are distinct names because Java is case-sensitive. They share their
     * first five values (16843039, 16843040, 16843840, 2130968665 and 2130968679), so positions 0
     * to 4 agree. After that, ATTRS_J continues with 2130968680 while ATTRS_j5 jumps to
     * 2130969557. ATTRS_J has 24 values in all.
     */
    public static final int[] ATTRS_J = {16843039, 16843040, 16843840, 2130968665, 2130968679, 2130968680,
            2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130969111,
            2130969310, 2130969311, 2130969312, 2130969455, 2130969457, 2130969458, 2130969461, 2130969557,
            2130969565, 2130969570};
    /**
     * A single value, so only position 0 is valid.
     */
    public static final int[] ATTRS_h0 = {2130968629};
    public static final int[] ATTRS_i0 = {2130969513, 2130969568};
    /**
     * Thirteen values. The first, 16843071, is the only element of ATTRS_c, and the next,
     * 16843072, is the only small value of ATTRS_I.
     */
    public static final int[] ATTRS_j0 = {16843071, 16843072, 2130968729, 2130968730, 2130968731, 2130968733,
            2130968734, 2130968735, 2130968880, 2130968881, 2130968883, 2130968884, 2130968886};
    public static final int[] ATTRS_k0 = {16843016, 2130968750, 2130968751, 2130968752};
    /**
     * Holds 42 values, at positions 0 to 41. Seven small values lead, then 35 values above 2.13
     * billion follow, all in ascending order.
     */
    public static final int[] ATTRS_l0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968756, 2130968757, 2130968761, 2130968762, 2130968765, 2130968766, 2130968767, 2130968769,
            2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968780, 2130968781,
            2130968782, 2130968784, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805,
            2130968806, 2130969011, 2130969123, 2130969137, 2130969142, 2130969532, 2130969557, 2130969565,
            2130969575, 2130969745, 2130969760};
    public static final int[] ATTRS_a1 = {2130968755, 2130968776, 2130968777, 2130968778, 2130969554, 2130969588,
            2130969590};
    public static final int[] ATTRS_b1 = {2130969159, 2130969161, 2130969162};
    public static final int[] ATTRS_c1 = {2130968796, 2130968799};
    public static final int[] ATTRS_f1 = {2130968797, 2130969341, 2130969555};
    /**
     * Holds 24 values, all above 2.13 billion and ascending, at positions 0 to 23.
     */
    public static final int[] ATTRS_j1 = {2130968811, 2130968812, 2130968813, 2130968887, 2130969026, 2130969027,
            2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969041, 2130969105,
            2130969364, 2130969539, 2130969541, 2130969631, 2130969788, 2130969790, 2130969791, 2130969798,
            2130969801, 2130969804};
    public static final int[] ATTRS_k1 = {2130969217, 2130969218};
    public static final int[] ATTRS_l1 = {16843173, 16843551, 16844359, 2130968630, 2130969204};
    public static final int[] ATTRS_m1 = {16843015, 2130968717, 2130968727, 2130968728};
    /**
     * Every integer from 2130969219 to 2130969264 is present here, so across that run the position
     * grows exactly with the value: 2130969230 sits eleven places after 2130969219. The run then
     * skips 2130969265, which appears in ATTRS_s1 instead. As a result, a position computed as the
     * value minus 2130969219 plus the run's start overshoots by one for 2130969266 and later
     * values.
     */
    public static final int[] ATTRS_n1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968634, 2130968637, 2130968674, 2130968675, 2130968676, 2130968748, 2130968869, 2130968870,
            2130968969, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969113, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969277, 2130969282, 2130969424, 2130969425, 2130969470,
            2130969478, 2130969484, 2130969508, 2130969509, 2130969510, 2130969828, 2130969830, 2130969832,
            2130969852};
    /**
     * Contains the same run from 2130969219 to 2130969264 as ATTRS_n1, but different values come
     * before it. The same value therefore lies at a different position in each array, and only the
     * element itself, not its position, carries across.
     */
    public static final int[] ATTRS_o1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674,
            2130968675, 2130968676, 2130968748, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
            2130968866, 2130968869, 2130968870, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
            2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969113, 2130969211, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969277, 2130969278,
            2130969282};
    public static final int[] ATTRS_p1 = {2130968872, 2130969483};
    /**
     * Compared with ATTRS_n1, this array lacks 2130969237 and 2130969260 and adds 16843189 and
     * 16843190. Positions of values shared by the two arrays therefore drift apart at each of
     * those points.
     */
    public static final int[] ATTRS_q1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968634, 2130968637, 2130968674, 2130968675, 2130968676, 2130968748,
            2130968865, 2130968869, 2130968870, 2130968935, 2130968969, 2130969074, 2130969075, 2130969076,
            2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
            2130969085, 2130969086, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969113,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969277, 2130969282, 2130969424,
            2130969425, 2130969470, 2130969478, 2130969484, 2130969510, 2130969830, 2130969832};
    public static final int[] ATTRS_r1 = {2130969203, 2130969629};
    public static final int[] ATTRS_s1 = {16842931, 2130969214, 2130969215, 2130969216, 2130969265, 2130969275,
            2130969276};
    public static final int[] ATTRS_t1 = {2130968646, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915,
            2130968916, 2130968918, 2130968919, 2130968921, 2130969371};
    public static final int[] ATTRS_u1 = {2130968642, 2130968643, 2130968673, 2130968820, 2130968974, 2130969110,
            2130969597, 2130969766};
    public static final int[] ATTRS_v1 = {2130968991};
    public static final int[] ATTRS_w1 = {2130968810, 2130968991, 2130969034, 2130969035, 2130969123, 2130969575,
            2130969580};
    public static final int[] ATTRS_x1 = {2130968677, 2130968678};
    public static final int[] ATTRS_A1 = {16842766, 2130968665, 2130968666, 2130968692, 2130968991, 2130969011,
            2130969049, 2130969050, 2130969123, 2130969135, 2130969363, 2130969504, 2130969532, 2130969557,
            2130969565, 2130969575, 2130969840};
    /**
     * Its single value, 2130968677, is also position 0 of ATTRS_x1, which adds 2130968678 at
     * position 1.
     */
    public static final int[] ATTRS_B1 = {2130968677};
    public static final int[] ATTRS_D1 = {2130969192, 2130969288};
    /**
     * Seven consecutive integers, so position p holds 2130969095 + p. For example, position 4
     * holds 2130969099 and position 6, the last, holds 2130969101.
     */
    public static final int[] ATTRS_E1 = {2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969101};
    public static final int[] ATTRS_F1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969093,
            2130969102, 2130969103, 2130969104, 2130969837};
    public static final int[] ATTRS_G1 = {16843017, 16843264, 2130969107};
    /**
     * ATTRS_L1 is this array with the middle value 16842960 removed. So 16842961 sits at position
     * 2 here but at position 1 in ATTRS_L1, and a position valid for one array does not name the
     * same value in the other.
     */
    public static final int[] ATTRS_K1 = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_L1 = {16842755, 16842961};
    public static final int[] ATTRS_M1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_N1 = {16843173, 16844052};
    public static final int[] ATTRS_O1 = {2130968632, 2130968689, 2130968711, 2130968888, 2130968908, 2130969151,
            2130969152, 2130969153, 2130969155, 2130969453, 2130969534, 2130969535, 2130969536, 2130969854};
    /**
     * These seven values appear contiguously in ATTRS_J at positions 14 to 20, so position p here
     * holds the same value as position p + 14 there. For example, 2130969455 is at 3 here and at
     * 17 in ATTRS_J.
     */
    public static final int[] ATTRS_P1 = {2130969310, 2130969311, 2130969312, 2130969455, 2130969457, 2130969458,
            2130969461};
    public static final int[] ATTRS_Q1 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968910, 2130969109, 2130969424, 2130969426,
            2130969828, 2130969830, 2130969832};
    /**
     * ATTRS_T1 matches this array through position 15 (2130969832). Here position 16 holds
     * 2130969856, while ATTRS_T1 inserts 2130969855 there and shifts 2130969856 to position 17.
     * Both arrays have 21 values.
     */
    public static final int[] ATTRS_R1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968910, 2130969109, 2130969424, 2130969426, 2130969830,
            2130969832, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860};
    public static final int[] ATTRS_S1 = {2130968910, 2130968969, 2130969109, 2130969201, 2130969426, 2130969470,
            2130969472, 2130969473, 2130969474, 2130969475, 2130969591, 2130969830};
    public static final int[] ATTRS_T1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968910, 2130969109, 2130969424, 2130969426, 2130969830,
            2130969832, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859};
    public static final int[] ATTRS_U1 = {2130969109, 2130969426, 2130969427, 2130969428, 2130969443, 2130969445,
            2130969446, 2130969834, 2130969835, 2130969836, 2130969849, 2130969850, 2130969851};
    public static final int[] ATTRS_V1 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968748, 2130968869, 2130968870,
            2130969113, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
            2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969252, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969277,
            2130969282, 2130969362, 2130969366, 2130969373, 2130969377};
    public static final int[] ATTRS_W1 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968958,
            2130968963, 2130969367, 2130969574};
    public static final int[] ATTRS_X1 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_Y1 = {2130969156, 2130969160};
    public static final int[] ATTRS_Z1 = {16843436, 16843437};
    public static final int[] ATTRS_a2 = {2130968658, 2130968659, 2130968660, 2130968661};
    /**
     * Six consecutive integers, so position p holds 2130969313 + p, ending with 2130969318 at
     * position 5.
     */
    public static final int[] ATTRS_b2 = {2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318};
    public static final int[] ATTRS_c2 = {16843296, 16843916, 2130969583, 2130969584, 2130969585, 2130969586};
    public static final int[] ATTRS_j2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665,
            2130968666, 2130968896, 2130968991, 2130969136, 2130969138, 2130969139, 2130969140, 2130969143,
            2130969144, 2130969532, 2130969557, 2130969565, 2130969632, 2130969633, 2130969803};
    public static final int[] ATTRS_E2 = {16842766, 2130968754, 2130969554, 2130969590};
    public static final int[] ATTRS_J2 = {16843277, 2130968922, 2130968923, 2130968924, 2130968925, 2130969440,
            2130969515, 2130969885, 2130969886, 2130969887};
    public static final int[] ATTRS_S2 = {16843191, 16843192, 16843193, 16843194, 2130969173, 2130969185,
            2130969186, 2130969193, 2130969194, 2130969198};
    public static final int[] ATTRS_d3 = {16843237, 2130968732, 2130968756, 2130968758, 2130968759, 2130968760,
            2130968761, 2130969532, 2130969557, 2130969565, 2130969623, 2130969632, 2130969633};
    public static final int[] ATTRS_e3 = {16843015, 2130968717, 2130968719, 2130968721, 2130968722, 2130968727,
            2130968747, 2130968763, 2130969014, 2130969020, 2130969842};
    public static final int[] ATTRS_p3 = {2130969624, 2130969625};
    public static final int[] ATTRS_q3 = {2130968959, 2130968961, 2130968962, 2130968964, 2130969209};
    public static final int[] ATTRS_r3 = {2130968727, 2130969842};
    public static final int[] ATTRS_u3 = {2130969557, 2130969565};
    public static final int[] ATTRS_x3 = {2130969769, 2130969770, 2130969771, 2130969821, 2130969822, 2130969823};
    /**
     * This array and ATTRS_C3 differ only at position 0 (16843958 here, 16842804 there). Positions
     * 1 and 2 hold 16844159 and 2130969287 in both.
     */
    public static final int[] ATTRS_y3 = {16843958, 16844159, 2130969287};
    public static final int[] ATTRS_C3 = {16842804, 16844159, 2130969287};
    public static final int[] ATTRS_G3 = {2130968798, 2130969202};
    public static final int[] ATTRS_H3 = {2130969306, 2130969308, 2130969433, 2130969641, 2130969789};
    public static final int[] ATTRS_N3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_O3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
            2130968631, 2130968873, 2130969143, 2130969144, 2130969442, 2130969572, 2130969811};
    public static final int[] ATTRS_P3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969503, 2130969634};
    /**
     * Six consecutive integers from 2130969378 to 2130969383, so position p holds 2130969378 + p.
     */
    public static final int[] ATTRS_Q3 = {2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383};
    public static final int[] ATTRS_R3 = {2130968634, 2130968637, 2130968969, 2130969423, 2130969425, 2130969470,
            2130969508, 2130969509, 2130969510, 2130969830};
    public static final int[] ATTRS_S3 = {2130969444, 2130969447};
    public static final int[] ATTRS_T3 = {2130968640, 2130968909, 2130969211, 2130969384, 2130969424, 2130969576};
    public static final int[] ATTRS_U3 = {2130968926, 2130969212};
    public static final int[] ATTRS_V3 = {2130969697, 2130969698, 2130969699};
    public static final int[] ATTRS_W3 = {16843093, 16843097, 16843173, 2130969309, 2130969557};
    public static final int[] ATTRS_X3 = {2130968665, 2130968991, 2130969171, 2130969172, 2130969177, 2130969178,
            2130969182, 2130969183, 2130969184, 2130969196, 2130969197, 2130969198, 2130969207, 2130969368};
    public static final int[] ATTRS_Y3 = {2130969116, 2130969180, 2130969370, 2130969455, 2130969461};
    /**
     * Holds 35 values, at positions 0 to 34. Four small values lead, then the rest are above 2.13
     * billion, in ascending order.
     */
    public static final int[] ATTRS_Z3 = {16842931, 16842964, 16842973, 16843039, 2130968695, 2130968961,
            2130968962, 2130968980, 2130968991, 2130969116, 2130969172, 2130969174, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969195, 2130969198, 2130969199, 2130969368, 2130969557, 2130969565,
            2130969635, 2130969636, 2130969637, 2130969638, 2130969812};
    public static final int[] ATTRS_H4 = {2130968795, 2130969696};
    public static final int[] ATTRS_I4 = {2130968647, 2130968966, 2130968967, 2130968968, 2130969286, 2130969358,
            2130969365, 2130969429, 2130969438, 2130969449, 2130969533, 2130969605, 2130969606, 2130969607,
            2130969608, 2130969609, 2130969813, 2130969814, 2130969815};
    public static final int[] ATTRS_J4 = {16843126, 16843465, 2130969452};
    public static final int[] ATTRS_K4 = {2130969620};
    public static final int[] ATTRS_L4 = {16842972, 16843551, 2130969253, 2130969424, 2130969852};
    public static final int[] ATTRS_M4 = {2130969341};
    public static final int[] ATTRS_O4 = {2130969375, 2130969844};
    public static final int[] ATTRS_P4 = {2130969454, 2130969460};
    public static final int[] ATTRS_Q4 = {16842948, 16842987, 16842993, 2130969051, 2130969052, 2130969053,
            2130969054, 2130969055, 2130969213, 2130969531, 2130969596, 2130969611};
    public static final int[] ATTRS_R4 = {2130969165};
    public static final int[] ATTRS_T4 = {2130968684};
    public static final int[] ATTRS_V4 = {16842804, 16843087, 16843088, 2130968927, 2130968929, 2130968991,
            2130969106, 2130969124, 2130969433, 2130969632, 2130969633, 2130969787};
    public static final int[] ATTRS_W4 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968635, 2130968636, 2130968649, 2130968800, 2130968863, 2130968928, 2130969112, 2130969116,
            2130969124, 2130969145, 2130969210, 2130969511, 2130969512, 2130969542, 2130969543, 2130969544,
            2130969639, 2130969648, 2130969841, 2130969853};
    public static final int[] ATTRS_X4 = {2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897,
            2130968898, 2130968899, 2130968900, 2130968901};
    public static final int[] ATTRS_i5 = {2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885,
            2130968886, 2130969557, 2130969565, 2130969632, 2130969633};
    public static final int[] ATTRS_j5 = {16843039, 16843040, 16843840, 2130968665, 2130968679, 2130969557,
            2130969565};
    public static final int[] ATTRS_o5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969114,
            2130969115, 2130969205, 2130969206, 2130969376, 2130969767, 2130969768, 2130969772, 2130969773,
            2130969774, 2130969778, 2130969779, 2130969780, 2130969784, 2130969817, 2130969818, 2130969819,
            2130969824};
    public static final int[] ATTRS_p5 = {2130969593, 2130969594, 2130969595};
    public static final int[] ATTRS_q5 = {16843039, 2130968612, 2130968638, 2130968662, 2130968665, 2130968666,
            2130968991, 2130969359, 2130969557, 2130969565};
    public static final int[] ATTRS_B5 = {16842930, 16843126, 16843131, 16843362, 2130969487};
    public static final int[] ATTRS_C5 = {16842960, 2130968871};
    public static final int[] ATTRS_D5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single value, 16843161, also present as the first element of ATTRS_j and the last of
     * ATTRS_i.
     */
    public static final int[] ATTRS_E5 = {16843161};
    public static final int[] ATTRS_F5 = {2130968930};
    public static final int[] ATTRS_G5 = {16843044, 16843045, 16843074, 2130969578, 2130969604, 2130969652,
            2130969653, 2130969657, 2130969775, 2130969776, 2130969777, 2130969816, 2130969826, 2130969827};
    /**
     * Its single value, 2130969842, is also the last element of both ATTRS_r3 and ATTRS_e3.
     */
    public static final int[] ATTRS_H5 = {2130969842};
    public static final int[] ATTRS_I5 = {16842754, 16842994, 16843087};
    /**
     * Holds 27 values with gaps: 2130969661 and 2130969663 are absent, for example. So unlike the
     * consecutive arrays, a position here cannot be worked out from a value by subtraction.
     */
    public static final int[] ATTRS_J5 = {2130969660, 2130969662, 2130969664, 2130969665, 2130969666, 2130969667,
            2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969676, 2130969677,
            2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685,
            2130969689, 2130969690, 2130969692, 2130969694, 2130969695};
    public static final int[] ATTRS_K5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969094, 2130969103, 2130969700, 2130969755};
    public static final int[] ATTRS_Y5 = {2130969750};
    public static final int[] ATTRS_a6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707,
            2130968708, 2130968709, 2130968710, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906,
            2130968907, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
            2130969008, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969021, 2130969022,
            2130969025, 2130969118, 2130969119, 2130969120, 2130969121, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969480, 2130969481,
            2130969482, 2130969500, 2130969501, 2130969502, 2130969557, 2130969565, 2130969613, 2130969614,
            2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969645, 2130969646, 2130969647};
    public static final int[] ATTRS_s7 = {16842804, 2130969009, 2130969010};
    public static final int[] ATTRS_w7 = {16842927, 16843072, 2130968718, 2130968808, 2130968809, 2130968874,
            2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130969305, 2130969307, 2130969360,
            2130969368, 2130969431, 2130969432, 2130969487, 2130969640, 2130969642, 2130969643, 2130969788,
            2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969799, 2130969800};
    public static final int[] ATTRS_x7 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968665};
    /**
     * These twelve values repeat ATTRS_Q1 from its position 1 onward for eleven elements, so
     * position p here equals position p + 1 there for p from 0 to 10. Position 11 then holds
     * 2130969828, where ATTRS_Q1 has 2130968910.
     */
    public static final int[] ATTRS_y7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969828};
    public static final int[] ATTRS_z7 = {16842960, 2130968655, 2130968867, 2130968868, 2130968985, 2130969212,
            2130969421, 2130969470, 2130969612, 2130969829, 2130969831};
    public static final int[] ATTRS_A7 = {2130968871, 2130969526, 2130969527, 2130969528, 2130969529};
    public static final int[] ATTRS_B7 = {16842752, 16842970, 2130969456, 2130969459, 2130969765};
    public static final int[] ATTRS_C7 = {16842964, 2130968665, 2130968666};
    /**
     * Its single value, 16842948, is the first element of ATTRS_n1, ATTRS_o1, ATTRS_q1, ATTRS_V1
     * and ATTRS_Q4.
     */
    public static final int[] ATTRS_D7 = {16842948};
    /**
     * The last array in the class holds three ascending values, at positions 0 to 2.
     */
    public static final int[] ATTRS_E7 = {16842960, 16842994, 16842995};
}
