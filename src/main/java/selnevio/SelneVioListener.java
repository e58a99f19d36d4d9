package selnevio;

/** The contacts-restore screen as its list and presenter see it. */
public interface SelneVioListener {
}
