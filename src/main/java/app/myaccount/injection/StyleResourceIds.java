package app.myaccount.injection;

public final class StyleResourceIds {
  /**
   * Fixed style ids; they must stay in step with the generated resource table.
   */
  public static final int resIdStyleA = 2132017584;

  public static final int resIdStyleB = 2132017604;

  public static final int resIdStyleC = 2132017606;

  /** Styles that have no fixed id: the app's own style resources. */
  public static final int alertDialogTheme = com.firstgreatwestern.R.style.alertDialogTheme;

  public static final int optionTitleAppearance = com.firstgreatwestern.R.style.optionTitleAppearance;
}
