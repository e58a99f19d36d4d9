package app.parcel;

/** Stand-in for a library saved state read from a parcel (ParcelCreator type 0). */
public class ContractInputPresenter extends android.view.View.BaseSavedState {
    public ContractInputPresenter(android.os.Parcel source) {
        super(source);
    }
}
