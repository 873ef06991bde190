package app.myaccount.injection;

public final class StringResourceIds {
  /**
   * Fixed string ids, tied to the generated resource table; a value that no longer matches loads
   * the wrong string or throws at lookup.
   */
  public static final int resIdUA = 2131952143;

  public static final int resIdUA0 = 2131952830;

  public static final int resIdUA1 = 2131953358;

  public static final int resIdUA2 = 2131954489;

  public static final int resIdUB = 2131952148;

  public static final int resIdUB0 = 2131952831;

  public static final int resIdUB1 = 2131953359;

  public static final int resIdUB2 = 2131954492;

  public static final int resIdUC = 2131952243;

  public static final int resIdUC0 = 2131952832;

  public static final int resIdUC1 = 2131953360;

  public static final int resIdUC2 = 2131954507;

  public static final int resIdUD = 2131952269;

  public static final int resIdUD0 = 2131952833;

  public static final int resIdUD1 = 2131953361;

  public static final int resIdUD2 = 2131954540;

  public static final int resIdUE = 2131952329;

  public static final int resIdUE0 = 2131952834;

  public static final int resIdUE1 = 2131953362;

  public static final int resIdUE2 = 2131954545;

  public static final int resIdUF = 2131952333;

  public static final int resIdUF0 = 2131952835;

  public static final int resIdUF1 = 2131953363;

  public static final int resIdUF2 = 2131954546;

  public static final int resIdUG = 2131952334;

  public static final int resIdUG0 = 2131952836;

  public static final int resIdUG1 = 2131953364;

  public static final int resIdUG2 = 2131954557;

  public static final int resIdUH = 2131952339;

  public static final int resIdUH0 = 2131952837;

  public static final int resIdUH1 = 2131953365;

  public static final int resIdUH2 = 2131954561;

  public static final int resIdUI = 2131952348;

  public static final int resIdUI0 = 2131952838;

  public static final int resIdUI1 = 2131953366;

  public static final int resIdUI2 = 2131954564;

  public static final int resIdUJ = 2131952388;

  public static final int resIdUJ0 = 2131952840;

  public static final int resIdUJ1 = 2131953367;

  public static final int resIdUJ2 = 2131954568;

  public static final int resIdUK = 2131952398;

  public static final int resIdUK0 = 2131952844;

  public static final int resIdUK1 = 2131953369;

  public static final int resIdUK2 = 2131954569;

  public static final int resIdUL = 2131952418;

  public static final int resIdUL0 = 2131952845;

  public static final int resIdUL1 = 2131953370;

  /**
   * From here on the U groups have only the base, 0 and 1 ids; there is no 2 variant.
   */
  public static final int resIdUM = 2131952424;

  public static final int resIdUM0 = 2131952846;

  public static final int resIdUM1 = 2131953371;

  public static final int resIdUN = 2131952442;

  public static final int resIdUN0 = 2131952847;

  public static final int resIdUN1 = 2131953381;

  public static final int resIdUO = 2131952444;

  public static final int resIdUO0 = 2131952852;

  public static final int resIdUO1 = 2131953382;

  public static final int resIdUP = 2131952465;

  public static final int resIdUP0 = 2131952853;

  public static final int resIdUP1 = 2131953385;

  public static final int resIdUQ = 2131952468;

  public static final int resIdUQ0 = 2131952854;

  public static final int resIdUQ1 = 2131953386;

  public static final int resIdUR = 2131952469;

  public static final int resIdUR0 = 2131952855;

  public static final int resIdUR1 = 2131953387;

  public static final int resIdUS = 2131952560;

  public static final int resIdUS0 = 2131952856;

  public static final int resIdUS1 = 2131953388;

  public static final int resIdUT = 2131952593;

  public static final int resIdUT0 = 2131952857;

  public static final int resIdUT1 = 2131953390;

  public static final int resIdUU = 2131952633;

  public static final int resIdUU0 = 2131952858;

  public static final int resIdUU1 = 2131953399;

  public static final int resIdUV = 2131952634;

  public static final int resIdUV0 = 2131952861;

  public static final int resIdUV1 = 2131953493;

  public static final int resIdUW = 2131952667;

  public static final int resIdUW0 = 2131952862;

  public static final int resIdUW1 = 2131953494;

  public static final int resIdUX = 2131952669;

  public static final int resIdUX0 = 2131952866;

  public static final int resIdUX1 = 2131953495;

  public static final int resIdUY = 2131952693;

  public static final int resIdUY0 = 2131952872;

  public static final int resIdUY1 = 2131953619;

  public static final int resIdUZ = 2131952697;

  public static final int resIdUZ0 = 2131952873;

  public static final int resIdUZ1 = 2131953621;

  /**
   * L groups have four ids each: base, 0, 1 and 2.
   */
  public static final int resIdLa = 2131951652;

  public static final int resIdLa0 = 2131952722;

  public static final int resIdLa1 = 2131952879;

  public static final int resIdLa2 = 2131953625;

  public static final int resIdLb = 2131951653;

  public static final int resIdLb0 = 2131952723;

  public static final int resIdLb1 = 2131952881;

  public static final int resIdLb2 = 2131953663;

  public static final int resIdLc = 2131951661;

  public static final int resIdLc0 = 2131952724;

  public static final int resIdLc1 = 2131952883;

  public static final int resIdLc2 = 2131953667;

  public static final int resIdLd = 2131951670;

  public static final int resIdLd0 = 2131952726;

  public static final int resIdLd1 = 2131952884;

  public static final int resIdLd2 = 2131953671;

  public static final int resIdLe = 2131951723;

  public static final int resIdLe0 = 2131952737;

  public static final int resIdLe1 = 2131952899;

  public static final int resIdLe2 = 2131953672;

  public static final int resIdLf = 2131951727;

  public static final int resIdLf0 = 2131952738;

  public static final int resIdLf1 = 2131952900;

  public static final int resIdLf2 = 2131953705;

  public static final int resIdLg = 2131951729;

  public static final int resIdLg0 = 2131952739;

  public static final int resIdLg1 = 2131952903;

  public static final int resIdLg2 = 2131953729;

  public static final int resIdLh = 2131951730;

  public static final int resIdLh0 = 2131952740;

  public static final int resIdLh1 = 2131952904;

  public static final int resIdLh2 = 2131953751;

  public static final int resIdLi = 2131951781;

  public static final int resIdLi0 = 2131952741;

  public static final int resIdLi1 = 2131952905;

  public static final int resIdLi2 = 2131953752;

  public static final int resIdLj = 2131951816;

  public static final int resIdLj0 = 2131952747;

  public static final int resIdLj1 = 2131952906;

  public static final int resIdLj2 = 2131953753;

  public static final int resIdLk = 2131951836;

  public static final int resIdLk0 = 2131952748;

  public static final int resIdLk1 = 2131952908;

  public static final int resIdLk2 = 2131953754;

  public static final int resIdLl = 2131951844;

  public static final int resIdLl0 = 2131952811;

  public static final int resIdLl1 = 2131952950;

  public static final int resIdLl2 = 2131953755;

  public static final int resIdLm = 2131951867;

  public static final int resIdLm0 = 2131952815;

  public static final int resIdLm1 = 2131953017;

  public static final int resIdLm2 = 2131953758;

  public static final int resIdLn = 2131951898;

  public static final int resIdLn0 = 2131952816;

  public static final int resIdLn1 = 2131953105;

  public static final int resIdLn2 = 2131953987;

  public static final int resIdLo = 2131951899;

  public static final int resIdLo0 = 2131952817;

  public static final int resIdLo1 = 2131953106;

  public static final int resIdLo2 = 2131953989;

  public static final int resIdLp = 2131951909;

  public static final int resIdLp0 = 2131952818;

  public static final int resIdLp1 = 2131953107;

  public static final int resIdLp2 = 2131953991;

  public static final int resIdLq = 2131951911;

  public static final int resIdLq0 = 2131952819;

  public static final int resIdLq1 = 2131953166;

  public static final int resIdLq2 = 2131953992;

  public static final int resIdLr = 2131951977;

  public static final int resIdLr0 = 2131952820;

  public static final int resIdLr1 = 2131953168;

  public static final int resIdLr2 = 2131953996;

  public static final int resIdLs = 2131951991;

  public static final int resIdLs0 = 2131952821;

  public static final int resIdLs1 = 2131953195;

  public static final int resIdLs2 = 2131954387;

  public static final int resIdLt = 2131952011;

  public static final int resIdLt0 = 2131952822;

  public static final int resIdLt1 = 2131953196;

  public static final int resIdLt2 = 2131954417;

  public static final int resIdLu = 2131952035;

  public static final int resIdLu0 = 2131952823;

  public static final int resIdLu1 = 2131953197;

  public static final int resIdLu2 = 2131954418;

  public static final int resIdLv = 2131952037;

  public static final int resIdLv0 = 2131952824;

  public static final int resIdLv1 = 2131953198;

  public static final int resIdLv2 = 2131954443;

  public static final int resIdLw = 2131952045;

  public static final int resIdLw0 = 2131952825;

  public static final int resIdLw1 = 2131953353;

  public static final int resIdLw2 = 2131954458;

  public static final int resIdLx = 2131952047;

  public static final int resIdLx0 = 2131952827;

  public static final int resIdLx1 = 2131953355;

  public static final int resIdLx2 = 2131954471;

  public static final int resIdLy = 2131952053;

  public static final int resIdLy0 = 2131952828;

  public static final int resIdLy1 = 2131953356;

  public static final int resIdLy2 = 2131954478;

  public static final int resIdLz = 2131952141;

  public static final int resIdLz0 = 2131952829;

  public static final int resIdLz1 = 2131953357;

  public static final int resIdLz2 = 2131954488;
}
