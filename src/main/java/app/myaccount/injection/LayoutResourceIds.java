package app.myaccount.injection;

public final class LayoutResourceIds {
  /**
   * Fixed layout ids; changing resources without updating these breaks inflation.
   */
  public static final int resIdLayoutA = 2131427377;

  public static final int resIdLayoutB = 2131427378;

  /** The size of a shown QR code: the app's own integer resource. */
  public static final int qrCodeSize = com.firstgreatwestern.R.integer.qrCodeSize;
}
