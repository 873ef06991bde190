package app.styles

/** A view (screen) that a presenter drives. */
interface BaseView
