package i;

/** Shim: androidx.appcompat.app.AppCompatActivity under another name the files use. */
public class BaseActivity extends l_2 {
}
