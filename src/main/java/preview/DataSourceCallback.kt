package preview

import app.preview.PreviewListener
import app.preview.PreviewPresenter

/** Connects the preview's data source to its presenter: page loads are reported to [listener]. */
class DataSourceCallback(presenter: PreviewPresenter) {
    val listener = PreviewListener(presenter)
}
