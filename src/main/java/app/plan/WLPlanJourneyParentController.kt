package app.plan

import dashboard.SelvoDorView

/**
 * The plan-journey parent fragment that hosts the planning child screens (fares, pidd details):
 * the children reach it through their parentFragment and drive it as a SelvoDorView.
 */
interface WLPlanJourneyParentController : SelvoDorView
