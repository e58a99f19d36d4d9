package backup2

/** Why the feed failed (NETWORK, SERVER), as the pager reports it: the list's EmptyState. */
typealias ErrorSource = EmptyState

/** The same value under the name the grid's callbacks use. */
typealias ErrorType = EmptyState
