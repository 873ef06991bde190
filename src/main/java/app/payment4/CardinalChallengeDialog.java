/*
 * A subclass of c0_2 that passes a FragmentActivity and CardinalOptions unchanged to its
 * constructor.
 */
package app.payment4;

import androidx.fragment.app.FragmentActivity;

import com.solretix.device.c0_2;

import app.cardinal.CardinalOptions;

public class CardinalChallengeDialog extends c0_2 {
    public CardinalChallengeDialog(FragmentActivity activity, CardinalOptions options) {
        super(activity, options);
    }
}
