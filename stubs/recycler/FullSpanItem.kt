// Stand-in for StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (package-private in the served library).
package recycler

open class FullSpanItem {
    @JvmField var position = 0
    @JvmField var gapDirection = 0
    @JvmField var gapPerSpan: IntArray? = null
    @JvmField var hasUnwantedGapAfter = false
}
