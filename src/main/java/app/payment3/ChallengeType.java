/*
 * Five challenge kinds: OTP, single select, multi select, OOB and rendered HTML.
 */
package app.payment3;

public enum ChallengeType {
    OTP,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    RENDER_HTML
}
