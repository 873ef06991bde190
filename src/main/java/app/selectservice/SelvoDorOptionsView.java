package app.selectservice;

/**
 * Options panel controls; setFlags has defaulted arguments through DefaultImpls.
 */
public interface SelvoDorOptionsView {
        void setEnabled(boolean enabled);
        void setFlags(boolean enabled, boolean clearChecked);
        // Applies the default arguments of setFlags
        final class DefaultImpls {
        /**
         * Bit 0 of mask defaults enabled to false and bit 1 defaults clearChecked to false; mask = 3 calls
         * setFlags(false, false) whatever was passed, and mask = 0 keeps both values.
         */
        public static void setFlags(SelvoDorOptionsView selvoDorOptionsView, boolean enabled, boolean clearChecked, int mask, Object superCallMarker) {
            // A non-null superCallMarker marks a super call, which is not supported and throws.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadEditScreenFragment");
            }
            if ((mask & 1) != 0) {
                enabled = false;
            }
            if ((mask & 2) != 0) {
                clearChecked = false;
            }
            selvoDorOptionsView.setFlags(enabled, clearChecked);
        }

    }
}
