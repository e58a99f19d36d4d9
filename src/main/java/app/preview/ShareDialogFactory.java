package app.preview;

import android.os.Bundle;

import java.util.List;

import app.fileshare.FileShareDialogFragment;
import app.fileshare.MediaViewMode;

/** The share dialog for the given files (the factory R8 merged into b_2.l): arguments file_ids and from_value. */
public final class ShareDialogFactory {
    private ShareDialogFactory() {}

    public static FileShareDialogFragment newInstance(List<String> fileIds, MediaViewMode mode) {
        Bundle args = new Bundle();
        args.putStringArray("file_ids", fileIds.toArray(new String[0]));
        args.putSerializable("from_value", mode);
        FileShareDialogFragment dialog = new FileShareDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }
}
