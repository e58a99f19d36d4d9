/*
 * View holder that wraps a TaskHolder binding. The binding's root must be a ConstraintLayout, or
 * the constructor's cast throws.
 */
package backup2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cloud.body.TaskHolder;

public final class BackupViewHolder extends J1.d0_2 {
    public final TaskHolder holder;

    public BackupViewHolder(TaskHolder taskHolder) {
        super((ConstraintLayout) taskHolder.getRoot());
        this.holder = taskHolder;
    }
}
