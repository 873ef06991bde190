package app.solvatix.ui;

import app.styles.BaseView;

/**
 * Presenter type that is also a SolvaTixView and a BaseView.
 */
public interface SelvoDorPresenter extends SolvaTixView, BaseView {
  void showOutboundTrain();
  void showReturnTrain();
  void hideKeyboard();
}
