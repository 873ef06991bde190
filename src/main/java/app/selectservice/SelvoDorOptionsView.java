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
         * Bit 0 of i defaults z to false and bit 1 defaults z2 to false; i = 3 calls
         * setFlags(false, false) whatever was passed, and i = 0 keeps both values.
         */
        public static void setFlags(SelvoDorOptionsView selvoDorOptionsView, boolean z, boolean z2, int i, Object obj) {
            // A non-null obj marks a super call, which is not supported and throws.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadEditScreenFragment");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            if ((i & 2) != 0) {
                z2 = false;
            }
            selvoDorOptionsView.setFlags(z, z2);
        }

    }
}
