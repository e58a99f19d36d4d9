/*
 * Holds the views of one preview layout and the kind it was made for. Each constructor fills only
 * the fields of its own layout, so kind tells which group of fields is set; reading the other
 * group yields null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

/**
 * Views of two preview layouts, one binding per kind: 11 the file detail dialog
 * (dialog_file_detail), 12 the movie page (fragment_movie_preview). Fields of the other kind stay
 * null.
 */
public final class BackupPresenter {
    /**
     * Taken from the caller as given; it is not checked against the constructor that was used.
     */
    public final int kind;
    public final View root;
    // kind 11: file detail dialog
    public TextView tvFileSize;
    public TextView tvLabels;
    public TextView tvMemo;
    public TextView tvName;
    public TextView titleText;
    public TextView tvShootingDate;
    // kind 12: movie page
    public TextView emptyText;
    public ProgressBar progressBar;
    public ImageButton fullScreenButton;
    public PlayerView playerView;
    public ImageView thumbnail;

    /**
     * Binding of the file detail dialog; the movie page fields stay null.
     */
    public BackupPresenter(View root, TextView fileSize, TextView labels, TextView memo, TextView name,
                           TextView title, TextView shootingDate, int kind) {
        this.kind = kind;
        this.root = root;
        this.tvFileSize = fileSize;
        this.tvLabels = labels;
        this.tvMemo = memo;
        this.tvName = name;
        this.titleText = title;
        this.tvShootingDate = shootingDate;
    }

    /**
     * Binding of the movie page; the text fields of the detail dialog stay null.
     */
    public BackupPresenter(View root, TextView emptyText, ProgressBar progressBar, ImageButton fullScreenButton,
                           PlayerView playerView, ImageView thumbnail, int kind) {
        this.kind = kind;
        this.root = root;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.fullScreenButton = fullScreenButton;
        this.playerView = playerView;
        this.thumbnail = thumbnail;
    }
}
