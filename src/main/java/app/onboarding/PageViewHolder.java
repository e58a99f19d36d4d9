/*
 * View holder keeping a MoviePresenter binding; its root must be a ConstraintLayout or the
 * constructor's cast throws.
 */
package app.onboarding;

import J1.d0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.MoviePresenter;

public final class PageViewHolder extends d0_2 {

    public final MoviePresenter binding;

    public PageViewHolder(MoviePresenter binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
