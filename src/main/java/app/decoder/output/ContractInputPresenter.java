package app.decoder.output;

/** The host of a preview page (the preview screen), as the movie page sees it. */
public interface ContractInputPresenter {
}
