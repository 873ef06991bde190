/*
 * Supplies the account screens' web addresses through AppConfig. Most getters return fixed
 * strings, getManageBookingsUrl builds a manage-bookings address from its two arguments, and the
 * link getters read Firebase Remote Config through the shared link helper. The class has no
 * fields, so every instance behaves the same, and a remote value is read each time a getter is
 * called rather than when the object is built.
 */
package app.di4;

import app.myaccount.injection.AppConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Fixed URL set for the account screens; every getter returns a constant, so each instance hands
 * out the same values. The optional help links come from the remote config (null when it has none).
 */
public final class AccountUrls
implements AppConfig
{
@Override
public String getPersonalDetailsUrl() {
    return "https://www.trainoperator.example/myaccount/personal-details";
}

@Override
public String getPersonalDetailsEditUrl() {
    return "https://www.trainoperator.example/myaccount/personal-details";
}

@Override
public String getEmptyUrl() {
    return "";
}

@Override
public String getPaymentDetailsUrl() {
    return "https://www.trainoperator.example/myaccount/payment-evoucher-details";
}

@Override
public String getNoneUrl() {
    // Returns the four-letter text "null", not a null reference.
    return "null";
}

@Override
public String getTermsUrl() {
    return "https://www.trainoperator.example/terms-and-conditions";
}

@Override
public String getRegisterUrl() {
    return "https://tickets.trainoperator.example/rail/en/account/Register";
}

@Override
public String getPersonalDetailsLegacyUrl() {
    return "https://myaccount.trainoperator.example/MyAccount/PersonalDetails";
}

@Override
public String getMySeasonsUrl() {
    return "https://www.trainoperator.example/myaccount/my-seasons";
}

@Override
public String getPrivacyPolicyUrl() {
    return "https://www.trainoperator.example/privacy-policy/";
}

@Override
public String getForgottenPasswordUrl() {
    return "https://myaccount.trainoperator.example/MyAccount/ForgottenPassword";
}

@Override
public String getEvoucherDetailsUrl() {
    return "https://www.trainoperator.example/myaccount/payment-evoucher-details";
}

@Override
public String getApplySmartcardUrl() {
    return "https://trainoperator.example/myaccount/manage-smartcards/apply-smartcard";
}

/**
 * Appends both arguments to the query string as given; for example, bookingRef "AB12" and channel
 * "app" give an address ending in "?bookingRef=AB12&channel=app".
 */
public String getManageBookingsUrl(String bookingRef, String channel) {
    return "https://www.trainoperator.example/myaccount/my-trips/manage-bookings?bookingRef=" + bookingRef + "&channel=" + channel;
}

@Override
public String getHelpUrl() {
    return link("help_url");
}

@Override
public String getPrimaryLink() {
    return link("primary_link");
}

@Override
public String getSecondaryLink() {
    return link("secondary_link");
}

@Override
public String getTertiaryLink() {
    return link("tertiary_link");
}

@Override
public String getAlternateLink() {
    return link("alternate_link");
}

@Override
public String getWebLink() {
    return link("web_link");
}

@Override
public String getLinkC() {
    return link("link_c");
}

@Override
public String getLinkD() {
    return link("link_d");
}

@Override
public String getLinkE() {
    return link("link_e");
}

@Override
public String getLinkF() {
    return link("link_f");
}

/**
 * Reads the key from the FirebaseRemoteConfig singleton on each call, so a newly activated config
 * shows up without rebuilding this object. An empty value is turned into null, so callers of the
 * link getters must handle null.
 */
private static String link(String key) {
    String url = FirebaseRemoteConfig.getInstance().getString(key);
    return url.isEmpty() ? null : url;
}
}
