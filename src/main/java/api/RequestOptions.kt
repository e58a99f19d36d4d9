package api

/** Options of the preview's requests: [reload] asks the server not to answer from its cache. */
class RequestOptions(val reload: Boolean)
