package page

import app.decoder.output.ContractInputPresenter

/** The host of the preview pages (the preview screen): a tap on a page toggles its bars. */
interface PreviewPageListener : ContractInputPresenter
