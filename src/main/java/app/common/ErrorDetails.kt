package app.common

/** The request builder app.cloud.CloudRequests, under the name the delete presenter builds it by (kind 14). */
typealias ErrorDetails = app.cloud.CloudRequests
