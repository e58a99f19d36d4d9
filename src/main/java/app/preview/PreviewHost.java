package app.preview;

/** The preview screen as the file detail dialog (RelabelDialogFragment) sees it: preview.FileDetailListener. */
public interface PreviewHost {
}
