/*
 * Lets the Analytics singleton be referred to as BackupAnalytics.
 */
package analytics

typealias BackupAnalytics = Analytics
