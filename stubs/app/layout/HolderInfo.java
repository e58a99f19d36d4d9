// Shim for RecyclerView.ItemAnimator.ItemHolderInfo under the name the code uses.
package app.layout;

public class HolderInfo extends androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo {
}
