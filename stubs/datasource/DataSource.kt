// Shims: Media3 DataSource and DataSource.Factory under the names one file uses.
package datasource

typealias DataSource = androidx.media3.datasource.DataSource
typealias DataSourceFactory = androidx.media3.datasource.DataSource.Factory
