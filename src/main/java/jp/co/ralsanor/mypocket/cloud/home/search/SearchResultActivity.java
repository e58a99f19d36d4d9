/*
 * Shows search results for one year, month and media type. onCreate inflates the layout, wires the
 * toolbar, search button and chip, and reads the search values from the launching intent. On a
 * fresh start it fills the header chip and adds a SynoRioListFragment into photo_movie_list. The
 * year and month survive recreation through onSaveInstanceState and onRestoreInstanceState, while
 * the media type is read from the intent on every onCreate. Clicks and dialog results are passed
 * to ResultClickListener and MessageHandler instances.
 */
package jp.co.ralsanor.mypocket.cloud.home.search;

import compat.IntentExtras;

import handlers.MessageHandler;

import overlay.ContractInputFragment;


import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.chip.Chip;

import checks.NullChecks;

import backup2.SelectMode;
import backup2.ScreenType;
import backup2.SynoRioListFragment;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

import app.ui2.ResultClickListener;

import app.account.TaggedHolder;

import fragment.BaseFragment;
import androidx.fragment.app.FragmentManager;
import fragment.FragmentTransaction;

import app.cloud.api.MediaType;

import viewutil.ViewFinder;

import jp.co.ralsanor.mypocket.cloud.R;

public final class SearchResultActivity extends ContractInputFragment {
    public TaggedHolder binding;
    public J1_2 toolbarBinding;
    /**
     * searchYear and searchMonth use 0 to mean not set. That is both the intent default and the
     * value showResults guards against.
     */
    public int searchYear;
    public int searchMonth;
    /**
     * Stays null until onCreate reads it from the intent. If it is still null, showResults fails
     * through throwUninitialized.
     */
    public MediaType fileType;
    public static final int defaultState;

    /**
     * Fills the search chip with the search_result_header string, year first and month second.
     * There is no guard, so a value of 0 is shown as 0. It runs on a fresh start and again after
     * state is restored.
     */
    public final void updateTitle() {
        TaggedHolder binding = this.binding;
        if(binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        Integer year = searchYear;
        Integer month = searchMonth;
        String searchChipText = getString(R.string.search_result_header, year,month);
        ((Chip)binding.secondary).setText(searchChipText);
    }

    // Shows the result list only when both year and month are set
    public final void showResults() {
        if (!(searchYear == 0)) {
            if (!(searchMonth == 0)) {
                MediaType fileType = this.fileType;
                if(fileType == null) {
                    NullChecks.throwUninitialized("fileType");
                    throw null;
                }

                BaseFragment fragment = new SynoRioListFragment();
                Bundle args = new Bundle();
                ScreenType screenType;

                // Maps the media type by ordinal: 0 gives SEARCH_PHOTO, 1 gives SEARCH_MOVIE, and
                // any other ordinal throws NoWhenBranchMatchedException. A new MediaType constant
                // therefore needs a case here.
                switch(fileType.ordinal()) {
                    case 0:
                        screenType = ScreenType.SEARCH_PHOTO;
                        break;
                    case 1:
                        screenType = ScreenType.SEARCH_MOVIE;
                        break;
                    default: throw new NoWhenBranchMatchedException();
                }

                // The fragment receives the screen type, the year and month under arg_ keys, and
                // SelectMode.NONE under select_mode.
                args.putSerializable("screen_type",screenType);
                args.putInt("arg_search_year",searchYear);
                args.putInt("arg_search_month", searchMonth);
                args.putSerializable("select_mode",SelectMode.NONE);
                fragment.setArguments(args);
                FragmentManager fragment_manager = getSupportFragmentManager();
                FragmentTransaction frame_transaction = new FragmentTransaction(fragment_manager);
                // The list is added with the tag "SynoRioListFragment". showResults() is only
                // called when there is no saved state, so a restored activity does not get a
                // second copy.
                frame_transaction.add(R.id.photo_movie_list, fragment, "SynoRioListFragment");
                frame_transaction.commit(false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = getLayoutInflater().inflate(R.layout.activity_search_result, null, false);
        // Each required child is looked up in turn, with view_index moved to the next id first. A
        // missing view therefore ends in a NullPointerException naming it. For example, without
        // search_chip the message names R.id.search_chip.
        int view_index = R.id.select_search_button_container;
        ImageButton search_button = (ImageButton)ViewFinder.findChildViewById(layout, R.id.select_search_button_container);
        if (search_button != null) {
            view_index = R.id.search_chip;
            Chip search_chip = (Chip)ViewFinder.findChildViewById(layout, R.id.search_chip);
            if (search_chip != null) {
                ConstraintLayout monthSectionView = (ConstraintLayout)layout;
                view_index = R.id.photo_movie_list;
                FrameLayout listContainer = (FrameLayout)ViewFinder.findChildViewById(layout, R.id.photo_movie_list);
                if (listContainer != null) {
                    view_index = R.id.photo_movie_list_divider;
                    View divider = ViewFinder.findChildViewById(layout, R.id.photo_movie_list_divider);
                    if (divider != null) {
                        // The holder keeps the search button as primary and the chip as secondary.
                        // Later code casts those fields back to ImageButton and Chip.
                        this.binding = new TaggedHolder(monthSectionView, search_button, search_chip, 24);
                        NullChecks.checkExpressionNotNull("getRoot(...)", monthSectionView);
                        this.toolbarBinding = J1_2.l(monthSectionView);
                        this.setContentView(monthSectionView);
                        J1_2 toolbarHolder = this.toolbarBinding;
                        if (toolbarHolder == null) {
                            NullChecks.throwUninitialized("toolbarBinding");
                            throw null;
                        }
                        setSupportActionBar((Toolbar)toolbarHolder.w);
                        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setHomeButtonEnabled(true);
                        }

                        // Missing year or month extras become 0, which showResults treats as not
                        // set. A missing file type fails checkNotNull here.
                        Intent intent = this.getIntent();
                        if (intent != null) {
                            this.searchYear = intent.getIntExtra("extra_search_year", 0);
                            this.searchMonth = intent.getIntExtra("extra_search_month", 0);
                            Serializable serializable = IntentExtras.getSerializable(intent, "extra_search_file_type", MediaType.class);
                            NullChecks.checkNotNull(serializable);
                            fileType = (MediaType) serializable;
                        }

                        // On recreation neither call runs here. The title is redrawn in
                        // onRestoreInstanceState, and the fragment manager keeps the list that
                        // already exists.
                        if (savedInstanceState == null) {
                            this.updateTitle();
                            this.showResults();
                        }

                        J1_2 toolbarBinding = this.toolbarBinding;
                        if(toolbarBinding == null) {
                            NullChecks.throwUninitialized("toolbarBinding");
                            throw null;
                        }

                        ((Toolbar)toolbarBinding.w).setNavigationIcon(R.drawable.navigation_back_icon);
                        ((Toolbar)toolbarBinding.w).setNavigationContentDescription(R.string.common_close_button_label);
                        ((Toolbar)toolbarBinding.w).setNavigationOnClickListener(new ResultClickListener(this, 0));
                        // The toolbar navigation above uses ResultClickListener index 0. The
                        // search button and the chip get their own instances with indexes 1 and 2.
                        TaggedHolder eventHandler = this.binding;
                        if(eventHandler == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }

                        ImageButton button = (ImageButton)eventHandler.primary;
                        button.setOnClickListener(new ResultClickListener(this, 1));
                        TaggedHolder searchHistoryHolder = this.binding;
                        if(searchHistoryHolder == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        Chip searchChip = (Chip)searchHistoryHolder.secondary;
                        searchChip.setOnClickListener(new ResultClickListener(this, 2));
                        // Results sent under SearchDialogFragment_request_key go to a
                        // MessageHandler. Because the listener is registered with this activity as
                        // lifecycle owner, it follows this activity's lifecycle.
                        this.getSupportFragmentManager().setFragmentResultListener("SearchDialogFragment_request_key", this, new MessageHandler(10, this));
                        return;
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        String view_name = layout.getResources().getResourceName(view_index);
        throw new NullPointerException("Missing required view with ID: ".concat(view_name));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.search_result_menu, menu);
        this.updateOptionsMenu();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        NullChecks.checkParameterNotNull("item", item);
        // Only the filter button is handled here, by handleMenuAction(0), and it is reported as
        // consumed. Every other item, such as home, goes to the superclass.
        if (item.getItemId() == R.id.filter_menu_button) {
            this.handleMenuAction(0);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull("savedInstanceState", savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
        searchYear = savedInstanceState.getInt("state_search_year");
        searchMonth = savedInstanceState.getInt("state_search_month");
        updateTitle();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        NullChecks.checkParameterNotNull("outState", outState);
        super.onSaveInstanceState(outState);
        outState.putInt("state_search_year", searchYear);
        outState.putInt("state_search_month", searchMonth);
    }

    static {
      defaultState = 0;
    }
}
