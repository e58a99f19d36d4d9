package base

/** A screen with a presenter. */
interface BaseView
