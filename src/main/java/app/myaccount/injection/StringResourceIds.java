/*
 * Int ids for string resources, of two kinds. The first block holds fixed literals in 52 letter
 * groups, resIdUA to resIdUZ and then resIdLa to resIdLz. Each group has a base name with suffixes
 * 0 and 1, and every group except UL through UZ also has suffix 2. The fields after that block
 * read their values from the app's R class, so a resource name missing there fails compilation
 * here.
 */
package app.myaccount.injection;

public final class StringResourceIds {
  /**
   * Sorted by value, the whole literal block runs La to Lz bases, then UA to UZ bases, then the 0
   * suffixes in the same L-then-U order, then the 1s, then the 2s. So resIdLz, 2131952141, sits 2
   * below this field, and resIdUZ0, 2131952873, sits just under resIdLa1, 2131952879. No two
   * literals are equal. Group UA itself rises to 2131954489 at resIdUA2.
   */
  public static final int resIdUA = 2131952143;

  public static final int resIdUA0 = 2131952830;

  public static final int resIdUA1 = 2131953358;

  public static final int resIdUA2 = 2131954489;

  /**
   * Group UB rises to 2131954492 at resIdUB2; its base is 5 above resIdUA's.
   */
  public static final int resIdUB = 2131952148;

  public static final int resIdUB0 = 2131952831;

  public static final int resIdUB1 = 2131953359;

  public static final int resIdUB2 = 2131954492;

  /**
   * Group UC rises to 2131954507 at resIdUC2; its base is 95 above resIdUB's, the widest step
   * between U bases.
   */
  public static final int resIdUC = 2131952243;

  public static final int resIdUC0 = 2131952832;

  public static final int resIdUC1 = 2131953360;

  public static final int resIdUC2 = 2131954507;

  /**
   * Group UD rises to 2131954540 at resIdUD2; its base is 26 above resIdUC's.
   */
  public static final int resIdUD = 2131952269;

  public static final int resIdUD0 = 2131952833;

  public static final int resIdUD1 = 2131953361;

  public static final int resIdUD2 = 2131954540;

  /**
   * Group UE rises to 2131954545 at resIdUE2; its base is 60 above resIdUD's.
   */
  public static final int resIdUE = 2131952329;

  public static final int resIdUE0 = 2131952834;

  public static final int resIdUE1 = 2131953362;

  public static final int resIdUE2 = 2131954545;

  /**
   * Group UF rises to 2131954546 at resIdUF2, one above resIdUE2; its base is 4 above resIdUE's.
   */
  public static final int resIdUF = 2131952333;

  public static final int resIdUF0 = 2131952835;

  public static final int resIdUF1 = 2131953363;

  public static final int resIdUF2 = 2131954546;

  /**
   * Group UG rises to 2131954557 at resIdUG2; its base is only 1 above resIdUF's.
   */
  public static final int resIdUG = 2131952334;

  public static final int resIdUG0 = 2131952836;

  public static final int resIdUG1 = 2131953364;

  public static final int resIdUG2 = 2131954557;

  /**
   * Group UH rises to 2131954561 at resIdUH2; its base is 5 above resIdUG's.
   */
  public static final int resIdUH = 2131952339;

  public static final int resIdUH0 = 2131952837;

  public static final int resIdUH1 = 2131953365;

  public static final int resIdUH2 = 2131954561;

  /**
   * Group UI rises to 2131954564 at resIdUI2; its base is 9 above resIdUH's.
   */
  public static final int resIdUI = 2131952348;

  public static final int resIdUI0 = 2131952838;

  public static final int resIdUI1 = 2131953366;

  public static final int resIdUI2 = 2131954564;

  /**
   * Group UJ rises to 2131954568 at resIdUJ2; its 0 suffix, 2131952840, is two above resIdUI0.
   */
  public static final int resIdUJ = 2131952388;

  public static final int resIdUJ0 = 2131952840;

  public static final int resIdUJ1 = 2131953367;

  public static final int resIdUJ2 = 2131954568;

  /**
   * Group UK is the last group with a 2 suffix, and resIdUK2, 2131954569, is the largest literal
   * in the class.
   */
  public static final int resIdUK = 2131952398;

  public static final int resIdUK0 = 2131952844;

  public static final int resIdUK1 = 2131953369;

  public static final int resIdUK2 = 2131954569;

  /**
   * From group UL through UZ there is no 2 suffix, only 0 and 1; UL tops out at 2131953370.
   */
  public static final int resIdUL = 2131952418;

  public static final int resIdUL0 = 2131952845;

  public static final int resIdUL1 = 2131953370;

  /**
   * Group UM rises to 2131953371 at resIdUM1; its base is 6 above resIdUL's.
   */
  public static final int resIdUM = 2131952424;

  public static final int resIdUM0 = 2131952846;

  public static final int resIdUM1 = 2131953371;

  /**
   * Group UN rises to 2131953381 at resIdUN1, ten above resIdUM1; its base is 18 above resIdUM's.
   */
  public static final int resIdUN = 2131952442;

  public static final int resIdUN0 = 2131952847;

  public static final int resIdUN1 = 2131953381;

  /**
   * Group UO rises to 2131953382 at resIdUO1; its base is 2 above resIdUN's.
   */
  public static final int resIdUO = 2131952444;

  public static final int resIdUO0 = 2131952852;

  public static final int resIdUO1 = 2131953382;

  /**
   * Group UP rises to 2131953385 at resIdUP1; its base is 21 above resIdUO's.
   */
  public static final int resIdUP = 2131952465;

  public static final int resIdUP0 = 2131952853;

  public static final int resIdUP1 = 2131953385;

  /**
   * Group UQ rises to 2131953386 at resIdUQ1; its base is 3 above resIdUP's.
   */
  public static final int resIdUQ = 2131952468;

  public static final int resIdUQ0 = 2131952854;

  public static final int resIdUQ1 = 2131953386;

  /**
   * Group UR rises to 2131953387 at resIdUR1; its base is 1 above resIdUQ's.
   */
  public static final int resIdUR = 2131952469;

  public static final int resIdUR0 = 2131952855;

  public static final int resIdUR1 = 2131953387;

  /**
   * Group US rises to 2131953388 at resIdUS1; its base is 91 above resIdUR's.
   */
  public static final int resIdUS = 2131952560;

  public static final int resIdUS0 = 2131952856;

  public static final int resIdUS1 = 2131953388;

  /**
   * Group UT rises to 2131953390 at resIdUT1; its base is 33 above resIdUS's.
   */
  public static final int resIdUT = 2131952593;

  public static final int resIdUT0 = 2131952857;

  public static final int resIdUT1 = 2131953390;

  /**
   * Group UU rises to 2131953399 at resIdUU1; its base is 40 above resIdUT's.
   */
  public static final int resIdUU = 2131952633;

  public static final int resIdUU0 = 2131952858;

  public static final int resIdUU1 = 2131953399;

  /**
   * Group UV rises to 2131953493 at resIdUV1; its base is 1 above resIdUU's.
   */
  public static final int resIdUV = 2131952634;

  public static final int resIdUV0 = 2131952861;

  public static final int resIdUV1 = 2131953493;

  /**
   * Group UW rises to 2131953494 at resIdUW1; its base is 33 above resIdUV's.
   */
  public static final int resIdUW = 2131952667;

  public static final int resIdUW0 = 2131952862;

  public static final int resIdUW1 = 2131953494;

  /**
   * Group UX rises to 2131953495 at resIdUX1; its base is 2 above resIdUW's.
   */
  public static final int resIdUX = 2131952669;

  public static final int resIdUX0 = 2131952866;

  public static final int resIdUX1 = 2131953495;

  /**
   * Group UY rises to 2131953619 at resIdUY1; its base is 24 above resIdUX's.
   */
  public static final int resIdUY = 2131952693;

  public static final int resIdUY0 = 2131952872;

  public static final int resIdUY1 = 2131953619;

  /**
   * Group UZ closes the U groups; resIdUZ1, 2131953621, is the largest 1 suffix in the class and
   * sits 4 under resIdLa2.
   */
  public static final int resIdUZ = 2131952697;

  public static final int resIdUZ0 = 2131952873;

  public static final int resIdUZ1 = 2131953621;

  /**
   * Group La opens the L groups with the smallest literal in the class and rises to 2131953625 at
   * resIdLa2.
   */
  public static final int resIdLa = 2131951652;

  public static final int resIdLa0 = 2131952722;

  public static final int resIdLa1 = 2131952879;

  public static final int resIdLa2 = 2131953625;

  /**
   * Group Lb rises to 2131953663 at resIdLb2; its base is 1 above resIdLa's.
   */
  public static final int resIdLb = 2131951653;

  public static final int resIdLb0 = 2131952723;

  public static final int resIdLb1 = 2131952881;

  public static final int resIdLb2 = 2131953663;

  /**
   * Group Lc rises to 2131953667 at resIdLc2; its base is 8 above resIdLb's.
   */
  public static final int resIdLc = 2131951661;

  public static final int resIdLc0 = 2131952724;

  public static final int resIdLc1 = 2131952883;

  public static final int resIdLc2 = 2131953667;

  /**
   * Group Ld rises to 2131953671 at resIdLd2; its base is 9 above resIdLc's.
   */
  public static final int resIdLd = 2131951670;

  public static final int resIdLd0 = 2131952726;

  public static final int resIdLd1 = 2131952884;

  public static final int resIdLd2 = 2131953671;

  /**
   * Group Le rises to 2131953672 at resIdLe2; its base is 53 above resIdLd's.
   */
  public static final int resIdLe = 2131951723;

  public static final int resIdLe0 = 2131952737;

  public static final int resIdLe1 = 2131952899;

  public static final int resIdLe2 = 2131953672;

  /**
   * Group Lf rises to 2131953705 at resIdLf2; its base is 4 above resIdLe's.
   */
  public static final int resIdLf = 2131951727;

  public static final int resIdLf0 = 2131952738;

  public static final int resIdLf1 = 2131952900;

  public static final int resIdLf2 = 2131953705;

  /**
   * Group Lg rises to 2131953729 at resIdLg2; its base is 2 above resIdLf's.
   */
  public static final int resIdLg = 2131951729;

  public static final int resIdLg0 = 2131952739;

  public static final int resIdLg1 = 2131952903;

  public static final int resIdLg2 = 2131953729;

  /**
   * Group Lh rises to 2131953751 at resIdLh2; its base is 1 above resIdLg's.
   */
  public static final int resIdLh = 2131951730;

  public static final int resIdLh0 = 2131952740;

  public static final int resIdLh1 = 2131952904;

  public static final int resIdLh2 = 2131953751;

  /**
   * Group Li rises to 2131953752 at resIdLi2; its base is 51 above resIdLh's.
   */
  public static final int resIdLi = 2131951781;

  public static final int resIdLi0 = 2131952741;

  public static final int resIdLi1 = 2131952905;

  public static final int resIdLi2 = 2131953752;

  /**
   * Group Lj rises to 2131953753 at resIdLj2; its base is 35 above resIdLi's.
   */
  public static final int resIdLj = 2131951816;

  public static final int resIdLj0 = 2131952747;

  public static final int resIdLj1 = 2131952906;

  public static final int resIdLj2 = 2131953753;

  /**
   * Group Lk rises to 2131953754 at resIdLk2; its base is 20 above resIdLj's.
   */
  public static final int resIdLk = 2131951836;

  public static final int resIdLk0 = 2131952748;

  public static final int resIdLk1 = 2131952908;

  public static final int resIdLk2 = 2131953754;

  /**
   * Group Ll rises to 2131953755 at resIdLl2; its base is 8 above resIdLk's.
   */
  public static final int resIdLl = 2131951844;

  public static final int resIdLl0 = 2131952811;

  public static final int resIdLl1 = 2131952950;

  public static final int resIdLl2 = 2131953755;

  /**
   * Group Lm rises to 2131953758 at resIdLm2; its base is 23 above resIdLl's.
   */
  public static final int resIdLm = 2131951867;

  public static final int resIdLm0 = 2131952815;

  public static final int resIdLm1 = 2131953017;

  public static final int resIdLm2 = 2131953758;

  /**
   * Group Ln rises to 2131953987 at resIdLn2; its base is 31 above resIdLm's.
   */
  public static final int resIdLn = 2131951898;

  public static final int resIdLn0 = 2131952816;

  public static final int resIdLn1 = 2131953105;

  public static final int resIdLn2 = 2131953987;

  /**
   * Group Lo rises to 2131953989 at resIdLo2; its base is 1 above resIdLn's.
   */
  public static final int resIdLo = 2131951899;

  public static final int resIdLo0 = 2131952817;

  public static final int resIdLo1 = 2131953106;

  public static final int resIdLo2 = 2131953989;

  /**
   * Group Lp rises to 2131953991 at resIdLp2; its base is 10 above resIdLo's.
   */
  public static final int resIdLp = 2131951909;

  public static final int resIdLp0 = 2131952818;

  public static final int resIdLp1 = 2131953107;

  public static final int resIdLp2 = 2131953991;

  /**
   * Group Lq rises to 2131953992 at resIdLq2; its base is 2 above resIdLp's.
   */
  public static final int resIdLq = 2131951911;

  public static final int resIdLq0 = 2131952819;

  public static final int resIdLq1 = 2131953166;

  public static final int resIdLq2 = 2131953992;

  /**
   * Group Lr rises to 2131953996 at resIdLr2; its base is 66 above resIdLq's.
   */
  public static final int resIdLr = 2131951977;

  public static final int resIdLr0 = 2131952820;

  public static final int resIdLr1 = 2131953168;

  public static final int resIdLr2 = 2131953996;

  /**
   * Group Ls rises to 2131954387 at resIdLs2; its base is 14 above resIdLr's.
   */
  public static final int resIdLs = 2131951991;

  public static final int resIdLs0 = 2131952821;

  public static final int resIdLs1 = 2131953195;

  public static final int resIdLs2 = 2131954387;

  /**
   * Group Lt rises to 2131954417 at resIdLt2; its base is 20 above resIdLs's.
   */
  public static final int resIdLt = 2131952011;

  public static final int resIdLt0 = 2131952822;

  public static final int resIdLt1 = 2131953196;

  public static final int resIdLt2 = 2131954417;

  /**
   * Group Lu rises to 2131954418 at resIdLu2; its base is 24 above resIdLt's.
   */
  public static final int resIdLu = 2131952035;

  public static final int resIdLu0 = 2131952823;

  public static final int resIdLu1 = 2131953197;

  public static final int resIdLu2 = 2131954418;

  /**
   * Group Lv rises to 2131954443 at resIdLv2; its base is 2 above resIdLu's.
   */
  public static final int resIdLv = 2131952037;

  public static final int resIdLv0 = 2131952824;

  public static final int resIdLv1 = 2131953198;

  public static final int resIdLv2 = 2131954443;

  /**
   * Group Lw rises to 2131954458 at resIdLw2; its base is 8 above resIdLv's.
   */
  public static final int resIdLw = 2131952045;

  public static final int resIdLw0 = 2131952825;

  public static final int resIdLw1 = 2131953353;

  public static final int resIdLw2 = 2131954458;

  /**
   * Group Lx rises to 2131954471 at resIdLx2; its base is 2 above resIdLw's.
   */
  public static final int resIdLx = 2131952047;

  public static final int resIdLx0 = 2131952827;

  public static final int resIdLx1 = 2131953355;

  public static final int resIdLx2 = 2131954471;

  /**
   * Group Ly rises to 2131954478 at resIdLy2; its base is 6 above resIdLx's.
   */
  public static final int resIdLy = 2131952053;

  public static final int resIdLy0 = 2131952828;

  public static final int resIdLy1 = 2131953356;

  public static final int resIdLy2 = 2131954478;

  /**
   * Group Lz closes the L groups with a base 88 above resIdLy's; resIdLz2, 2131954488, sits one
   * below resIdUA2.
   */
  public static final int resIdLz = 2131952141;

  public static final int resIdLz0 = 2131952829;

  public static final int resIdLz1 = 2131953357;

  public static final int resIdLz2 = 2131954488;
  /** Labels of a card row: the alternate one for cards several people share, else the default. */
  public static final int resIdAlternateLabel = com.firstgreatwestern.R.string.resIdAlternateLabel;

  public static final int resIdDefaultLabel = com.firstgreatwestern.R.string.resIdDefaultLabel;

  /** Texts of the account screens that have no fixed id: the app's own string resources. */
  public static final int addressOnlyGarvoria = com.firstgreatwestern.R.string.addressOnlyGarvoria;

  /**
   * From addressOnlyGarvoria to the end, these fields run in character-code order of name, so
   * capitals sort before '_' and '_' sorts before lower case; ageProofGarvoria follows
   * addressOnlyGarvoria because 'g' comes after 'd'.
   */
  public static final int ageProofGarvoria = com.firstgreatwestern.R.string.ageProofGarvoria;

  public static final int cameraOption = com.firstgreatwestern.R.string.cameraOption;

  public static final int cancel = com.firstgreatwestern.R.string.cancel;

  public static final int changePasswordErrorTitle = com.firstgreatwestern.R.string.changePasswordErrorTitle;

  public static final int changePasswordTitle = com.firstgreatwestern.R.string.changePasswordTitle;

  public static final int common_copied = com.firstgreatwestern.R.string.common_copied;

  public static final int confirmChangesButton = com.firstgreatwestern.R.string.confirmChangesButton;

  public static final int confirmChangesMessage = com.firstgreatwestern.R.string.confirmChangesMessage;

  public static final int confirmChangesTitle = com.firstgreatwestern.R.string.confirmChangesTitle;

  public static final int continueLabel = com.firstgreatwestern.R.string.continueLabel;

  public static final int customGarvoriaName = com.firstgreatwestern.R.string.customGarvoriaName;

  public static final int devonCornwallGarvoria = com.firstgreatwestern.R.string.devonCornwallGarvoria;

  public static final int drivingLicenceError = com.firstgreatwestern.R.string.drivingLicenceError;

  public static final int elneTraTitle = com.firstgreatwestern.R.string.elneTraTitle;

  public static final int emailLabel = com.firstgreatwestern.R.string.emailLabel;

  public static final int errorDobRequired = com.firstgreatwestern.R.string.errorDobRequired;

  public static final int errorMessage = com.firstgreatwestern.R.string.errorMessage;

  public static final int errorTitle = com.firstgreatwestern.R.string.errorTitle;

  /**
   * error_dialog_button and its two siblings follow errorTitle because '_' sorts after 'T'; they
   * are distinct fields from errorMessage and errorTitle.
   */
  public static final int error_dialog_button = com.firstgreatwestern.R.string.error_dialog_button;

  public static final int error_dialog_message = com.firstgreatwestern.R.string.error_dialog_message;

  public static final int error_dialog_title = com.firstgreatwestern.R.string.error_dialog_title;

  public static final int featuredGarvoriaName = com.firstgreatwestern.R.string.featuredGarvoriaName;

  public static final int firstTabTitle = com.firstgreatwestern.R.string.firstTabTitle;

  public static final int galleryOption = com.firstgreatwestern.R.string.galleryOption;

  public static final int garvoriaExpired = com.firstgreatwestern.R.string.garvoriaExpired;

  public static final int garvoriaName = com.firstgreatwestern.R.string.garvoriaName;

  public static final int garvoriaNumberLengthError = com.firstgreatwestern.R.string.garvoriaNumberLengthError;

  public static final int garvoriaValid = com.firstgreatwestern.R.string.garvoriaValid;

  public static final int genericErrorMessage = com.firstgreatwestern.R.string.genericErrorMessage;

  public static final int headerTitle = com.firstgreatwestern.R.string.headerTitle;

  public static final int identityGarvoria = com.firstgreatwestern.R.string.identityGarvoria;

  public static final int imageSourceTitle = com.firstgreatwestern.R.string.imageSourceTitle;

  public static final int join_rewards_msg2 = com.firstgreatwestern.R.string.join_rewards_msg2;

  public static final int marketingHeaderText = com.firstgreatwestern.R.string.marketingHeaderText;

  public static final int marketingTotalText = com.firstgreatwestern.R.string.marketingTotalText;

  public static final int messageErrorMessage = com.firstgreatwestern.R.string.messageErrorMessage;

  public static final int messageErrorTitle = com.firstgreatwestern.R.string.messageErrorTitle;

  public static final int messagesTitle = com.firstgreatwestern.R.string.messagesTitle;

  public static final int nationalIdGarvoria = com.firstgreatwestern.R.string.nationalIdGarvoria;

  public static final int noConnectionCancel = com.firstgreatwestern.R.string.noConnectionCancel;

  public static final int noConnectionMessage = com.firstgreatwestern.R.string.noConnectionMessage;

  public static final int noConnectionRetry = com.firstgreatwestern.R.string.noConnectionRetry;

  public static final int noConnectionTitle = com.firstgreatwestern.R.string.noConnectionTitle;

  public static final int notLoggedInMessage = com.firstgreatwestern.R.string.notLoggedInMessage;

  public static final int partnerGarvoria = com.firstgreatwestern.R.string.partnerGarvoria;

  public static final int partnerStatus = com.firstgreatwestern.R.string.partnerStatus;

  public static final int passwordChangedMessage = com.firstgreatwestern.R.string.passwordChangedMessage;

  public static final int photoIdGarvoria = com.firstgreatwestern.R.string.photoIdGarvoria;

  public static final int photoSourceCamera = com.firstgreatwestern.R.string.photoSourceCamera;

  public static final int photoSourceGallery = com.firstgreatwestern.R.string.photoSourceGallery;

  public static final int photoSourceTitle = com.firstgreatwestern.R.string.photoSourceTitle;

  public static final int photoStatus = com.firstgreatwestern.R.string.photoStatus;

  public static final int postcodeTooLongError = com.firstgreatwestern.R.string.postcodeTooLongError;

  public static final int postcodeTooShortError = com.firstgreatwestern.R.string.postcodeTooShortError;

  public static final int privacyPolicyPrefix = com.firstgreatwestern.R.string.privacyPolicyPrefix;

  public static final int profileDialogMessage = com.firstgreatwestern.R.string.profileDialogMessage;

  public static final int profileDialogTitle = com.firstgreatwestern.R.string.profileDialogTitle;

  public static final int purchaseDetailsTitle = com.firstgreatwestern.R.string.purchaseDetailsTitle;

  public static final int quaneTixSubtitle = com.firstgreatwestern.R.string.quaneTixSubtitle;

  public static final int quaneTixTitle = com.firstgreatwestern.R.string.quaneTixTitle;

  /**
   * The register fields begin here; registerAccountDuplicateMessage precedes the two
   * registerAccountExists fields because 'D' sorts before 'E'.
   */
  public static final int registerAccountDuplicateMessage = com.firstgreatwestern.R.string.registerAccountDuplicateMessage;

  public static final int registerAccountExistsMessage = com.firstgreatwestern.R.string.registerAccountExistsMessage;

  public static final int registerAccountExistsTitle = com.firstgreatwestern.R.string.registerAccountExistsTitle;

  public static final int registerCheckDetailsMessage = com.firstgreatwestern.R.string.registerCheckDetailsMessage;

  public static final int registerDateOfBirthTitle = com.firstgreatwestern.R.string.registerDateOfBirthTitle;

  public static final int registerErrorConfirmEmail = com.firstgreatwestern.R.string.registerErrorConfirmEmail;

  public static final int registerErrorDialogTitle = com.firstgreatwestern.R.string.registerErrorDialogTitle;

  public static final int registerErrorEmailInvalid = com.firstgreatwestern.R.string.registerErrorEmailInvalid;

  public static final int registerErrorEmailMismatch = com.firstgreatwestern.R.string.registerErrorEmailMismatch;

  public static final int registerErrorEmailRequired = com.firstgreatwestern.R.string.registerErrorEmailRequired;

  public static final int registerErrorFirstNameCharacter = com.firstgreatwestern.R.string.registerErrorFirstNameCharacter;

  public static final int registerErrorFirstNameFormat = com.firstgreatwestern.R.string.registerErrorFirstNameFormat;

  public static final int registerErrorFirstNameRequired = com.firstgreatwestern.R.string.registerErrorFirstNameRequired;

  public static final int registerErrorLastNameCharacter = com.firstgreatwestern.R.string.registerErrorLastNameCharacter;

  public static final int registerErrorLastNameFormat = com.firstgreatwestern.R.string.registerErrorLastNameFormat;

  public static final int registerErrorLastNameRequired = com.firstgreatwestern.R.string.registerErrorLastNameRequired;

  public static final int registerErrorNectar = com.firstgreatwestern.R.string.registerErrorNectar;

  public static final int registerErrorNectarInvalid = com.firstgreatwestern.R.string.registerErrorNectarInvalid;

  public static final int registerErrorSpace = com.firstgreatwestern.R.string.registerErrorSpace;

  public static final int registerErrorTermsAndConditions = com.firstgreatwestern.R.string.registerErrorTermsAndConditions;

  public static final int registerErrorTitle = com.firstgreatwestern.R.string.registerErrorTitle;

  public static final int registerErrorTitleRequired = com.firstgreatwestern.R.string.registerErrorTitleRequired;

  public static final int registerLinkPrefix = com.firstgreatwestern.R.string.registerLinkPrefix;

  public static final int registerNectarCardHint = com.firstgreatwestern.R.string.registerNectarCardHint;

  public static final int registerNectarCardLabel = com.firstgreatwestern.R.string.registerNectarCardLabel;

  public static final int registerPrivacyPolicyLink = com.firstgreatwestern.R.string.registerPrivacyPolicyLink;

  public static final int registerTermsAndConditionsLink = com.firstgreatwestern.R.string.registerTermsAndConditionsLink;

  /**
   * The three register_dialog_ fields follow registerTermsAndConditionsLink because '_' sorts
   * after 'T', and they precede registrationSuccessMessage because '_' sorts before 'a'.
   */
  public static final int register_dialog_confirm = com.firstgreatwestern.R.string.register_dialog_confirm;

  public static final int register_dialog_message = com.firstgreatwestern.R.string.register_dialog_message;

  public static final int register_dialog_title = com.firstgreatwestern.R.string.register_dialog_title;

  public static final int registrationSuccessMessage = com.firstgreatwestern.R.string.registrationSuccessMessage;

  /**
   * The four document fields sit in the order First, Fourth, Second, Third: spelling, not ordinal,
   * fixes their place.
   */
  public static final int resIdDocumentGarvoriaFirst = com.firstgreatwestern.R.string.resIdDocumentGarvoriaFirst;

  public static final int resIdDocumentGarvoriaFourth = com.firstgreatwestern.R.string.resIdDocumentGarvoriaFourth;

  public static final int resIdDocumentGarvoriaSecond = com.firstgreatwestern.R.string.resIdDocumentGarvoriaSecond;

  public static final int resIdDocumentGarvoriaThird = com.firstgreatwestern.R.string.resIdDocumentGarvoriaThird;

  public static final int resIdHolderEmailHint = com.firstgreatwestern.R.string.resIdHolderEmailHint;

  public static final int resIdHolderFirstNameHint = com.firstgreatwestern.R.string.resIdHolderFirstNameHint;

  public static final int resIdHolderLastNameHint = com.firstgreatwestern.R.string.resIdHolderLastNameHint;

  public static final int resIdMaxLengthError = com.firstgreatwestern.R.string.resIdMaxLengthError;

  public static final int resIdPrimaryHolderGarvoria = com.firstgreatwestern.R.string.resIdPrimaryHolderGarvoria;

  public static final int resIdPrimaryHolderSubtitle = com.firstgreatwestern.R.string.resIdPrimaryHolderSubtitle;

  public static final int resIdPrimaryHolderTitle = com.firstgreatwestern.R.string.resIdPrimaryHolderTitle;

  public static final int resIdPurchaseGarvoria = com.firstgreatwestern.R.string.resIdPurchaseGarvoria;

  public static final int resIdResidencyGarvoria = com.firstgreatwestern.R.string.resIdResidencyGarvoria;

  public static final int resIdSecondHolderGarvoria = com.firstgreatwestern.R.string.resIdSecondHolderGarvoria;

  public static final int resIdSecondHolderSubtitle = com.firstgreatwestern.R.string.resIdSecondHolderSubtitle;

  public static final int resIdSecondHolderTitle = com.firstgreatwestern.R.string.resIdSecondHolderTitle;

  public static final int resIdYourDetailsTitle = com.firstgreatwestern.R.string.resIdYourDetailsTitle;

  /**
   * residencyGarvoriaName follows every resId field because 'I' sorts before 'i'; it is a separate
   * field from resIdResidencyGarvoria.
   */
  public static final int residencyGarvoriaName = com.firstgreatwestern.R.string.residencyGarvoriaName;

  public static final int retry = com.firstgreatwestern.R.string.retry;

  public static final int reward_unlocked = com.firstgreatwestern.R.string.reward_unlocked;

  /**
   * rewards_link_url comes after reward_unlocked because '_' sorts before 's'.
   */
  public static final int rewards_link_url = com.firstgreatwestern.R.string.rewards_link_url;

  public static final int screenTitle = com.firstgreatwestern.R.string.screenTitle;

  public static final int secondHolderGarvoria = com.firstgreatwestern.R.string.secondHolderGarvoria;

  public static final int secondHolderStatus = com.firstgreatwestern.R.string.secondHolderStatus;

  public static final int secondTabTitle = com.firstgreatwestern.R.string.secondTabTitle;

  public static final int serviceHeaderText = com.firstgreatwestern.R.string.serviceHeaderText;

  public static final int serviceTotalText = com.firstgreatwestern.R.string.serviceTotalText;

  public static final int settingsDialogMessage = com.firstgreatwestern.R.string.settingsDialogMessage;

  public static final int settingsDialogTitle = com.firstgreatwestern.R.string.settingsDialogTitle;

  public static final int submitErrorButton = com.firstgreatwestern.R.string.submitErrorButton;

  public static final int submitErrorMessage = com.firstgreatwestern.R.string.submitErrorMessage;

  public static final int submitErrorRetry = com.firstgreatwestern.R.string.submitErrorRetry;

  public static final int submitErrorTitle = com.firstgreatwestern.R.string.submitErrorTitle;

  public static final int submittedDialogMessage = com.firstgreatwestern.R.string.submittedDialogMessage;

  public static final int submittedDialogTitle = com.firstgreatwestern.R.string.submittedDialogTitle;

  public static final int this_field_is_required = com.firstgreatwestern.R.string.this_field_is_required;

  public static final int toolbarTitle = com.firstgreatwestern.R.string.toolbarTitle;

  public static final int totalPriceLabel = com.firstgreatwestern.R.string.totalPriceLabel;

  public static final int transactionsTitle = com.firstgreatwestern.R.string.transactionsTitle;

  public static final int unexpectedErrorMessage = com.firstgreatwestern.R.string.unexpectedErrorMessage;

  public static final int uploadPhotoLabel = com.firstgreatwestern.R.string.uploadPhotoLabel;

  public static final int verifiedGarvoria = com.firstgreatwestern.R.string.verifiedGarvoria;

  public static final int yourRewardsTitle = com.firstgreatwestern.R.string.yourRewardsTitle;
}
