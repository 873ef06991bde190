/*
 * Callbacks fired once an outward train or a return train has been chosen.
 */
package app.train.selection;

public interface TrainSelectionListener {

    void onOutwardTrainSelected();

    void onReturnTrainSelected();
}
