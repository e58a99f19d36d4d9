/*
 * Holds one label row's view binding together with the adapter that created it. LabelAdapter.f
 * reads the binding views, and through adapter the checkbox flag and presenter.
 */
package app.preview;

import J1.d0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cloud.body.TaskHolder;

public final class LabelItemHolder extends d0_2 {
    public final TaskHolder binding;
    public final LabelAdapter adapter;

    public LabelItemHolder(LabelAdapter adapter, TaskHolder binding) {
        super((ConstraintLayout) binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
