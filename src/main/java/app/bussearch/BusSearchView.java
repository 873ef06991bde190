/*
 * Contract the presenter drives for bus search: the loading, results, empty and error states, plus
 * scrolling, the keyboard and result sections.
 */
package app.bussearch;

import java.util.List;

import app.navigation3.ViewCreatedListener;

import app.sections.BaseSectionAdapter;

public interface BusSearchView extends ViewCreatedListener {
   void showResults();
   void scrollToTop();
   void hideAll();
   void hideKeyboard();

   void showLoading();
   void showNoResults();
   void showServices(List<BaseSectionAdapter> sections);
   void showError();
}
