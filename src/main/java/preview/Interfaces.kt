package preview

/** The preview screen as its presenter sees it. */
interface PreviewView

/** The preview screen as the file detail dialog sees it. */
interface FileDetailListener : app.preview.PreviewHost
