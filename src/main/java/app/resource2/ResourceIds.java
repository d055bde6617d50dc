/*
 * Holds a flat table of public static int fields that other code reads by name, with no methods of
 * its own. The first run, with one- and two-letter names, is set from integer literals. The later
 * runs copy values from the R.id class of this package and the R.id class of one other package.
 * One literal field sits between those copied runs. Every field gets its value once, when the
 * class is first initialized, and nothing in the class writes to them afterwards. None is final,
 * so any caller may reassign a field, and every later reader sees the new value.
 */
package app.resource2;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance holds no state because every field is static. Callers
 * read values as ResourceIds.name. Touching any field for the first time runs the whole static
 * initializer, which evaluates every line below in order.
 */
public final class ResourceIds {

    /**
     * Starts the run of 958 literal fields, from a through vh, each two lines apart. The literals
     * rise from each field to the next, with no value repeated, so no two of these fields compare
     * equal. Gaps are common: the values are not a contiguous range, and adding 1 to one field
     * does not give the next. Every literal is positive, so none of them equals 0 or -1.
     */
    public static int a = 2131361816;

    public static int b = 2131361817;

    public static int c = 2131361818;

    public static int d = 2131361819;

    public static int e = 2131361820;

    public static int f = 2131361821;

    public static int g = 2131361822;

    public static int h = 2131361823;

    public static int i = 2131361824;

    public static int j = 2131361825;

    public static int k = 2131361826;

    public static int l = 2131361827;

    public static int m = 2131361828;

    /**
     * This is the first gap in the run: m holds 2131361828 and n holds 2131361830, so 2131361829
     * belongs to no field here. Code that walks from one field to the next by adding 1 would land
     * on that missing value.
     */
    public static int n = 2131361830;

    public static int o = 2131361833;

    public static int p = 2131361834;

    public static int q = 2131361835;

    /**
     * q holds 2131361835 and r holds 2131361875, a jump of 40. The spacing between neighbours
     * varies from 1 upward, so neighbour distance gives no information that code can rely on.
     */
    public static int r = 2131361875;

    public static int s = 2131361876;

    public static int t = 2131361877;

    public static int u = 2131361878;

    public static int v = 2131361888;

    public static int w = 2131361898;

    public static int x = 2131361900;

    public static int y = 2131361901;

    public static int z = 2131361902;

    /**
     * The name sequence switches to uppercase here. The 52 names a–z and then A–Z form one round.
     * Each later round reuses those 52 letters with a fixed suffix.
     */
    public static int A = 2131361903;

    public static int B = 2131361904;

    public static int C = 2131361905;

    public static int D = 2131361908;

    public static int E = 2131361909;

    public static int F = 2131361912;

    public static int G = 2131361918;

    public static int H = 2131361919;

    public static int I = 2131361921;

    public static int J = 2131361923;

    public static int K = 2131361930;

    public static int L = 2131361936;

    public static int M = 2131361937;

    public static int N = 2131361943;

    public static int O = 2131361950;

    public static int P = 2131361970;

    public static int Q = 2131361974;

    public static int R = 2131361975;

    public static int S = 2131361981;

    public static int T = 2131361985;

    public static int U = 2131361988;

    public static int V = 2131361992;

    public static int W = 2131361993;

    public static int X = 2131361997;

    public static int Y = 2131361998;

    public static int Z = 2131362000;

    /**
     * Begins the rounds with a digit suffix: a0 … Z0, then a1 … Z1, up to a9 … Z9. That makes ten
     * rounds of 52, so 520 fields. The literal values keep rising across the round boundary, from
     * Z at 2131362000 to a0 at 2131362003.
     */
    public static int a0 = 2131362003;

    public static int b0 = 2131362004;

    public static int c0 = 2131362006;

    public static int d0 = 2131362007;

    public static int e0 = 2131362008;

    public static int f0 = 2131362013;

    public static int g0 = 2131362022;

    public static int h0 = 2131362023;

    public static int i0 = 2131362025;

    public static int j0 = 2131362027;

    public static int k0 = 2131362034;

    public static int l0 = 2131362035;

    public static int m0 = 2131362037;

    public static int n0 = 2131362039;

    public static int o0 = 2131362044;

    public static int p0 = 2131362050;

    public static int q0 = 2131362053;

    public static int r0 = 2131362058;

    public static int s0 = 2131362061;

    public static int t0 = 2131362062;

    public static int u0 = 2131362065;

    public static int v0 = 2131362066;

    public static int w0 = 2131362068;

    public static int x0 = 2131362070;

    public static int y0 = 2131362072;

    public static int z0 = 2131362076;

    public static int A0 = 2131362077;

    public static int B0 = 2131362080;

    public static int C0 = 2131362095;

    public static int D0 = 2131362096;

    public static int E0 = 2131362098;

    public static int F0 = 2131362100;

    public static int G0 = 2131362101;

    public static int H0 = 2131362105;

    public static int I0 = 2131362106;

    public static int J0 = 2131362109;

    public static int K0 = 2131362110;

    public static int L0 = 2131362111;

    public static int M0 = 2131362112;

    public static int N0 = 2131362114;

    public static int O0 = 2131362115;

    public static int P0 = 2131362118;

    public static int Q0 = 2131362119;

    public static int R0 = 2131362122;

    public static int S0 = 2131362124;

    public static int T0 = 2131362126;

    public static int U0 = 2131362127;

    public static int V0 = 2131362130;

    public static int W0 = 2131362132;

    public static int X0 = 2131362134;

    public static int Y0 = 2131362137;

    public static int Z0 = 2131362140;

    public static int a1 = 2131362144;

    public static int b1 = 2131362145;

    public static int c1 = 2131362148;

    public static int d1 = 2131362152;

    /**
     * In the middle of the suffix-1 round, e1 at 2131362156 follows d1 at 2131362152, a step of 4.
     * Each literal stands only for the number written, and nothing ties it to an R.id entry. A
     * value changes only by editing this line or by an assignment at run time.
     */
    public static int e1 = 2131362156;

    public static int f1 = 2131362157;

    public static int g1 = 2131362158;

    public static int h1 = 2131362159;

    public static int i1 = 2131362162;

    public static int j1 = 2131362164;

    public static int k1 = 2131362167;

    public static int l1 = 2131362169;

    public static int m1 = 2131362172;

    public static int n1 = 2131362173;

    public static int o1 = 2131362174;

    public static int p1 = 2131362177;

    public static int q1 = 2131362178;

    public static int r1 = 2131362179;

    public static int s1 = 2131362182;

    public static int t1 = 2131362183;

    public static int u1 = 2131362184;

    public static int v1 = 2131362185;

    public static int w1 = 2131362188;

    public static int x1 = 2131362191;

    public static int y1 = 2131362193;

    public static int z1 = 2131362194;

    public static int A1 = 2131362205;

    public static int B1 = 2131362206;

    public static int C1 = 2131362211;

    public static int D1 = 2131362231;

    public static int E1 = 2131362232;

    public static int F1 = 2131362233;

    public static int G1 = 2131362234;

    public static int H1 = 2131362241;

    public static int I1 = 2131362247;

    public static int J1 = 2131362248;

    public static int K1 = 2131362249;

    public static int L1 = 2131362254;

    public static int M1 = 2131362261;

    public static int N1 = 2131362263;

    public static int O1 = 2131362264;

    public static int P1 = 2131362266;

    public static int Q1 = 2131362267;

    public static int R1 = 2131362269;

    public static int S1 = 2131362273;

    public static int T1 = 2131362274;

    public static int U1 = 2131362275;

    public static int V1 = 2131362276;

    public static int W1 = 2131362279;

    public static int X1 = 2131362282;

    public static int Y1 = 2131362284;

    public static int Z1 = 2131362289;

    public static int a2 = 2131362294;

    public static int b2 = 2131362296;

    public static int c2 = 2131362297;

    public static int d2 = 2131362298;

    public static int e2 = 2131362299;

    public static int f2 = 2131362302;

    public static int g2 = 2131362304;

    public static int h2 = 2131362311;

    public static int i2 = 2131362316;

    public static int j2 = 2131362318;

    public static int k2 = 2131362322;

    public static int l2 = 2131362323;

    public static int m2 = 2131362324;

    public static int n2 = 2131362325;

    public static int o2 = 2131362326;

    public static int p2 = 2131362327;

    public static int q2 = 2131362328;

    public static int r2 = 2131362329;

    public static int s2 = 2131362330;

    public static int t2 = 2131362337;

    public static int u2 = 2131362338;

    public static int v2 = 2131362340;

    public static int w2 = 2131362341;

    public static int x2 = 2131362342;

    public static int y2 = 2131362345;

    public static int z2 = 2131362346;

    public static int A2 = 2131362347;

    public static int B2 = 2131362352;

    public static int C2 = 2131362353;

    public static int D2 = 2131362357;

    public static int E2 = 2131362360;

    public static int F2 = 2131362362;

    public static int G2 = 2131362364;

    public static int H2 = 2131362365;

    public static int I2 = 2131362377;

    public static int J2 = 2131362378;

    public static int K2 = 2131362380;

    public static int L2 = 2131362383;

    public static int M2 = 2131362389;

    public static int N2 = 2131362395;

    public static int O2 = 2131362402;

    public static int P2 = 2131362404;

    public static int Q2 = 2131362408;

    public static int R2 = 2131362415;

    public static int S2 = 2131362416;

    public static int T2 = 2131362417;

    public static int U2 = 2131362418;

    public static int V2 = 2131362419;

    public static int W2 = 2131362420;

    public static int X2 = 2131362421;

    public static int Y2 = 2131362422;

    public static int Z2 = 2131362424;

    public static int a3 = 2131362426;

    public static int b3 = 2131362427;

    public static int c3 = 2131362431;

    public static int d3 = 2131362432;

    public static int e3 = 2131362434;

    public static int f3 = 2131362436;

    public static int g3 = 2131362437;

    public static int h3 = 2131362444;

    public static int i3 = 2131362462;

    public static int j3 = 2131362464;

    public static int k3 = 2131362465;

    public static int l3 = 2131362467;

    public static int m3 = 2131362470;

    public static int n3 = 2131362474;

    public static int o3 = 2131362475;

    public static int p3 = 2131362476;

    public static int q3 = 2131362477;

    public static int r3 = 2131362478;

    public static int s3 = 2131362484;

    public static int t3 = 2131362485;

    public static int u3 = 2131362486;

    public static int v3 = 2131362487;

    public static int w3 = 2131362488;

    public static int x3 = 2131362489;

    public static int y3 = 2131362490;

    public static int z3 = 2131362491;

    public static int A3 = 2131362493;

    public static int B3 = 2131362494;

    public static int C3 = 2131362496;

    public static int D3 = 2131362497;

    /**
     * D3 holds 2131362497 and E3 holds 2131362550, a jump of 53. This is one of the wider gaps in
     * the literal run.
     */
    public static int E3 = 2131362550;

    public static int F3 = 2131362558;

    public static int G3 = 2131362570;

    public static int H3 = 2131362571;

    public static int I3 = 2131362572;

    public static int J3 = 2131362573;

    public static int K3 = 2131362583;

    public static int L3 = 2131362589;

    public static int M3 = 2131362590;

    public static int N3 = 2131362591;

    public static int O3 = 2131362593;

    public static int P3 = 2131362596;

    public static int Q3 = 2131362610;

    public static int R3 = 2131362611;

    public static int S3 = 2131362612;

    public static int T3 = 2131362614;

    public static int U3 = 2131362615;

    public static int V3 = 2131362624;

    public static int W3 = 2131362626;

    public static int X3 = 2131362629;

    public static int Y3 = 2131362630;

    public static int Z3 = 2131362631;

    public static int a4 = 2131362632;

    public static int b4 = 2131362633;

    public static int c4 = 2131362636;

    public static int d4 = 2131362637;

    public static int e4 = 2131362641;

    public static int f4 = 2131362642;

    public static int g4 = 2131362645;

    public static int h4 = 2131362646;

    public static int i4 = 2131362647;

    public static int j4 = 2131362648;

    public static int k4 = 2131362649;

    public static int l4 = 2131362650;

    public static int m4 = 2131362651;

    public static int n4 = 2131362652;

    public static int o4 = 2131362655;

    public static int p4 = 2131362660;

    public static int q4 = 2131362663;

    public static int r4 = 2131362664;

    public static int s4 = 2131362666;

    public static int t4 = 2131362669;

    public static int u4 = 2131362672;

    public static int v4 = 2131362674;

    public static int w4 = 2131362677;

    public static int x4 = 2131362689;

    public static int y4 = 2131362690;

    public static int z4 = 2131362691;

    public static int A4 = 2131362692;

    public static int B4 = 2131362703;

    public static int C4 = 2131362704;

    public static int D4 = 2131362708;

    public static int E4 = 2131362709;

    public static int F4 = 2131362710;

    public static int G4 = 2131362711;

    public static int H4 = 2131362712;

    public static int I4 = 2131362713;

    public static int J4 = 2131362714;

    public static int K4 = 2131362715;

    public static int L4 = 2131362716;

    public static int M4 = 2131362717;

    public static int N4 = 2131362719;

    public static int O4 = 2131362721;

    public static int P4 = 2131362729;

    public static int Q4 = 2131362730;

    public static int R4 = 2131362732;

    public static int S4 = 2131362737;

    public static int T4 = 2131362738;

    public static int U4 = 2131362742;

    public static int V4 = 2131362743;

    public static int W4 = 2131362744;

    public static int X4 = 2131362747;

    public static int Y4 = 2131362748;

    public static int Z4 = 2131362749;

    public static int a5 = 2131362750;

    public static int b5 = 2131362751;

    public static int c5 = 2131362753;

    public static int d5 = 2131362754;

    public static int e5 = 2131362755;

    public static int f5 = 2131362756;

    public static int g5 = 2131362757;

    public static int h5 = 2131362760;

    public static int i5 = 2131362768;

    public static int j5 = 2131362771;

    public static int k5 = 2131362774;

    public static int l5 = 2131362777;

    public static int m5 = 2131362778;

    public static int n5 = 2131362779;

    public static int o5 = 2131362780;

    public static int p5 = 2131362782;

    public static int q5 = 2131362783;

    public static int r5 = 2131362785;

    public static int s5 = 2131362789;

    public static int t5 = 2131362790;

    public static int u5 = 2131362791;

    public static int v5 = 2131362792;

    public static int w5 = 2131362793;

    public static int x5 = 2131362794;

    public static int y5 = 2131362795;

    public static int z5 = 2131362796;

    public static int A5 = 2131362797;

    public static int B5 = 2131362798;

    public static int C5 = 2131362799;

    public static int D5 = 2131362800;

    public static int E5 = 2131362801;

    public static int F5 = 2131362802;

    public static int G5 = 2131362803;

    public static int H5 = 2131362804;

    public static int I5 = 2131362805;

    public static int J5 = 2131362806;

    public static int K5 = 2131362808;

    public static int L5 = 2131362809;

    public static int M5 = 2131362810;

    public static int N5 = 2131362812;

    public static int O5 = 2131362813;

    public static int P5 = 2131362814;

    public static int Q5 = 2131362815;

    public static int R5 = 2131362816;

    public static int S5 = 2131362817;

    public static int T5 = 2131362819;

    public static int U5 = 2131362820;

    public static int V5 = 2131362821;

    public static int W5 = 2131362822;

    public static int X5 = 2131362823;

    public static int Y5 = 2131362825;

    public static int Z5 = 2131362826;

    public static int a6 = 2131362827;

    public static int b6 = 2131362828;

    public static int c6 = 2131362829;

    public static int d6 = 2131362830;

    public static int e6 = 2131362832;

    public static int f6 = 2131362833;

    public static int g6 = 2131362834;

    public static int h6 = 2131362835;

    public static int i6 = 2131362836;

    public static int j6 = 2131362837;

    public static int k6 = 2131362840;

    public static int l6 = 2131362841;

    public static int m6 = 2131362842;

    public static int n6 = 2131362849;

    public static int o6 = 2131362851;

    public static int p6 = 2131362856;

    public static int q6 = 2131362857;

    public static int r6 = 2131362859;

    public static int s6 = 2131362860;

    public static int t6 = 2131362861;

    public static int u6 = 2131362862;

    public static int v6 = 2131362865;

    public static int w6 = 2131362866;

    public static int x6 = 2131362867;

    public static int y6 = 2131362869;

    public static int z6 = 2131362870;

    public static int A6 = 2131362871;

    public static int B6 = 2131362876;

    public static int C6 = 2131362880;

    public static int D6 = 2131362881;

    public static int E6 = 2131362882;

    public static int F6 = 2131362885;

    public static int G6 = 2131362886;

    public static int H6 = 2131362888;

    public static int I6 = 2131362889;

    public static int J6 = 2131362890;

    public static int K6 = 2131362893;

    public static int L6 = 2131362894;

    public static int M6 = 2131362895;

    public static int N6 = 2131362896;

    public static int O6 = 2131362900;

    public static int P6 = 2131362901;

    public static int Q6 = 2131362902;

    public static int R6 = 2131362903;

    public static int S6 = 2131362904;

    public static int T6 = 2131362905;

    public static int U6 = 2131362907;

    public static int V6 = 2131362909;

    public static int W6 = 2131362913;

    public static int X6 = 2131362915;

    public static int Y6 = 2131362918;

    public static int Z6 = 2131362919;

    public static int a7 = 2131362925;

    public static int b7 = 2131362926;

    public static int c7 = 2131362927;

    public static int d7 = 2131362928;

    public static int e7 = 2131362929;

    public static int f7 = 2131362932;

    public static int g7 = 2131362933;

    public static int h7 = 2131362934;

    public static int i7 = 2131362935;

    public static int j7 = 2131362936;

    public static int k7 = 2131362939;

    public static int l7 = 2131362942;

    public static int m7 = 2131362947;

    public static int n7 = 2131362950;

    public static int o7 = 2131362953;

    public static int p7 = 2131362954;

    public static int q7 = 2131362956;

    public static int r7 = 2131362958;

    public static int s7 = 2131362969;

    public static int t7 = 2131362981;

    public static int u7 = 2131362982;

    public static int v7 = 2131362983;

    public static int w7 = 2131362984;

    public static int x7 = 2131362985;

    public static int y7 = 2131362986;

    public static int z7 = 2131362988;

    public static int A7 = 2131362990;

    public static int B7 = 2131362991;

    public static int C7 = 2131362992;

    public static int D7 = 2131362994;

    public static int E7 = 2131362995;

    public static int F7 = 2131362996;

    public static int G7 = 2131362997;

    public static int H7 = 2131362998;

    public static int I7 = 2131363000;

    public static int J7 = 2131363001;

    public static int K7 = 2131363007;

    public static int L7 = 2131363008;

    public static int M7 = 2131363009;

    public static int N7 = 2131363011;

    public static int O7 = 2131363012;

    public static int P7 = 2131363013;

    public static int Q7 = 2131363014;

    public static int R7 = 2131363015;

    public static int S7 = 2131363016;

    public static int T7 = 2131363017;

    public static int U7 = 2131363018;

    public static int V7 = 2131363019;

    public static int W7 = 2131363020;

    public static int X7 = 2131363021;

    public static int Y7 = 2131363022;

    public static int Z7 = 2131363025;

    public static int a8 = 2131363029;

    public static int b8 = 2131363030;

    public static int c8 = 2131363032;

    public static int d8 = 2131363036;

    public static int e8 = 2131363037;

    public static int f8 = 2131363038;

    public static int g8 = 2131363039;

    public static int h8 = 2131363040;

    public static int i8 = 2131363042;

    public static int j8 = 2131363043;

    public static int k8 = 2131363044;

    public static int l8 = 2131363045;

    public static int m8 = 2131363047;

    public static int n8 = 2131363048;

    public static int o8 = 2131363049;

    public static int p8 = 2131363050;

    public static int q8 = 2131363051;

    public static int r8 = 2131363052;

    public static int s8 = 2131363053;

    public static int t8 = 2131363054;

    public static int u8 = 2131363056;

    public static int v8 = 2131363059;

    public static int w8 = 2131363060;

    public static int x8 = 2131363061;

    public static int y8 = 2131363062;

    public static int z8 = 2131363064;

    public static int A8 = 2131363065;

    public static int B8 = 2131363068;

    public static int C8 = 2131363069;

    public static int D8 = 2131363074;

    public static int E8 = 2131363079;

    public static int F8 = 2131363080;

    public static int G8 = 2131363081;

    public static int H8 = 2131363083;

    public static int I8 = 2131363085;

    public static int J8 = 2131363086;

    /**
     * J8 holds 2131363086 and K8 holds 2131363112, a step of 26. Inserting a new literal field
     * between two existing ones keeps the rising order only if its value falls inside such a gap.
     */
    public static int K8 = 2131363112;

    public static int L8 = 2131363121;

    public static int M8 = 2131363122;

    public static int N8 = 2131363130;

    public static int O8 = 2131363132;

    public static int P8 = 2131363137;

    public static int Q8 = 2131363139;

    public static int R8 = 2131363141;

    public static int S8 = 2131363143;

    public static int T8 = 2131363144;

    public static int U8 = 2131363170;

    public static int V8 = 2131363176;

    public static int W8 = 2131363177;

    public static int X8 = 2131363179;

    public static int Y8 = 2131363180;

    public static int Z8 = 2131363181;

    public static int a9 = 2131363202;

    public static int b9 = 2131363203;

    public static int c9 = 2131363204;

    public static int d9 = 2131363208;

    public static int e9 = 2131363209;

    public static int f9 = 2131363210;

    public static int g9 = 2131363223;

    public static int h9 = 2131363224;

    public static int i9 = 2131363225;

    /**
     * i9 holds 2131363225 and j9 holds 2131363255, a step of 30. Because each field here is
     * initialized from its own literal, reordering these lines changes no value.
     */
    public static int j9 = 2131363255;

    public static int k9 = 2131363257;

    public static int l9 = 2131363270;

    public static int m9 = 2131363271;

    public static int n9 = 2131363276;

    public static int o9 = 2131363283;

    public static int p9 = 2131363303;

    public static int q9 = 2131363304;

    public static int r9 = 2131363305;

    public static int s9 = 2131363307;

    public static int t9 = 2131363323;

    public static int u9 = 2131363325;

    public static int v9 = 2131363326;

    public static int w9 = 2131363327;

    public static int x9 = 2131363328;

    public static int y9 = 2131363329;

    public static int z9 = 2131363330;

    public static int A9 = 2131363331;

    public static int B9 = 2131363332;

    public static int C9 = 2131363333;

    public static int D9 = 2131363335;

    public static int E9 = 2131363336;

    public static int F9 = 2131363338;

    public static int G9 = 2131363339;

    public static int H9 = 2131363346;

    public static int I9 = 2131363353;

    public static int J9 = 2131363354;

    public static int K9 = 2131363358;

    public static int L9 = 2131363359;

    public static int M9 = 2131363360;

    public static int N9 = 2131363361;

    public static int O9 = 2131363362;

    public static int P9 = 2131363363;

    public static int Q9 = 2131363364;

    public static int R9 = 2131363365;

    public static int S9 = 2131363375;

    public static int T9 = 2131363376;

    public static int U9 = 2131363379;

    public static int V9 = 2131363380;

    public static int W9 = 2131363382;

    public static int X9 = 2131363383;

    public static int Y9 = 2131363384;

    public static int Z9 = 2131363385;

    /**
     * The suffix-9 round ends at Z9, and this line starts the letter-suffix rounds: aa … Za, then
     * ab … Zb, up to ag … Zg. The last round stops partway through at vh. That adds 7 × 52 = 364
     * fields, plus 22 in the h round.
     */
    public static int aa = 2131363387;

    public static int ba = 2131363388;

    public static int ca = 2131363389;

    public static int da = 2131363390;

    public static int ea = 2131363391;

    public static int fa = 2131363394;

    public static int ga = 2131363395;

    public static int ha = 2131363396;

    public static int ia = 2131363397;

    public static int ja = 2131363398;

    public static int ka = 2131363399;

    public static int la = 2131363401;

    public static int ma = 2131363403;

    public static int na = 2131363406;

    public static int oa = 2131363408;

    public static int pa = 2131363409;

    public static int qa = 2131363411;

    public static int ra = 2131363412;

    public static int sa = 2131363414;

    public static int ta = 2131363416;

    public static int ua = 2131363417;

    public static int va = 2131363418;

    public static int wa = 2131363419;

    public static int xa = 2131363420;

    public static int ya = 2131363421;

    public static int za = 2131363425;

    public static int Aa = 2131363426;

    public static int Ba = 2131363427;

    public static int Ca = 2131363431;

    public static int Da = 2131363435;

    public static int Ea = 2131363439;

    public static int Fa = 2131363448;

    public static int Ga = 2131363453;

    public static int Ha = 2131363457;

    public static int Ia = 2131363459;

    public static int Ja = 2131363462;

    public static int Ka = 2131363463;

    public static int La = 2131363464;

    public static int Ma = 2131363470;

    public static int Na = 2131363471;

    public static int Oa = 2131363474;

    public static int Pa = 2131363476;

    public static int Qa = 2131363480;

    public static int Ra = 2131363486;

    public static int Sa = 2131363487;

    public static int Ta = 2131363489;

    public static int Ua = 2131363490;

    public static int Va = 2131363504;

    public static int Wa = 2131363505;

    public static int Xa = 2131363507;

    public static int Ya = 2131363509;

    public static int Za = 2131363513;

    public static int ab = 2131363515;

    public static int bb = 2131363517;

    public static int cb = 2131363519;

    public static int db = 2131363520;

    public static int eb = 2131363523;

    public static int fb = 2131363525;

    public static int gb = 2131363526;

    public static int hb = 2131363527;

    public static int ib = 2131363528;

    public static int jb = 2131363529;

    public static int kb = 2131363530;

    public static int lb = 2131363532;

    public static int mb = 2131363533;

    public static int nb = 2131363534;

    public static int ob = 2131363535;

    public static int pb = 2131363536;

    public static int qb = 2131363537;

    public static int rb = 2131363539;

    public static int sb = 2131363541;

    public static int tb = 2131363542;

    public static int ub = 2131363543;

    public static int vb = 2131363544;

    public static int wb = 2131363546;

    public static int xb = 2131363548;

    public static int yb = 2131363552;

    public static int zb = 2131363553;

    public static int Ab = 2131363555;

    public static int Bb = 2131363557;

    public static int Cb = 2131363558;

    public static int Db = 2131363573;

    public static int Eb = 2131363574;

    public static int Fb = 2131363575;

    public static int Gb = 2131363578;

    public static int Hb = 2131363596;

    public static int Ib = 2131363599;

    public static int Jb = 2131363600;

    public static int Kb = 2131363602;

    public static int Lb = 2131363604;

    public static int Mb = 2131363605;

    public static int Nb = 2131363606;

    public static int Ob = 2131363607;

    public static int Pb = 2131363608;

    public static int Qb = 2131363610;

    public static int Rb = 2131363611;

    public static int Sb = 2131363614;

    public static int Tb = 2131363633;

    public static int Ub = 2131363639;

    public static int Vb = 2131363641;

    public static int Wb = 2131363643;

    public static int Xb = 2131363647;

    public static int Yb = 2131363650;

    public static int Zb = 2131363655;

    public static int ac = 2131363656;

    public static int bc = 2131363658;

    public static int cc = 2131363659;

    public static int dc = 2131363663;

    public static int ec = 2131363667;

    public static int fc = 2131363669;

    public static int gc = 2131363670;

    /**
     * gc holds 2131363670 and hc holds 2131363699, a step of 29.
     */
    public static int hc = 2131363699;

    public static int ic = 2131363700;

    public static int jc = 2131363701;

    public static int kc = 2131363709;

    public static int lc = 2131363710;

    public static int mc = 2131363711;

    public static int nc = 2131363712;

    public static int oc = 2131363713;

    public static int pc = 2131363714;

    public static int qc = 2131363715;

    public static int rc = 2131363716;

    public static int sc = 2131363717;

    public static int tc = 2131363725;

    public static int uc = 2131363726;

    public static int vc = 2131363729;

    public static int wc = 2131363736;

    public static int xc = 2131363738;

    public static int yc = 2131363739;

    public static int zc = 2131363746;

    public static int Ac = 2131363749;

    public static int Bc = 2131363750;

    public static int Cc = 2131363751;

    public static int Dc = 2131363752;

    public static int Ec = 2131363756;

    public static int Fc = 2131363757;

    public static int Gc = 2131363759;

    public static int Hc = 2131363760;

    public static int Ic = 2131363761;

    public static int Jc = 2131363766;

    public static int Kc = 2131363771;

    public static int Lc = 2131363772;

    public static int Mc = 2131363779;

    public static int Nc = 2131363781;

    public static int Oc = 2131363782;

    public static int Pc = 2131363783;

    public static int Qc = 2131363784;

    public static int Rc = 2131363785;

    public static int Sc = 2131363786;

    public static int Tc = 2131363795;

    public static int Uc = 2131363798;

    public static int Vc = 2131363799;

    public static int Wc = 2131363802;

    public static int Xc = 2131363805;

    public static int Yc = 2131363806;

    public static int Zc = 2131363807;

    public static int ad = 2131363808;

    public static int bd = 2131363809;

    public static int cd = 2131363810;

    public static int dd = 2131363811;

    public static int ed = 2131363812;

    public static int fd = 2131363813;

    public static int gd = 2131363815;

    public static int hd = 2131363816;

    public static int id = 2131363817;

    public static int jd = 2131363818;

    public static int kd = 2131363820;

    public static int ld = 2131363821;

    public static int md = 2131363822;

    public static int nd = 2131363823;

    public static int od = 2131363824;

    public static int pd = 2131363825;

    public static int qd = 2131363826;

    public static int rd = 2131363827;

    public static int sd = 2131363828;

    public static int td = 2131363829;

    public static int ud = 2131363830;

    public static int vd = 2131363831;

    public static int wd = 2131363832;

    public static int xd = 2131363833;

    public static int yd = 2131363834;

    public static int zd = 2131363835;

    public static int Ad = 2131363836;

    public static int Bd = 2131363837;

    public static int Cd = 2131363840;

    public static int Dd = 2131363841;

    public static int Ed = 2131363842;

    public static int Fd = 2131363843;

    public static int Gd = 2131363844;

    public static int Hd = 2131363847;

    public static int Id = 2131363848;

    public static int Jd = 2131363849;

    public static int Kd = 2131363850;

    public static int Ld = 2131363851;

    public static int Md = 2131363852;

    public static int Nd = 2131363853;

    public static int Od = 2131363854;

    public static int Pd = 2131363855;

    public static int Qd = 2131363856;

    public static int Rd = 2131363857;

    public static int Sd = 2131363858;

    public static int Td = 2131363859;

    public static int Ud = 2131363860;

    public static int Vd = 2131363861;

    public static int Wd = 2131363864;

    public static int Xd = 2131363865;

    public static int Yd = 2131363866;

    public static int Zd = 2131363868;

    public static int ae = 2131363870;

    public static int be = 2131363871;

    public static int ce = 2131363872;

    public static int de = 2131363873;

    public static int ee = 2131363880;

    public static int fe = 2131363882;

    public static int ge = 2131363883;

    public static int he = 2131363884;

    public static int ie = 2131363888;

    public static int je = 2131363889;

    public static int ke = 2131363890;

    public static int le = 2131363891;

    public static int me = 2131363892;

    public static int ne = 2131363893;

    public static int oe = 2131363896;

    public static int pe = 2131363897;

    public static int qe = 2131363899;

    public static int re = 2131363900;

    public static int se = 2131363901;

    public static int te = 2131363905;

    public static int ue = 2131363908;

    public static int ve = 2131363909;

    public static int we = 2131363910;

    public static int xe = 2131363911;

    public static int ye = 2131363912;

    public static int ze = 2131363913;

    public static int Ae = 2131363914;

    public static int Be = 2131363917;

    public static int Ce = 2131363920;

    public static int De = 2131363921;

    public static int Ee = 2131363922;

    public static int Fe = 2131363923;

    public static int Ge = 2131363924;

    public static int He = 2131363925;

    public static int Ie = 2131363926;

    public static int Je = 2131363927;

    public static int Ke = 2131363928;

    public static int Le = 2131363929;

    public static int Me = 2131363930;

    public static int Ne = 2131363931;

    public static int Oe = 2131363933;

    public static int Pe = 2131363934;

    public static int Qe = 2131363935;

    public static int Re = 2131363937;

    public static int Se = 2131363938;

    public static int Te = 2131363942;

    public static int Ue = 2131363946;

    public static int Ve = 2131363951;

    public static int We = 2131363953;

    public static int Xe = 2131363954;

    public static int Ye = 2131363955;

    public static int Ze = 2131363960;

    public static int af = 2131363962;

    public static int bf = 2131363963;

    public static int cf = 2131363964;

    public static int df = 2131363967;

    public static int ef = 2131363968;

    public static int ff = 2131363969;

    public static int gf = 2131363975;

    public static int hf = 2131363976;

    /**
     * The trailing underscore is needed because if is a reserved word in Java and cannot name a
     * field. Every other field in the sequence carries its two-character name unchanged.
     */
    public static int if_ = 2131363977;

    public static int jf = 2131363980;

    public static int kf = 2131363984;

    public static int lf = 2131363985;

    public static int mf = 2131363986;

    public static int nf = 2131363987;

    /**
     * The name of is not reserved in Java, so it stands without an underscore, unlike if_ two
     * fields earlier.
     */
    public static int of = 2131363988;

    public static int pf = 2131363992;

    public static int qf = 2131363994;

    public static int rf = 2131363995;

    public static int sf = 2131363999;

    public static int tf = 2131364002;

    public static int uf = 2131364003;

    public static int vf = 2131364004;

    public static int wf = 2131364005;

    public static int xf = 2131364007;

    public static int yf = 2131364008;

    public static int zf = 2131364010;

    public static int Af = 2131364011;

    public static int Bf = 2131364012;

    public static int Cf = 2131364014;

    public static int Df = 2131364016;

    public static int Ef = 2131364017;

    public static int Ff = 2131364018;

    public static int Gf = 2131364019;

    public static int Hf = 2131364023;

    public static int If = 2131364028;

    public static int Jf = 2131364032;

    public static int Kf = 2131364034;

    public static int Lf = 2131364036;

    public static int Mf = 2131364037;

    public static int Nf = 2131364039;

    public static int Of = 2131364040;

    public static int Pf = 2131364041;

    public static int Qf = 2131364043;

    public static int Rf = 2131364044;

    public static int Sf = 2131364045;

    public static int Tf = 2131364046;

    public static int Uf = 2131364049;

    public static int Vf = 2131364050;

    public static int Wf = 2131364051;

    public static int Xf = 2131364052;

    public static int Yf = 2131364053;

    public static int Zf = 2131364054;

    public static int ag = 2131364057;

    public static int bg = 2131364058;

    public static int cg = 2131364060;

    public static int dg = 2131364061;

    public static int eg = 2131364062;

    public static int fg = 2131364063;

    public static int gg = 2131364064;

    public static int hg = 2131364067;

    public static int ig = 2131364070;

    public static int jg = 2131364072;

    public static int kg = 2131364075;

    public static int lg = 2131364076;

    public static int mg = 2131364083;

    public static int ng = 2131364086;

    public static int og = 2131364089;

    public static int pg = 2131364095;

    public static int qg = 2131364096;

    public static int rg = 2131364097;

    public static int sg = 2131364099;

    public static int tg = 2131364102;

    public static int ug = 2131364106;

    public static int vg = 2131364110;

    public static int wg = 2131364111;

    public static int xg = 2131364112;

    public static int yg = 2131364113;

    public static int zg = 2131364114;

    public static int Ag = 2131364116;

    public static int Bg = 2131364117;

    public static int Cg = 2131364118;

    public static int Dg = 2131364119;

    public static int Eg = 2131364120;

    public static int Fg = 2131364121;

    public static int Gg = 2131364122;

    public static int Hg = 2131364125;

    public static int Ig = 2131364126;

    public static int Jg = 2131364128;

    public static int Kg = 2131364129;

    public static int Lg = 2131364131;

    public static int Mg = 2131364132;

    public static int Ng = 2131364133;

    public static int Og = 2131364136;

    public static int Pg = 2131364137;

    public static int Qg = 2131364140;

    public static int Rg = 2131364141;

    public static int Sg = 2131364142;

    public static int Tg = 2131364144;

    public static int Ug = 2131364145;

    public static int Vg = 2131364146;

    public static int Wg = 2131364147;

    public static int Xg = 2131364149;

    public static int Yg = 2131364150;

    public static int Zg = 2131364151;

    public static int ah = 2131364153;

    /**
     * ah holds 2131364153 and bh holds 2131364163, a step of 10.
     */
    public static int bh = 2131364163;

    public static int ch = 2131364164;

    public static int dh = 2131364170;

    public static int eh = 2131364172;

    public static int fh = 2131364173;

    public static int gh = 2131364176;

    public static int hh = 2131364177;

    public static int ih = 2131364178;

    public static int jh = 2131364179;

    public static int kh = 2131364180;

    public static int lh = 2131364181;

    public static int mh = 2131364182;

    public static int nh = 2131364183;

    public static int oh = 2131364184;

    public static int ph = 2131364185;

    public static int qh = 2131364186;

    public static int rh = 2131364187;

    public static int sh = 2131364188;

    public static int th = 2131364189;

    public static int uh = 2131364191;

    /**
     * Last field of the continuous literal run, at 2131364192. It lies 16119455 below
     * Integer.MAX_VALUE (2147483647). Adding more than that to it in int arithmetic wraps around
     * to a negative number.
     */
    public static int vh = 2131364192;

    /**
     * Starts a run whose values are copied from the other package's R.id class, not written as
     * literals. If the referenced field is a compile-time constant, javac places its value here.
     * Otherwise the value is read when this class initializes. In both cases later writes to the
     * R.id field do not reach this copy. If the R.id entry is removed or renamed, this line stops
     * compiling.
     */
    public static int planRecyclerView = renrenex.heightincreaseexercise.tallerexercise.R.id.planRecyclerView;

    /**
     * Fields like this one are not final, so they are not constant expressions. They cannot serve
     * as case labels in a switch statement, so matching a view id against them needs an if/else
     * chain or a lookup.
     */
    public static int toolbar = renrenex.heightincreaseexercise.tallerexercise.R.id.toolbar;
    /**
     * Copies the entry of the same name. This holds for every line in this short run, so a layout
     * rename must be mirrored here by hand.
     */
    public static int chipGroup = renrenex.heightincreaseexercise.tallerexercise.R.id.chipGroup;
    public static int chipTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.chipTitleText;
    public static int startIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.startIcon;
    public static int endIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.endIcon;
    /**
     * minLabel, its counterpart, appears much later in the file. The two are separate fields with
     * separate initializers, and the position of a line in this class has no effect on its value.
     */
    public static int maxLabel = renrenex.heightincreaseexercise.tallerexercise.R.id.maxLabel;
    public static int actionText = renrenex.heightincreaseexercise.tallerexercise.R.id.actionText;
    public static int statTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.statTwo;
    public static int statThree = renrenex.heightincreaseexercise.tallerexercise.R.id.statThree;
    public static int statFour = renrenex.heightincreaseexercise.tallerexercise.R.id.statFour;
    /**
     * Starts five consecutive copies whose names all begin with input. No initializer here reads
     * another field of this class, so the order of the lines is free.
     */
    public static int inputTitleView = renrenex.heightincreaseexercise.tallerexercise.R.id.inputTitleView;
    public static int inputSubtitleView = renrenex.heightincreaseexercise.tallerexercise.R.id.inputSubtitleView;
    public static int inputField = renrenex.heightincreaseexercise.tallerexercise.R.id.inputField;
    public static int inputHintView = renrenex.heightincreaseexercise.tallerexercise.R.id.inputHintView;
    public static int inputErrorView = renrenex.heightincreaseexercise.tallerexercise.R.id.inputErrorView;
    /**
     * A plain copy from the other package's R.id, like its neighbours. It holds whatever number
     * that entry carries, with nothing checked or computed.
     */
    public static int adContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.adContainer;
    public static int emptyStub = renrenex.heightincreaseexercise.tallerexercise.R.id.emptyStub;
    public static int recyclerView = renrenex.heightincreaseexercise.tallerexercise.R.id.recyclerView;
    public static int appBarLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.appBarLayout;
    /**
     * Closes the first run of copied fields. The next field goes back to a literal.
     */
    public static int rootLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.rootLayout;

    /**
     * A literal again, continuing the name sequence from vh. Its value, 2131364203, is 11 above
     * vh, so the literals keep rising even though this line is placed after the copied fields.
     */
    public static int wh = 2131364203;

    /**
     * Starts the run copied from this package's own R.id class. Because ResourceIds is in the same
     * package, an unqualified R would name the same class; the full name here resolves
     * identically. This run continues down to detailSeventhText.
     */
    public static int clContainer = app.resource2.R.id.clContainer;

    /**
     * The field names in this run match their R.id entry names exactly, so a search for the name
     * finds both the copy and its source.
     */
    public static int accountItem = app.resource2.R.id.accountItem;

    public static int syncItem = app.resource2.R.id.syncItem;

    public static int workoutSettingsItem = app.resource2.R.id.workoutSettingsItem;

    public static int generalSettingsItem = app.resource2.R.id.generalSettingsItem;

    public static int languageItem = app.resource2.R.id.languageItem;

    public static int shareItem = app.resource2.R.id.shareItem;

    public static int rateItem = app.resource2.R.id.rateItem;

    public static int inviteItem = app.resource2.R.id.inviteItem;

    public static int feedbackItem = app.resource2.R.id.feedbackItem;

    /**
     * The first run from this package's R.id puts a blank line between fields and ends here. The
     * rest of the file lists fields on consecutive lines, which has no effect on their values.
     */
    public static int versionItem = app.resource2.R.id.versionItem;
    /**
     * Copied from this package's R.id. Similarly named entries later in the file, such as bmiView,
     * come from the other package's R.id and are distinct fields with their own values.
     */
    public static int bmiCard = app.resource2.R.id.bmiCard;
    public static int heightCard = app.resource2.R.id.heightCard;
    public static int sleepChartCard = app.resource2.R.id.sleepChartCard;
    public static int weightCard = app.resource2.R.id.weightCard;
    public static int reportChartContainer = app.resource2.R.id.reportChartContainer;
    public static int reportHeaderContainer = app.resource2.R.id.reportHeaderContainer;
    /**
     * The snake_case name is kept exactly as the R.id entry spells it. The field name and its
     * source therefore stay identical despite the mixed naming styles in this class.
     */
    public static int lbs_view_imperial = app.resource2.R.id.lbs_view_imperial;
    public static int tv_lbs_imperial = app.resource2.R.id.tv_lbs_imperial;
    public static int lbs_view_metric = app.resource2.R.id.lbs_view_metric;
    public static int tv_lbs_metric = app.resource2.R.id.tv_lbs_metric;
    public static int weight_layout = app.resource2.R.id.weight_layout;
    /**
     * Another snake_case copy whose name matches its source exactly. Renaming either side requires
     * renaming the other for the line to compile.
     */
    public static int btn_add_weight_ok = app.resource2.R.id.btn_add_weight_ok;
    public static int ly_sub_date = app.resource2.R.id.ly_sub_date;
    public static int date_picker = app.resource2.R.id.date_picker;
    public static int btn_prev_date = app.resource2.R.id.btn_prev_date;
    public static int btn_next_date = app.resource2.R.id.btn_next_date;
    public static int tv_sub_date = app.resource2.R.id.tv_sub_date;
    public static int tips_container = app.resource2.R.id.tips_container;
    /**
     * Starts a block of names beginning with chart, each copied from the entry of the same name in
     * this package's R.id.
     */
    public static int chartScroll = app.resource2.R.id.chartScroll;
    public static int chartTitle = app.resource2.R.id.chartTitle;
    public static int chartSubtitle = app.resource2.R.id.chartSubtitle;
    public static int chartCard = app.resource2.R.id.chartCard;
    public static int chartIconStart = app.resource2.R.id.chartIconStart;
    public static int chartBarrier = app.resource2.R.id.chartBarrier;
    public static int chartSpace = app.resource2.R.id.chartSpace;
    public static int chartActionContainer = app.resource2.R.id.chartActionContainer;
    public static int chartDetailsLayout = app.resource2.R.id.chartDetailsLayout;
    public static int chartSeparatorTop = app.resource2.R.id.chartSeparatorTop;
    public static int chartNote = app.resource2.R.id.chartNote;
    public static int chartIconEnd = app.resource2.R.id.chartIconEnd;
    public static int chartSeparatorBottom = app.resource2.R.id.chartSeparatorBottom;
    public static int chartDivider = app.resource2.R.id.chartDivider;
    public static int chartContainer = app.resource2.R.id.chartContainer;
    /**
     * These three label fields copy three distinct R.id entries. Whether their numbers differ is
     * decided by that class, not here.
     */
    public static int firstLabel = app.resource2.R.id.firstLabel;
    public static int valueLabel = app.resource2.R.id.valueLabel;
    public static int thirdLabel = app.resource2.R.id.thirdLabel;
    public static int emptyView = app.resource2.R.id.emptyView;
    public static int addButton = app.resource2.R.id.addButton;
    public static int contentView = app.resource2.R.id.contentView;
    public static int cardLayer = app.resource2.R.id.cardLayer;
    public static int cardImage = app.resource2.R.id.cardImage;
    public static int cardText = app.resource2.R.id.cardText;
    public static int cardPrimaryText = app.resource2.R.id.cardPrimaryText;
    public static int cardSecondaryText = app.resource2.R.id.cardSecondaryText;
    public static int cardFirstPanel = app.resource2.R.id.cardFirstPanel;
    public static int cardSecondPanel = app.resource2.R.id.cardSecondPanel;
    /**
     * Starts four reminder fields in snake_case, matching their R.id entries character for
     * character.
     */
    public static int reminder_time_txt = app.resource2.R.id.reminder_time_txt;
    public static int reminder_enable_ckb = app.resource2.R.id.reminder_enable_ckb;
    public static int reminder_repeat_txt = app.resource2.R.id.reminder_repeat_txt;
    public static int reminder_repeat_txt_root = app.resource2.R.id.reminder_repeat_txt_root;
    /**
     * A single copy from this package's R.id. The value is fixed when this class initializes, like
     * every other copy.
     */
    public static int action_delete = app.resource2.R.id.action_delete;
    /**
     * Starts five names ending in Item that continue the group begun by accountItem. All of them
     * come from this package's R.id.
     */
    public static int downloadItem = app.resource2.R.id.downloadItem;
    public static int ttsItem = app.resource2.R.id.ttsItem;
    public static int checkItem = app.resource2.R.id.checkItem;
    public static int voiceSwitchItem = app.resource2.R.id.voiceSwitchItem;
    public static int optionsItem = app.resource2.R.id.optionsItem;
    /**
     * Starts the detail-prefixed block. This is the last stretch sourced from this package's R.id,
     * and it runs through detailSeventhText.
     */
    public static int detailTopLayout = app.resource2.R.id.detailTopLayout;
    public static int detailTopSpaceOne = app.resource2.R.id.detailTopSpaceOne;
    public static int detailTopSpaceTwo = app.resource2.R.id.detailTopSpaceTwo;
    public static int detailTopSpaceThree = app.resource2.R.id.detailTopSpaceThree;
    public static int detailTopSpaceFour = app.resource2.R.id.detailTopSpaceFour;
    public static int detailImmersiveView = app.resource2.R.id.detailImmersiveView;
    public static int detailSecondText = app.resource2.R.id.detailSecondText;
    public static int detailBackgroundView = app.resource2.R.id.detailBackgroundView;
    public static int detailLottieView = app.resource2.R.id.detailLottieView;
    public static int detailBottomLayout = app.resource2.R.id.detailBottomLayout;
    public static int detailBottomSpaceOne = app.resource2.R.id.detailBottomSpaceOne;
    public static int detailBottomSpaceTwo = app.resource2.R.id.detailBottomSpaceTwo;
    public static int detailBottomSpaceThree = app.resource2.R.id.detailBottomSpaceThree;
    public static int detailBottomSpaceFour = app.resource2.R.id.detailBottomSpaceFour;
    public static int detailImage = app.resource2.R.id.detailImage;
    public static int detailFirstText = app.resource2.R.id.detailFirstText;
    public static int detailThirdText = app.resource2.R.id.detailThirdText;
    public static int detailFourthText = app.resource2.R.id.detailFourthText;
    public static int detailFifthText = app.resource2.R.id.detailFifthText;
    public static int detailSixthText = app.resource2.R.id.detailSixthText;
    public static int detailSeventhText = app.resource2.R.id.detailSeventhText;
    /**
     * Switches back to the other package's R.id. Every field from here to the end of the class is
     * copied from that class.
     */
    public static int itemIconImage = renrenex.heightincreaseexercise.tallerexercise.R.id.itemIconImage;
    public static int thumbImage = renrenex.heightincreaseexercise.tallerexercise.R.id.thumbImage;
    public static int contentLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.contentLayout;
    public static int primaryText = renrenex.heightincreaseexercise.tallerexercise.R.id.primaryText;
    public static int secondaryText = renrenex.heightincreaseexercise.tallerexercise.R.id.secondaryText;
    public static int tertiaryText = renrenex.heightincreaseexercise.tallerexercise.R.id.tertiaryText;
    public static int roundLabel = renrenex.heightincreaseexercise.tallerexercise.R.id.roundLabel;
    public static int dividerView = renrenex.heightincreaseexercise.tallerexercise.R.id.dividerView;
    public static int sheetContent = renrenex.heightincreaseexercise.tallerexercise.R.id.sheetContent;
    /**
     * Starts eight item_ fields in snake_case, each named exactly like its source entry.
     */
    public static int item_age = renrenex.heightincreaseexercise.tallerexercise.R.id.item_age;
    public static int item_arrow = renrenex.heightincreaseexercise.tallerexercise.R.id.item_arrow;
    public static int item_gender = renrenex.heightincreaseexercise.tallerexercise.R.id.item_gender;
    public static int item_height = renrenex.heightincreaseexercise.tallerexercise.R.id.item_height;
    public static int item_icon = renrenex.heightincreaseexercise.tallerexercise.R.id.item_icon;
    public static int item_title = renrenex.heightincreaseexercise.tallerexercise.R.id.item_title;
    public static int item_value = renrenex.heightincreaseexercise.tallerexercise.R.id.item_value;
    public static int item_weight = renrenex.heightincreaseexercise.tallerexercise.R.id.item_weight;
    /**
     * Copies the entry named tvLabel unchanged. tvTitle and tvDescription near the end of the file
     * follow the same pattern.
     */
    public static int tvLabel = renrenex.heightincreaseexercise.tallerexercise.R.id.tvLabel;
    public static int unit_imperial = renrenex.heightincreaseexercise.tallerexercise.R.id.unit_imperial;
    public static int unit_metric = renrenex.heightincreaseexercise.tallerexercise.R.id.unit_metric;
    public static int wheelView = renrenex.heightincreaseexercise.tallerexercise.R.id.wheelView;
    /**
     * The field name differs from its source: actionIdText reads R.id.action_id_text. A search for
     * the field name alone will not find the layout entry.
     */
    public static int actionIdText = renrenex.heightincreaseexercise.tallerexercise.R.id.action_id_text;
    /**
     * These two close fields come from two different R.id entries, one ending in _tv and one in
     * _iv. The same applies to the neighbouring reject_tv, open_tv and desc_tv.
     */
    public static int close_tv = renrenex.heightincreaseexercise.tallerexercise.R.id.close_tv;
    public static int close_iv = renrenex.heightincreaseexercise.tallerexercise.R.id.close_iv;
    public static int reject_tv = renrenex.heightincreaseexercise.tallerexercise.R.id.reject_tv;
    public static int open_tv = renrenex.heightincreaseexercise.tallerexercise.R.id.open_tv;
    public static int desc_tv = renrenex.heightincreaseexercise.tallerexercise.R.id.desc_tv;
    public static int notify_switch = renrenex.heightincreaseexercise.tallerexercise.R.id.notify_switch;
    /**
     * Starts the actionPlay-prefixed block. Each name matches its source entry, so these copies
     * carry no translation step.
     */
    public static int actionPlayBackButton = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayBackButton;
    public static int actionPlayTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayTitleText;
    public static int actionPlayView = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayView;
    public static int actionPlayCoverImage = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayCoverImage;
    public static int actionPlayLeftPanel = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayLeftPanel;
    public static int actionPlayRightPanel = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayRightPanel;
    public static int actionPlayProgressLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayProgressLayout;
    public static int actionPlayDividerView = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayDividerView;
    public static int actionPlayCounterText = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayCounterText;
    public static int actionPlayRecyclerView = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayRecyclerView;
    public static int actionPlayGuideline = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayGuideline;
    public static int actionPlayHintText = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayHintText;
    public static int actionPlayTimeText = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayTimeText;
    public static int actionPlayDurationText = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayDurationText;
    public static int actionPlayTopDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayTopDivider;
    public static int actionPlayBottomDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.actionPlayBottomDivider;
    /**
     * Starts the bmi-prefixed block from the other package's R.id. The field bmiCard, copied
     * earlier from this package's R.id, is a separate field.
     */
    public static int bmiView = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiView;
    public static int bmiPanel = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiPanel;
    public static int bmiUnitTabs = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiUnitTabs;
    public static int bmiIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiIcon;
    public static int bmiValueText = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiValueText;
    public static int bmiUnitText = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiUnitText;
    public static int bmiLabelText = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiLabelText;
    public static int bmiHintText = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiHintText;
    public static int bmiActionButton = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiActionButton;
    public static int promoteCard = renrenex.heightincreaseexercise.tallerexercise.R.id.promoteCard;
    public static int bmiTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.bmiTitleText;
    public static int valueText = renrenex.heightincreaseexercise.tallerexercise.R.id.valueText;
    public static int labelText = renrenex.heightincreaseexercise.tallerexercise.R.id.labelText;
    public static int descriptionText = renrenex.heightincreaseexercise.tallerexercise.R.id.descriptionText;
    /**
     * Starts the calendarPicker block, four copies named exactly like their entries.
     */
    public static int calendarPickerCalendarPickerView = renrenex.heightincreaseexercise.tallerexercise.R.id.calendarPickerCalendarPickerView;
    public static int calendarPickerRoundTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.calendarPickerRoundTextView;
    public static int calendarPickerSecondRoundTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.calendarPickerSecondRoundTextView;
    public static int calendarPickerTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.calendarPickerTextView;
    /**
     * Starts the calorie-prefixed block, which runs through calorieDivider. Each field is a direct
     * copy, so a missing layout entry shows up as a compile error on that line.
     */
    public static int calorieSaveButton = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSaveButton;
    public static int calorieCaloriesInput = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieCaloriesInput;
    public static int calorieTimeInput = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieTimeInput;
    public static int calorieFirstEdit = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieFirstEdit;
    public static int calorieSecondEdit = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSecondEdit;
    public static int calorieSummaryLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSummaryLayout;
    public static int calorieFirstGroup = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieFirstGroup;
    public static int calorieSecondGroup = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSecondGroup;
    public static int calorieFirstIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieFirstIcon;
    public static int calorieSecondIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSecondIcon;
    public static int calorieThirdIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieThirdIcon;
    public static int calorieFirstLayer = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieFirstLayer;
    public static int calorieSecondLayer = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSecondLayer;
    public static int calorieThirdLayer = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieThirdLayer;
    public static int calorieScrollView = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieScrollView;
    public static int calorieToolbar = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieToolbar;
    public static int calorieTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieTitleText;
    public static int calorieSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSubtitleText;
    public static int calorieCaptionText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieCaptionText;
    public static int calorieValueText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieValueText;
    public static int calorieUnitText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieUnitText;
    public static int calorieHintText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieHintText;
    public static int calorieValidationError = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieValidationError;
    public static int calorieFooterText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieFooterText;
    public static int calorieSummaryText = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieSummaryText;
    public static int calorieDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.calorieDivider;
    /**
     * Starts the collapsing-prefixed block. sharedContainer sits inside it but is copied from its
     * own entry like the rest.
     */
    public static int collapsingAppBarLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingAppBarLayout;
    public static int collapsingToolbarLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingToolbarLayout;
    public static int collapsingCoordinatorLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingCoordinatorLayout;
    public static int collapsingHeaderImage = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingHeaderImage;
    public static int collapsingContentContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingContentContainer;
    public static int collapsingTopFrame = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingTopFrame;
    public static int collapsingBottomFrame = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingBottomFrame;
    public static int collapsingIncludedControls = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingIncludedControls;
    public static int sharedContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.sharedContainer;
    public static int collapsingRoundTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingRoundTextView;
    public static int collapsingToolbar = renrenex.heightincreaseexercise.tallerexercise.R.id.collapsingToolbar;
    /**
     * Starts the content-prefixed block. Each line holds a direct copy with no arithmetic.
     */
    public static int contentImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.contentImageView;
    public static int contentFirstText = renrenex.heightincreaseexercise.tallerexercise.R.id.contentFirstText;
    public static int contentSecondText = renrenex.heightincreaseexercise.tallerexercise.R.id.contentSecondText;
    public static int contentThirdText = renrenex.heightincreaseexercise.tallerexercise.R.id.contentThirdText;
    public static int contentFourthText = renrenex.heightincreaseexercise.tallerexercise.R.id.contentFourthText;
    public static int contentIncludedPanel = renrenex.heightincreaseexercise.tallerexercise.R.id.contentIncludedPanel;
    public static int contentFooterText = renrenex.heightincreaseexercise.tallerexercise.R.id.contentFooterText;
    public static int contentFirstDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.contentFirstDivider;
    public static int contentSecondDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.contentSecondDivider;
    /**
     * Starts the dualInput and editCard blocks that follow. Each field takes the value of its
     * same-named entry.
     */
    public static int dualInputEditText = renrenex.heightincreaseexercise.tallerexercise.R.id.dualInputEditText;
    public static int dualInputSecondEditText = renrenex.heightincreaseexercise.tallerexercise.R.id.dualInputSecondEditText;
    public static int dualInputTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.dualInputTextView;
    public static int dualInputSecondTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.dualInputSecondTextView;
    public static int editCardImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardImageView;
    public static int editCardEditText = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardEditText;
    public static int editCardSecondImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardSecondImageView;
    public static int editCardTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardTextView;
    public static int editCardSecondTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardSecondTextView;
    public static int editCardThirdTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardThirdTextView;
    public static int editCardThirdImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardThirdImageView;
    public static int editCardRoundConstraintLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.editCardRoundConstraintLayout;
    /**
     * Starts the editForm block. It runs through editFormMessageText, and its names match their
     * sources.
     */
    public static int editFormSubmitButton = renrenex.heightincreaseexercise.tallerexercise.R.id.editFormSubmitButton;
    public static int editFormFirstInput = renrenex.heightincreaseexercise.tallerexercise.R.id.editFormFirstInput;
    public static int editFormSecondInput = renrenex.heightincreaseexercise.tallerexercise.R.id.editFormSecondInput;
    public static int editFormThirdInput = renrenex.heightincreaseexercise.tallerexercise.R.id.editFormThirdInput;
    public static int editFormFourthInput = renrenex.heightincreaseexercise.tallerexercise.R.id.editFormFourthInput;
    public static int editFormMessageText = renrenex.heightincreaseexercise.tallerexercise.R.id.editFormMessageText;
    public static int titleText = renrenex.heightincreaseexercise.tallerexercise.R.id.titleText;
    public static int subtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.subtitleText;
    public static int divider = renrenex.heightincreaseexercise.tallerexercise.R.id.divider;
    public static int iconImage = renrenex.heightincreaseexercise.tallerexercise.R.id.iconImage;
    public static int bottomLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.bottomLayout;
    public static int detailText = renrenex.heightincreaseexercise.tallerexercise.R.id.detailText;
    public static int indicator = renrenex.heightincreaseexercise.tallerexercise.R.id.indicator;
    public static int itemBadge = renrenex.heightincreaseexercise.tallerexercise.R.id.itemBadge;
    public static int itemText = renrenex.heightincreaseexercise.tallerexercise.R.id.itemText;
    public static int tipIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.tipIcon;
    public static int tipDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.tipDivider;
    public static int tipText = renrenex.heightincreaseexercise.tallerexercise.R.id.tipText;
    public static int frameContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.frameContainer;
    public static int footerText = renrenex.heightincreaseexercise.tallerexercise.R.id.footerText;
    /**
     * Starts the iconLabel block. Three image-view ids and one text-view id are copied unchanged.
     */
    public static int iconLabelAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.iconLabelAppCompatImageView;
    public static int iconLabelSecondAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.iconLabelSecondAppCompatImageView;
    public static int iconLabelThirdAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.iconLabelThirdAppCompatImageView;
    public static int iconLabelTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.iconLabelTextView;
    /**
     * Starts the imageRow block: five images, five rows, five texts, then two single text fields.
     * Each is its own copy, so the numbering in the names implies nothing about the values.
     */
    public static int imageRowImageOne = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowImageOne;
    public static int imageRowImageTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowImageTwo;
    public static int imageRowImageThree = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowImageThree;
    public static int imageRowImageFour = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowImageFour;
    public static int imageRowImageFive = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowImageFive;
    public static int imageRowRowOne = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowRowOne;
    public static int imageRowRowTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowRowTwo;
    public static int imageRowRowThree = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowRowThree;
    public static int imageRowRowFour = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowRowFour;
    public static int imageRowRowFive = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowRowFive;
    public static int imageRowTextOne = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowTextOne;
    public static int imageRowTextTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowTextTwo;
    public static int imageRowTextThree = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowTextThree;
    public static int imageRowTextFour = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowTextFour;
    public static int imageRowTextFive = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowTextFive;
    public static int imageRowPlainText = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowPlainText;
    public static int imageRowLastText = renrenex.heightincreaseexercise.tallerexercise.R.id.imageRowLastText;
    public static int itemImage = renrenex.heightincreaseexercise.tallerexercise.R.id.itemImage;
    public static int itemTitle = renrenex.heightincreaseexercise.tallerexercise.R.id.itemTitle;
    public static int rowListView = renrenex.heightincreaseexercise.tallerexercise.R.id.rowListView;
    public static int rowTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.rowTitleText;
    public static int rowSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.rowSubtitleText;
    public static int headerText = renrenex.heightincreaseexercise.tallerexercise.R.id.headerText;
    public static int listContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.listContainer;
    public static int firstText = renrenex.heightincreaseexercise.tallerexercise.R.id.firstText;
    public static int secondText = renrenex.heightincreaseexercise.tallerexercise.R.id.secondText;
    /**
     * Starts the loading-prefixed block. sharedLabelText is copied from its own entry in the
     * middle of it.
     */
    public static int loadingProgressBar = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingProgressBar;
    public static int loadingFirstImage = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingFirstImage;
    public static int loadingSecondImage = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingSecondImage;
    public static int loadingThirdImage = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingThirdImage;
    public static int loadingInnerContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingInnerContainer;
    public static int loadingFirstSpace = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingFirstSpace;
    public static int loadingSecondSpace = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingSecondSpace;
    public static int sharedLabelText = renrenex.heightincreaseexercise.tallerexercise.R.id.sharedLabelText;
    public static int loadingOverlayView = renrenex.heightincreaseexercise.tallerexercise.R.id.loadingOverlayView;
    /**
     * Starts the lottieControl block, which runs through lottieControlSecondView. Ordinal words in
     * the names distinguish the fields but imply nothing about the values they hold.
     */
    public static int lottieControlLinearLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlLinearLayout;
    public static int lottieControlAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlAppCompatImageView;
    public static int lottieControlImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlImageView;
    public static int lottieControlSecondImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSecondImageView;
    public static int lottieControlCircleImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlCircleImageView;
    public static int lottieControlSecondAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSecondAppCompatImageView;
    public static int lottieControlThirdAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlThirdAppCompatImageView;
    public static int lottieControlFourthAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlFourthAppCompatImageView;
    public static int lottieControlFifthAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlFifthAppCompatImageView;
    public static int lottieControlSixthAppCompatImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSixthAppCompatImageView;
    public static int lottieControlLayer = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlLayer;
    public static int lottieControlConstraintLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlConstraintLayout;
    public static int lottieControlSecondConstraintLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSecondConstraintLayout;
    public static int lottieControlSecondLinearLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSecondLinearLayout;
    public static int lottieControlLottieAnimationView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlLottieAnimationView;
    public static int lottieControlSeekBar = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSeekBar;
    public static int lottieControlSwitchCompat = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSwitchCompat;
    public static int lottieControlView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlView;
    public static int lottieControlTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlTextView;
    public static int lottieControlSecondTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSecondTextView;
    public static int lottieControlAppCompatTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlAppCompatTextView;
    public static int lottieControlSecondAppCompatTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSecondAppCompatTextView;
    public static int lottieControlSecondView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieControlSecondView;
    /**
     * Starts the lottie block without the Control prefix. These are separate entries from the
     * lottieControl fields just above.
     */
    public static int lottieGuideline = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieGuideline;
    public static int lottieImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieImageView;
    public static int lottieFirstFrame = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieFirstFrame;
    public static int lottieSecondFrame = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieSecondFrame;
    public static int lottieThirdFrame = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieThirdFrame;
    public static int lottieFourthFrame = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieFourthFrame;
    public static int lottieSpacer = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieSpacer;
    public static int lottieGroup = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieGroup;
    public static int lottieFirstView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieFirstView;
    public static int lottieLottieView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieLottieView;
    public static int lottieSecondView = renrenex.heightincreaseexercise.tallerexercise.R.id.lottieSecondView;
    /**
     * Starts the main-prefixed block. searchView sits inside it and is copied from its own entry.
     */
    public static int mainRecyclerView = renrenex.heightincreaseexercise.tallerexercise.R.id.mainRecyclerView;
    public static int mainRoundLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.mainRoundLayout;
    public static int mainTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.mainTitleText;
    public static int mainContentLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.mainContentLayout;
    public static int mainSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.mainSubtitleText;
    public static int mainIconImage = renrenex.heightincreaseexercise.tallerexercise.R.id.mainIconImage;
    public static int mainCaptionText = renrenex.heightincreaseexercise.tallerexercise.R.id.mainCaptionText;
    public static int mainBottomLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.mainBottomLayout;
    public static int searchView = renrenex.heightincreaseexercise.tallerexercise.R.id.searchView;
    public static int mainRoundFooterLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.mainRoundFooterLayout;
    public static int mainListView = renrenex.heightincreaseexercise.tallerexercise.R.id.mainListView;
    public static int mainRoundImage = renrenex.heightincreaseexercise.tallerexercise.R.id.mainRoundImage;
    public static int mainArrowImage = renrenex.heightincreaseexercise.tallerexercise.R.id.mainArrowImage;
    public static int mainDividerView = renrenex.heightincreaseexercise.tallerexercise.R.id.mainDividerView;
    public static int mainRoundTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.mainRoundTitleText;
    public static int mainValueText = renrenex.heightincreaseexercise.tallerexercise.R.id.mainValueText;
    /**
     * Four plain space fields follow, copied like the rest. The later spacer fields are different
     * entries.
     */
    public static int spaceOne = renrenex.heightincreaseexercise.tallerexercise.R.id.spaceOne;
    public static int spaceTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.spaceTwo;
    public static int spaceThree = renrenex.heightincreaseexercise.tallerexercise.R.id.spaceThree;
    public static int spaceFour = renrenex.heightincreaseexercise.tallerexercise.R.id.spaceFour;
    public static int mainMinText = renrenex.heightincreaseexercise.tallerexercise.R.id.mainMinText;
    public static int mainMaxText = renrenex.heightincreaseexercise.tallerexercise.R.id.mainMaxText;
    public static int mainStatusImage = renrenex.heightincreaseexercise.tallerexercise.R.id.mainStatusImage;
    public static int backgroundView = renrenex.heightincreaseexercise.tallerexercise.R.id.backgroundView;
    public static int coverImage = renrenex.heightincreaseexercise.tallerexercise.R.id.coverImage;
    public static int playButton = renrenex.heightincreaseexercise.tallerexercise.R.id.playButton;
    public static int titleLabel = renrenex.heightincreaseexercise.tallerexercise.R.id.titleLabel;
    public static int prevButton = renrenex.heightincreaseexercise.tallerexercise.R.id.prevButton;
    public static int startGuide = renrenex.heightincreaseexercise.tallerexercise.R.id.startGuide;
    public static int endGuide = renrenex.heightincreaseexercise.tallerexercise.R.id.endGuide;
    public static int shareButton = renrenex.heightincreaseexercise.tallerexercise.R.id.shareButton;
    public static int progressBar = renrenex.heightincreaseexercise.tallerexercise.R.id.progressBar;
    public static int loopButton = renrenex.heightincreaseexercise.tallerexercise.R.id.loopButton;
    public static int elapsedText = renrenex.heightincreaseexercise.tallerexercise.R.id.elapsedText;
    public static int durationText = renrenex.heightincreaseexercise.tallerexercise.R.id.durationText;
    /**
     * Starts the picker block. minLabel here pairs by name with maxLabel near the top of the
     * copied fields; the two are independent copies.
     */
    public static int pickerTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.pickerTitleText;
    public static int pickerSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.pickerSubtitleText;
    public static int pickerContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.pickerContainer;
    public static int closeIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.closeIcon;
    public static int numberPicker = renrenex.heightincreaseexercise.tallerexercise.R.id.numberPicker;
    public static int leftDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.leftDivider;
    public static int rightDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.rightDivider;
    public static int minLabel = renrenex.heightincreaseexercise.tallerexercise.R.id.minLabel;
    /**
     * Starts the profileHeader block, each field named exactly as its source entry.
     */
    public static int profileHeaderBarrier = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderBarrier;
    public static int profileHeaderButtonRow = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderButtonRow;
    public static int profileHeaderIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderIcon;
    public static int profileHeaderAvatar = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderAvatar;
    public static int profileHeaderDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderDivider;
    public static int profileHeaderSeparator = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderSeparator;
    public static int profileHeaderTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderTitleText;
    public static int profileHeaderSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderSubtitleText;
    public static int profileHeaderFooterText = renrenex.heightincreaseexercise.tallerexercise.R.id.profileHeaderFooterText;
    public static int profileTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.profileTitleText;
    public static int firstIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.firstIcon;
    public static int secondIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.secondIcon;
    public static int thirdIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.thirdIcon;
    public static int circleAvatar = renrenex.heightincreaseexercise.tallerexercise.R.id.circleAvatar;
    public static int layoutContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.layoutContainer;
    public static int animationView = renrenex.heightincreaseexercise.tallerexercise.R.id.animationView;
    public static int profileContentLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.profileContentLayout;
    public static int separatorView = renrenex.heightincreaseexercise.tallerexercise.R.id.separatorView;
    public static int footerView = renrenex.heightincreaseexercise.tallerexercise.R.id.footerView;
    public static int roundView = renrenex.heightincreaseexercise.tallerexercise.R.id.roundView;
    public static int leftIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.leftIcon;
    public static int rightIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.rightIcon;
    public static int hintText = renrenex.heightincreaseexercise.tallerexercise.R.id.hintText;
    /**
     * Starts the resultCard block, which runs through resultCardEdgeDivider.
     */
    public static int resultCardLeftContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardLeftContainer;
    public static int resultCardGroup = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardGroup;
    public static int resultCardFirstDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardFirstDivider;
    public static int resultCardSecondDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardSecondDivider;
    public static int resultCardThirdDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardThirdDivider;
    public static int resultCardBottomContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardBottomContainer;
    public static int resultCardContentLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardContentLayout;
    public static int resultCardTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardTitleText;
    public static int resultCardSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardSubtitleText;
    public static int resultCardValueText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardValueText;
    public static int resultCardUnitText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardUnitText;
    public static int resultCardCaptionText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardCaptionText;
    public static int resultCardHintText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardHintText;
    public static int resultCardNoteText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardNoteText;
    public static int resultCardFooterText = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardFooterText;
    public static int resultCardBottomDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardBottomDivider;
    public static int resultCardEdgeDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.resultCardEdgeDivider;
    /**
     * Starts the roundBadge and roundCard blocks. Each row, icon and label field copies its own
     * entry.
     */
    public static int roundBadgeText = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeText;
    public static int roundBadgeLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeLayout;
    public static int roundBadgeIconOne = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeIconOne;
    public static int roundBadgeIconTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeIconTwo;
    public static int roundBadgeIconThree = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeIconThree;
    public static int roundBadgeRowOne = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeRowOne;
    public static int roundBadgeRowTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeRowTwo;
    public static int roundBadgeRowThree = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeRowThree;
    public static int roundBadgeLabelOne = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeLabelOne;
    public static int roundBadgeLabelTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeLabelTwo;
    public static int roundBadgeLabelThree = renrenex.heightincreaseexercise.tallerexercise.R.id.roundBadgeLabelThree;
    public static int roundCardIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.roundCardIcon;
    public static int roundCardTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.roundCardTitleText;
    public static int roundCardSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.roundCardSubtitleText;
    public static int roundContentLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.roundContentLayout;
    public static int roundText = renrenex.heightincreaseexercise.tallerexercise.R.id.roundText;
    public static int iconView = renrenex.heightincreaseexercise.tallerexercise.R.id.iconView;
    public static int textPairPrimaryText = renrenex.heightincreaseexercise.tallerexercise.R.id.textPairPrimaryText;
    public static int textPairSecondaryText = renrenex.heightincreaseexercise.tallerexercise.R.id.textPairSecondaryText;
    /**
     * Starts the search-prefixed fields, including the searchBar and result list entries.
     */
    public static int searchBar = renrenex.heightincreaseexercise.tallerexercise.R.id.searchBar;
    public static int resultList = renrenex.heightincreaseexercise.tallerexercise.R.id.resultList;
    public static int searchBarInput = renrenex.heightincreaseexercise.tallerexercise.R.id.searchBarInput;
    public static int searchBarLeadingIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.searchBarLeadingIcon;
    public static int searchBarTrailingIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.searchBarTrailingIcon;
    public static int searchBarContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.searchBarContainer;
    public static int searchChipGroup = renrenex.heightincreaseexercise.tallerexercise.R.id.searchChipGroup;
    public static int searchInput = renrenex.heightincreaseexercise.tallerexercise.R.id.searchInput;
    public static int searchFirstIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.searchFirstIcon;
    public static int searchSecondIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.searchSecondIcon;
    public static int searchLayer = renrenex.heightincreaseexercise.tallerexercise.R.id.searchLayer;
    public static int searchBox = renrenex.heightincreaseexercise.tallerexercise.R.id.searchBox;
    public static int searchScrollView = renrenex.heightincreaseexercise.tallerexercise.R.id.searchScrollView;
    public static int searchRecyclerView = renrenex.heightincreaseexercise.tallerexercise.R.id.searchRecyclerView;
    public static int searchDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.searchDivider;
    public static int searchFirstText = renrenex.heightincreaseexercise.tallerexercise.R.id.searchFirstText;
    public static int searchSecondText = renrenex.heightincreaseexercise.tallerexercise.R.id.searchSecondText;
    /**
     * Starts the setting and settings blocks. The two prefixes name different entries, so
     * settingContainerView and settingsLayer are not related here.
     */
    public static int settingContainerView = renrenex.heightincreaseexercise.tallerexercise.R.id.settingContainerView;
    public static int settingContainerIncluded = renrenex.heightincreaseexercise.tallerexercise.R.id.settingContainerIncluded;
    public static int settingsLayer = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsLayer;
    public static int settingsGroup = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsGroup;
    public static int settingsLabel = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsLabel;
    public static int settingsImage = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsImage;
    public static int settingsSeekBar = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsSeekBar;
    public static int settingsPrimarySwitch = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsPrimarySwitch;
    public static int settingsSecondarySwitch = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsSecondarySwitch;
    public static int settingsValueText = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsValueText;
    public static int settingsHintText = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsHintText;
    public static int settingsButtonRow = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsButtonRow;
    public static int settingsFooterText = renrenex.heightincreaseexercise.tallerexercise.R.id.settingsFooterText;
    public static int messageText = renrenex.heightincreaseexercise.tallerexercise.R.id.messageText;
    /**
     * Starts the stats block, copied from the same-named entries.
     */
    public static int statsFirstText = renrenex.heightincreaseexercise.tallerexercise.R.id.statsFirstText;
    public static int statsSecondText = renrenex.heightincreaseexercise.tallerexercise.R.id.statsSecondText;
    public static int statsContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.statsContainer;
    public static int statsScrollView = renrenex.heightincreaseexercise.tallerexercise.R.id.statsScrollView;
    public static int statsThirdText = renrenex.heightincreaseexercise.tallerexercise.R.id.statsThirdText;
    public static int statsFourthText = renrenex.heightincreaseexercise.tallerexercise.R.id.statsFourthText;
    /**
     * Starts the swipeExerciseItem block, which runs through swipeExerciseItemSecondImageView.
     */
    public static int swipeExerciseItemAppCompatTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemAppCompatTextView;
    public static int swipeExerciseItemTextView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemTextView;
    public static int swipeExerciseItemRoundView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemRoundView;
    public static int swipeExerciseItemSecondRoundView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemSecondRoundView;
    public static int swipeExerciseItemFrameLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemFrameLayout;
    public static int swipeExerciseItemRoundImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemRoundImageView;
    public static int swipeExerciseItemLinearLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemLinearLayout;
    public static int swipeExerciseItemView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemView;
    public static int swipeExerciseItemSecondFrameLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemSecondFrameLayout;
    public static int swipeExerciseItemSecondRoundImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemSecondRoundImageView;
    public static int swipeExerciseItemActionPlayView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemActionPlayView;
    public static int swipeExerciseItemSecondLinearLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemSecondLinearLayout;
    public static int swipeExerciseItemThirdFrameLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemThirdFrameLayout;
    public static int swipeExerciseItemThirdLinearLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemThirdLinearLayout;
    public static int swipeExerciseItemConstraintLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemConstraintLayout;
    public static int swipeExerciseItemImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemImageView;
    public static int swipeExerciseItemSecondImageView = renrenex.heightincreaseexercise.tallerexercise.R.id.swipeExerciseItemSecondImageView;
    /**
     * Starts the toolbar-related and section fields that come before the trophy and
     * weightChartItem blocks.
     */
    public static int toolbarDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.toolbarDivider;
    public static int headerSection = renrenex.heightincreaseexercise.tallerexercise.R.id.headerSection;
    public static int footerSection = renrenex.heightincreaseexercise.tallerexercise.R.id.footerSection;
    public static int bodySection = renrenex.heightincreaseexercise.tallerexercise.R.id.bodySection;
    public static int logoImage = renrenex.heightincreaseexercise.tallerexercise.R.id.logoImage;
    public static int toolbarRoundLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.toolbarRoundLayout;
    public static int toolbarTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.toolbarTitleText;
    public static int trophyView = renrenex.heightincreaseexercise.tallerexercise.R.id.trophyView;
    public static int trophyTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.trophyTitleText;
    public static int trophySubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.trophySubtitleText;
    /**
     * Starts the weightChartItem block, which runs through weightChartItemCountText.
     */
    public static int weightChartItemImage = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemImage;
    public static int weightChartItemLabelText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemLabelText;
    public static int weightChartItemValueText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemValueText;
    public static int weightChartItemUnitText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemUnitText;
    public static int weightChartItemWeightText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemWeightText;
    public static int weightChartItemHeightText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemHeightText;
    public static int weightChartItemDateText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemDateText;
    public static int weightChartItemNoteText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemNoteText;
    public static int weightChartItemDividerTop = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemDividerTop;
    public static int weightChartItemDividerBottom = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemDividerBottom;
    public static int weightChartItemChart = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemChart;
    public static int weightChartItemChartContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemChartContainer;
    public static int weightChartItemStatsContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemStatsContainer;
    public static int weightChartItemStatusText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemStatusText;
    public static int weightChartItemCountText = renrenex.heightincreaseexercise.tallerexercise.R.id.weightChartItemCountText;
    /**
     * Starts the workout-prefixed block. The workoutTabs block after it is a separate set of
     * entries.
     */
    public static int workoutHeaderBar = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutHeaderBar;
    public static int workoutAppBar = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutAppBar;
    public static int workoutBackgroundImage = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutBackgroundImage;
    public static int workoutScrim = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutScrim;
    public static int workoutSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutSubtitleText;
    public static int workoutInfoPanel = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutInfoPanel;
    public static int workoutCollapsingToolbar = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutCollapsingToolbar;
    public static int workoutTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTitleText;
    public static int workoutBottomBar = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutBottomBar;
    public static int workoutThumbnail = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutThumbnail;
    public static int workoutBadgeImage = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutBadgeImage;
    public static int workoutAvatarImage = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutAvatarImage;
    public static int workoutCoverImage = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutCoverImage;
    public static int workoutPlayIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutPlayIcon;
    public static int workoutDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutDivider;
    public static int workoutMenuIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutMenuIcon;
    public static int workoutStatsPanel = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutStatsPanel;
    public static int workoutActionCard = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutActionCard;
    public static int workoutTabRow = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabRow;
    public static int workoutCoordinator = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutCoordinator;
    public static int workoutFooterRow = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutFooterRow;
    public static int workoutTimerCard = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTimerCard;
    public static int workoutProgressRow = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutProgressRow;
    public static int workoutOverlayView = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutOverlayView;
    public static int workoutIconImage = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutIconImage;
    public static int workoutProgressBar = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutProgressBar;
    public static int workoutExerciseList = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutExerciseList;
    public static int workoutDurationText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutDurationText;
    public static int workoutToolbar = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutToolbar;
    public static int workoutSecondaryToolbar = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutSecondaryToolbar;
    public static int workoutCaloriesText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutCaloriesText;
    public static int workoutHeartRateText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutHeartRateText;
    public static int workoutGoalText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutGoalText;
    public static int workoutBadgeText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutBadgeText;
    public static int workoutActionText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutActionText;
    public static int workoutStatusText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutStatusText;
    public static int controlsLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.controlsLayout;
    /**
     * Starts the round and play fields that continue to playBottomView. Every line is a direct
     * copy.
     */
    public static int titleRound = renrenex.heightincreaseexercise.tallerexercise.R.id.titleRound;
    public static int roundViewOne = renrenex.heightincreaseexercise.tallerexercise.R.id.roundViewOne;
    public static int roundViewTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.roundViewTwo;
    public static int mediaContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.mediaContainer;
    public static int roundImage = renrenex.heightincreaseexercise.tallerexercise.R.id.roundImage;
    public static int progressLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.progressLayout;
    public static int playIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.playIcon;
    public static int roundImageTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.roundImageTwo;
    public static int footerLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.footerLayout;
    public static int footerIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.footerIcon;
    public static int playBackgroundView = renrenex.heightincreaseexercise.tallerexercise.R.id.playBackgroundView;
    public static int playGuideline = renrenex.heightincreaseexercise.tallerexercise.R.id.playGuideline;
    public static int playFirstText = renrenex.heightincreaseexercise.tallerexercise.R.id.playFirstText;
    public static int playRoundView = renrenex.heightincreaseexercise.tallerexercise.R.id.playRoundView;
    public static int playImageButton = renrenex.heightincreaseexercise.tallerexercise.R.id.playImageButton;
    public static int playCountDownView = renrenex.heightincreaseexercise.tallerexercise.R.id.playCountDownView;
    public static int playActionView = renrenex.heightincreaseexercise.tallerexercise.R.id.playActionView;
    public static int playFirstImage = renrenex.heightincreaseexercise.tallerexercise.R.id.playFirstImage;
    public static int playSecondImage = renrenex.heightincreaseexercise.tallerexercise.R.id.playSecondImage;
    public static int playThirdImage = renrenex.heightincreaseexercise.tallerexercise.R.id.playThirdImage;
    public static int playFourthImage = renrenex.heightincreaseexercise.tallerexercise.R.id.playFourthImage;
    public static int playFifthImage = renrenex.heightincreaseexercise.tallerexercise.R.id.playFifthImage;
    public static int playProgressBar = renrenex.heightincreaseexercise.tallerexercise.R.id.playProgressBar;
    public static int playSecondText = renrenex.heightincreaseexercise.tallerexercise.R.id.playSecondText;
    public static int playRoundText = renrenex.heightincreaseexercise.tallerexercise.R.id.playRoundText;
    public static int playThirdText = renrenex.heightincreaseexercise.tallerexercise.R.id.playThirdText;
    public static int playFourthText = renrenex.heightincreaseexercise.tallerexercise.R.id.playFourthText;
    public static int playSpaceOne = renrenex.heightincreaseexercise.tallerexercise.R.id.playSpaceOne;
    public static int playSpaceTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.playSpaceTwo;
    public static int playSpaceThree = renrenex.heightincreaseexercise.tallerexercise.R.id.playSpaceThree;
    public static int playSpaceFour = renrenex.heightincreaseexercise.tallerexercise.R.id.playSpaceFour;
    public static int playSpaceFive = renrenex.heightincreaseexercise.tallerexercise.R.id.playSpaceFive;
    public static int playFrame = renrenex.heightincreaseexercise.tallerexercise.R.id.playFrame;
    public static int playBottomView = renrenex.heightincreaseexercise.tallerexercise.R.id.playBottomView;
    /**
     * Starts the workoutTabs block, which runs through workoutTabsTextSeven.
     */
    public static int workoutTabsTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTitleText;
    public static int workoutTabsBackIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsBackIcon;
    public static int workoutTabsNextIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsNextIcon;
    public static int workoutTabsSubtitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsSubtitleText;
    public static int workoutTabsLabelText = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsLabelText;
    public static int workoutTabsTopDivider = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTopDivider;
    public static int workoutTabsImmersiveView = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsImmersiveView;
    public static int workoutTabsSeparator = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsSeparator;
    public static int workoutTabsLeftImage = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsLeftImage;
    public static int workoutTabsRightImage = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsRightImage;
    public static int workoutTabsLeftContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsLeftContainer;
    public static int workoutTabsCenterContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsCenterContainer;
    public static int workoutTabsRightContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsRightContainer;
    public static int workoutTabsRecyclerView = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsRecyclerView;
    public static int workoutTabsScrollView = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsScrollView;
    public static int workoutTabsTabLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTabLayout;
    public static int workoutTabsTextOne = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTextOne;
    public static int workoutTabsTextTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTextTwo;
    public static int workoutTabsTextThree = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTextThree;
    public static int workoutTabsTextFour = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTextFour;
    public static int workoutTabsTextFive = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTextFive;
    public static int workoutTabsTextSix = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTextSix;
    public static int workoutTabsViewPager = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsViewPager;
    public static int workoutTabsTextSeven = renrenex.heightincreaseexercise.tallerexercise.R.id.workoutTabsTextSeven;
    public static int closeButton = renrenex.heightincreaseexercise.tallerexercise.R.id.closeButton;
    /**
     * Starts a block whose names end in Id, matching source entries that carry the same suffix.
     * The star fields are listed out of numeric order, but each still copies the entry of its own
     * name.
     */
    public static int mirrorIconId = renrenex.heightincreaseexercise.tallerexercise.R.id.mirrorIconId;
    public static int mirrorLayoutId = renrenex.heightincreaseexercise.tallerexercise.R.id.mirrorLayoutId;
    public static int starFiveId = renrenex.heightincreaseexercise.tallerexercise.R.id.starFiveId;
    public static int starTwoId = renrenex.heightincreaseexercise.tallerexercise.R.id.starTwoId;
    public static int starThreeId = renrenex.heightincreaseexercise.tallerexercise.R.id.starThreeId;
    public static int starFourId = renrenex.heightincreaseexercise.tallerexercise.R.id.starFourId;
    public static int buttonLayoutId = renrenex.heightincreaseexercise.tallerexercise.R.id.buttonLayoutId;
    public static int titleTextId = renrenex.heightincreaseexercise.tallerexercise.R.id.titleTextId;
    public static int starCheckerId = renrenex.heightincreaseexercise.tallerexercise.R.id.starCheckerId;
    public static int dialogId = renrenex.heightincreaseexercise.tallerexercise.R.id.dialogId;
    public static int iconViewId = renrenex.heightincreaseexercise.tallerexercise.R.id.iconViewId;
    public static int ratingLevelId = renrenex.heightincreaseexercise.tallerexercise.R.id.ratingLevelId;
    public static int starOneId = renrenex.heightincreaseexercise.tallerexercise.R.id.starOneId;
    /**
     * Starts six snake_case video and frame fields, each named exactly like its entry.
     */
    public static int video_view = renrenex.heightincreaseexercise.tallerexercise.R.id.video_view;
    public static int cover_image = renrenex.heightincreaseexercise.tallerexercise.R.id.cover_image;
    public static int frame_view = renrenex.heightincreaseexercise.tallerexercise.R.id.frame_view;
    public static int video_container = renrenex.heightincreaseexercise.tallerexercise.R.id.video_container;
    public static int placeholder_view = renrenex.heightincreaseexercise.tallerexercise.R.id.placeholder_view;
    public static int overlay_view = renrenex.heightincreaseexercise.tallerexercise.R.id.overlay_view;
    /**
     * Four fields that follow this one are also named differently from their sources: statusText
     * reads status_text, and the next three read status_icon, download_progress_bar and
     * cancel_text. Search for the snake_case form to find the layout entry.
     */
    public static int statusText = renrenex.heightincreaseexercise.tallerexercise.R.id.status_text;
    public static int statusIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.status_icon;
    public static int downloadProgressBar = renrenex.heightincreaseexercise.tallerexercise.R.id.download_progress_bar;
    public static int cancelText = renrenex.heightincreaseexercise.tallerexercise.R.id.cancel_text;
    /**
     * Starts a group of animation, spacer, image and text fields. Within it the spacer and image
     * fields appear out of numeric order, which has no effect on their values.
     */
    public static int animationOne = renrenex.heightincreaseexercise.tallerexercise.R.id.animationOne;
    public static int homeTitleText = renrenex.heightincreaseexercise.tallerexercise.R.id.homeTitleText;
    public static int frame = renrenex.heightincreaseexercise.tallerexercise.R.id.frame;
    public static int spacerSix = renrenex.heightincreaseexercise.tallerexercise.R.id.spacerSix;
    public static int spacerThree = renrenex.heightincreaseexercise.tallerexercise.R.id.spacerThree;
    public static int monthText = renrenex.heightincreaseexercise.tallerexercise.R.id.monthText;
    public static int spacerTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.spacerTwo;
    public static int imageThree = renrenex.heightincreaseexercise.tallerexercise.R.id.imageThree;
    public static int animationTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.animationTwo;
    public static int captionText = renrenex.heightincreaseexercise.tallerexercise.R.id.captionText;
    public static int spacerFive = renrenex.heightincreaseexercise.tallerexercise.R.id.spacerFive;
    public static int imageOne = renrenex.heightincreaseexercise.tallerexercise.R.id.imageOne;
    public static int headerLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.headerLayout;
    public static int textView = renrenex.heightincreaseexercise.tallerexercise.R.id.textView;
    public static int weekCalendar = renrenex.heightincreaseexercise.tallerexercise.R.id.weekCalendar;
    public static int spacerOne = renrenex.heightincreaseexercise.tallerexercise.R.id.spacerOne;
    public static int spacerFour = renrenex.heightincreaseexercise.tallerexercise.R.id.spacerFour;
    public static int imageTwo = renrenex.heightincreaseexercise.tallerexercise.R.id.imageTwo;
    public static int layer = renrenex.heightincreaseexercise.tallerexercise.R.id.layer;
    public static int immersiveView = renrenex.heightincreaseexercise.tallerexercise.R.id.immersiveView;
    public static int buttonText = renrenex.heightincreaseexercise.tallerexercise.R.id.buttonText;
    public static int btnClose = renrenex.heightincreaseexercise.tallerexercise.R.id.btnClose;
    public static int cardContainer = renrenex.heightincreaseexercise.tallerexercise.R.id.cardContainer;
    public static int spaceStart = renrenex.heightincreaseexercise.tallerexercise.R.id.spaceStart;
    public static int spaceMiddle = renrenex.heightincreaseexercise.tallerexercise.R.id.spaceMiddle;
    public static int spaceEnd = renrenex.heightincreaseexercise.tallerexercise.R.id.spaceEnd;
    /**
     * Two select fields copied from their same-named entries, followed by tvTitle and
     * tvDescription in the same style.
     */
    public static int ivSelectBackground = renrenex.heightincreaseexercise.tallerexercise.R.id.ivSelectBackground;
    public static int ivSelectIcon = renrenex.heightincreaseexercise.tallerexercise.R.id.ivSelectIcon;
    public static int tvTitle = renrenex.heightincreaseexercise.tallerexercise.R.id.tvTitle;
    public static int tvDescription = renrenex.heightincreaseexercise.tallerexercise.R.id.tvDescription;
    /**
     * Last field of the class. Like every copied field, it is assigned once during static
     * initialization and keeps that value unless some other code reassigns it.
     */
    public static int adContentLayout = renrenex.heightincreaseexercise.tallerexercise.R.id.adContentLayout;
}
