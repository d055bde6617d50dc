/*
 * Holds a fixed table of integer values as public static fields that other code reads through the
 * class name: first a long series of single int fields, then int arrays. The single values are
 * small, from 0x0 to 0x40, and many names share one value. Each array's elements have 0x0101 or
 * 0x7f03 as their upper 16 bits, and every non-empty array is in strictly ascending order. Nothing
 * here computes or checks anything: every field gets its value from its own initializer when the
 * class is first initialized, and no initializer reads another field, so their textual order
 * carries no dependency. Since no field is final, any code can reassign a single value or replace
 * or overwrite an array, and every later reader of the class sees that change.
 */
package app.resources3;

/**
 * Final, so it cannot be subclassed. With no declared constructor the compiler supplies a public
 * no-argument one, but since every member is static an instance holds no state, and readers go
 * straight to ResourceIds.field.
 */
public final class ResourceIds
  {
  /**
   * The single fields are listed in ascending order of name, uppercase before lowercase as in
   * plain character order, not in order of value. None is final, so none is a compile-time
   * constant: a caller reads the current field value at run time rather than having it copied into
   * its own class, and none of these can be a case label in a switch. Values are not unique to a
   * name: the 0x13 held here is also held by id_G1, id_F5, id_j3 and id_w6.
   */
  public static int   id_A0                               = 0x13;
  public static int   id_A1                               = 0xd;
  /**
   * A3 through I3 count 1 through 9 in step. The suffix-3 count then restarts, with L3 at 0 and M3
   * at 1, and restarts again further down.
   */
  public static int   id_A3                               = 0x1;
  public static int   id_A5                               = 0xe;
  /**
   * Starts the longest counting run in the class: A6 through Z6 hold 0x17 through 0x30, and a7
   * onward continue at 0x31. The 0x17 here also equals id_E0 and id_J5, so two fields being equal
   * says nothing about which field a value came from.
   */
  public static int   id_A6                               = 0x17;
  public static int   id_B0                               = 0x14;
  public static int   id_B1                               = 0xe;
  public static int   id_B3                               = 0x2;
  public static int   id_B5                               = 0xf;
  public static int   id_B6                               = 0x18;
  public static int   id_C0                               = 0x15;
  public static int   id_C1                               = 0xf;
  public static int   id_C3                               = 0x3;
  public static int   id_C5                               = 0x10;
  public static int   id_C6                               = 0x19;
  /**
   * The bare uppercase names form two short counts, D through J holding 0 to 6 and O through Z
   * holding 0 to 0xb. So id_D and id_O both equal zero, as do many suffixed fields such as id_E4,
   * id_X0 and id_z3.
   */
  public static int   id_D                                = 0x0;
  public static int   id_D0                               = 0x16;
  public static int   id_D1                               = 0x10;
  public static int   id_D3                               = 0x4;
  public static int   id_D5                               = 0x11;
  public static int   id_D6                               = 0x1a;
  public static int   id_E                                = 0x1;
  public static int   id_E0                               = 0x17;
  public static int   id_E1                               = 0x11;
  public static int   id_E3                               = 0x5;
  /**
   * E4 and H4 both hold 0, and the count then climbs from I4 at 1 to Q4 at 9.
   */
  public static int   id_E4                               = 0x0;
  public static int   id_E5                               = 0x12;
  public static int   id_E6                               = 0x1b;
  public static int   id_F                                = 0x2;
  public static int   id_F0                               = 0x18;
  public static int   id_F1                               = 0x12;
  public static int   id_F3                               = 0x6;
  public static int   id_F5                               = 0x13;
  public static int   id_F6                               = 0x1c;
  public static int   id_G                                = 0x3;
  public static int   id_G0                               = 0x19;
  public static int   id_G1                               = 0x13;
  public static int   id_G3                               = 0x7;
  public static int   id_G5                               = 0x14;
  public static int   id_G6                               = 0x1d;
  public static int   id_H                                = 0x4;
  public static int   id_H0                               = 0x1a;
  public static int   id_H3                               = 0x8;
  public static int   id_H4                               = 0x0;
  public static int   id_H5                               = 0x15;
  public static int   id_H6                               = 0x1e;
  public static int   id_I                                = 0x5;
  public static int   id_I0                               = 0x1b;
  /**
   * I1 and J1 hold 0 and 1, while A1 through G1 hold 0xd through 0x13. A shared digit suffix
   * therefore does not tie a field to one range of values.
   */
  public static int   id_I1                               = 0x0;
  public static int   id_I3                               = 0x9;
  public static int   id_I4                               = 0x1;
  public static int   id_I5                               = 0x16;
  public static int   id_I6                               = 0x1f;
  public static int   id_J                                = 0x6;
  public static int   id_J0                               = 0x1c;
  public static int   id_J1                               = 0x1;
  public static int   id_J4                               = 0x2;
  public static int   id_J5                               = 0x17;
  public static int   id_J6                               = 0x20;
  public static int   id_K0                               = 0x1d;
  public static int   id_K4                               = 0x3;
  public static int   id_K5                               = 0x18;
  public static int   id_K6                               = 0x21;
  public static int   id_L0                               = 0x1e;
  public static int   id_L3                               = 0x0;
  public static int   id_L4                               = 0x4;
  public static int   id_L5                               = 0x19;
  public static int   id_L6                               = 0x22;
  public static int   id_M0                               = 0x1f;
  public static int   id_M3                               = 0x1;
  public static int   id_M4                               = 0x5;
  public static int   id_M6                               = 0x23;
  public static int   id_N0                               = 0x20;
  public static int   id_N4                               = 0x6;
  public static int   id_N5                               = 0x0;
  public static int   id_N6                               = 0x24;
  public static int   id_O                                = 0x0;
  public static int   id_O0                               = 0x21;
  public static int   id_O3                               = 0x0;
  public static int   id_O4                               = 0x7;
  public static int   id_O5                               = 0x1;
  public static int   id_O6                               = 0x25;
  public static int   id_P                                = 0x1;
  public static int   id_P0                               = 0x22;
  public static int   id_P3                               = 0x1;
  public static int   id_P4                               = 0x8;
  public static int   id_P5                               = 0x2;
  public static int   id_P6                               = 0x26;
  public static int   id_Q                                = 0x2;
  public static int   id_Q0                               = 0x23;
  public static int   id_Q2                               = 0x0;
  public static int   id_Q4                               = 0x9;
  public static int   id_Q5                               = 0x3;
  public static int   id_Q6                               = 0x27;
  public static int   id_R                                = 0x3;
  public static int   id_R0                               = 0x24;
  public static int   id_R3                               = 0x0;
  public static int   id_R5                               = 0x4;
  public static int   id_R6                               = 0x28;
  public static int   id_S                                = 0x4;
  public static int   id_S0                               = 0x25;
  public static int   id_S2                               = 0x0;
  public static int   id_S3                               = 0x1;
  public static int   id_S5                               = 0x5;
  public static int   id_S6                               = 0x29;
  public static int   id_T                                = 0x5;
  /**
   * The suffix-0 run from id_A0 climbs by one per letter from 0x13 to 0x25 at id_S0 and resumes
   * here at 0x27, so no field in that run holds 0x26. There is no single id_W0 field (ids_W0
   * further down is an array), and X0 starts over at 0.
   */
  public static int   id_T0                               = 0x27;
  public static int   id_T2                               = 0x1;
  public static int   id_T5                               = 0x6;
  public static int   id_T6                               = 0x2a;
  public static int   id_U                                = 0x6;
  public static int   id_U0                               = 0x28;
  public static int   id_U2                               = 0x2;
  public static int   id_U3                               = 0x0;
  public static int   id_U5                               = 0x7;
  public static int   id_U6                               = 0x2b;
  public static int   id_V                                = 0x7;
  public static int   id_V0                               = 0x29;
  public static int   id_V2                               = 0x3;
  public static int   id_V3                               = 0x1;
  /**
   * V4 through Z4 restart at 0 and count to 4. Later a4 holds 2 and d4 through f4 hold 0, 1 and 2,
   * repeating values already taken by this run.
   */
  public static int   id_V4                               = 0x0;
  public static int   id_V5                               = 0x8;
  public static int   id_V6                               = 0x2c;
  public static int   id_W                                = 0x8;
  public static int   id_W1                               = 0x0;
  public static int   id_W2                               = 0x4;
  public static int   id_W3                               = 0x2;
  public static int   id_W4                               = 0x1;
  public static int   id_W5                               = 0x9;
  public static int   id_W6                               = 0x2d;
  public static int   id_X                                = 0x9;
  public static int   id_X0                               = 0x0;
  public static int   id_X1                               = 0x1;
  public static int   id_X2                               = 0x5;
  public static int   id_X4                               = 0x2;
  public static int   id_X5                               = 0xa;
  public static int   id_X6                               = 0x2e;
  public static int   id_Y                                = 0xa;
  public static int   id_Y0                               = 0x1;
  public static int   id_Y2                               = 0x6;
  public static int   id_Y3                               = 0x0;
  public static int   id_Y4                               = 0x3;
  /**
   * The uppercase suffix-5 count goes one at a time from id_N5 at 0 to id_X5 at 0xa, then steps by
   * two: Y5 is 0xc and Z5 is 0xe. The lowercase series from id_m5 counts 0 to 0xd at id_z5 with no
   * step.
   */
  public static int   id_Y5                               = 0xc;
  public static int   id_Y6                               = 0x2f;
  public static int   id_Z                                = 0xb;
  public static int   id_Z0                               = 0x2;
  public static int   id_Z1                               = 0x0;
  public static int   id_Z2                               = 0x7;
  public static int   id_Z3                               = 0x1;
  public static int   id_Z4                               = 0x4;
  public static int   id_Z5                               = 0xe;
  public static int   id_Z6                               = 0x30;
  /**
   * a0 through e0 hold 0xc through 0x10, the values just after the 0xb in id_Z, even though they
   * carry the 0 suffix.
   */
  public static int   id_a0                               = 0xc;
  public static int   id_a1                               = 0x3;
  public static int   id_a2                               = 0x1;
  public static int   id_a3                               = 0x8;
  public static int   id_a4                               = 0x2;
  public static int   id_a5                               = 0x5;
  public static int   id_a7                               = 0x31;
  public static int   id_b0                               = 0xd;
  public static int   id_b1                               = 0x4;
  public static int   id_b2                               = 0x2;
  public static int   id_b3                               = 0x9;
  public static int   id_b5                               = 0x6;
  /**
   * b6 and d6 both hold 0, and there is no single id_c6 field (ids_c6 further down is an array).
   * From d6 the count runs e6 at 1 through z6 at 0x16 without a gap.
   */
  public static int   id_b6                               = 0x0;
  public static int   id_b7                               = 0x32;
  public static int   id_c0                               = 0xe;
  public static int   id_c1                               = 0x5;
  public static int   id_c2                               = 0x3;
  public static int   id_c3                               = 0xa;
  public static int   id_c5                               = 0x7;
  public static int   id_c7                               = 0x33;
  public static int   id_d0                               = 0xf;
  public static int   id_d1                               = 0x6;
  public static int   id_d2                               = 0x4;
  public static int   id_d3                               = 0xb;
  public static int   id_d4                               = 0x0;
  public static int   id_d6                               = 0x0;
  public static int   id_d7                               = 0x34;
  public static int   id_e0                               = 0x10;
  public static int   id_e2                               = 0x5;
  public static int   id_e3                               = 0xc;
  public static int   id_e4                               = 0x1;
  public static int   id_e6                               = 0x1;
  public static int   id_e7                               = 0x35;
  public static int   id_f2                               = 0x6;
  public static int   id_f3                               = 0xd;
  public static int   id_f4                               = 0x2;
  public static int   id_f6                               = 0x2;
  public static int   id_f7                               = 0x36;
  /**
   * Lowercase suffix-1 fields restart several times. a1 through d1 hold 3 to 6, g1 and h1 hold 0
   * and 1, j1 through l1 hold 0 to 2, and n1 through z1 count 0 to 0xc.
   */
  public static int   id_g1                               = 0x0;
  public static int   id_g2                               = 0x7;
  public static int   id_g3                               = 0xe;
  public static int   id_g6                               = 0x3;
  /**
   * Jumps from id_f7 at 0x36 to 0x39, then counts by one to id_n7 at 0x40, the largest single
   * value in the class. No field holds 0x37 or 0x38.
   */
  public static int   id_g7                               = 0x39;
  public static int   id_h1                               = 0x1;
  public static int   id_h2                               = 0x8;
  public static int   id_h3                               = 0xf;
  public static int   id_h6                               = 0x4;
  public static int   id_h7                               = 0x3a;
  /**
   * Starts a second suffix-0 count, with i0 at 0 and j0 at 1, then k0 at 3 through z0 at 0x12.
   * Nothing in this count holds 2, and its values overlap those of X0 through Z0 and a0 through
   * e0.
   */
  public static int   id_i0                               = 0x0;
  public static int   id_i2                               = 0x9;
  public static int   id_i3                               = 0x10;
  public static int   id_i6                               = 0x5;
  public static int   id_i7                               = 0x3b;
  public static int   id_j0                               = 0x1;
  public static int   id_j1                               = 0x0;
  public static int   id_j2                               = 0xa;
  public static int   id_j3                               = 0x13;
  public static int   id_j6                               = 0x6;
  public static int   id_j7                               = 0x3c;
  public static int   id_k0                               = 0x3;
  public static int   id_k1                               = 0x1;
  public static int   id_k2                               = 0xb;
  public static int   id_k3                               = 0x14;
  public static int   id_k6                               = 0x7;
  public static int   id_k7                               = 0x3d;
  /**
   * Bare lowercase names also count: l through s hold 0 to 7, and v and w hold 0 and 1.
   */
  public static int   id_l                                = 0x0;
  public static int   id_l0                               = 0x4;
  public static int   id_l1                               = 0x2;
  public static int   id_l2                               = 0xc;
  public static int   id_l6                               = 0x8;
  public static int   id_l7                               = 0x3e;
  public static int   id_m                                = 0x1;
  public static int   id_m0                               = 0x5;
  public static int   id_m2                               = 0xf;
  public static int   id_m3                               = 0x0;
  public static int   id_m5                               = 0x0;
  public static int   id_m6                               = 0x9;
  public static int   id_m7                               = 0x3f;
  public static int   id_n                                = 0x2;
  public static int   id_n0                               = 0x6;
  public static int   id_n1                               = 0x0;
  public static int   id_n2                               = 0x10;
  public static int   id_n3                               = 0x1;
  public static int   id_n5                               = 0x1;
  public static int   id_n6                               = 0xa;
  public static int   id_n7                               = 0x40;
  public static int   id_o                                = 0x3;
  public static int   id_o0                               = 0x7;
  public static int   id_o1                               = 0x1;
  public static int   id_o3                               = 0x2;
  public static int   id_o5                               = 0x2;
  public static int   id_o6                               = 0xb;
  public static int   id_p                                = 0x4;
  public static int   id_p0                               = 0x8;
  public static int   id_p1                               = 0x2;
  public static int   id_p2                               = 0x0;
  public static int   id_p5                               = 0x3;
  public static int   id_p6                               = 0xc;
  /**
   * p7, q7 and r7 hold 0, 1 and 2, far below the 0x31 to 0x40 held by a7 through n7. Values under
   * one suffix are not confined to a single range.
   */
  public static int   id_p7                               = 0x0;
  public static int   id_q                                = 0x5;
  public static int   id_q0                               = 0x9;
  public static int   id_q1                               = 0x3;
  public static int   id_q3                               = 0x1;
  public static int   id_q5                               = 0x4;
  public static int   id_q6                               = 0xd;
  public static int   id_q7                               = 0x1;
  public static int   id_r                                = 0x6;
  public static int   id_r0                               = 0xa;
  public static int   id_r1                               = 0x4;
  /**
   * Lowercase suffix-2 fields restart twice. a2 through l2 count 1 to 0xc, then m2 and n2 hold 0xf
   * and 0x10. After that p2 is 0, r2 and s2 are 9 and 0xa, and w2 through y2 restart at 0.
   */
  public static int   id_r2                               = 0x9;
  public static int   id_r3                               = 0x2;
  public static int   id_r5                               = 0x5;
  public static int   id_r6                               = 0xe;
  public static int   id_r7                               = 0x2;
  public static int   id_s                                = 0x7;
  public static int   id_s0                               = 0xb;
  public static int   id_s1                               = 0x5;
  public static int   id_s2                               = 0xa;
  public static int   id_s3                               = 0x3;
  public static int   id_s5                               = 0x6;
  public static int   id_s6                               = 0xf;
  public static int   id_t0                               = 0xc;
  public static int   id_t1                               = 0x6;
  public static int   id_t3                               = 0x4;
  public static int   id_t5                               = 0x7;
  public static int   id_t6                               = 0x10;
  public static int   id_u0                               = 0xd;
  public static int   id_u1                               = 0x7;
  /**
   * Between t3 at 4 and u3 at 6, no lowercase suffix-3 field holds 5. Earlier in the same series,
   * q3 and r3 repeat the 1 and 2 already held by n3 and o3.
   */
  public static int   id_u3                               = 0x6;
  public static int   id_u5                               = 0x8;
  public static int   id_u6                               = 0x11;
  public static int   id_v                                = 0x0;
  public static int   id_v0                               = 0xe;
  public static int   id_v1                               = 0x8;
  public static int   id_v3                               = 0x7;
  public static int   id_v5                               = 0x9;
  public static int   id_v6                               = 0x12;
  public static int   id_w                                = 0x1;
  public static int   id_w0                               = 0xf;
  public static int   id_w1                               = 0x9;
  public static int   id_w2                               = 0x0;
  public static int   id_w3                               = 0x8;
  public static int   id_w5                               = 0xa;
  public static int   id_w6                               = 0x13;
  public static int   id_x0                               = 0x10;
  public static int   id_x1                               = 0xa;
  public static int   id_x2                               = 0x1;
  public static int   id_x3                               = 0x9;
  public static int   id_x5                               = 0xb;
  public static int   id_x6                               = 0x14;
  public static int   id_y0                               = 0x11;
  public static int   id_y1                               = 0xb;
  public static int   id_y2                               = 0x2;
  public static int   id_y4                               = 0x0;
  public static int   id_y5                               = 0xc;
  public static int   id_y6                               = 0x15;
  public static int   id_z0                               = 0x12;
  public static int   id_z1                               = 0xc;
  public static int   id_z3                               = 0x0;
  public static int   id_z5                               = 0xd;
  public static int   id_z6                               = 0x16;

  /**
   * Twenty-nine values, all with upper bits 0x7f03. Like every non-empty array in the class it is
   * strictly ascending, so no value repeats within it; new entries should keep that order. The
   * field is static and not final, so the array reference can be replaced and its elements
   * overwritten, and every reader sees either change. Five of these values reappear in ids_e, and
   * ten, including the unbroken run 0x7f030108 to 0x7f03010d, reappear in ids_s7.
   */
  public static int[] ids_a =
    {
      0x7f030046, 0x7f03004d, 0x7f03004e, 0x7f030108, 0x7f030109, 0x7f03010a, 0x7f03010b, 0x7f03010c, 0x7f03010d, 0x7f030138, 0x7f03014c, 0x7f03014d,
      0x7f030168, 0x7f0301cb, 0x7f0301d2, 0x7f0301d9, 0x7f0301da, 0x7f0301dd, 0x7f0301f0, 0x7f030205, 0x7f03027f, 0x7f03030e, 0x7f03035c, 0x7f030363,
      0x7f030364, 0x7f0303fc, 0x7f030400, 0x7f030470, 0x7f03047d,
    };

  /**
   * Holds one element, 0x010100b3, which is also the first element of ids_R1 and ids_K2. Each
   * initializer creates its own array object, so writing ids_b[0] leaves those arrays unchanged.
   */
  public static int[] ids_b =
    {
      0x010100b3,
    };

  /**
   * Holds only 0x0101013f. That value also opens ids_g0 and appears inside ids_M1, ids_N1, ids_P1,
   * ids_c6 and ids_t7. Any index other than 0 throws ArrayIndexOutOfBoundsException.
   */
  public static int[] ids_c =
    {
      0x0101013f,
    };

  /**
   * Empty, with length 0: a for-each loop over it runs no iterations, and reading ids_d[0] throws
   * ArrayIndexOutOfBoundsException. The {} initializer still creates a new array object, so the
   * field is not null.
   */
  public static int[] ids_d = {};

  /**
   * Six values, all in ids_a except 0x7f0300e0, so this array is not a subset of ids_a.
   */
  public static int[] ids_e =
    {
      0x7f030046, 0x7f03004d, 0x7f0300e0, 0x7f0301cb, 0x7f030400, 0x7f03047d,
    };

  public static int[] ids_f =
    {
      0x7f03017e, 0x7f0301f6,
    };

  /**
   * One value with upper bits 0x0101 followed by seven with 0x7f03. Ascending order puts every
   * 0x0101 value ahead of every 0x7f03 value in each array that mixes both. 0x010100f2 is shared
   * with ids_k5 and ids_A7.
   */
  public static int[] ids_g =
    {
      0x010100f2, 0x7f030086, 0x7f030087, 0x7f030271, 0x7f030272, 0x7f030301, 0x7f0303d2, 0x7f0303d4,
    };

  /**
   * Same six values in the same order as ids_f5, but the two initializers create separate arrays.
   * ids_h == ids_f5 is false, java.util.Arrays.equals(ids_h, ids_f5) is true, and a write to one
   * is not seen through the other.
   */
  public static int[] ids_h =
    {
      0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d,
    };

  /**
   * Its second value, 0x01010199, is also the first element of ids_j and the only element of
   * ids_g5.
   */
  public static int[] ids_i =
    {
      0x010100d0, 0x01010199,
    };

  public static int[] ids_j =
    {
      0x01010199, 0x01010449, 0x0101044a, 0x0101044b,
    };

  /**
   * Three values with upper bits 0x0101, then five with 0x7f03. 0x010100d4 also leads ids_R2,
   * ids_r4 and ids_y7. 0x7f030168 recurs in ids_a, ids_L, ids_U1, ids_Y1, ids_R2, ids_p4, ids_r4
   * and ids_U4.
   */
  public static int[] ids_k =
    {
      0x010100d4, 0x0101048f, 0x01010540, 0x7f030168, 0x7f03017f, 0x7f030267, 0x7f030268, 0x7f0303f5,
    };

  /**
   * Four values between 0x7f0303ef and 0x7f0303f3. 0x7f0303f1 is not among them, though ids_J3
   * holds it.
   */
  public static int[] ids_t =
    {
      0x7f0303ef, 0x7f0303f0, 0x7f0303f2, 0x7f0303f3,
    };

  public static int[] ids_u =
    {
      0x7f030263, 0x7f030264,
    };

  /**
   * ids_x and the next array, ids_y, have the same shape, one 0x0101 value then three 0x7f03
   * values, but share no value.
   */
  public static int[] ids_x =
    {
      0x01010119, 0x7f0303e6, 0x7f03046e, 0x7f03046f,
    };

  /**
   * 0x01010142 here also appears in ids_i5.
   */
  public static int[] ids_y =
    {
      0x01010142, 0x7f03046a, 0x7f03046b, 0x7f03046c,
    };

  /**
   * Seven values, all with upper bits 0x0101. Its first, 0x01010034, also leads ids_A, ids_h0,
   * ids_X3, ids_o7 and ids_t7.
   */
  public static int[] ids_z =
    {
      0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393,
    };

  /**
   * Twenty-two values. They include 0x7f0301b5, 0x7f0301be, 0x7f03042c and 0x7f030451, the four
   * values that close ids_M5, and 0x7f03026a, which ids_T3 and ids_X3 end with.
   */
  public static int[] ids_A =
    {
      0x01010034, 0x7f030040, 0x7f030041, 0x7f030042, 0x7f030043, 0x7f030044, 0x7f030155, 0x7f030156, 0x7f030157, 0x7f030158, 0x7f03015a, 0x7f03015b,
      0x7f03015c, 0x7f03015d, 0x7f03016b, 0x7f030197, 0x7f0301b5, 0x7f0301be, 0x7f03021c, 0x7f03026a, 0x7f03042c, 0x7f030451,
    };

  /**
   * A long list that opens with two 0x0101 values, followed by a 0x7f03 sequence with gaps.
   * 0x7f03000f is not here but ids_h4 holds it. Of 0x7f030023 to 0x7f030025, which this array also
   * leaves out, ids_h4 and ids_U4 hold all three between them.
   */
  public static int[] ids_B =
    {
      0x01010057, 0x010100ae, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b,
      0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
      0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030020,
      0x7f030021, 0x7f030022, 0x7f030026, 0x7f03002a, 0x7f03002b, 0x7f03002c, 0x7f03002d, 0x7f03003c, 0x7f03006c, 0x7f03007f,
      0x7f030080, 0x7f030081, 0x7f030082, 0x7f030083, 0x7f030089, 0x7f03008a, 0x7f0300a9, 0x7f0300b2, 0x7f0300e8, 0x7f0300e9,
      0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed, 0x7f0300ee, 0x7f0300f5, 0x7f0300f6, 0x7f0300fd, 0x7f030117, 0x7f030149,
      0x7f03014a, 0x7f03014b, 0x7f03014e, 0x7f030150, 0x7f03015f, 0x7f030160, 0x7f030162, 0x7f030163, 0x7f030164, 0x7f0301d9,
      0x7f0301ea, 0x7f03026d, 0x7f03026e, 0x7f03026f, 0x7f030270, 0x7f030273, 0x7f030274, 0x7f030275, 0x7f030276, 0x7f030277,
      0x7f030278, 0x7f030279, 0x7f03027a, 0x7f03027b, 0x7f030345, 0x7f030346, 0x7f030347, 0x7f03035b, 0x7f03035d, 0x7f030370,
      0x7f030373, 0x7f030374, 0x7f030375, 0x7f0303b5, 0x7f0303b6, 0x7f0303b8, 0x7f0303b9, 0x7f0303de, 0x7f0303df, 0x7f03040a,
      0x7f030437, 0x7f030439, 0x7f03043a, 0x7f03043b, 0x7f03043d, 0x7f03043e, 0x7f03043f, 0x7f030440, 0x7f030449, 0x7f03044a,
      0x7f03047f, 0x7f030480, 0x7f030481, 0x7f030482, 0x7f0304a2, 0x7f0304bb, 0x7f0304bc, 0x7f0304bd, 0x7f0304be, 0x7f0304bf,
      0x7f0304c0, 0x7f0304c1, 0x7f0304c2, 0x7f0304c3, 0x7f0304c4,
    };

  public static int[] ids_C =
    {
      0x7f030047, 0x7f030051, 0x7f030053, 0x7f0301db, 0x7f0302b3, 0x7f030330, 0x7f0304a1,
    };

  /**
   * 0x7f03048b is the only value this array shares with ids_S4. The neighbouring 0x7f03048e here
   * is not in ids_S4, which has 0x7f03048f instead.
   */
  public static int[] ids_K =
    {
      0x01010139, 0x7f0301d0, 0x7f0301f1, 0x7f0302c5, 0x7f0303c8, 0x7f0303cb, 0x7f03048b, 0x7f03048e, 0x7f030490,
    };

  /**
   * Eleven values. The last three, 0x7f03033e, 0x7f030340 and 0x7f030341, are the first three of
   * ids_C2, and ids_N holds all four of ids_C2's values.
   */
  public static int[] ids_L =
    {
      0x7f03004f, 0x7f030168, 0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f0301d3, 0x7f03033e, 0x7f030340, 0x7f030341,
    };

  public static int[] ids_M =
    {
      0x7f030200,
    };

  /**
   * Eighteen values: two with upper bits 0x0101, then 0x7f03004f and a run from 0x7f03005a to
   * 0x7f030062. That run leaves out 0x7f03005f, which is the single element of ids_D4.
   */
  public static int[] ids_N =
    {
      0x0101011f, 0x01010440, 0x7f03004f, 0x7f03005a, 0x7f03005b, 0x7f03005c, 0x7f03005d, 0x7f03005e, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f0301c4,
      0x7f03033e, 0x7f030340, 0x7f030341, 0x7f030344, 0x7f0303c1, 0x7f0303c4,
    };

  public static int[] ids_f0 =
    {
      0x7f03002e,
    };

  /**
   * Thirteen values. Its entries from 0x7f03010e to 0x7f030114 leave out 0x7f030110 and
   * 0x7f030113, both of which ids_R4 includes.
   */
  public static int[] ids_g0 =
    {
      0x0101013f, 0x01010140, 0x7f030093, 0x7f030094, 0x7f030095, 0x7f030097, 0x7f030098, 0x7f030099, 0x7f03010e, 0x7f03010f, 0x7f030111, 0x7f030112, 0x7f030114,
    };

  /**
   * Written one value per line, 42 values in all. The layout and the missing trailing comma change
   * nothing: a Java array initializer may end with or without a comma, and the comma never adds an
   * element.
   */
  public static int[] ids_h0 =
    {
      0x01010034,
      0x01010095,
      0x01010098,
      0x010100ab,
      0x0101011f,
      0x0101014f,
      0x010101e5,
      0x7f0300ac,
      0x7f0300ad,
      0x7f0300b0,
      0x7f0300b1,
      0x7f0300b3,
      0x7f0300b4,
      0x7f0300b5,
      0x7f0300b7,
      0x7f0300b8,
      0x7f0300b9,
      0x7f0300ba,
      0x7f0300bb,
      0x7f0300bc,
      0x7f0300bd,
      0x7f0300c2,
      0x7f0300c3,
      0x7f0300c4,
      0x7f0300c6,
      0x7f0300d9,
      0x7f0300da,
      0x7f0300db,
      0x7f0300dc,
      0x7f0300dd,
      0x7f0300de,
      0x7f0300df,
      0x7f030176,
      0x7f0301d1,
      0x7f0301de,
      0x7f0301e2,
      0x7f030381,
      0x7f0303c1,
      0x7f0303c4,
      0x7f0303ce,
      0x7f03044b,
      0x7f030457
    };

  /**
   * Shares 0x7f0303bd and 0x7f0303d6 with the three-value ids_l3. The remaining value of ids_l3,
   * 0x7f0300aa, sits just below this array's first value, 0x7f0300ab.
   */
  public static int[] ids_W0 =
    {
      0x7f0300ab, 0x7f0300be, 0x7f0300bf, 0x7f0300c0, 0x7f0303bd, 0x7f0303d5, 0x7f0303d6,
    };

  public static int[] ids_e1 =
    {
      0x7f0301f2, 0x7f0301f4, 0x7f0301f5,
    };

  public static int[] ids_f1 =
    {
      0x7f0300d5, 0x7f0300d8,
    };

  /**
   * 0x7f0302aa here is also the single value of ids_x4.
   */
  public static int[] ids_i1 =
    {
      0x7f0300d6, 0x7f0302aa, 0x7f0303be,
    };

  /**
   * Twenty values. The 0x7f030470 near its end is also held by ids_a and ids_s7.
   */
  public static int[] ids_m1 =
    {
      0x7f0300e4, 0x7f0300e5, 0x7f030115, 0x7f030181, 0x7f030182, 0x7f030183, 0x7f030184, 0x7f030185, 0x7f030186, 0x7f030187, 0x7f03018a, 0x7f0301c0,
      0x7f0302b6, 0x7f0303b0, 0x7f0303b2, 0x7f0303f6, 0x7f030470, 0x7f030472, 0x7f030473, 0x7f03047e,
    };

  public static int[] ids_H1 =
    {
      0x7f030224, 0x7f030225,
    };

  /**
   * Its first value, 0x010101a5, also opens the two-element ids_A2.
   */
  public static int[] ids_K1 =
    {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f03002f, 0x7f030218,
    };

  /**
   * 0x7f03008c here is also the first value of both ids_K3 and ids_N3.
   */
  public static int[] ids_L1 =
    {
      0x01010107, 0x7f030084, 0x7f03008c, 0x7f03008d,
    };

  /**
   * One of four long, closely matching lists, with ids_N1, ids_P1 and ids_I2, built around values
   * from 0x7f030226 to 0x7f030253. This one holds that run in full. ids_P1 lacks 0x7f030238 and
   * 0x7f03024f, and ids_I2 lacks 0x7f030248, so membership must be checked per array. None of the
   * four holds 0x7f030254, which appears in ids_R1. This array has 124 elements.
   */
  public static int[] ids_M1 =
    {
      0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
      0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5,
      0x010103b6, 0x010103fa, 0x01010440, 0x7f030032, 0x7f030033, 0x7f030055, 0x7f030056, 0x7f030057, 0x7f0300a5, 0x7f030103, 0x7f030104, 0x7f030154,
      0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f0301a4, 0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac,
      0x7f0301ad, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301c7, 0x7f030226, 0x7f030227, 0x7f030228, 0x7f030229, 0x7f03022a,
      0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f030233, 0x7f030234, 0x7f030235, 0x7f030236,
      0x7f030237, 0x7f030238, 0x7f030239, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242,
      0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f03024e,
      0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030255, 0x7f030256, 0x7f030257, 0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b,
      0x7f03025c, 0x7f03025d, 0x7f030261, 0x7f030265, 0x7f0302ee, 0x7f0302ef, 0x7f03034d, 0x7f030354, 0x7f030359, 0x7f03036a, 0x7f03036b, 0x7f03036c,
      0x7f030493, 0x7f030495, 0x7f030497, 0x7f0304a7,
    };

  /**
   * Unlike ids_M1 it keeps 0x010100d5 to 0x010100d9 and 0x0101053b and 0x0101053c. It also has
   * 0x7f030262 between 0x7f030261 and 0x7f030265, which ids_M1, ids_P1 and ids_I2 all skip.
   */
  public static int[] ids_N1 =
    {
      0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8,
      0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
      0x0101053c, 0x7f030055, 0x7f030056, 0x7f030057, 0x7f0300a5, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce, 0x7f030100, 0x7f030103,
      0x7f030104, 0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f0301a4, 0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa, 0x7f0301ab,
      0x7f0301ac, 0x7f0301ad, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301c7, 0x7f03021e, 0x7f030226, 0x7f030227, 0x7f030228,
      0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f030233, 0x7f030234,
      0x7f030235, 0x7f030236, 0x7f030237, 0x7f030238, 0x7f030239, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240,
      0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c,
      0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030255, 0x7f030256, 0x7f030257, 0x7f030258, 0x7f030259,
      0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d, 0x7f030261, 0x7f030262, 0x7f030265,
    };

  public static int[] ids_O1 =
    {
      0x7f030106, 0x7f030358,
    };

  /**
   * Alone among the four related lists, it includes 0x010101b5 and 0x010101b6 and, among its
   * 0x7f03 values, 0x7f0300ff and 0x7f030148.
   */
  public static int[] ids_P1 =
    {
      0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
      0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
      0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f030032, 0x7f030033, 0x7f030055, 0x7f030056, 0x7f030057, 0x7f0300a5, 0x7f0300ff,
      0x7f030103, 0x7f030104, 0x7f030148, 0x7f030154, 0x7f0301a1, 0x7f0301a2, 0x7f0301a3, 0x7f0301a4, 0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f0301a8,
      0x7f0301a9, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ad, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301c7, 0x7f030226,
      0x7f030227, 0x7f030228, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231, 0x7f030232,
      0x7f030233, 0x7f030234, 0x7f030235, 0x7f030236, 0x7f030237, 0x7f030239, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f,
      0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a, 0x7f03024b,
      0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f030250, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030255, 0x7f030256, 0x7f030257, 0x7f030258, 0x7f030259,
      0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d, 0x7f030261, 0x7f030265, 0x7f0302ee, 0x7f0302ef, 0x7f03034d, 0x7f030354, 0x7f030359, 0x7f03036c,
      0x7f030495, 0x7f030497,
    };

  public static int[] ids_Q1 =
    {
      0x7f030217, 0x7f0303f4,
    };

  /**
   * Shares 0x010100b3 with ids_b and ids_K2. It holds 0x7f030254, 0x7f03025e and 0x7f030260 next
   * to values from the ids_M1 family's run.
   */
  public static int[] ids_R1 =
    {
      0x010100b3, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030254, 0x7f03025e, 0x7f030260,
    };

  /**
   * Eleven values: 0x7f03003a, then 0x7f030132 to 0x7f03013b without 0x7f030138 (ids_a holds it),
   * then 0x7f0302c3.
   */
  public static int[] ids_S1 =
    {
      0x7f03003a, 0x7f030132, 0x7f030133, 0x7f030134, 0x7f030135, 0x7f030136, 0x7f030137, 0x7f030139, 0x7f03013a, 0x7f03013b, 0x7f0302c3,
    };

  public static int[] ids_T1 =
    {
      0x7f030038, 0x7f030039, 0x7f030054, 0x7f0300e7, 0x7f030159, 0x7f0301c3, 0x7f0303dd, 0x7f03045e,
    };

  public static int[] ids_U1 =
    {
      0x7f0300e3, 0x7f030168, 0x7f030188, 0x7f0301d1, 0x7f0303ce, 0x7f0303d3,
    };

  /**
   * Its first value is the whole of ids_o2, yet the two are independent arrays, so changing
   * ids_o2[0] does not change ids_V1[0].
   */
  public static int[] ids_V1 =
    {
      0x7f030058, 0x7f030059,
    };

  /**
   * Seventeen values. Like several other lists, it holds the pair 0x7f0303c1, 0x7f0303c4 that
   * makes up ids_Q3, and the adjacent pair 0x7f03004f, 0x7f030050.
   */
  public static int[] ids_Y1 =
    {
      0x0101000e, 0x7f03004f, 0x7f030050, 0x7f030068, 0x7f030168, 0x7f030176, 0x7f030190, 0x7f030191, 0x7f0301d1, 0x7f0301dc, 0x7f0302b5, 0x7f030362,
      0x7f030381, 0x7f0303c1, 0x7f0303c4, 0x7f0303ce, 0x7f03049e,
    };

  public static int[] ids_o2 =
    {
      0x7f030058,
    };

  /**
   * Holds the complete run 0x7f030198 to 0x7f03019f, eight values, between 0x010100af and two
   * later 0x7f03 values.
   */
  public static int[] ids_q2 =
    {
      0x010100af, 0x7f030198, 0x7f030199, 0x7f03019a, 0x7f03019b, 0x7f03019c, 0x7f03019d, 0x7f03019e, 0x7f03019f, 0x7f03020e, 0x7f03026b,
    };

  /**
   * Seven consecutive values, 0x7f0301b6 to 0x7f0301bc, with no gap. ids_u2 holds the neighbours
   * 0x7f0301b4 and 0x7f0301bd to 0x7f0301bf but none of these seven.
   */
  public static int[] ids_t2 =
    {
      0x7f0301b6, 0x7f0301b7, 0x7f0301b8, 0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc,
    };

  public static int[] ids_u2 =
    {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0301b4, 0x7f0301bd, 0x7f0301be, 0x7f0301bf, 0x7f03049c
    };

  public static int[] ids_v2 =
    {
      0x01010109, 0x01010200, 0x7f0301c1,
    };

  /**
   * Twelve values, all with upper bits 0x0101.
   */
  public static int[] ids_z2 =
    {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

  public static int[] ids_A2 =
    {
      0x010101a5, 0x01010514
    };

  public static int[] ids_B2 =
    {
      0x7f030031, 0x7f030064, 0x7f03007e, 0x7f030116, 0x7f03012b, 0x7f0301eb, 0x7f0301ec, 0x7f0301ed, 0x7f0301ee, 0x7f03033c, 0x7f03038f, 0x7f030391,
      0x7f0303a8, 0x7f0304a9,
    };

  public static int[] ids_C2 =
    {
      0x7f03033e, 0x7f030340, 0x7f030341, 0x7f030344,
    };

  /**
   * Nineteen values. It holds the full run 0x0101031f to 0x01010328, while ids_E2 and ids_G2 skip
   * 0x01010320 and 0x01010321. ids_u7 equals this array's entries from 0x01010320 through
   * 0x01010440, followed by 0x7f030493, which this array also holds.
   */
  public static int[] ids_D2 =
    {
      0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440,
      0x7f030131, 0x7f0301c2, 0x7f0302ee, 0x7f0302f0, 0x7f030493, 0x7f030495, 0x7f030497,
    };

  /**
   * Same length as ids_G2, 21, and equal to it in the first 16 positions. They differ only at the
   * end: this array runs 0x7f0304ab to 0x7f0304af, while ids_G2 runs 0x7f0304aa to 0x7f0304ae. So
   * index 16 gives 0x7f0304ab here and 0x7f0304aa there.
   */
  public static int[] ids_E2 =
    {
      0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f030131, 0x7f0301c2,
      0x7f0302ee, 0x7f0302f0, 0x7f030495, 0x7f030497, 0x7f0304ab, 0x7f0304ac, 0x7f0304ad, 0x7f0304ae, 0x7f0304af
    };

  /**
   * Twelve values, including 0x7f030131 and 0x7f0301c2, which recur in ids_D2, ids_E2 and ids_G2,
   * and the unbroken run 0x7f03034f to 0x7f030352.
   */
  public static int[] ids_F2 =
    {
      0x7f030131, 0x7f030154, 0x7f0301c2, 0x7f030215, 0x7f0302f0, 0x7f03034d, 0x7f03034f, 0x7f030350, 0x7f030351, 0x7f030352, 0x7f0303d7, 0x7f030495,
    };

  /**
   * Differs from ids_E2 only in its last five places. Index 20, the last, holds 0x7f0304ae here
   * and 0x7f0304af there.
   */
  public static int[] ids_G2 =
    {
      0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f030131, 0x7f0301c2,
      0x7f0302ee, 0x7f0302f0, 0x7f030495, 0x7f030497, 0x7f0304aa, 0x7f0304ab, 0x7f0304ac, 0x7f0304ad, 0x7f0304ae,
    };

  public static int[] ids_H2 =
    {
      0x7f0301c2, 0x7f0302f0, 0x7f0302f1, 0x7f0302f2, 0x7f030332, 0x7f030334, 0x7f030335, 0x7f030499, 0x7f03049a, 0x7f03049b, 0x7f0304a4, 0x7f0304a5,
      0x7f0304a6,
    };

  /**
   * Ends with 0x7f0302b4, 0x7f0302b9, 0x7f0302c4 and 0x7f0302c8, which none of ids_M1, ids_N1 and
   * ids_P1 contains. It starts without 0x010100d0 and 0x010100dc, which ids_M1 and ids_P1 both
   * hold.
   */
  public static int[] ids_I2 =
    {
      0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f030055, 0x7f030056, 0x7f030057,
      0x7f0300a5, 0x7f030103, 0x7f030104, 0x7f0301c7, 0x7f030226, 0x7f030227, 0x7f030228, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d,
      0x7f03022e, 0x7f03022f, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f030233, 0x7f030234, 0x7f030235, 0x7f030236, 0x7f030237, 0x7f030238, 0x7f030239,
      0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030241, 0x7f030242, 0x7f030243, 0x7f030244, 0x7f030245,
      0x7f030246, 0x7f030247, 0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030252,
      0x7f030253, 0x7f030255, 0x7f030256, 0x7f030257, 0x7f030258, 0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025c, 0x7f03025d, 0x7f030261, 0x7f030265,
      0x7f0302b4, 0x7f0302b9, 0x7f0302c4, 0x7f0302c8
    };

  /**
   * 0x010100c4 sits at index 1 rather than first, because 0x010100af sorts below it.
   */
  public static int[] ids_J2 =
    {
      0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f03014d, 0x7f03014f, 0x7f0302bf, 0x7f0303cc
    };

  public static int[] ids_K2 =
    {
      0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };

  public static int[] ids_L2 =
    {
      0x7f0301ef, 0x7f0301f3
    };

  public static int[] ids_M2 =
    {
      0x010102ac, 0x010102ad
    };

  /**
   * Four consecutive values, 0x7f030048 to 0x7f03004b. ids_O2, ids_j4, ids_o4 and ids_T4 are
   * likewise gap-free runs, of five, six, three and three values.
   */
  public static int[] ids_N2 =
    {
      0x7f030048, 0x7f030049, 0x7f03004a, 0x7f03004b
    };

  public static int[] ids_O2 =
    {
      0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296, 0x7f030297
    };

  /**
   * Its single value, 0x01010220, also sits in ids_F4.
   */
  public static int[] ids_P2 =
    {
      0x01010220
    };

  /**
   * Twenty-one values. They include 0x010101b7 to 0x010101ba, the same four that open ids_y3, and
   * end with 0x7f0303f7 and 0x7f0303f8, as ids_J3 and ids_R4 do.
   */
  public static int[] ids_R2 =
    {
      0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f03004f, 0x7f030050, 0x7f03011e, 0x7f030168, 0x7f0301dd,
      0x7f0301df, 0x7f0301e0, 0x7f0301e1, 0x7f0301e3, 0x7f0301e4, 0x7f030381, 0x7f0303c1, 0x7f0303c4, 0x7f0303f7, 0x7f0303f8
    };

  public static int[] ids_l3 =
    {
      0x7f0300aa, 0x7f0303bd, 0x7f0303d6
    };

  /**
   * Ten values. Its last three, 0x7f0304de to 0x7f0304e0, are the highest values stored in any
   * array in the class.
   */
  public static int[] ids_p3 =
    {
      0x0101020d, 0x7f03013d, 0x7f03013e, 0x7f03013f, 0x7f030140, 0x7f030313, 0x7f030372, 0x7f0304de, 0x7f0304df,
      0x7f0304e0
    };

  public static int[] ids_y3 =
    {
      0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0301fe, 0x7f030207, 0x7f030208, 0x7f03020f, 0x7f030210, 0x7f030214
    };

  public static int[] ids_J3 =
    {
      0x010101e5, 0x7f030096, 0x7f0300ac, 0x7f0300ae, 0x7f0300af, 0x7f0300b0, 0x7f030381, 0x7f0303c1, 0x7f0303c4, 0x7f0303f1, 0x7f0303f7, 0x7f0303f8
    };

  /**
   * Identical to ids_N3 in content and order but a separate array object. Its last value,
   * 0x7f03049f, is also the single element of ids_j5.
   */
  public static int[] ids_K3 =
    {
      0x7f03008c, 0x7f03049f
    };

  public static int[] ids_N3 =
    {
      0x7f03008c, 0x7f03049f
    };

  /**
   * This pair also appears, adjacent and in the same order, in ids_N, ids_h0, ids_Y1, ids_R2,
   * ids_J3, ids_r4, ids_R4 and ids_c6.
   */
  public static int[] ids_Q3 =
    {
      0x7f0303c1, 0x7f0303c4
    };

  /**
   * Shares its last two values, 0x0101057f and 0x7f03026a, with ids_X3. The first value differs:
   * 0x010104b6 here against 0x01010034 there.
   */
  public static int[] ids_T3 =
    {
      0x010104b6, 0x0101057f, 0x7f03026a
    };

  public static int[] ids_X3 =
    {
      0x01010034, 0x0101057f, 0x7f03026a
    };

  public static int[] ids_b4 =
    {
      0x7f0300d7, 0x7f030216
    };

  public static int[] ids_c4 =
    {
      0x7f03030d, 0x7f0303fd, 0x7f030471
    };

  /**
   * Six values, all with upper bits 0x0101. ids_h4 holds five of them but has 0x010101e1 rather
   * than this array's 0x010101e0.
   */
  public static int[] ids_g4 =
    {
      0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0,
    };

  /**
   * Twenty-three values, including the unbroken run 0x010101e1 to 0x010101e5 and 0x7f03000f, the
   * one value between 0x7f03000e and 0x7f030010 that ids_B leaves out.
   */
  public static int[] ids_h4 =
    {
      0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
      0x0101026f, 0x7f03000f, 0x7f030023, 0x7f030025, 0x7f030030, 0x7f030107, 0x7f0301e3, 0x7f0301e4, 0x7f030331, 0x7f0303c9, 0x7f030484
    };

  /**
   * After 0x010100ae, the values 0x0101012c to 0x01010131 form an unbroken run of six.
   */
  public static int[] ids_i4 =
    {
      0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f030361, 0x7f0303fa
    };

  public static int[] ids_j4 =
    {
      0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2
    };

  public static int[] ids_k4 =
    {
      0x7f030032, 0x7f030033, 0x7f030154, 0x7f0302ed, 0x7f0302ef, 0x7f03034d, 0x7f03036a, 0x7f03036b, 0x7f03036c, 0x7f030495
    };

  public static int[] ids_l4 =
    {
      0x7f030333, 0x7f030336
    };

  public static int[] ids_m4 =
    {
      0x7f030036, 0x7f03012c, 0x7f03021e, 0x7f0302d7, 0x7f0302ee, 0x7f0303cf
    };

  public static int[] ids_n4 =
    {
      0x7f030142, 0x7f03021f
    };

  public static int[] ids_o4 =
    {
      0x7f030428, 0x7f030429, 0x7f03042a
    };

  /**
   * Shares 0x7f030168, 0x7f0301fd, 0x7f030202, 0x7f030203, 0x7f030214 and 0x7f0302c0 with ids_r4.
   * It does not share 0x7f03004f, 0x7f030206, 0x7f030212, 0x7f030213 or 0x7f03021b.
   */
  public static int[] ids_p4 =
    {
      0x7f03004f, 0x7f030168, 0x7f0301fd, 0x7f030202, 0x7f030203, 0x7f030206, 0x7f030212, 0x7f030213, 0x7f030214, 0x7f03021b, 0x7f0302c0
    };

  public static int[] ids_q4 =
    {
      0x7f0301ca, 0x7f0302c1
    };

  /**
   * Twenty-three values, running unbroken from 0x7f030207 to 0x7f03020d. It shares 0x7f030207,
   * 0x7f030208 and 0x7f030214 with ids_y3, and 0x7f0301ca with ids_q4.
   */
  public static int[] ids_r4 =
    {
      0x010100d4, 0x010100dd, 0x0101011f, 0x7f030168, 0x7f0301ca, 0x7f0301fd, 0x7f0301ff, 0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030207,
      0x7f030208, 0x7f030209, 0x7f03020a, 0x7f03020b, 0x7f03020c, 0x7f03020d, 0x7f030211, 0x7f030214, 0x7f0302c0, 0x7f0303c1, 0x7f0303c4
    };

  public static int[] ids_s4 =
    {
      0x7f0300d4, 0x7f030427
    };

  /**
   * Nineteen values, including the runs 0x7f0303e1 to 0x7f0303e5 and 0x7f030487 to 0x7f030489.
   */
  public static int[] ids_t4 =
    {
      0x7f03003b, 0x7f030151, 0x7f030152, 0x7f030153, 0x7f030269, 0x7f0302b0, 0x7f0302b8, 0x7f0302f3, 0x7f030311, 0x7f030338, 0x7f03038e, 0x7f0303e1,
      0x7f0303e2, 0x7f0303e3, 0x7f0303e4, 0x7f0303e5, 0x7f030487, 0x7f030488, 0x7f030489
    };

  /**
   * 0x01010176 here also appears in ids_d5.
   */
  public static int[] ids_u4 =
    {
      0x01010176, 0x010102c9, 0x7f03033b
    };

  public static int[] ids_v4 =
    {
      0x7f0303ee
    };

  /**
   * Holds 0x7f030248, the one value from the 0x7f030226 run that ids_I2 lacks.
   */
  public static int[] ids_w4 =
    {
      0x010100dc, 0x0101031f, 0x7f030248, 0x7f0302ee, 0x7f0304a7
    };

  public static int[] ids_x4 =
    {
      0x7f0302aa
    };

  public static int[] ids_z4 =
    {
      0x7f0302c6, 0x7f0304a0
    };

  public static int[] ids_A4 =
    {
      0x7f03033d, 0x7f030343
    };

  /**
   * Opens with 0x010100c4, the single value of ids_z7, and contains the unbroken run 0x7f030192 to
   * 0x7f030196.
   */
  public static int[] ids_B4 =
    {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f030192, 0x7f030193, 0x7f030194, 0x7f030195, 0x7f030196, 0x7f030220, 0x7f03037f, 0x7f0303dc, 0x7f0303e7
    };

  public static int[] ids_C4 =
    {
      0x7f0301f9
    };

  public static int[] ids_D4 =
    {
      0x7f03005f
    };

  /**
   * Seventeen values: four with upper bits 0x0101, then thirteen with 0x7f03.
   */
  public static int[] ids_F4 =
    {
      0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0300d9, 0x7f0300fe, 0x7f030143, 0x7f0301c6, 0x7f0301e5,
      0x7f03021d, 0x7f03036d, 0x7f03036e, 0x7f0303b3, 0x7f0303b4, 0x7f0303fb, 0x7f030404, 0x7f0304a8
    };

  /**
   * Ten values between 0x7f030119 and 0x7f030123, without 0x7f03011e, which ids_R2 holds.
   */
  public static int[] ids_G4 =
    {
      0x7f030119, 0x7f03011a, 0x7f03011b, 0x7f03011c, 0x7f03011d, 0x7f03011f, 0x7f030120, 0x7f030121, 0x7f030122, 0x7f030123
    };

  /**
   * Eleven values: the unbroken run 0x7f03010e to 0x7f030114, then the ids_Q3 pair, then
   * 0x7f0303f7 and 0x7f0303f8.
   */
  public static int[] ids_R4 =
    {
      0x7f03010e, 0x7f03010f, 0x7f030110, 0x7f030111, 0x7f030112, 0x7f030113, 0x7f030114,
      0x7f0303c1, 0x7f0303c4, 0x7f0303f7, 0x7f0303f8
    };

  /**
   * Twenty-two values. 0x7f03045f to 0x7f030463 run unbroken, and after a gap 0x7f030467 to
   * 0x7f030469 do too.
   */
  public static int[] ids_S4 =
    {
      0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f0301c8, 0x7f0301c9, 0x7f030219,
      0x7f03021a, 0x7f03045f, 0x7f030460, 0x7f030461, 0x7f030462, 0x7f030463, 0x7f030467,
      0x7f030468, 0x7f030469, 0x7f03046d, 0x7f03048b, 0x7f03048c, 0x7f03048d, 0x7f03048f
    };

  public static int[] ids_T4 =
    {
      0x7f0303d9, 0x7f0303da, 0x7f0303db
    };

  /**
   * Eight values, including 0x7f030024, one of three values between 0x7f030022 and 0x7f030026 that
   * ids_B does not hold. The other two, 0x7f030023 and 0x7f030025, are in ids_h4.
   */
  public static int[] ids_U4 =
    {
      0x0101011f, 0x7f030024, 0x7f030034, 0x7f03004c, 0x7f03004f, 0x7f030050, 0x7f030168, 0x7f0302b1
    };

  /**
   * Its last value, 0x7f03035c, also appears in ids_a and ids_s7.
   */
  public static int[] ids_d5 =
    {
      0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f03035c
    };

  /**
   * 0x7f030105 here is also the first value of ids_w7.
   */
  public static int[] ids_e5 =
    {
      0x010100d0, 0x7f030105,
    };

  /**
   * Equal in content to ids_h but a separate array, so the two can diverge if either is written
   * to.
   */
  public static int[] ids_f5 =
    {
      0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d,
    };

  public static int[] ids_g5 =
    {
      0x01010199,
    };

  public static int[] ids_h5 =
    {
      0x7f030144,
    };

  /**
   * Fourteen values. 0x01010142 is shared with ids_y.
   */
  public static int[] ids_i5 =
    {
      0x01010124, 0x01010125, 0x01010142, 0x7f0303d1, 0x7f0303e0, 0x7f030408, 0x7f030409, 0x7f03040b, 0x7f030464, 0x7f030465,
      0x7f030466, 0x7f03048a, 0x7f030491, 0x7f030492,
    };

  public static int[] ids_j5 =
    {
      0x7f03049f,
    };

  public static int[] ids_k5 =
    {
      0x01010002, 0x010100f2, 0x0101014f,
    };

  /**
   * Twenty-six values covering 0x7f03040c through 0x7f030426 in steps of one, except that
   * 0x7f030423 is absent. Up to index 22 each element is 0x7f03040c plus its index; from index 23
   * on it is 0x7f03040d plus its index, so index 23 holds 0x7f030424.
   */
  public static int[] ids_l5 =
    {
      0x7f03040c, 0x7f03040d, 0x7f03040e, 0x7f03040f, 0x7f030410, 0x7f030411, 0x7f030412, 0x7f030413, 0x7f030414, 0x7f030415,
      0x7f030416, 0x7f030417, 0x7f030418, 0x7f030419, 0x7f03041a, 0x7f03041b, 0x7f03041c, 0x7f03041d, 0x7f03041e, 0x7f03041f,
      0x7f030420, 0x7f030421, 0x7f030422, 0x7f030424, 0x7f030425, 0x7f030426
    };

  /**
   * Sixteen values: twelve with upper bits 0x0101, then 0x7f0301b5, 0x7f0301be, 0x7f03042c and
   * 0x7f030451, all four of which ids_A also holds.
   */
  public static int[] ids_M5 =
    {
      0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
      0x010103ac, 0x01010585, 0x7f0301b5, 0x7f0301be, 0x7f03042c, 0x7f030451
    };

  public static int[] ids_a6 =
    {
      0x7f03044e
    };

  /**
   * Sixty-five values: five with upper bits 0x0101, then sixty with 0x7f03. Between 0x7f030173 and
   * 0x7f030177 it skips three values; ids_o7 holds 0x7f030174 and 0x7f030175.
   */
  public static int[] ids_c6 =
    {
      0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x7f030073, 0x7f030074, 0x7f030075, 0x7f030076, 0x7f030077, 0x7f030078,
      0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007c, 0x7f03007d, 0x7f030125, 0x7f030126, 0x7f030127, 0x7f030128, 0x7f030129,
      0x7f03012a, 0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f030172, 0x7f030173, 0x7f030177, 0x7f030178, 0x7f030179,
      0x7f03017a, 0x7f03017b, 0x7f03017c, 0x7f03017d, 0x7f030180, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf, 0x7f0301d5,
      0x7f0301d6, 0x7f0301d7, 0x7f0301d8, 0x7f030348, 0x7f030349, 0x7f03034a, 0x7f03034b, 0x7f03034c, 0x7f030355, 0x7f030356,
      0x7f030357, 0x7f03035e, 0x7f03035f, 0x7f030360, 0x7f0303c1, 0x7f0303c4, 0x7f0303e9, 0x7f0303ea, 0x7f0303eb, 0x7f0303ec,
      0x7f0303ed, 0x7f030401, 0x7f030402, 0x7f030403
    };

  public static int[] ids_o7 =
    {
      0x01010034, 0x7f030174, 0x7f030175
    };

  /**
   * Thirty values, ten of them shared with ids_a: 0x7f030108 to 0x7f03010d, 0x7f03027f,
   * 0x7f03035c, 0x7f0303fc and 0x7f030470.
   */
  public static int[] ids_s7 =
    {
      0x010100af, 0x01010140, 0x7f030085, 0x7f0300e1, 0x7f0300e2, 0x7f030108, 0x7f030109, 0x7f03010a, 0x7f03010b, 0x7f03010c, 0x7f03010d, 0x7f03027f,
      0x7f030280, 0x7f0302b2, 0x7f0302c0, 0x7f03030b, 0x7f03030c, 0x7f03035c, 0x7f0303fc, 0x7f0303fe, 0x7f0303ff, 0x7f030470,
      0x7f030474, 0x7f030475, 0x7f030476, 0x7f030477, 0x7f030478, 0x7f030479, 0x7f03047a, 0x7f03047b
    };

  /**
   * Seven values ending with 0x7f03004f, which recurs in ids_L, ids_N, ids_Y1, ids_R2, ids_p4,
   * ids_y7 and ids_U4.
   */
  public static int[] ids_t7 =
    {
      0x01010034, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f03004f
    };

  public static int[] ids_u7 =
    {
      0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f030493
    };

  public static int[] ids_v7 =
    {
      0x010100d0, 0x7f030045, 0x7f030101, 0x7f030102, 0x7f030161, 0x7f03021f, 0x7f0302eb, 0x7f03034d, 0x7f0303e8, 0x7f030494,
      0x7f030496
    };

  public static int[] ids_w7 =
    {
      0x7f030105, 0x7f03037b, 0x7f03037c, 0x7f03037d, 0x7f03037e
    };

  /**
   * Starts with 0x01010000, the smallest value in any array in the class. It keeps a trailing
   * comma that ids_y7 and ids_z7 omit, with no effect on length.
   */
  public static int[] ids_x7 =
    {
      0x01010000, 0x010100da, 0x7f03033f, 0x7f030342, 0x7f03045c,
    };

  /**
   * 0x010100d4, as in ids_k, ids_R2 and ids_r4, followed by 0x7f03004f and 0x7f030050, which
   * ids_Y1, ids_R2 and ids_U4 also hold as an adjacent pair.
   */
  public static int[] ids_y7 =
    {
      0x010100d4, 0x7f03004f, 0x7f030050
    };

  /**
   * Its single value also leads ids_M1, ids_N1, ids_P1, ids_I2 and ids_B4.
   */
  public static int[] ids_z7 =
    {
      0x010100c4
    };

  /**
   * 0x010100d0 and 0x010100f2 reappear from ids_i and ids_g, while 0x010100f3 occurs in no other
   * array in the class.
   */
  public static int[] ids_A7 =
    {
      0x010100d0, 0x010100f2, 0x010100f3
    };

  }
