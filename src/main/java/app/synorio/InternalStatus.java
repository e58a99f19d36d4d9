package app.synorio;

/**
 * The type InternalResult gives its status field. The statuses themselves are the ResultStatus
 * constants (MovieTransferService.download builds InternalResult from them), which implement this.
 */
public interface InternalStatus {
}
