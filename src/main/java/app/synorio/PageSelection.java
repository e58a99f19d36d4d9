/*
 * Per-page selection flags; pages must be assigned before setPage is called.
 */
package app.synorio;

public final class PageSelection {
    /**
     * Parsed once from "200", giving 200.
     */
    public static final int PAGE_LIMIT = Integer.parseInt("200");

    public boolean[] pages;

    public final void setPage(int pageNumber, boolean selected) {
        if (this.pages == null) {
            throw new IllegalStateException("totalPages must be set");
        }

        // Validate page number (pages are 1-indexed, array is 0-indexed)
        if (pageNumber < 1 || pageNumber > this.pages.length) {
            throw new IllegalArgumentException("page must be between 1 and total pages");
        }

        // With five pages, page 5 writes index 4; pages 0 and 6 are rejected above.
        this.pages[pageNumber - 1] = selected;
    }
}
