/*
 * Declares the seat picker's single injection target: inject fills CalreNiaFragment's
 * dependencies.
 */
package com.selridex.feature.calrenia.di;

import com.selridex.feature.calrenia.mvp.CalreNiaFragment;

/**
 * The seat picker's subcomponent, made from its CalreNiaModule.
 */
public interface CalreNiaComponent {
  void inject(CalreNiaFragment fragment);
}
