/*
 * A configuration implements every required getter and overrides only the optional links it
 * actually has; all the other optional links inherit the null defaults.
 */
package app.myaccount.injection;

import androidx.annotation.Nullable;

/**
 * The web addresses of the account screens. The optional links of the account menu and the help
 * page default to null: a configuration without one leaves that menu item out (the menu and the
 * help button skip null and empty links).
 */
public interface AppConfig {

    /**
     * The required getters have no default, so every configuration class must implement each of
     * them.
     */
    String getPersonalDetailsUrl();

    String getPersonalDetailsEditUrl();

    String getEmptyUrl();

    String getPaymentDetailsUrl();

    String getNoneUrl();

    String getTermsUrl();

    String getRegisterUrl();

    String getPersonalDetailsLegacyUrl();

    String getMySeasonsUrl();

    String getPrivacyPolicyUrl();

    String getForgottenPasswordUrl();

    String getEvoucherDetailsUrl();

    String getApplySmartcardUrl();

    @Nullable
    default String getHelpUrl() { return null; }

    @Nullable
    default String getPrimaryLink() { return null; }

    @Nullable
    default String getSecondaryLink() { return null; }

    @Nullable
    default String getTertiaryLink() { return null; }

    @Nullable
    default String getAlternateLink() { return null; }

    @Nullable
    default String getWebLink() { return null; }

    @Nullable
    default String getLinkC() { return null; }

    @Nullable
    default String getLinkD() { return null; }

    @Nullable
    default String getLinkE() { return null; }

    @Nullable
    default String getLinkF() { return null; }
}
