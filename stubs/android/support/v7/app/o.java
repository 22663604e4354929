// Stand-in for the support library's AppCompatActivity under its short name o.
package android.support.v7.app;

public class o extends AppCompatActivity {
}
