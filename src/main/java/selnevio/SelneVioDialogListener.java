package selnevio;

/** The contacts-restore screen as its confirmation dialog sees it. */
public interface SelneVioDialogListener {
}
