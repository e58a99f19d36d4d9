// Stand-in for Media3 HttpDataSource.RequestProperties (the request headers of a data source factory).
package app.account

class RequestHeaders(private val kind: Int) {
    private val headers = HashMap<String, String>()
    @Synchronized fun set(name: String, value: String) { headers[name] = value }
    @Synchronized fun snapshot(): Map<String, String> = HashMap(headers)
}
