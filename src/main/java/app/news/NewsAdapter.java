/*
 * Backs two kinds of scrolling list, chosen by mode: news rows and backup label rows. a() gives
 * the row count, c() a row type, g() inflates and checks a row layout for that type, and f() fills
 * a row at a position. Mode 0 reads a List of News and wires each row's link button to an
 * ActionClickListener that uses this adapter's host as Context. Other modes read a CacheRepository
 * through a ChildViewHelper. For the tab with ordinal 0, row 0 is a header, so a() adds one row
 * and f() shifts positions down by one to reach repository entries.
 */
package app.news;

import J1.C_2;
import J1.d0_2;

import U7.g_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ChildViewHelper;

import app.media.local.DisplayedLabel;

import app.preview.CategoryHeaderHolder;

import app.cloud.body.TaskHolder;

import backup2.BackupTab;
import backup2.BackupViewHolder;

import java.util.List;

import jp.co.ralsanor.mypocket.cloud.MainApplication;
import jp.co.ralsanor.mypocket.cloud.entities.remoteconfig.News;

import kotlin.NoWhenBranchMatchedException;

import p8.D_2;

import v4.AppContext;

import app.category.CacheRepository;
import app.category.EntryAtCoroutine;

import rowbinding.FragmentLabelTopBinding;

public final class NewsAdapter extends C_2 {
    // 0 lists news items; any other value lists categories
    public final int mode;
    /**
     * Mode 0: a Context used to open news links; other modes: the BackupTab being shown.
     */
    public final Object host;
    /**
     * Mode 0: the List of News rows; other modes: a ChildViewHelper whose repository is a
     * CacheRepository.
     */
    public final Object payload;

    public NewsAdapter(Object host, int mode, Object payload) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final int a() {
        switch (this.mode) {
            case 0:
                // An empty list gives zero rows.
                return ((List) this.payload).size();
            default:
                int ordinal = ((BackupTab) this.host).ordinal();
                ChildViewHelper viewHelper = (ChildViewHelper) this.payload;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Example: a repository of 5 labels gives 5 rows on this tab but 6 on the tab
                    // with the header.
                    return ((CacheRepository) viewHelper.repository).size();
                }
                // The category tab adds a header row
                return ((CacheRepository) viewHelper.repository).size() + 1;
        }
    }

    @Override
    public int c(int i) {
        switch (this.mode) {
            case 1:
                // Only mode 1 reports its own types: 1 for row 0 of the CATEGORY tab and 2 for
                // every other row. Mode 0 and any value besides 1 defer to super.c.
                if (((BackupTab) this.host) == BackupTab.CATEGORY && i == 0) {
                    return 1;
                }
                return 2;
            default:
                return super.c(i);
        }
    }

    @Override
    public final d0_2 g(int i, RecyclerView viewGroup) {
        switch (this.mode) {
            case 0: {
                f8.g_2.e("parent", viewGroup);
                // Mode 0 inflates the news row layout whatever row type is asked for.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(jp.co.ralsanor.mypocket.cloud.R.layout.item_news, viewGroup, false);
                // missingId always holds the id being checked next, so the exception below names
                // the first absent view. Example: if the date text is found but the button is not,
                // it reports news_button.
                int missingId = jp.co.ralsanor.mypocket.cloud.R.id.news_date_text;
                TextView textView = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.news_date_text);
                if (textView != null) {
                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.news_button;
                    Button button = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.news_button);
                    if (button != null) {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.title;
                        TextView textView2 = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.title);
                        if (textView2 != null) {
                            FragmentLabelTopBinding fragmentLabelTopBinding = new FragmentLabelTopBinding((ConstraintLayout) inflate, textView, button, textView2);
                            // The holder keeps this adapter so bound rows can pass it to
                            // ActionClickListener.
                            return new NewsViewHolder(this, fragmentLabelTopBinding);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                f8.g_2.e("parent", viewGroup);
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // Starts at guideline_center because in both layouts a found icon or thumbnail is
                // followed by the guideline check; if the guideline is then absent, this initial
                // value is what gets reported.
                int missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_center;
                // Type 1 is the header row that c() gives for position 0 of the CATEGORY tab;
                // every other type gets a label row.
                if (i == 1) {
                    View inflate = from.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.item_label_top_header, viewGroup, false);
                    if ((ImageView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.label_icon) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        if ((Guideline) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.guideline_center) != null) {
                            // The header holder receives only the root layout; the icon and
                            // guideline are checked but not kept.
                            return new CategoryHeaderHolder(constraintLayout);
                        }
                    } else {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_icon;
                    }
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                View inflate = from.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.item_label_top, viewGroup, false);
                ImageView imageView = (ImageView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.label_thumbnail);
                if (imageView != null) {
                    if ((Guideline) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.guideline_center) != null) {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_count;
                        TextView textView = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.label_count);
                        if (textView != null) {
                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_state_icon;
                            ImageView imageView2 = (ImageView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.label_state_icon);
                            if (imageView2 != null) {
                                missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_divider;
                                if (d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.label_divider) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_name;
                                    TextView textView2 = (TextView) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.label_name);
                                    if (textView2 != null) {
                                        // The holder wraps root, thumbnail, count, state icon and
                                        // name views. f() later reads the name from extra, the
                                        // count from second, and the two icons from first and
                                        // fourth.
                                        TaskHolder taskHolder = new TaskHolder(constraintLayout, imageView, textView, imageView2, textView2, 9);
                                        return new BackupViewHolder(taskHolder);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.label_thumbnail;
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void f(d0_2 viewHolder, int i) {
        NewsViewHolder newsViewHolder = null;
        BackupViewHolder backupViewHolder = null;
        Object payload = this.payload;
        switch (this.mode) {
            case 0:
                // The News at position i comes from g_2.B; a null result leaves the row as it was.
                News news = (News) g_2.B(i, (List) payload);
                if (news != null) {
                    if (viewHolder instanceof NewsViewHolder) {
                        newsViewHolder = (NewsViewHolder) viewHolder;
                    }
                    if (newsViewHolder != null) {
                        FragmentLabelTopBinding fragmentLabelTopBinding = newsViewHolder.binding;
                        ((TextView) fragmentLabelTopBinding.first).setText(news.getPublishDate());
                        ((TextView) fragmentLabelTopBinding.third).setText(news.getTitle());
                        String pageLink = news.getPageLink();
                        View linkButton = (Button) fragmentLabelTopBinding.second;
                        // The link button is shown and wired only for a non-empty page link. A
                        // GONE button takes no taps, so a listener left from an earlier binding of
                        // this recycled row cannot fire.
                        if (pageLink != null && pageLink.length() != 0) {
                            linkButton.setVisibility(View.VISIBLE);
                            linkButton.setOnClickListener(new ActionClickListener(news, 0, newsViewHolder.adapter));
                        } else {
                            linkButton.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            default:
                // Only rows whose holder field f equals 2 are filled, which matches the label-row
                // value from c(); header rows stay as inflated.
                if (viewHolder.f != 2) {
                    return;
                }
                int ordinal = ((BackupTab) this.host).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Skip the header row of the category tab
                    i--;
                }
                CacheRepository cacheRepository = (CacheRepository) ((ChildViewHelper) payload).repository;
                cacheRepository.getClass();
                // The label at the adjusted index comes from handing an EntryAtCoroutine for this
                // repository to D_2.u.
                DisplayedLabel displayedLabel = (DisplayedLabel) D_2.u(new EntryAtCoroutine(cacheRepository, i, null));
                if (viewHolder instanceof BackupViewHolder) {
                    backupViewHolder = (BackupViewHolder) viewHolder;
                }
                if (backupViewHolder != null) {
                    f8.g_2.e("displayedLabel", displayedLabel);
                    TaskHolder taskHolder = backupViewHolder.holder;
                    ((TextView) taskHolder.extra).setText(displayedLabel.name);
                    MainApplication mainApplication = MainApplication.instance;
                    // The count is shown through the label_item_count format string, with the
                    // label's count as its argument.
                    String string = AppContext.get().getString(jp.co.ralsanor.mypocket.cloud.R.string.label_item_count, displayedLabel.count);
                    ((TextView) taskHolder.second).setText(string);
                    // Icon type ordinal 0 hides both icons, 1 shows only the state icon, and 2
                    // shows only the thumbnail. Any other ordinal leaves both icons as the
                    // recycled row had them.
                    int ordinal2 = displayedLabel.iconType.ordinal();
                    ImageView imageView = (ImageView) taskHolder.fourth;
                    ImageView imageView2 = (ImageView) taskHolder.first;
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 == 2) {
                                imageView2.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        imageView2.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    imageView2.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
