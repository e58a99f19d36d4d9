/*
 * Source a label list reads: the label count, a label by position, and checked state kept per
 * label id.
 */
package app.preview;

import app.media.local.DisplayedLabel;

public interface LabelPresenter {

    void setChecked(String id, boolean checked);

    int getCount();

    DisplayedLabel getLabel(int position);

    boolean isChecked(String id);
}
