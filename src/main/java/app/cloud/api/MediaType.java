/*
 * Lists the two media kinds, PHOTO and MOVIE.
 */
package app.cloud.api;

public enum MediaType {
    PHOTO, MOVIE
}
