package fragment;

/** Shim: androidx.fragment.app.Fragment under a name the files use. */
public class BaseFragment extends p0.y_2 {
}
