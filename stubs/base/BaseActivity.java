package base;

/** Shim: androidx.appcompat.app.AppCompatActivity under another name the files use. */
public class BaseActivity extends i.l_2 {
}
