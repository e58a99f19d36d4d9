/*
 * Adapter for three tutorial pages. g inflates the page_tutorial layout, checks that its required
 * child views exist and wraps three of them in a MoviePresenter inside a PageViewHolder. f then
 * fills the heading, message and image of that holder from resources chosen by position.
 */
package app.onboarding;

import J1.C_2;
import J1.d0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.account.MoviePresenter;

import f8.Intrinsics;

public final class TutorialPagerAdapter extends C_2 {

    /**
     * Returns a constant 3, matching positions 0 to 2, the ones for which f has resources.
     */
    @Override
    public final int a() {
        return 3;
    }

    /**
     * Inflates without attaching to parent, then looks up six ids in a fixed order through d3.a.m;
     * the message, image and heading views go into the binding, while note, space and sub-heading
     * only have to be found.
     */
    @Override
    public final d0_2 g(int i, RecyclerView parent) {
        Intrinsics.e("parent", parent);
        View root = LayoutInflater.from(parent.getContext()).inflate(jp.co.ralsanor.mypocket.cloud.R.layout.page_tutorial, parent, false);
        // Id of the first required child view that is missing
        int missingId = jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_message;
        TextView messageView = (TextView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_message);
        if (messageView != null) {
            missingId = jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_note;
            if ((TextView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_note) != null) {
                missingId = jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_image;
                ImageView imageView = (ImageView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_image);
                if (imageView != null) {
                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_space;
                    if (d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_page_space) != null) {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.heading_text;
                        TextView titleView = (TextView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.heading_text);
                        if (titleView != null) {
                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.sub_heading_text;
                            if ((TextView) d3.a.m(root, jp.co.ralsanor.mypocket.cloud.R.id.sub_heading_text) != null) {
                                // The binding receives the root, message, image and heading views
                                // in that order.
                                MoviePresenter binding = new MoviePresenter((ConstraintLayout) root, messageView, imageView, titleView);
                                return new PageViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and missingId then holds that id; for example, a
        // found message with a missing note gives a message ending in the tutorial_page_note
        // resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the position as the tag on the holder's a_2, then picks title, message and image
     * resources in turn; each step runs only when the previous one found a resource, so a position
     * outside 0 to 2 only gets its tag.
     */
    @Override
    public final void f(d0_2 holder, int i) {
        PageViewHolder pageViewHolder = (PageViewHolder) holder;
        pageViewHolder.a_2.setTag(i);
        Integer titleRes = null;
        if (i == 0) {
            titleRes = jp.co.ralsanor.mypocket.cloud.R.string.tutorial_title_1;
        } else if (i == 1) {
            titleRes = jp.co.ralsanor.mypocket.cloud.R.string.tutorial_title_2;
        } else if (i == 2) {
            titleRes = jp.co.ralsanor.mypocket.cloud.R.string.tutorial_title_3;
        }
        if (titleRes != null) {
            MoviePresenter binding = pageViewHolder.binding;
            ((TextView) binding.titleView).setText(titleRes);
            Integer messageRes = null;
            if (i == 0) {
                messageRes = jp.co.ralsanor.mypocket.cloud.R.string.tutorial_message_1;
            } else if (i == 1) {
                messageRes = jp.co.ralsanor.mypocket.cloud.R.string.tutorial_message_2;
            } else if (i == 2) {
                messageRes = jp.co.ralsanor.mypocket.cloud.R.string.tutorial_message_3;
            }
            if (messageRes != null) {
                ((TextView) binding.messageView).setText(messageRes);
                Integer imageRes = null;
                if (i == 0) {
                    imageRes = jp.co.ralsanor.mypocket.cloud.R.drawable.tutorial_image_1;
                } else if (i == 1) {
                    imageRes = jp.co.ralsanor.mypocket.cloud.R.drawable.tutorial_image_2;
                } else if (i == 2) {
                    imageRes = jp.co.ralsanor.mypocket.cloud.R.drawable.tutorial_image_3;
                }
                if (imageRes != null) {
                    ((ImageView) binding.imageView).setImageResource(imageRes);
                }
            }
        }
    }
}
