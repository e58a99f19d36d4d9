package app.synorio

import app.cloud.CloudApiContract

/**
 * The source a photo/movie list pages through: all photos or movies, one label's, one face's or
 * one month's files. Each page is one call of the media feed (S7).
 */
interface SynoRioListSource : CloudApiContract
